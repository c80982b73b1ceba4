package bahamas.serietv4;

import static android.os.Looper.getMainLooper;
import static bahamas.serietv4.Start.click;
import static bahamas.serietv4.Start.texts;
import static bahamas.serietv4.Start.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.GridView;

import bahamas.serietv4.commons.Constants;
import bahamas.serietv4.commons.TinDB;
import bahamas.serietv4.fragment.AnimeFragment;
import bahamas.serietv4.fragment.BaseGridFragment;
import bahamas.serietv4.fragment.GenreFragment;
import bahamas.serietv4.preferences.MoviesPreferences;
import bahamas.serietv4.stub.ApiServer;
import bahamas.serietv4.widget.MoviesSwipeRefreshLayout;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final MoviesPreferences prefs = MoviesPreferences.getInstance();
    /**
     * Reads and writes the same TinDB store the screens use, so a test can seed lists and check
     * stored values.
     */
    private final TinDB tinDB = new TinDB(app);
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Start.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MainActivity home(Intent intent) {
        // With a null intent the phone home screen starts without extras; the television test
        // passes an id and a type instead.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void splashStoresConfigAndOpensHomeEvenWhenTheLoadFails() throws Exception {
        // The first pass loads the config from the server; the second points teatv at a dead
        // address, and the splash must still finish and open MainActivity.
        for (String teatv : new String[] {server.getBaseUrl() + "teatv/", "http://127.0.0.1:1/"}) {
            prefs.setBaseUrl("teatv", teatv);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals("Version 1.1.5", texts(splash.tvVersion));
            until(splash::isFinishing);
            assertEquals(".MainActivity", click(splash, 0));
        }
        // These values are checked after both passes, so the failed second load must leave what
        // the first one stored. The cartoon path differs from its ajax/embeds.php default, which
        // shows it came from the config. The server's base URL is stripped so the expected text
        // has no address.
        assertEquals("2 media/drawer.png standin-ad-key Stand-in news media/news.html ajax/embeds.php ajax/cartoon-embeds.php",
                String.join(" ", tinDB.getString("update_version_code"), tinDB.getString("image_drawer"), tinDB.getString(Constants.CONFIG_ZMA_KEY),
                        prefs.getMenuText(), prefs.getMenuLink(), prefs.getPathFlixatiny(), prefs.getPathCartoon()).replace(server.getBaseUrl(), ""));
        // The drawer's config row opens the http link the config gave.
        MainActivity home = home(null);
        // No (New) tag shows here, unlike drawerRowsOpenTheirScreens, which first stores a higher
        // update_version_code.
        assertEquals("Check Update media/news.html", (texts(home.findViewById(R.id.tvUpdate)) + " " + click(home, R.id.vConfig)).replace(server.getBaseUrl(), ""));
    }

    @Test
    public void tabsShowPagedGridsAndCheckUpdateComparesVersions() throws Exception {
        // Seeds the local watchlist with show 202, so the Watchlist tab and the later click have
        // one known item.
        tinDB.putString(Constants.WATCHLIST, "[{id: 202, title: 'Starlight Camp', release_date: '2021', type: 1, poster_path: '/s', backdrop_path: '/c'}]");
        MainActivity home = home(null);
        int[] rows = {R.id.vDiscover, R.id.vMovies, R.id.vTvshow, R.id.vHdRelease, R.id.vWatchlist};
        // The Discover text includes the current year, so the expected string is built at run
        // time.
        String[] shown = {"Discover: First Frost," + java.time.Year.now(), "Movies: Harbor Lights,2019,Paper Crown,2021,Iron Orchard,2019,Quiet Tide,2020",
                "TV Shows: Night Shift Dispatch,2018,Starlight Camp,2021,Crown Street,2021", "HD Release: Iron Orchard,2019", "Watchlist: Starlight Camp,2021"};
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            String tab = shown[i];
            until(() -> tab.equals(Start.screen(home)));
            assertEquals(tab, Start.screen(home));
        }
        // The Watchlist tab is the last one shown, so the item opened is 202, with its title,
        // year, type 1 and both image paths.
        assertEquals(".DetailActivityMobile 202 Starlight Camp 2021 1 /s /c", click(home, -1));
        home.checkUpdate(true);
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The app is up to date", ShadowToast.getTextOfLatestToast());
        // data is a private field of ApiServer; raising its config version_code to 116 makes the
        // next check find a newer build.
        Field data = ApiServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(server)).getAsJsonObject("config").addProperty("version_code", 116);
        home.checkUpdate(false);
        until(() -> ShadowDialog.getLatestDialog() != null);
        // android.R.id.button1 is the dialog's positive button; accepting it leads to the apk link
        // and stores 116 as update_version_code.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(server.getBaseUrl() + "media/serietv4-update.apk 116", click(home, 0) + " " + tinDB.getString("update_version_code"));
    }

    @Test
    public void gridStopsLoadingAfterAnEmptyPageOrErrorAndReloadsWhenItsViewIsMadeAgain() throws Exception {
        MainActivity home = home(null);
        String[] shown = {"Discover: First Frost," + java.time.Year.now(), "Movies: Harbor Lights,2019,Paper Crown,2021,Iron Orchard,2019,Quiet Tide,2020"};
        for (int i = 0; i < 2; i++) {
            click(home, i == 0 ? R.id.vDiscover : R.id.vMovies);
            BaseGridFragment grid = (BaseGridFragment) home.getSupportFragmentManager().findFragmentById(R.id.content);
            String tab = shown[i];
            // The last page asks for the next one, which is empty.
            until(() -> tab.equals(Start.screen(home)) && !grid.isLoadMore());
            // Detaching and reattaching destroys and recreates the fragment's view but keeps the
            // fragment, so the grid must load its rows again to show the same text.
            home.getSupportFragmentManager().beginTransaction().detach(grid).commitNow();
            home.getSupportFragmentManager().beginTransaction().attach(grid).commitNow();
            until(() -> tab.equals(Start.screen(home)));
        }
        // From here on TMDB loads fail.
        prefs.setBaseUrl("tmdb", "http://127.0.0.1:1/");
        click(home, R.id.vTvshow);
        // 8 is View.GONE: the spinner hides after the failure, the toast reports it and the swipe
        // indicator is off.
        until(() -> home.findViewById(R.id.loading).getVisibility() == 8);
        assertEquals("Could not load the list false", ShadowToast.getTextOfLatestToast() + " "
                + ((MoviesSwipeRefreshLayout) home.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    @Config(qualifiers = "television")
    public void onTelevisionBridgeAndGridOpenLandDetail() throws Exception {
        // The qualifier selects television resources, and the UiModeManager shadow sets the mode
        // type; both are in place before home is built.
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        // With id and type extras, home forwards at once to the land detail of show 201.
        MainActivity home = home(new Intent(app, MainActivity.class).putExtra("id", "201").putExtra("type", 1));
        assertEquals(".DetailActivityLand 201 1", click(home, 0));
        until(() -> !texts(home.findViewById(R.id.gridView)).isEmpty());
        // On television a grid tap opens the land detail instead of the mobile one.
        assertEquals(".DetailActivityLand 101 Harbor Lights 2019 0 /harbor.jpg /harbor-back.jpg", click(home, -1));
        // The TV drawer: its search row opens search and collapses the labels; the D-pad goes from the
        // grid's first column to the expanded drawer and back.
        assertEquals(".SearchActivity", click(home, R.id.vSearch));
        GridView grid = home.findViewById(R.id.gridView);
        // vMovies shows no text while the labels are collapsed, so this part reads just true:
        // collapsed, with the grid focused.
        String shown = texts(home.findViewById(R.id.vMovies)) + grid.hasFocus();
        // Column 0 is selected, so DPAD_LEFT leaves the grid for the drawer.
        grid.setSelection(0);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        shown += " " + texts(home.findViewById(R.id.vMovies)) + home.findViewById(R.id.vSearch).hasFocus();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Expected pieces in order: collapsed with the grid focused, then the Movies label shown
        // with search focused, then collapsed again with the grid focused.
        assertEquals("true Moviestrue true", shown + " " + texts(home.findViewById(R.id.vMovies)) + grid.hasFocus());
    }

    @Test
    public void animeFragmentOnlyInflatesTheDiscoverLayout() {
        MainActivity home = home(null);
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content, AnimeFragment.newInstance()).commitNow();
        assertTrue(home.findViewById(R.id.refreshLayout) instanceof MoviesSwipeRefreshLayout);
        // The grid stays empty because this fragment inflates the layout and loads nothing.
        assertEquals(0, ((GridView) home.findViewById(R.id.gridView)).getCount());
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        // A link that is not http hides the config row, which the (New) check reads as visibility
        // 8, View.GONE.
        prefs.setMenuLink("ftp://127.0.0.1/a");
        // A stored version code of 116, newer than the app's, adds (New) to the update row.
        tinDB.putString("update_version_code", "116");
        MainActivity home = home(null);
        assertEquals("Check Update (New) 8", texts(home.findViewById(R.id.tvUpdate)) + " " + home.findViewById(R.id.vConfig).getVisibility());
        String started = "";
        for (int row : new int[] {R.id.vLiveTv, R.id.vDownloadManager, R.id.vRecent, R.id.vCategory, R.id.vSetting, R.id.vCalendar, R.id.vCollection}) {
            started += click(home, row) + " ";
        }
        // Without a Trakt token the collection row starts nothing, which click reports as none,
        // and it toasts not_login_trakt instead.
        assertEquals(".ListChannelActivity .download_pr.ui.DownloadListActivity .RecentActivity .CategoryActivity "
                + ".SettingActivity .CalendarActivity none " + home.getString(R.string.not_login_trakt), started + ShadowToast.getTextOfLatestToast());
        // Once a token is stored, the row opens the collection screen.
        prefs.setTrakToken("token");
        assertEquals(".CollectionTraktActivity", click(home, R.id.vCollection));
    }

    @Test
    public void genresShowRefreshRestoreWithoutRequestAndPickShowsTheGenre() throws Exception {
        ActivityController<CategoryActivity> category = Robolectric.buildActivity(CategoryActivity.class).setup();
        // Pass 0 loads the genres and pass 1 refreshes the fragment. Pass 2 recreates the activity
        // with TMDB unreachable, yet the spinner is already GONE and the same four genres show, so
        // the list was restored without a request.
        for (int i = 0; i < 3; i++) {
            if (i == 1) {
                ((GenreFragment) category.get().getSupportFragmentManager().getFragments().get(0)).refresh();
            } else if (i == 2) {
                prefs.setBaseUrl("tmdb", "http://127.0.0.1:1/");
                category.recreate();
                assertEquals(8, category.get().findViewById(R.id.loading).getVisibility());
            }
            RecyclerView list = category.get().findViewById(R.id.rcListGenre);
            until(() -> list.getAdapter().getItemCount() > 0);
            // Runs pending main-thread work before the list text is read.
            shadowOf(getMainLooper()).idle();
            assertEquals("Action,Comedy,Drama,Science Fiction", texts(list));
        }
        // A failed load stops the spinner and says so.
        CategoryActivity failed = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        until(() -> failed.findViewById(R.id.loading).getVisibility() == 8);
        assertEquals("Could not load the genres", ShadowToast.getTextOfLatestToast());
        // A genre pick shows that genre's movies on the home's grid; back returns to the genres.
        server.pointPreferences();
        RecyclerView list = category.get().findViewById(R.id.rcListGenre);
        // Genre 0 is Action, and its movies here are Harbor Lights and Iron Orchard.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        until(() -> !texts(category.get().findViewById(R.id.gridView)).isEmpty());
        assertEquals("Harbor Lights,2019,Iron Orchard,2019", texts(category.get().findViewById(R.id.gridView)));
        // On a phone a grid tap opens the mobile detail.
        assertEquals(".DetailActivityMobile 101 Harbor Lights 2019 0 /harbor.jpg /harbor-back.jpg", click(category.get(), -1));
        // Back leaves the genre's grid and shows the genre list again.
        category.get().onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("Action,Comedy,Drama,Science Fiction", texts(category.get().findViewById(R.id.rcListGenre)));
    }
}
