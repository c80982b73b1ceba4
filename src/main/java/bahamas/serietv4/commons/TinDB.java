/*
 * Any number of TinDB objects may be created; they all use the same default preferences file, so a
 * value put through one is read through another.
 */
package bahamas.serietv4.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import bahamas.serietv4.model.Movies;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Small key-value store on the default SharedPreferences; it also holds the local lists (recent,
 * watched, watchlist) as JSON.
 */
public class TinDB {
    private final SharedPreferences preferences;

    public TinDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getStringWithDefaultValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following getString already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public ArrayList<Movies> getListMovies(String key) {
        ArrayList<Movies> list = new Gson().fromJson(getString(key), new TypeToken<ArrayList<Movies>>() {
        }.getType());
        // An absent key gives an empty string, which Gson turns into null; that is replaced here
        // with an empty list so callers never get null.
        return list == null ? new ArrayList<Movies>() : list;
    }

    public void putListMovies(String key, ArrayList<Movies> list) {
        // The whole list is stored as one JSON string and replaces whatever was under the key;
        // there is no incremental add.
        putString(key, new Gson().toJson(list));
    }
}
