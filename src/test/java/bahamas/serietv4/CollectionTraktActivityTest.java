/*
 * Robolectric tests for CollectionTraktActivity against a local ApiServer. setUp logs into Trakt,
 * adds three movies and one show to the server's collection, opens the screen and waits for the
 * movie rows. Every list check retries through Start.until, because rows appear only after the
 * asynchronous load. The tests cover item clicks, tab switching, both sort orders,
 * select-and-delete and a failed reload.
 */
package bahamas.serietv4;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import bahamas.serietv4.network.TeaMoviesApi;
import bahamas.serietv4.preferences.MoviesPreferences;
import bahamas.serietv4.stub.ApiServer;

import com.google.gson.JsonParser;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectionTraktActivityTest {
    private ApiServer server;
    private CollectionTraktActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Start.serve();
        Start.traktLogin(server);
        // tmdb ids 101 to 103 show as Harbor Lights, Paper Crown and Iron Orchard, in the order
        // they were added, so 102 is row 1.
        Start.get(TeaMoviesApi.addCollection(JsonParser.parseString("[{ids:{tmdb:101}},{ids:{tmdb:102}},{ids:{tmdb:103}}]").getAsJsonArray(), "movies"));
        Start.get(TeaMoviesApi.addCollection(JsonParser.parseString("[{ids:{tmdb:201}}]").getAsJsonArray(), "shows"));
        activity = Robolectric.buildActivity(CollectionTraktActivity.class).setup().get();
        // The Movies tab is shown first, so only the three movie rows appear.
        assertShows("Harbor Lights (2019)Paper Crown (2021)Iron Orchard (2019)", this::rows);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String rows() {
        // Joins each row's toString with no separator, so the expected strings run titles with
        // their years together.
        String rows = "";
        for (int i = 0; i < activity.lvCollection.getCount(); i++) {
            rows += activity.lvCollection.getItemAtPosition(i);
        }
        return rows;
    }

    private static void assertShows(String expected, Callable<String> shown) throws Exception {
        // The read is retried until it matches, because rows are replaced whenever a load
        // finishes.
        Start.until(() -> expected.equals(shown.call()));
    }

    // ButterKnife ignores clicks until the main looper has run its re-enable task.
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsCollectionOpensDetailAndSwitchesTab() throws Exception {
        assertEquals("Movies", activity.tvTitleTab.getText().toString());
        // Row 1 is Paper Crown, so the detail intent carries 102 as a string id extra.
        activity.lvCollection.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivityMobile.class.getName(), intent.getComponent().getClassName());
        assertEquals("102", intent.getStringExtra("id"));
        // The other tab lists the single show, tmdb 201.
        click(activity.vChooseTab);
        assertShows("Night Shift Dispatch (2018)", this::rows);
        assertEquals("TV Shows", activity.tvTitleTab.getText().toString());
        click(activity.imgBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sortsBothWaysDeletesCheckedItemsAndToastsARejectedLoad() throws Exception {
        // The first sort orders titles A to Z; the second reverses that order.
        click(activity.imgSort);
        assertShows("Harbor Lights (2019)Iron Orchard (2019)Paper Crown (2021)", this::rows);
        click(activity.imgSort);
        assertShows("Paper Crown (2021)Iron Orchard (2019)Harbor Lights (2019)", this::rows);
        click(activity.imgSelect);
        assertEquals(View.VISIBLE, activity.imgDelete.getVisibility());
        click(activity.imgDelete);
        assertEquals("Select the items to delete", ShadowToast.getTextOfLatestToast());
        // In select mode a row click checks the row instead of opening its detail, which the null
        // next-started-activity check confirms.
        activity.lvCollection.performItemClick(null, 0, 0);
        assertTrue(activity.lvCollection.isItemChecked(0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After the descending sort row 0 is Paper Crown, so deleting it leaves the other two rows
        // and ends select mode.
        click(activity.imgDelete);
        assertShows("Harbor Lights (2019)Iron Orchard (2019)", this::rows);
        assertEquals(View.GONE, activity.imgDelete.getVisibility());
        // The server rejects this token, so the refresh fails and the screen toasts instead of
        // listing.
        MoviesPreferences.getInstance().setTrakToken("expired");
        click(activity.imgRefresh);
        assertShows("Can not load the collection", ShadowToast::getTextOfLatestToast);
    }
}
