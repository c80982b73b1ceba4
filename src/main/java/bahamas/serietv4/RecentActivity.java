package bahamas.serietv4;

import android.os.Bundle;

import bahamas.serietv4.base.BaseListActivity;
import bahamas.serietv4.commons.Constants;
import bahamas.serietv4.commons.TinDB;

public class RecentActivity extends BaseListActivity {

    /**
     * The detail screens put each opened item first, so the stored order is newest first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        movies = new TinDB(this).getListMovies(Constants.RECENT);
        showMovies();
        if (movies.isEmpty()) {
            showMessage("No recent items");
        }
    }
}
