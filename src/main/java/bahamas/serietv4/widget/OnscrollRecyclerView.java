/*
 * Tracks the list's item count across scroll callbacks so that only one page is requested at a
 * time: after a request, further loads wait until the count grows past the count recorded before
 * it.
 */
package bahamas.serietv4.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page when the last rows of the list come into view; refresh()
 * starts again from the first page.
 */
public abstract class OnscrollRecyclerView extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;
    private final LinearLayoutManager layoutManager;
    private int previousTotal = 0;
    /**
     * Starts true, so page 1 counts as in flight until items first appear.
     */
    private boolean loading = true;
    private int currentPage = 1;

    public OnscrollRecyclerView(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // Only a grown count ends the wait; an empty page leaves the count unchanged, so paging
        // stops until refresh().
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Loads when the last visible row is within five of the end: with 20 items, position 15
        // triggers (15+5 >= 20) and 14 does not.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public void refresh() {
        // A baseline of 0 lets the first count after a reload end the wait, and paging resumes
        // from page 1.
        previousTotal = 0;
        loading = true;
        currentPage = 1;
    }
}
