/*
 * Shared string constants: app keys, the preference slot for the configured ad key, and the names
 * of the recent, watched and watchlist lists.
 */
package bahamas.serietv4.commons;

public class Constants {
    public static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
    // TinDB key of the ad key that the config gives; AMZ_APP_KEY is used while none is stored.
    public static final String CONFIG_ZMA_KEY = "config_zma_key";
    public static final String AMZ_APP_KEY = "YOUR_AMAZON_APP_KEY";
    public static final String RECENT = "list_recent";
    public static final String WATCHED = "list_watched";
    public static final String WATCHLIST = "list_watchlist";
}
