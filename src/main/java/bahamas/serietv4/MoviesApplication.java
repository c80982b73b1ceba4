/*
 * Initialises the MoviesPreferences singleton once per process, before any activity calls
 * getInstance.
 */
package bahamas.serietv4;

import android.app.Application;

import bahamas.serietv4.preferences.MoviesPreferences;

public class MoviesApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MoviesPreferences.init(this);
    }
}
