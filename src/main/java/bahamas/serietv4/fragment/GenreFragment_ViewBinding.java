/*
 * Binds GenreFragment's refresh layout, loading spinner and genre list to its fields by id,
 * throwing if any is missing or of another type, and unbind nulls them again.
 */
package bahamas.serietv4.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import bahamas.serietv4.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GenreFragment_ViewBinding
        implements Unbinder {
    private GenreFragment target;

    @UiThread
    public GenreFragment_ViewBinding(GenreFragment genreFragment, View view) {
        this.target = genreFragment;
        genreFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        genreFragment.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", ProgressBar.class);
        genreFragment.rcListGenre = Utils.findRequiredViewAsType(view, R.id.rcListGenre, "field 'rcListGenre'", RecyclerView.class);
    }

    /**
     * Can run only once per binding; the null target left by the first call makes a second call
     * throw IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        GenreFragment genreFragment = this.target;
        if (genreFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        genreFragment.refreshLayout = null;
        genreFragment.loading = null;
        genreFragment.rcListGenre = null;
    }
}
