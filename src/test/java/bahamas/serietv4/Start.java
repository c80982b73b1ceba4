/*
 * Runs the app end to end under Robolectric against a local ApiServer and prints what each screen
 * shows. serve starts the server and points every service's base URL at it. The test then builds
 * SplashActivity, waits for it to finish, opens MainActivity with the intent the splash started,
 * and clicks each drawer row. The main looper only moves when driven, so all waiting goes through
 * until, which PlayerActivityVer2Test also uses.
 */
package bahamas.serietv4;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import bahamas.serietv4.network.TeaMoviesApi;
import bahamas.serietv4.preferences.MoviesPreferences;
import bahamas.serietv4.stub.ApiServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (see README): the app against the stand-in server, printing what each screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Points the preferences before any activity is built, so screens created afterwards read the
     * server's base URLs.
     */
    static ApiServer serve() throws Exception {
        ApiServer server = ApiServer.start();
        server.pointPreferences();
        return server;
    }

    /** Runs the main looper, 100 ms of its clock at a time, at least once and until the condition holds. */
    public static void until(Callable<Boolean> condition) throws Exception {
        // Runs up to 250 rounds; each advances the looper clock 100 ms and sleeps 20 ms of real
        // time so background work can post its results. The final assert fails the test if the
        // condition never held, and it calls the condition once more.
        int i = 0;
        do {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (!condition.call() && ++i < 250);
        assertTrue(condition.call());
    }

    /** Runs a request on this thread and gives its answer, or null when it fails. */
    public static JsonElement get(Observable<JsonElement> request) {
        JsonElement[] out = new JsonElement[1];
        // Reads the holder right after subscribing, so it only holds an answer when the request
        // emits on this thread; a later emission is missed.
        request.subscribe(e -> out[0] = e, t -> out[0] = null);
        return out[0];
    }

    /** Logs in to the stand-in's Trakt with its device code, as a person approving it would. */
    static void traktLogin(ApiServer server) {
        JsonObject code = get(TeaMoviesApi.getCode()).getAsJsonObject();
        // The user code must be approved before the token call, since the server answers
        // authorization_pending for a device not yet approved.
        server.approve(code.get("user_code").getAsString());
        MoviesPreferences.getInstance().setTrakToken(get(TeaMoviesApi.getTokenTrakt(code.get("device_code").getAsString())).getAsJsonObject().get("access_token").getAsString());
    }

    static String texts(View view) {
        String out = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            // Joins non-empty texts with commas, depth first: children "a", "" and "b" give "a,b".
            out += out.isEmpty() || text.isEmpty() ? text : "," + text;
        }
        // A view that is not VISIBLE blanks its whole subtree, though its children are still
        // walked.
        return view.getVisibility() == View.VISIBLE ? out : "";
    }

    /** Clicks a view, or grid cell -id-1, and tells what it started. */
    static String click(Activity activity, int id) {
        // id -1 clicks grid position 0 and -3 clicks position 2; id 0 clicks nothing and only
        // reports.
        if (id < 0) {
            ((GridView) activity.findViewById(R.id.gridView)).performItemClick(null, -id - 1, 0);
        } else if (id > 0) {
            activity.findViewById(id).performClick();
        }
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return "none";
        }
        // An explicit intent shows its short class name and an implicit one its data, followed by
        // the values of whichever listed extras it carries.
        String out = intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName();
        for (String key : new String[] {"id", "title", "year", "type", "thumb", "cover"}) {
            out += intent.hasExtra(key) ? " " + intent.getExtras().get(key) : "";
        }
        return out;
    }

    static String screen(Activity home) {
        return texts(home.findViewById(R.id.tvTitle)) + ": " + texts(home.findViewById(R.id.gridView));
    }

    @Test
    public void start() throws Exception {
        ApiServer server = serve();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash: " + texts(splash.tvVersion));
        until(splash::isFinishing);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        System.out.println("Drawer: " + texts((View) home.findViewById(R.id.imgDrawer).getParent()));
        for (int row : new int[] {R.id.vMovies, R.id.vTvshow, R.id.vDiscover, R.id.vHdRelease, R.id.vWatchlist}) {
            click(home, row);
            int[] polls = {0};
            // The condition counts its calls: the loop stops at 26 and the final check makes 27,
            // so each row gets about 2.6 s of looper time.
            until(() -> ++polls[0] > 25);
            System.out.println("Home: " + screen(home));
        }
        server.stop();
    }
}
