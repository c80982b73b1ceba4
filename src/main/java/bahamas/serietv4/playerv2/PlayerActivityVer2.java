/*
 * Plays one link from a list passed in the Intent, on a MediaPlayer that draws to a SurfaceView,
 * with a quality switcher, subtitles and an automatic move to a show's next episode. Control runs
 * from onCreate into play, which resets the player and prepares it asynchronously. onPrepared then
 * seeks, starts playback and begins a half-second tick on the main looper that updates the seek
 * bar, the clock, the subtitle line and the next-episode notice. position indexes links and is the
 * state that link, go and the quality dialog share, and every change of source goes through play,
 * which stops the tick and shows loading before the reset.
 */
package bahamas.serietv4.playerv2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import bahamas.serietv4.LinkActivity;
import bahamas.serietv4.preferences.MoviesPreferences;
import bahamas.serietv4.widget.VerticalProgressBar;
import butterknife.ButterKnife;
import com.ctrlplusz.anytextview.AnyTextView;
import bahamas.serietv4.R;
import java.io.InputStream;
import java.util.Locale;
import java.util.Scanner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerActivityVer2 extends AppCompatActivity implements SurfaceHolder.Callback {
    ImageView imgQuality;
    TextView tvCast;
    TextView tvTitles;
    TextView tvSubtitles;
    ImageView imgSub;
    RelativeLayout mTouchView;
    View vActionDelaySub;
    View vTimeSub;
    TextView tvTimeDelay;
    TextView tvTimeNext;
    View vLoadingNext;
    VerticalProgressBar mProgressbarBrightnessAndVolumn;
    View mContainerVerticalProgress;
    AnyTextView mLabelActionSwipe;
    AnyTextView mTimeSeekTo;
    TextView tvSubtitle;
    ImageView imgPrev;
    ImageView imgNext;
    AnyTextView mTimeSeek;
    LinearLayout nativeAdContainer;
    RecyclerView rcEpisode;
    View vRoot;
    ImageView imgShowDelaySub;
    View vBottom;
    ProgressBar loading;
    SeekBar sbProgress;
    AnyTextView tvTotalPlay;
    AnyTextView tvCurrentPlay;
    ImageView imgPlayPause;
    View toolbar;

    MediaPlayer mp;
    Srt srt;
    private SurfaceHolder holder;
    private JSONArray links;
    private String url, title, id;
    /**
     * seek is the offset that the next prepare jumps to. delay is the subtitle shift in
     * milliseconds, changed in steps of 500.
     */
    private int position, type, season, episode, seek, delay;
    /**
     * Episode counts per season: episodes[s - 1] is the count for season s.
     */
    private int[] episodes;
    /**
     * Set only by cancelNext and never cleared, so once the user cancels, auto-advance stays off
     * for the rest of this activity.
     */
    private boolean cancel;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again every 500 ms from onPrepared until play or onDestroy removes it. The
     * subtitle cue is looked up at now - delay, and the countdown shows whole seconds left: 9400
     * ms remaining shows 9.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int now = mp.getCurrentPosition();
            sbProgress.setProgress(now);
            tvCurrentPlay.setText(time(now));
            if (srt != null) {
                tvSubtitle.setText(srt.textAt(now - delay));
            }
            vLoadingNext.setVisibility(nextShown() ? View.VISIBLE : View.GONE);
            tvTimeNext.setText("Next episode in " + (mp.getDuration() - now) / 1000);
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_ver2);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        season = intent.getIntExtra("season", 0);
        episode = intent.getIntExtra("episode", 0);
        position = intent.getIntExtra("position", 0);
        episodes = intent.getIntArrayExtra("episodes");
        try {
            // A missing or malformed links extra falls back to an empty array, so link() returns
            // "" and go() reports "No more links" instead of throwing.
            links = new JSONArray(intent.getStringExtra("links"));
        } catch (Exception e) {
            links = new JSONArray();
        }
        tvTitles.setText(title);
        tvSubtitle.setTextSize(MoviesPreferences.getInstance().getSubtitleSize());
        tvSubtitle.setTextColor(MoviesPreferences.getInstance().getSubtitleColor());
        ((SurfaceView) findViewById(R.id.surface)).getHolder().addCallback(this);
        mp = new MediaPlayer();
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                loading.setVisibility(View.GONE);
                sbProgress.setMax(player.getDuration());
                tvTotalPlay.setText(time(player.getDuration()));
                // Seeking before start lets a quality switch resume where it left off. seek is 0
                // for a fresh link.
                player.seekTo(seek);
                // Loading was just hidden and the player is not playing yet, so this call starts
                // playback and sets the pause icon.
                playPause();
                // Loads automatically only when no subtitle is loaded yet, the preference is on
                // and the current link has one.
                if (srt == null && MoviesPreferences.getInstance().isAutoPlaySub() && !link("subtitle").isEmpty()) {
                    loadSubtitle(link("subtitle"));
                }
                handler.post(tick);
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                imgPlayPause.setImageResource(android.R.drawable.ic_media_play);
                // The same rule as the countdown decides whether finishing moves on to the next
                // episode.
                if (nextShown()) {
                    nextEpi();
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                loading.setVisibility(View.GONE);
                toast("Cannot play this link");
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. setProgress from the tick fires this listener too,
                // but with fromUser false.
                if (fromUser) {
                    mp.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        url = intent.getStringExtra("url");
        // An explicit url extra takes priority. Otherwise the link at the starting position plays.
        play(url != null ? url : link("url"), 0);
    }

    private String link(String key) {
        // optJSONObject returns null for an index out of range, so any position outside links
        // yields an empty string.
        JSONObject link = links.optJSONObject(position);
        return link == null ? "" : link.optString(key);
    }

    private void play(String link, int from) {
        url = link;
        seek = from;
        // The tick is stopped so it does not read the player while it is being reset; onPrepared
        // starts it again.
        handler.removeCallbacks(tick);
        loading.setVisibility(View.VISIBLE);
        mp.reset();
        try {
            mp.setDataSource(link);
            // With no surface yet, surfaceCreated attaches the display later.
            if (holder != null) {
                mp.setDisplay(holder);
            }
            mp.prepareAsync();
        } catch (Exception e) {
            toast("Cannot play this link");
        }
    }

    private void go(int index, int from) {
        // position changes only after the bounds check, so prev on the first link and next on the
        // last leave it as it is.
        if (index < 0 || index >= links.length()) {
            toast("No more links");
            return;
        }
        position = index;
        play(link("url"), from);
    }

    private boolean nextShown() {
        // For example, a duration of 2400000 at position 2391000 leaves 9000 ms, within the 10000
        // ms window. A duration of 0 or less, which means the duration is not yet known, never
        // qualifies.
        return type == 1 && hasNext() && !cancel && MoviesPreferences.getInstance().isAutoPlayNextEpisode() && mp.getDuration() > 0
                && mp.getDuration() - mp.getCurrentPosition() <= 10000;
    }

    /**
     * True while the episode counts of the seasons, as the detail screen handed them on, hold a
     * later episode.
     */
    private boolean hasNext() {
        // With episodes {10, 8}: season 1, episode 10 has a next because season 1 < 2, while
        // season 2, episode 8 has none. A season outside 1 to episodes.length is rejected before
        // the array is read.
        return episodes != null && season >= 1 && season <= episodes.length && (episode < episodes[season - 1] || season < episodes.length);
    }

    private static String time(int ms) {
        // Hours do not wrap: 3725000 ms gives 01:02:05.
        return String.format(Locale.US, "%02d:%02d:%02d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60);
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void loadSubtitle(final String from) {
        // The network or file read runs on a worker thread, and only the view update goes back to
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = null;
                try {
                    // Text starting with "http" is fetched over the network. Anything else is
                    // opened as a content Uri, such as the one the file picker returns.
                    if (from.startsWith("http")) {
                        text = new OkHttpClient().newCall(new Request.Builder().url(from).build()).execute().body().string();
                    } else {
                        try (InputStream in = getContentResolver().openInputStream(Uri.parse(from))) {
                            // The \A delimiter makes next() return the whole stream as one token.
                            // An empty file throws here, so text stays null.
                            text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                        }
                    }
                } catch (Exception e) {
                }
                final String content = text;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any failure above leaves content null, and then only a toast follows
                        // while an earlier srt stays in place.
                        if (content == null) {
                            toast("Cannot load the subtitle");
                        } else {
                            srt = new Srt(content);
                            tvSubtitle.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, because the subtitle picker is the only
        // startActivityForResult here.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            loadSubtitle(data.getData().toString());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        mp.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing holder makes the next play skip setDisplay until a new surface exists.
        holder = null;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        // The tick is removed first so that it cannot touch the released player.
        mp.release();
        super.onDestroy();
    }

    void showQuality() {
        // Each row shows one link's quality and host, and the checked row is the current position.
        String[] items = new String[links.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = links.optJSONObject(i).optString("quality") + " - " + links.optJSONObject(i).optString("host");
        }
        new AlertDialog.Builder(this).setTitle("Quality").setSingleChoiceItems(items, position, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The current playback time becomes the seek of the new link, so switching quality
                // resumes in place.
                go(which, mp.getCurrentPosition());
            }
        }).show();
    }

    void castData() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Hands the current URL to any app that can show video, through a chooser.
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.putExtra("title", title);
        startActivity(Intent.createChooser(intent, "Cast"));
    }

    void showSubtitle() {
        // First a loaded subtitle is shown or hidden. Failing that, the link's own subtitle is
        // loaded, and otherwise the user picks a file, which arrives in onActivityResult.
        if (srt != null) {
            toggle(tvSubtitle);
        } else if (!link("subtitle").isEmpty()) {
            loadSubtitle(link("subtitle"));
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 1);
        }
    }

    void prev() {
        go(position - 1, 0);
    }

    void next() {
        go(position + 1, 0);
    }

    void showDelaySub() {
        toggle(vActionDelaySub);
    }

    void playPause() {
        // Ignored while loading, since the player is still preparing and cannot start yet.
        if (loading.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mp.isPlaying()) {
            mp.pause();
        } else {
            mp.start();
        }
        imgPlayPause.setImageResource(mp.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    void cancelNext() {
        cancel = true;
        vLoadingNext.setVisibility(View.GONE);
    }

    /**
     * Past a season's last episode comes the next season's first.
     */
    void nextEpi() {
        if (!hasNext()) {
            toast("No next episode");
            return;
        }
        // With episodes {10, 8}, season 1 episode 10 is the last, so the next screen gets season 2
        // episode 1. Season 1 episode 4 gives episode 5.
        boolean last = episode >= episodes[season - 1];
        startActivity(new Intent(this, LinkActivity.class).putExtra("id", id).putExtra("title", title).putExtra("type", type)
                .putExtra("season", last ? season + 1 : season).putExtra("episode", last ? 1 : episode + 1).putExtra("episodes", episodes));
        // Finishing keeps this player from staying in the back stack behind the new link screen.
        finish();
    }

    void addTimeDelay() {
        setDelay(delay + 500);
    }

    void divTimeDelay() {
        setDelay(delay - 500);
    }

    private void setDelay(int value) {
        delay = value;
        // A positive delay looks up an earlier cue, so subtitles appear later. -500 shows "-0.5s".
        tvTimeDelay.setText(value / 1000f + "s");
    }

    void backapp() {
        // stop is called only while playing. After finish, onDestroy removes the tick and releases
        // the player.
        if (mp.isPlaying()) {
            mp.stop();
        }
        finish();
    }
}
