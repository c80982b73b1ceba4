/*
 * Sets ButterKnife's static DebouncingOnClickListener.enabled field back to true by reflection,
 * after the normal MoviesApplication start-up has run.
 */
package bahamas.serietv4;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric's application for every test: ButterKnife's click guard is static and stays shut
 * when a test ended before its re-opening post ran, so each test starts with it open.
 */
public class TestMoviesApplication extends MoviesApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // If the field cannot be found or set, start-up throws instead of leaving clicks
            // guarded.
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
