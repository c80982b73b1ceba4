package bahamas.serietv4.playerv2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import bahamas.serietv4.widget.VerticalProgressBar;
import butterknife.ButterKnife;
import com.ctrlplusz.anytextview.AnyTextView;
import bahamas.serietv4.R;

public class PlayerActivityVer2 extends AppCompatActivity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_ver2);
        ButterKnife.bind(this);
    }

    void showQuality() {
    }

    void castData() {
    }

    void showSubtitle() {
    }

    void prev() {
    }

    void next() {
    }

    void showDelaySub() {
    }

    void playPause() {
    }

    void cancelNext() {
    }

    void nextEpi() {
    }

    void addTimeDelay() {
    }

    void divTimeDelay() {
    }

    void backapp() {
    }
}
