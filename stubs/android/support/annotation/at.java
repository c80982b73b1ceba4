// Stands in for the support library's UiThread annotation under its shrunk name.
package android.support.annotation;

public @interface at {
}
