// Stands in for RxJava 2's Disposable under a shrunk name: a dispose, x_ isDisposed.
package g.d.c;

public interface Disposable {
    void a();

    boolean x_();
}
