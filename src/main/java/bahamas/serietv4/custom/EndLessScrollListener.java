/*
 * onScroll keeps the loading flag, the page and the last item count in step. A larger count ends
 * the pending load and advances the page, and a smaller count resets the baseline. Nearing the end
 * calls onLoadMore, whose return value says whether a load is now pending.
 */
package bahamas.serietv4.custom;

import android.widget.AbsListView;

/**
 * Asks onLoadMore for the next page when the last rows of the list come into view.
 */
public abstract class EndLessScrollListener implements AbsListView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public abstract boolean onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A smaller count means the list was cleared or replaced. The baseline drops to it, and
        // unless the list is empty a load is treated as pending until the count grows.
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount != 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        // Example: with 20 items, first visible 8 and 7 visible, 8+7+5=20 >= 20, so page
        // currentPage+1 is requested.
        if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD >= totalItemCount) {
            // A false return keeps loading off, so the next scroll event may ask again.
            loading = onLoadMore(currentPage + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
