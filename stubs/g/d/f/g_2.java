// Stands in for RxJava 2's Consumer under a second shrunk name.
package g.d.f;

public interface g_2<T> extends Consumer<T> {
}
