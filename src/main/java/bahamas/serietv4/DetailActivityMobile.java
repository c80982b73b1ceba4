package bahamas.serietv4;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import it.sephiroth.android.library.widget.HListView;

public class DetailActivityMobile extends AppCompatActivity {
    TextView tvTitle;
    TextView tvWatchNow;
    TextView tvCategory;
    TextView tvDescription;
    View vSeason;
    LinearLayout bannerContainer;
    TextView tvTitleEpisode;
    TextView tvYear;
    TextView tvRate;
    TextView tvCast;
    TextView tvDuration;
    ImageView imgBack;
    TextView tvNameSeason;
    ImageView imgWatched;
    ImageView imgDuration;
    ImageView imgCover;
    ImageView imgWatchlist;
    RecyclerView rcEpisode;
    View vSimilar;
    View vLineTwo;
    View vSuggest;
    HListView rcSimilar;
    ImageView imgAddCollection;
    HListView rcSuggest;
    TextView tvNameTitle;
    TextView tvStatus;
    NestedScrollView scrollview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_mobile);
        ButterKnife.bind(this);
    }

    void watchNow() {
    }

    void backApp() {
    }

    void showSeason() {
    }

    void watchedMovies() {
    }

    void gotoSearch() {
    }

    void gotoTrailer() {
    }

    void addCollection() {
    }

    void bookmark() {
    }
}
