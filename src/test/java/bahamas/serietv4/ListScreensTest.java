/*
 * Checks the grid-based list screens (calendar, recent, channels and search) against a local
 * ApiServer. Each one is started with start() and read through its gridView. An item click is
 * expected to start a new activity, and pick() returns that intent. Tests that load over the
 * network use Start.until to wait for the grid count or message they expect.
 */
package bahamas.serietv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import bahamas.serietv4.commons.Constants;
import bahamas.serietv4.commons.TinDB;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.preferences.MoviesPreferences;
import bahamas.serietv4.stub.ApiServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Start.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so its loading has begun by the
     * time this returns.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static GridView grid(Activity activity) {
        return activity.findViewById(R.id.gridView);
    }

    private static String message(Activity activity) {
        TextView tvMessage = activity.findViewById(R.id.tvMessage);
        // An empty string stands for a hidden message, so tests can tell "hidden" apart from any
        // text.
        return tvMessage.getVisibility() == View.VISIBLE ? tvMessage.getText().toString() : "";
    }

    private static Intent pick(Activity activity, int position) {
        grid(activity).performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The int extra defaults to -1, so an intent with no type extra fails against both movie (0)
     * and show (1).
     */
    private static void assertDetail(Intent intent, String id, String title, int type) {
        assertEquals(DetailActivityMobile.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    @Test
    public void calendarListsTodaysEpisodesAndOpensTheShowWithoutATraktToken() throws Exception {
        CalendarActivity activity = start(CalendarActivity.class);
        Start.until(() -> grid(activity).getCount() == 1);
        // The calendar item is a plain string: today's date, a dash, the show title and SxEy.
        assertEquals(LocalDate.now() + " — Night Shift Dispatch S2E1", grid(activity).getItemAtPosition(0));
        assertDetail(pick(activity, 0), "201", "Night Shift Dispatch", 1);
    }

    @Test
    public void recentShowsTheStoredListNewestFirstAgainOnReturnOrAnEmptyText() {
        assertEquals("No recent items", message(start(RecentActivity.class)));
        // Writes the recent list straight into TinDB under RECENT, with Crown Street first and
        // Harbor Lights second. The activity built next must read that stored order.
        new TinDB(RuntimeEnvironment.getApplication()).putListMovies(Constants.RECENT, new ArrayList<>(Arrays.asList(
                new Movies("203", "Crown Street", "2021", 1, "/crown.jpg", "/crown-back.jpg"), new Movies("101", "Harbor Lights", "2019", 0, "/harbor.jpg", null))));
        ActivityController<RecentActivity> recent = Robolectric.buildActivity(RecentActivity.class).setup();
        RecentActivity activity = recent.get();
        assertEquals("", message(activity));
        assertEquals(2, grid(activity).getCount());
        // Position 1 is Harbor Lights, the second stored entry, so the grid shows the list in
        // stored order.
        Intent detail = pick(activity, 1);
        assertDetail(detail, "101", "Harbor Lights", 0);
        assertEquals("/harbor.jpg 2019", detail.getStringExtra("thumb") + " " + detail.getStringExtra("year"));
        // Stops the recent screen and opens the detail screen with the picked intent, then brings
        // recent back. Harbor Lights is expected on top afterwards, so opening the detail must
        // move it to the front and the return must reload the grid.
        recent.pause().stop();
        Robolectric.buildActivity(DetailActivityMobile.class, detail).setup();
        recent.restart().resume();
        assertEquals("Harbor Lights", ((Movies) grid(activity).getItemAtPosition(0)).getTitle());
    }

    @Test
    public void channelsListThePlaylistAndOpenTheVideoOrSayTheLoadFailed() throws Exception {
        ListChannelActivity activity = start(ListChannelActivity.class);
        Start.until(() -> grid(activity).getCount() == 3);
        View cell = grid(activity).getAdapter().getView(1, null, grid(activity));
        assertEquals("Channel Two Live", ((TextView) cell.findViewById(R.id.tvTitle)).getText().toString());
        Intent video = pick(activity, 1);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=live-two", video.getDataString());
        // Points the "youtube" base URL at loopback port 1, so the next screen's playlist load
        // fails and shows its error message instead of cells.
        MoviesPreferences.getInstance().setBaseUrl("youtube", "http://127.0.0.1:1/");
        ListChannelActivity failed = start(ListChannelActivity.class);
        Start.until(() -> message(failed).equals("Could not load the channels"));
    }

    @Test
    public void searchPagesTheCheckedTypeOnScrollAndOpensTheDetail() throws Exception {
        SearchActivity activity = start(SearchActivity.class);
        ((EditText) activity.findViewById(R.id.edtSearch)).setText(" t ");
        activity.findViewById(R.id.rbTv).performClick();
        activity.findViewById(R.id.btnSearch).performClick();
        Start.until(() -> grid(activity).getCount() >= 2);
        // Reports the first item as 0 with 2 visible out of 2 in total, meaning the end of the
        // grid is on screen. That must trigger the next page, which adds a third result.
        shadowOf(grid(activity)).getOnScrollListener().onScroll(grid(activity), 0, 2, 2);
        Start.until(() -> grid(activity).getCount() == 3);
        assertEquals("Crown Street", ((Movies) grid(activity).getItemAtPosition(2)).getTitle());
        assertDetail(pick(activity, 1), "202", "Starlight Camp", 1);
    }

    @Test
    public void searchRefusesAnEmptyKeywordFromTheButtonAndTheKeyboard() throws Exception {
        SearchActivity activity = start(SearchActivity.class);
        // The first click searches with an empty field and the editor action searches with blanks,
        // so two toasts are expected.
        activity.findViewById(R.id.btnSearch).performClick();
        EditText edtSearch = activity.findViewById(R.id.edtSearch);
        edtSearch.setText("   ");
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please enter a keyword", ShadowToast.getTextOfLatestToast());
        // Waits, then runs any delayed main-looper work, so that a search started late would have
        // shown up before the grid and message are checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid(activity).getCount());
        assertEquals("", message(activity));
    }
}
