// Stands in for RxJava 2's NonNull annotation under a second shrunk name.
package g.d.b;

public @interface f_2 {
}
