/*
 * Landscape detail screen: it sets its layout and binds its views, then passes its title, season
 * label and watchlist star to the shared load and loads cover into imgAlpha and thumb into
 * imgThumb.
 */
package bahamas.serietv4;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;

public class DetailActivityLand extends BaseDetailActivity {
    ImageView imgAlpha;
    ImageView imgThumb;
    TextView tvName;
    TextView tvTrailer;
    LinearLayout bannerContainer;
    ImageView imgBack;
    ImageView imgSearch;
    NestedScrollView scrollview;
    TextView tvPlay;
    TextView tvChooseSeason;
    ImageView imgWatchList;
    ImageView imgCollection;
    ImageView imgDuration;
    View line2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_land);
        ButterKnife.bind(this);
        // The views must be bound first, because load writes to them at once.
        load(tvName, tvChooseSeason, imgWatchList);
        image(imgAlpha, cover);
        image(imgThumb, thumb);
    }
}
