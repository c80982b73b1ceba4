package bahamas.serietv4;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import it.sephiroth.android.library.widget.HListView;

public class DetailActivityLand extends AppCompatActivity {
    ImageView imgAlpha;
    ImageView imgThumb;
    HListView rcSuggest;
    TextView tvName;
    TextView tvYear;
    TextView tvDuration;
    TextView tvRate;
    TextView tvDescription;
    TextView tvTrailer;
    LinearLayout bannerContainer;
    ImageView imgBack;
    ImageView imgSearch;
    NestedScrollView scrollview;
    TextView tvPlay;
    TextView tvChooseSeason;
    ImageView imgWatchList;
    ImageView imgCollection;
    ImageView imgWatched;
    ImageView imgDuration;
    View line2;
    TextView tvCast;
    HListView lvCast;
    TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_land);
        ButterKnife.bind(this);
    }

    void gotoTrailer() {
    }

    void back() {
    }

    void gotoSearch() {
    }

    void play() {
    }

    void chooseSeason() {
    }

    void addWatchList() {
    }

    void addCollection() {
    }

    void watched() {
    }
}
