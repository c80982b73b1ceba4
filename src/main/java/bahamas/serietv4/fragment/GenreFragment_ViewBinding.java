package bahamas.serietv4.fragment;

import android.support.annotation.at;
import android.support.annotation.i_2;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import bahamas.serietv4.R;

import butterknife.Unbinder;
import butterknife.a.e_2;

/**
 * Binds the refresh layout, spinner and list for GenreFragment. unbind() clears them again.
 */
public class GenreFragment_ViewBinding
        implements Unbinder {
    private GenreFragment target;

    @at
    public GenreFragment_ViewBinding(GenreFragment genreFragment, View view) {
        this.target = genreFragment;
        genreFragment.refreshLayout = e_2.b(view, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        genreFragment.loading = e_2.b(view, R.id.loading, "field 'loading'", ProgressBar.class);
        genreFragment.rcListGenre = e_2.b(view, R.id.rcListGenre, "field 'rcListGenre'", RecyclerView.class);
    }

    @Override
    @i_2
    public void unbind() {
        GenreFragment genreFragment = this.target;
        // A null target means unbind already ran. Repeating it throws instead of silently passing.
        if (genreFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        genreFragment.refreshLayout = null;
        genreFragment.loading = null;
        genreFragment.rcListGenre = null;
    }
}
