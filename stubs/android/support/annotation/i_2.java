// Stands in for the support library's CallSuper annotation under its shrunk name.
package android.support.annotation;

public @interface i_2 {
}
