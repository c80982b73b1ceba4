// Stands in for RxAndroid 2's AndroidSchedulers under a second shrunk name.
package g.d.a.b;

public class a_2 extends AndroidSchedulers {
}
