// Stands in for RxJava 2's NonNull annotation under a shrunk name.
package g.d.b;

public @interface NonNull {
}
