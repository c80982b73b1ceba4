/*
 * Drives PlayerActivityVer2 with Robolectric's ShadowMediaPlayer. start registers two one-minute
 * fake streams, A and B, builds the intent with a JSON link list, show id, type, season and
 * episode counts, and idles 100 ms. Tests then click controls and advance the main looper with
 * run, checking views, the player's data source, toasts and started activities. The fields
 * activity and season carry over between start calls within one test.
 */
package bahamas.serietv4.playerv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import bahamas.serietv4.LinkActivity;
import bahamas.serietv4.R;
import bahamas.serietv4.Start;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityVer2Test {
    private static final String A = "http://127.0.0.1/a", B = "http://127.0.0.1/b";
    private PlayerActivityVer2 activity;
    /**
     * Read by start; the last test raises it to 2 before its third start.
     */
    private int season = 1;

    private void start(int type, String subtitle) {
        for (String url : new String[]{A, B}) {
            // A duration of 60000 ms and a preparation delay of 100 ms, which the run(100) in
            // start covers.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 100));
        }
        String links = String.format("[{host:h1,quality:720p,url:'%s',subtitle:'%s'},{host:h2,quality:1080p,url:'%s'}]", A, subtitle, B);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivityVer2.class).putExtra("url", A)
                .putExtra("title", "Show").putExtra("links", links)
                .putExtra("position", 0).putExtra("id", "42").putExtra("type", type).putExtra("season", season).putExtra("episode", 2)
                .putExtra("episodes", new int[] {2, 2});
        activity = Robolectric.buildActivity(PlayerActivityVer2.class, intent).setup().get();
        run(100);
    }

    private void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // run(0) executes only the tasks already due, such as those posted by the click.
        run(0);
    }

    @Test
    public void playsPausesSeeksCompletesCastsAndGoesBack() {
        start(0, "");
        assertEquals(View.GONE, activity.loading.getVisibility());
        assertTrue(activity.mp.isPlaying());
        assertEquals("00:01:00", activity.tvTotalPlay.getText().toString());
        run(2500);
        // After about 2.5 s of play the clock shows 00:00:02, the partial second dropped.
        assertEquals("00:00:02", activity.tvCurrentPlay.getText().toString());
        click(R.id.imgPlayPause);
        assertFalse(activity.mp.isPlaying());
        click(R.id.imgPlayPause);
        assertTrue(activity.mp.isPlaying());
        // Simulates the user dragging to 30000 ms. The 600 ms tolerance below allows for the 500
        // ms that run after the seek.
        shadowOf(activity.sbProgress).getOnSeekBarChangeListener().onProgressChanged(activity.sbProgress, 30000, true);
        run(500);
        assertEquals(30000, activity.sbProgress.getProgress(), 600);
        // Carries play past the 60000 ms end, so the stream completes and stops.
        run(31000);
        assertFalse(activity.mp.isPlaying());
        click(R.id.tvCast);
        // Cast starts an intent that wraps a view intent in EXTRA_INTENT, as a chooser does.
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(A + " video/*", view.getDataString() + " " + view.getType());
        click(R.id.imgBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsSrtCuesShiftedByTheDelay() throws Exception {
        File srt = File.createTempFile("sub", ".srt");
        // The first cue uses CRLF and the second bare LF with an italic tag. The expected "World"
        // shows both line endings are read and the tags are stripped.
        Files.write(srt.toPath(), "1\r\n00:00:01,000 --> 00:00:02,000\r\nHello\r\n\r\n2\n00:00:03,000 --> 00:00:04,500\n<i>World</i>".getBytes("UTF-8"));
        start(0, srt.toURI().toString());
        // The subtitle file is loaded off the looper, so until's real sleeps give it time.
        Start.until(() -> activity.srt != null);
        // Pausing keeps the position where each seekTo puts it.
        click(R.id.imgPlayPause);
        activity.mp.seekTo(1500);
        run(500);
        // 1500 ms lies in the first cue (1000 to 2000); 3200 ms in the second (3000 to 4500).
        assertEquals("Hello", activity.tvSubtitle.getText().toString());
        activity.mp.seekTo(3200);
        run(500);
        assertEquals("World", activity.tvSubtitle.getText().toString());
        click(R.id.imgShowDelaySub);
        assertEquals(View.VISIBLE, activity.vActionDelaySub.getVisibility());
        click(R.id.imgAdd);
        click(R.id.imgAdd);
        // Two clicks make 1.0s, so each step is 0.5 s.
        assertEquals("1.0s", activity.tvTimeDelay.getText().toString());
        activity.mp.seekTo(2500);
        run(500);
        // With a 1.0 s delay the first cue moves to 2000 to 3000 ms, so 2500 ms shows it again:
        // the delay shifts cues later.
        assertEquals("Hello", activity.tvSubtitle.getText().toString());
        click(R.id.imgDiv);
        assertEquals("0.5s", activity.tvTimeDelay.getText().toString());
        click(R.id.imgSub);
        assertEquals(View.GONE, activity.tvSubtitle.getVisibility());
    }

    @Test
    public void qualitySwitchKeepsThePositionAndPrevNextStayInTheList() {
        start(0, "");
        run(5000);
        // Item 1 of the quality dialog is link B. The player must switch to it and resume at 5000
        // ms or later.
        click(R.id.imgQuality);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        run(200);
        assertEquals(DataSource.toDataSource(B), shadowOf(activity.mp).getDataSource());
        assertTrue(activity.mp.getCurrentPosition() >= 5000);
        click(R.id.imgNext);
        // B is the last link, so next only toasts and keeps B playing.
        assertEquals("No more links", ShadowToast.getTextOfLatestToast());
        click(R.id.imgPrev);
        run(200);
        assertEquals(DataSource.toDataSource(A), shadowOf(activity.mp).getDataSource());
        // Going back to A starts it from the beginning rather than keeping the position.
        assertTrue(activity.mp.getCurrentPosition() < 1000);
    }

    @Test
    public void aStreamThatFailsWhilePlayingSaysSo() {
        start(0, "");
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(60000, 100);
        failing.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // Registering B again replaces its media info with one that errors 1000 ms after playback
        // starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(B), failing);
        click(R.id.imgNext);
        // 2000 ms after switching to B the scheduled error has fired.
        run(2000);
        assertEquals("Cannot play this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countsDownToTheNextEpisodeUnlessCancelledThenTheNextSeasonThenNone() {
        start(1, "");
        // 52000 ms is 8 s before the end; 600 ms later the countdown is showing and its text
        // contains 7.
        activity.mp.seekTo(52000);
        run(600);
        assertEquals(View.VISIBLE, activity.vLoadingNext.getVisibility());
        assertTrue(activity.tvTimeNext.getText().toString().contains("7"));
        click(R.id.tvCancelNext);
        // Nine seconds carry play past the end, and no next episode is started after the cancel.
        run(9000);
        assertEquals(View.GONE, activity.vLoadingNext.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        start(1, "");
        activity.mp.seekTo(55000);
        run(6000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), next.getComponent().getClassName());
        // From season 1 episode 2 the next is season 2 episode 1, and the episode counts pass on
        // unchanged.
        assertEquals("42 2 1 2", next.getStringExtra("id") + " " + next.getIntExtra("season", 0) + " " + next.getIntExtra("episode", 0)
                + " " + next.getIntArrayExtra("episodes").length);
        assertTrue(activity.isFinishing());

        season = 2;
        start(1, "");
        activity.mp.seekTo(55000);
        run(600);
        // In season 2 episode 2 nothing follows, so no countdown appears and the next button only
        // toasts.
        assertEquals(View.GONE, activity.vLoadingNext.getVisibility());
        click(R.id.imgNextEpi);
        assertEquals("No next episode", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
