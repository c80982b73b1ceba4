/*
 * Robolectric tests for the mobile and land detail screens against a local ApiServer. open starts
 * a screen with id, title, year and type extras and waits for its description and suggestions.
 * start runs an action and turns the screen or link it launches into one comparable string. click
 * waits for a toast by its prefix and then clears it, and ids reads a TinDB list. Type 0 goes with
 * the movie ids (101, 102) and type 1 with the show ids (201, 202).
 */
package bahamas.serietv4;

import static bahamas.serietv4.Start.get;
import static bahamas.serietv4.Start.until;
import static bahamas.serietv4.commons.Constants.*;
import static bahamas.serietv4.network.TeaMoviesApi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import bahamas.serietv4.commons.TinDB;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.preferences.MoviesPreferences;
import bahamas.serietv4.stub.ApiServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private ApiServer server;
    private final MoviesPreferences prefs = MoviesPreferences.getInstance();

    @Before
    public void setUp() throws Exception {
        server = Start.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static int rows(View list) {
        // Counts the children of the list's first child view, the same child the suggestion click
        // below reaches into.
        return ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildCount();
    }

    static <T extends BaseDetailActivity> T open(Class<T> c, String id, int type) throws Exception {
        // The title is T plus the id, so id 201 shows as T201 in the assertions.
        T a = Robolectric.buildActivity(c, new Intent().putExtra("id", id).putExtra("title", "T" + id).putExtra("year", "2019").putExtra("type", type)).setup().get();
        // The description and the suggestions arrive from separate loads, so both are awaited
        // before any test reads the screen.
        until(() -> a.tvDescription.length() > 0 && rows(a.rcSuggest) > 0);
        return a;
    }

    static String start(BaseDetailActivity a, Runnable r) throws Exception {
        r.run();
        // peek only watches for the launch; getNextStartedActivity then removes it, so the next
        // call to start sees a fresh intent.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        // An intent with no component is a link and is returned as its data string; otherwise the
        // result is the short class name, then id, type, season and episode, plus episodes when
        // present, e.g. .LinkActivity 201 1 2 2 [2, 2]. Missing int extras read as 0 and a missing
        // id reads as null.
        return i.getComponent() == null ? i.getDataString() : i.getComponent().getShortClassName() + " " + i.getStringExtra("id") + " "
                + i.getIntExtra("type", 0) + " " + i.getIntExtra("season", 0) + " " + i.getIntExtra("episode", 0)
                + (i.getIntArrayExtra("episodes") == null ? "" : " " + Arrays.toString(i.getIntArrayExtra("episodes")));
    }

    static void click(View v, String toast) throws Exception {
        v.performClick();
        // A null toast ends the wait at once; otherwise "" + null turns an absent toast into
        // "null", which fails the prefix check, so the wait lasts until a toast appears.
        until(() -> toast == null || ("" + ShadowToast.getTextOfLatestToast()).startsWith(toast));
        // Cleared so the next click cannot match this toast.
        ShadowToast.reset();
    }

    String ids(String key) {
        String ids = "";
        // Ids in list order, each followed by a space, e.g. "201 101 ".
        for (Movies x : new TinDB(RuntimeEnvironment.getApplication()).getListMovies(key)) {
            ids += x.getId() + " ";
        }
        return ids;
    }

    static void pick(int i) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
    }

    @Test
    public void mobileMovieDataAndHandlers() throws Exception {
        var m = open(DetailActivityMobile.class, "101", 0);
        // Cast and similar titles load after the description, so they get their own wait.
        until(() -> m.tvCast.length() > 0 && rows(m.rcSimilar) == 2);
        assertEquals("T101 2019 112 min 7.4 Action, Drama A harbor pilot uncovers a smuggling ring. Ann Vale, Ben Ortiz", String.join(" ", m.tvTitle.getText(),
                m.tvYear.getText(), m.tvDuration.getText(), m.tvRate.getText(), m.tvCategory.getText(), m.tvDescription.getText(), m.tvCast.getText()));
        // A movie has no season picker.
        assertEquals(View.GONE, m.vSeason.getVisibility());
        assertEquals(".LinkActivity 101 0 0 0", start(m, m.tvWatchNow::performClick));
        assertEquals(".SearchActivity null 0 0 0", start(m, m.findViewById(R.id.imgSearch)::performClick));
        // The trailer opens as a link, so start returns its URL rather than a class name.
        assertEquals("https://www.youtube.com/watch?v=harbor-trailer", start(m, m.findViewById(R.id.vTrailer)::performClick));
        assertEquals(".DetailActivityMobile 102 0 0 0", start(m, ((ViewGroup) m.rcSuggest.getChildAt(0)).getChildAt(0)::performClick));
        m.imgBack.performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void showSeasonsAndEpisodesOnBothScreens() throws Exception {
        var l = open(DetailActivityLand.class, "201", 1);
        until(() -> rows(l.lvCast) == 2);
        assertEquals("T201 45 min Season 1", l.tvName.getText() + " " + l.tvDuration.getText() + " " + l.tvChooseSeason.getText());
        l.tvChooseSeason.performClick();
        // Picks item 1 of the season dialog; that season's episodes include Undertow.
        pick(1);
        until(() -> l.episodes.toString().contains("Undertow"));
        l.tvPlay.performClick();
        // tvPlay opens a second dialog, and its item 1 launches season 2, episode 2.
        assertEquals(".LinkActivity 201 1 2 2 [2, 2]", start(l, () -> pick(1)));
        assertTrue(start(l, l.tvTrailer::performClick).endsWith("=night-trailer"));
        var m = open(DetailActivityMobile.class, "202", 1);
        until(() -> m.rcEpisode.getAdapter().getItemCount() == 1);
        assertEquals(".LinkActivity 202 1 1 1 [1]", start(m, m.rcEpisode.getChildAt(0)::performClick));
        // Show 202 has no trailer, so the click only toasts.
        click(m.findViewById(R.id.vTrailer), "No trailer");
    }

    @Test
    public void localListsWithoutAndWithTraktToken() throws Exception {
        var m = open(DetailActivityMobile.class, "101", 0);
        // With no Trakt token, these two clicks change only the local lists and show no toast to
        // wait for, while the collection click toasts that Trakt is not logged in.
        click(m.findViewById(R.id.vFavorite), null);
        click(m.imgWatched, null);
        click(m.findViewById(R.id.vCollection), m.getString(R.string.not_login_trakt));
        // vFavorite is the control that selects imgWatchlist.
        assertTrue(m.imgWatchlist.isSelected() && m.imgWatched.isSelected());
        Start.traktLogin(server);
        String token = prefs.getTrakToken();
        var l = open(DetailActivityLand.class, "201", 1);
        click(l.imgWatchList, "Trakt watchlist updated");
        click(l.imgCollection, "Added to Trakt collection");
        click(l.imgWatched, "Trakt history updated");
        // Each list puts the newest entry first: 201 from the land screen comes ahead of 101 from
        // the mobile one, in both the watchlist and the watched list.
        assertEquals("201 101 201 101 ", ids(WATCHLIST) + ids(WATCHED));
        String trakt = "" + get(getWatchlist("shows")) + get(getCollection("shows")) + get(getHistory("shows", token));
        // Splitting on the tmdb 201 marker gives 4 pieces, so it occurs 3 times across the three
        // fetched Trakt lists.
        assertEquals(4, trakt.split("\"tmdb\":201").length);
        click(l.imgWatchList, "Trakt watchlist updated");
        click(l.imgWatched, "Trakt history updated");
        // A second click on each control removes 201 both locally and on Trakt, so the server
        // returns empty JSON arrays.
        assertEquals("101 101 [][]", ids(WATCHLIST) + ids(WATCHED) + get(getWatchlist("shows")) + get(getHistory("shows", token)));
        prefs.setTrakToken("expired");
        // The server refuses the expired token, and the screen toasts its HTTP 401.
        click(l.imgCollection, "HTTP 401");
        open(DetailActivityMobile.class, "101", 0);
        // Reopening 101 moves it ahead of 201 without a second copy: the opens 101, 201, 101 give
        // "101 201 ".
        assertEquals("101 201 ", ids(RECENT));
    }
}
