// Stands in for RxJava 2's Disposable under a second shrunk name.
package g.d.c;

public interface c_2 extends Disposable {
}
