/*
 * Adds nothing to SwipeRefreshLayout; its one constructor lets layouts inflate it with XML
 * attributes.
 */
package bahamas.serietv4.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class MoviesSwipeRefreshLayout extends SwipeRefreshLayout {
    public MoviesSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
