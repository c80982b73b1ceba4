/*
 * Wraps one private SharedPreferences file in a process-wide instance with typed getters and
 * setters, each pair sharing one key and a default returned while that key is unset. init must run
 * before getInstance, which returns null until then; init keeps only the application context, so
 * no Activity is held. Every setter writes through apply, so the new value can be read back at
 * once while the disk write happens later. Tests change settings such as base URLs and the Trakt
 * token through these same methods to steer the screens.
 */
package bahamas.serietv4.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

/**
 * The app's settings, tokens and service addresses, kept in one SharedPreferences file.
 * MoviesApplication gives it the application context before any screen starts.
 */
public class MoviesPreferences {
    /**
     * Replaced on every init call; all callers of getInstance share whichever instance was made
     * last.
     */
    private static MoviesPreferences instance;
    private final SharedPreferences prefs;

    private MoviesPreferences(Context context) {
        prefs = context.getSharedPreferences("movies_preferences", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new MoviesPreferences(context.getApplicationContext());
    }

    public static MoviesPreferences getInstance() {
        return instance;
    }

    /**
     * These four helpers read and write the string and boolean keys; the int settings further down
     * call prefs directly.
     */
    private String get(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    private void put(String key, String value) {
        // apply updates the in-memory map at once, writes the file in the background and reports
        // no failure to the caller.
        prefs.edit().putString(key, value).apply();
    }

    private boolean is(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    private void set(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * The address of a service, its public one until a run points it elsewhere.
     */
    public String getBaseUrl(String service, String publicUrl) {
        // Each service gets its own key, so one service can be pointed elsewhere while the others
        // keep their public address; the tests redirect teatv and tmdb this way.
        return get("base_url_" + service, publicUrl);
    }

    public void setBaseUrl(String service, String url) {
        put("base_url_" + service, url);
    }

    public String getTMDBKey() {
        return get("tmdb_key", "YOUR_TMDB_API_KEY");
    }

    public String getTrakToken() {
        // An unset token reads as null, not as an empty string; HomeTest shows the collection row
        // only toasting not_login_trakt until setTrakToken stores a value.
        return get("trakt_token", null);
    }

    public void setTrakToken(String token) {
        put("trakt_token", token);
    }

    public String getRealdebridToken() {
        // The Real-Debrid token and its type both read as null while unset.
        return get("realdebrid_token", null);
    }

    public void setRealdebridToken(String token) {
        put("realdebrid_token", token);
    }

    public String getTokenTypeRealDebrid() {
        return get("realdebrid_token_type", null);
    }

    public void setTokenTypeRealDebrid(String type) {
        put("realdebrid_token_type", type);
    }

    public String getPremiumizeKey() {
        // From here on the string keys default to an empty string or a fixed value, never to null.
        return get("premiumize_key", "");
    }

    public void setPremiumizeKey(String key) {
        put("premiumize_key", key);
    }

    public String getOpenSubtitleUser() {
        return get("opensubtitle_user", "");
    }

    public String getOpenSubtitlePassword() {
        return get("opensubtitle_password", "");
    }

    public void setOpenSubtitle(String user, String password) {
        // User and password are written through two separate edits, each applied on its own.
        put("opensubtitle_user", user);
        put("opensubtitle_password", password);
    }

    public String getAllucKey() {
        return get("alluc_key", "");
    }

    public void setAllucKey(String key) {
        put("alluc_key", key);
    }

    public String getMenuText() {
        return get("menu_text", "");
    }

    public void setMenuText(String text) {
        put("menu_text", text);
    }

    public String getMenuLink() {
        return get("menu_link", "");
    }

    public void setMenuLink(String link) {
        put("menu_link", link);
    }

    public String getPathFlixatiny() {
        // Both path getters share the same default until a stored value replaces it; HomeTest sees
        // ajax/cartoon-embeds.php stored for the cartoon path from the loaded config.
        return get("path_flixanity", "ajax/embeds.php");
    }

    public void setPathFlixatiny(String path) {
        put("path_flixanity", path);
    }

    public String getPathCartoon() {
        return get("path_cartoon", "ajax/embeds.php");
    }

    public void setPathCartoon(String path) {
        put("path_cartoon", path);
    }

    public String getDownloadPath() {
        // The default is the platform's name for the standard downloads directory, not an absolute
        // path.
        return get("download_path", Environment.DIRECTORY_DOWNLOADS);
    }

    public void setDownloadPath(String path) {
        put("download_path", path);
    }

    public boolean isEnableAdult() {
        return is("enable_adult", false);
    }

    public void setEnableAdult(boolean value) {
        set("enable_adult", value);
    }

    public boolean isShowHdOnly() {
        return is("show_hd_only", false);
    }

    public void setShowHdOnly(boolean value) {
        set("show_hd_only", value);
    }

    public boolean isOnlyRealDebrid() {
        return is("only_realdebrid", false);
    }

    public void setOnlyRealDebrid(boolean value) {
        set("only_realdebrid", value);
    }

    public boolean isWarningData() {
        // One of the few flags that default to true, along with automatic play of the next episode
        // and of subtitles.
        return is("warning_data", true);
    }

    public void setWarningData(boolean value) {
        set("warning_data", value);
    }

    public boolean isSyncWhenUpdate() {
        return is("sync_when_update", false);
    }

    public void setSyncWhenUpdate(boolean value) {
        set("sync_when_update", value);
    }

    public boolean isHideEpisode() {
        return is("hide_episode", false);
    }

    public void setHideEpisode(boolean value) {
        set("hide_episode", value);
    }

    public boolean isHideSeason() {
        return is("hide_season", false);
    }

    public void setHideSeason(boolean value) {
        set("hide_season", value);
    }

    public boolean isParallel() {
        return is("parallel", false);
    }

    public void setParallel(boolean value) {
        set("parallel", value);
    }

    public boolean isAutoPlayNextEpisode() {
        return is("auto_play_next_episode", true);
    }

    public void setAutoPlayNextEpisode(boolean value) {
        set("auto_play_next_episode", value);
    }

    public boolean isAutoPlaySub() {
        return is("auto_play_sub", true);
    }

    public void setAutoPlaySub(boolean value) {
        set("auto_play_sub", value);
    }

    public boolean isHidePoster() {
        return is("hide_poster", false);
    }

    public void setHidePoster(boolean value) {
        set("hide_poster", value);
    }

    public boolean isHideTitleAndYear() {
        return is("hide_title_year", false);
    }

    public void setHideTitleAndYear(boolean value) {
        set("hide_title_year", value);
    }

    public int getNumberLinkAuto() {
        // The int settings read prefs.getInt directly; SharedPreferences throws ClassCastException
        // if a key was stored with another type.
        return prefs.getInt("number_link_auto", 1);
    }

    public void setNumberLinkAuto(int value) {
        prefs.edit().putInt("number_link_auto", value).apply();
    }

    public String getDefaultAction() {
        return get("default_action", "Ask");
    }

    public void setDefaultAction(String value) {
        put("default_action", value);
    }

    public int getDefaultTab() {
        return prefs.getInt("default_tab", 1);
    }

    public void setDefaultTab(int value) {
        prefs.edit().putInt("default_tab", value).apply();
    }

    public int getSubtitleSize() {
        return prefs.getInt("subtitle_size", 18);
    }

    public void setSubtitleSize(int value) {
        prefs.edit().putInt("subtitle_size", value).apply();
    }

    public int getSubtitleColor() {
        // An ARGB color int; the default sets every channel to full, which is opaque white.
        return prefs.getInt("subtitle_color", 0xFFFFFFFF);
    }

    public void setSubtitleColor(int value) {
        prefs.edit().putInt("subtitle_color", value).apply();
    }

    public String getSubtitleLanguage() {
        // The first language defaults to en, the second to an empty string.
        return get("subtitle_language", "en");
    }

    public void setSubtitleLanguage(String code) {
        put("subtitle_language", code);
    }

    public String getSubtitleLanguageTwo() {
        return get("subtitle_language_two", "");
    }

    public void setSubtitleLanguageTwo(String code) {
        put("subtitle_language_two", code);
    }

    public boolean isPlayerExtend() {
        return is("player_extend", false);
    }

    public void setPlayerExtend(boolean value) {
        set("player_extend", value);
    }
}
