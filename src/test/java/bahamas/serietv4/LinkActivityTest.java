/*
 * Drives LinkActivity through Robolectric against a local ApiServer, checking how one item's links
 * are listed, filtered, played and downloaded. Each test opens the screen with an id, title and
 * type, and open() returns only once loading has ended. pick() then clicks a row and an entry of
 * the dialog that follows: entry 0 plays the link and entry 1 downloads it. finished() polls the
 * shared DownloadManager for a given description until that request has settled. The server is
 * started before each test and stopped after it. MoviesPreferences is a singleton, so settings
 * changed in a test still apply to every screen that test opens later.
 */
package bahamas.serietv4;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import bahamas.serietv4.download_pr.DownloadManager;
import bahamas.serietv4.download_pr.DownloadManager.Request;
import bahamas.serietv4.download_pr.ui.DownloadListActivity;
import bahamas.serietv4.network.TeaMoviesApi;
import bahamas.serietv4.playerv2.PlayerActivityVer2;
import bahamas.serietv4.preferences.MoviesPreferences;
import bahamas.serietv4.stub.ApiServer;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LinkActivityTest {
    /**
     * Loopback port 1: the tests expect a download from this URL to end in
     * DownloadManager.State.FAILED.
     */
    private static final String FAILING = "http://127.0.0.1:1/none.mp4";
    private ApiServer server;
    private MoviesPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = Start.serve();
        prefs = MoviesPreferences.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Always passes season 1 and episode 2, which is why the episode screen's subtitle reads
     * "Season 1 Episode 2". It does not return until Start.until sees the loading view hidden, so
     * the link list is already filled when callers read it.
     */
    private LinkActivity open(String id, String title, int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkActivity.class).putExtra("id", id)
                .putExtra("title", title).putExtra("type", type).putExtra("season", 1).putExtra("episode", 2);
        LinkActivity activity = Robolectric.buildActivity(LinkActivity.class, intent).setup().get();
        Start.until(() -> activity.loading.getVisibility() != View.VISIBLE);
        return activity;
    }

    /**
     * Builds the row's view from the adapter and joins the text of its first two children with a
     * space; for example, row 0 of the episode gives host then quality.
     */
    private static String row(ListView list, int position) {
        ViewGroup view = (ViewGroup) list.getAdapter().getView(position, null, list);
        return ((TextView) view.getChildAt(0)).getText() + " " + ((TextView) view.getChildAt(1)).getText();
    }

    /**
     * The item click is expected to open an AlertDialog, and the action index chooses an entry in
     * it. In these tests 0 starts a player and 1 starts a download.
     */
    private static void pick(LinkActivity activity, int position, int action) {
        activity.rcLink.performItemClick(null, position, position);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
    }

    /**
     * Tries up to 250 times with a 20 ms sleep between tries, so about 5 seconds, before failing
     * with the description as the message. A request counts as finished when its state's ordinal
     * is above 1, meaning any State constant after the first two; both DONE and FAILED qualify
     * here.
     */
    private static Request finished(String description) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            for (Request request : DownloadManager.getInstance().getDownloads()) {
                if (description.equals(request.getDescription()) && request.getState().ordinal() > 1) {
                    return request;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError(description);
    }

    @Test
    public void listsEpisodeLinksAndPlaysOne() throws Exception {
        LinkActivity activity = open("201", "Night Shift Dispatch", 1);
        assertEquals("Night Shift Dispatch Season 1 Episode 2", activity.tvName.getText() + " " + activity.tvSubName.getText());
        assertEquals(2, activity.rcLink.getCount());
        assertEquals("standin-cdn 1080p mirror-one 480p", row(activity.rcLink, 0) + " " + row(activity.rcLink, 1));
        // Row 1 is the 480p link, so the url extra must point at the 480p media file.
        pick(activity, 1, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivityVer2.class.getName(), play.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "media/night-s1e2-480.mp4", play.getStringExtra("url"));
        // The links extra holds every listed row as JSON, not just the picked one: entry 0 keeps
        // its quality and entry 1 keeps its host.
        JSONArray links = new JSONArray(play.getStringExtra("links"));
        assertEquals("1080p mirror-one", links.getJSONObject(0).getString("quality") + " " + links.getJSONObject(1).getString("host"));
        // Expected: title, position 1 (the picked row), id "201", type 1, season 1, episode 2.
        assertEquals("Night Shift Dispatch 1 201 1 1 2", play.getStringExtra("title") + " " + play.getIntExtra("position", 0) + " "
                + play.getStringExtra("id") + " " + play.getIntExtra("type", 0) + " "
                + play.getIntExtra("season", 0) + " " + play.getIntExtra("episode", 0));
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the row count, followed by the tvMessage text only when that view is visible. An
     * empty list therefore reads "0 No links found", and one row with the message hidden reads
     * "1".
     */
    private static String message(LinkActivity activity) {
        TextView message = activity.findViewById(R.id.tvMessage);
        return activity.rcLink.getCount() + (message.getVisibility() == View.VISIBLE ? " " + message.getText() : "");
    }

    @Test
    public void saysWhenAnItemHasNoLinks() throws Exception {
        assertEquals("0 No links found", message(open("103", "Iron Orchard", 0)));
    }

    @Test
    public void otherAppPlaysTheLinkWhenChosen() throws Exception {
        prefs.setPlayerExtend(true);
        LinkActivity activity = open("101", "Harbor Lights", 0);
        pick(activity, 0, 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " video/* " + server.getBaseUrl() + "media/harbor-lights-1080.mp4", view.getAction() + " " + view.getType() + " " + view.getDataString());
    }

    @Test
    public void filtersHdAndListsOnlyWhatRealDebridUnrestricts() throws Exception {
        // With HD only switched on, the 480p mirror is dropped and only the 1080p row is left.
        prefs.setShowHdOnly(true);
        LinkActivity activity = open("201", "Night Shift Dispatch", 1);
        assertEquals("1", message(activity));
        assertEquals("standin-cdn 1080p", row(activity.rcLink, 0));
        // With Real-Debrid only switched on and no token stored, every link is dropped.
        prefs.setOnlyRealDebrid(true);
        assertEquals("0 No links found", message(open("201", "Night Shift Dispatch", 1)));
        // Runs the device-code flow through TeaMoviesApi in order: get a code, approve its
        // user_code on the server, exchange the device_code for client_id and client_secret, then
        // request the token with all three.
        JsonObject code = Start.get(TeaMoviesApi.getCodeRealDebrid("client")).getAsJsonObject();
        server.approve(code.get("user_code").getAsString());
        String device = code.get("device_code").getAsString();
        JsonObject secret = Start.get(TeaMoviesApi.getSecretKeyRealDebrid(device)).getAsJsonObject();
        JsonObject token = Start.get(TeaMoviesApi.getTokenRealDebrid(secret.get("client_id").getAsString(), secret.get("client_secret").getAsString(), device)).getAsJsonObject();
        prefs.setRealdebridToken(token.get("access_token").getAsString());
        prefs.setTokenTypeRealDebrid("Bearer");
        assertEquals("1", message(open("201", "Night Shift Dispatch", 1)));
    }

    @Test
    public void downloadsMovieAndEpisodeIntoChosenFolder() throws Exception {
        // Files are expected under the public external directory named by this preference, and
        // each file is named after its request's description.
        prefs.setDownloadPath("Films");
        pick(open("101", "Harbor Lights", 0), 0, 1);
        pick(open("201", "Night Shift Dispatch", 1), 1, 1);
        // Calls download directly with the failing URL, with no dialog, so that this item's
        // request should end FAILED.
        open("102", "Paper Crown", 0).download(FAILING);
        File folder = Environment.getExternalStoragePublicDirectory("Films");
        Request movie = finished("Harbor Lights");
        assertEquals("Harbor Lights DONE", movie.getTitle() + " " + movie.getState());
        assertEquals("stand-in media /media/harbor-lights-1080.mp4", new String(Files.readAllBytes(new File(folder, "Harbor Lights").toPath())));
        // For an episode, the description joins title, season and episode with underscores (ending
        // in one), and the title joins them with slashes.
        Request episode = finished("Night Shift Dispatch_Season 1_Episode 2_");
        assertEquals("Night Shift Dispatch/Season 1/Episode 2 DONE", episode.getTitle() + " " + episode.getState());
        assertEquals("stand-in media /media/night-s1e2-480.mp4", new String(Files.readAllBytes(new File(folder, "Night Shift Dispatch_Season 1_Episode 2_").toPath())));
        assertEquals(DownloadManager.State.FAILED, finished("Paper Crown").getState());
    }

    @Test
    public void downloadListShowsTitleAndState() throws Exception {
        // Enqueues straight into the shared DownloadManager, one good request and one that cannot
        // connect, and waits for both to settle before opening the list screen.
        DownloadManager.getInstance().enqueue(new Request(Uri.parse(server.getBaseUrl() + "media/a.mp4")).setTitle("Clip")
                .setDescription("clip").setDestinationInExternalPublicDir("Films", "clip"));
        DownloadManager.getInstance().enqueue(new Request(Uri.parse(FAILING)).setTitle("Broken").setDescription("broken")
                .setDestinationInExternalPublicDir("Films", "broken"));
        finished("clip");
        finished("broken");
        DownloadListActivity activity = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvDownload);
        String rows = "";
        for (int i = 0; i < list.getCount(); i++) {
            rows += row(list, i) + ";";
        }
        // Uses contains rather than equals so that other rows in the list do not matter. The two
        // rows must still appear next to each other and in the order they were enqueued.
        assertTrue(rows.contains("Clip done;Broken failed;"));
    }
}
