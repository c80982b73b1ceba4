/*
 * Lists the recently opened items stored in TinDB under Constants.RECENT, reloaded on every
 * resume, and shows a message when the list is empty.
 */
package bahamas.serietv4;

import bahamas.serietv4.base.BaseListActivity;
import bahamas.serietv4.commons.Constants;
import bahamas.serietv4.commons.TinDB;

public class RecentActivity extends BaseListActivity {

    /**
     * The detail screens put each opened item first, so the stored order is newest first. Read
     * again on each return, as an item opened from here is now the newest.
     */
    @Override
    protected void onResume() {
        super.onResume();
        movies = new TinDB(this).getListMovies(Constants.RECENT);
        showMovies();
        // showMovies runs first, so an empty list still replaces the old grid contents before the
        // message appears.
        if (movies.isEmpty()) {
            showMessage("No recent items");
        }
    }
}
