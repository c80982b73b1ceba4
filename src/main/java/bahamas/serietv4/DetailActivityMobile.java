/*
 * Portrait detail screen: after binding its views it runs the shared load, then copies into the
 * toolbar title and the season block what load has set, and maps its click handlers onto the
 * shared ones.
 */
package bahamas.serietv4;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;

public class DetailActivityMobile extends BaseDetailActivity {
    TextView tvTitle;
    TextView tvWatchNow;
    View vSeason;
    LinearLayout bannerContainer;
    TextView tvTitleEpisode;
    ImageView imgBack;
    TextView tvNameSeason;
    ImageView imgDuration;
    ImageView imgCover;
    ImageView imgWatchlist;
    View vSimilar;
    View vLineTwo;
    View vSuggest;
    ImageView imgAddCollection;
    TextView tvNameTitle;
    NestedScrollView scrollview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_mobile);
        ButterKnife.bind(this);
        load(tvNameTitle, tvNameSeason, imgWatchlist);
        // Read after load, which has just set tvNameTitle from the extras.
        tvTitle.setText(tvNameTitle.getText());
        // The season block follows the label, which load shows only for shows.
        vSeason.setVisibility(tvNameSeason.getVisibility());
        image(imgCover, cover);
    }

    /**
     * These handlers only forward, so behaviour changes belong in BaseDetailActivity.
     */
    void watchNow() {
        play();
    }

    void backApp() {
        back();
    }

    void showSeason() {
        chooseSeason();
    }

    void watchedMovies() {
        watched();
    }

    void bookmark() {
        addWatchList();
    }
}
