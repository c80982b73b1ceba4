/*
 * Gives every grid cell half a space on each side and a full space below; only the first row also
 * gets a top space.
 */
package bahamas.serietv4.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space between the cells of a grid of spanCount columns.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpacesItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
        // Positions below spanCount form the first row: with 3 columns, positions 0 to 2 get a top
        // space.
        if (position < spanCount) {
            outRect.top = space;
        }
    }
}
