// Stands in for RxJava 2's Consumer under a shrunk name; it is one.
package g.d.f;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
