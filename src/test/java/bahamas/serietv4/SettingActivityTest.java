/*
 * Exercises SettingActivity's account logins, checkboxes, language choice, backup and history
 * deletion against a local ApiServer. A fresh activity and a TinDB on it are made before each
 * test. press() clicks a view and drains the main looper so that posted work has run. dialog()
 * returns the AlertDialog that a press opens. approve() marks a device code as approved on the
 * server, then waits until the dialog has closed and a given condition holds. Preferences are read
 * through the MoviesPreferences singleton.
 */
package bahamas.serietv4;

import static android.os.Looper.getMainLooper;
import static bahamas.serietv4.commons.Constants.RECENT;
import static bahamas.serietv4.commons.Constants.WATCHED;
import static bahamas.serietv4.commons.Constants.WATCHLIST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bahamas.serietv4.adapter.LVLanguageAdapter;
import bahamas.serietv4.commons.TinDB;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.network.TeaMoviesApi;
import bahamas.serietv4.preferences.MoviesPreferences;
import bahamas.serietv4.stub.ApiServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private ApiServer server;
    private MoviesPreferences prefs = MoviesPreferences.getInstance();
    private SettingActivity activity;
    private TinDB tinDB;
    /**
     * Two movies, one of each type, shared by the backup and history tests.
     */
    private ArrayList<Movies> list = new ArrayList<>(Arrays.asList(new Movies("101", "Harbor Lights", "2019", 0, "/h.jpg", null),
            new Movies("201", "Night Shift Dispatch", "2018", 1, null, null)));

    @Before
    public void setUp() throws Exception {
        server = Start.serve();
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tinDB = new TinDB(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Records the latest dialog before pressing and waits until a different one becomes the
     * latest, so the result is the dialog this press opened and not an older one.
     */
    private AlertDialog dialog(int id) throws Exception {
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        press(id);
        Start.until(() -> ShadowAlertDialog.getLatestAlertDialog() != last);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * First advances the main looper by one second and sleeps, so that the login's polling has
     * started. It then approves the code, taken from the dialog title starting at its seventh
     * character, and expects the server to accept it.
     */
    private void approve(AlertDialog dialog, BooleanSupplier done) throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        assertTrue(server.approve(shadowOf(dialog).getTitle().toString().substring(6)));
        Start.until(() -> !dialog.isShowing() && done.getAsBoolean());
    }

    @Test
    public void traktLoginPollsUntilApprovedAndCancelStopsIt() throws Exception {
        // Cancelling before approval must stop the polling. Approving the cancelled dialog's code
        // twice must leave no Trakt token stored.
        AlertDialog cancelled = dialog(R.id.imgLoginTrakt);
        cancelled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        approve(cancelled, () -> true);
        approve(cancelled, () -> prefs.getTrakToken() == null);
        // A fresh login dialog, once approved, must store the token, show the account name and
        // hide the login button.
        approve(dialog(R.id.imgLoginTrakt), () -> text(R.id.tvNameLogin).equals("standin"));
        assertTrue(prefs.getTrakToken().startsWith("trakt-token-"));
        assertEquals(View.GONE, activity.findViewById(R.id.imgLoginTrakt).getVisibility());
        press(R.id.imgLogoutTrakt);
        assertNull(prefs.getTrakToken());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgLoginTrakt).getVisibility());
    }

    @Test
    public void realDebridLoginStoresToken() throws Exception {
        approve(dialog(R.id.imgRealDebrid), () -> text(R.id.tvStatusRealDebrid).equals("Real-Debrid: standin"));
        assertTrue(prefs.getRealdebridToken().startsWith("realdebrid-token-"));
        assertEquals("Bearer", prefs.getTokenTypeRealDebrid());
    }

    @Test
    public void premiumizeKeepsOnlyAGoodKey() throws Exception {
        // The wrong key comes first: the stored key must go back to empty. Then the good key must
        // be kept and the customer status shown.
        for (String key : new String[] {"wrong-key", "pm-standin-key"}) {
            AlertDialog dialog = dialog(R.id.imgLoginPremiumize);
            ((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setText(key);
            String before = text(R.id.tvStatusPremiumize);
            ok(dialog);
            // Captures the status before confirming and waits until it changes, since the key
            // check finishes asynchronously.
            Start.until(() -> !text(R.id.tvStatusPremiumize).equals(before));
            assertEquals(key.startsWith("wrong") ? "" : key, prefs.getPremiumizeKey());
        }
        assertEquals("customer 4242", text(R.id.tvStatusPremiumize));
    }

    private String discoverTitles() {
        return Start.get(TeaMoviesApi.getDisCover(1, "2020", 0)).toString();
    }

    @Test
    public void adultCheckBoxIsStoredAndReachesTheDiscoverQuery() throws Exception {
        // With adult content off, the discover result must not include the adult title. After one
        // press it must.
        assertFalse(discoverTitles().contains("Velvet Night"));
        press(R.id.imgEnableAdult);
        assertTrue(prefs.isEnableAdult());
        assertTrue(discoverTitles().contains("Velvet Night"));
    }

    @Test
    public void tapOnACheckBoxIsStoredByItsRow() {
        View box = activity.findViewById(R.id.cbHideSeason);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            ((View) box.getParent()).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, box.getX() + 1, box.getY() + 1, 0));
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(prefs.isHideSeason());
    }

    @Test
    public void languageChoiceIsStoredAndShown() throws Exception {
        AlertDialog languages = dialog(R.id.imgChooseSub);
        assertTrue(languages.getListView().getAdapter() instanceof LVLanguageAdapter);
        // Item 2 of the language list is expected to be "fr", both in preferences and in the
        // subtitle label.
        shadowOf(languages).clickOnItem(2);
        assertEquals("fr", prefs.getSubtitleLanguage());
        assertEquals("Subtitles: fr", text(R.id.tvSubtitle));
    }

    @Test
    public void syncThenRestoreGivesBackTheList() throws Exception {
        tinDB.putListMovies(RECENT, list);
        // Keeps the stored string for RECENT so the restored list can be compared exactly.
        String saved = tinDB.getString(RECENT);
        press(R.id.vSyncRecent);
        assertTrue(text(R.id.tvPathSyncRecent).endsWith("serietv4_list_recent.json"));
        tinDB.putListMovies(RECENT, new ArrayList<Movies>());
        press(R.id.vRestoreRecent);
        assertEquals(saved, tinDB.getString(RECENT));
        // Watched was never synced, so restoring it must toast "No backup at " and a path.
        press(R.id.vRestoreWatched);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No backup at "));
    }

    @Test
    public void deleteHistoryClearsRecentAndWatchedAfterConfirmation() throws Exception {
        for (String key : new String[] {RECENT, WATCHED, WATCHLIST}) {
            tinDB.putListMovies(key, list);
        }
        AlertDialog confirm = dialog(R.id.imgDeleteHistory);
        // While the dialog is still open, nothing has been deleted.
        assertEquals(2, tinDB.getListMovies(RECENT).size());
        ok(confirm);
        // Confirming clears recent and watched but leaves the watchlist untouched.
        assertEquals(0, tinDB.getListMovies(RECENT).size() + tinDB.getListMovies(WATCHED).size());
        assertEquals(2, tinDB.getListMovies(WATCHLIST).size());
    }
}
