// Stands in for RxJava 2's Schedulers under a second shrunk name.
package g.d.m;

public class b_2 extends Schedulers {
}
