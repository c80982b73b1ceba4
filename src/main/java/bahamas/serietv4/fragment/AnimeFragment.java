/*
 * Declares a fragment that inflates fragment_discover and gets three views bound into its fields,
 * while its initView and loadData bodies do nothing, so no list, adapter or request is ever
 * created and the layout stays as inflated.
 */
package bahamas.serietv4.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import bahamas.serietv4.R;
import bahamas.serietv4.adapter.FilmAdapter;
import bahamas.serietv4.base.BaseFragment;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.widget.MoviesSwipeRefreshLayout;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AnimeFragment extends BaseFragment {

    @BindView(R.id.loading)
    ProgressBar loading;

    @BindView(R.id.prLoadingMore)
    View vLoadMore;

    @BindView(R.id.refreshLayout)
    MoviesSwipeRefreshLayout refreshLayout;

    private ArrayList<Movies> movies;

    private FilmAdapter filmAdapter;

    private Disposable request;

    /**
     * The Bundle set here holds no keys, so getArguments() is non-null yet carries nothing.
     */
    public static AnimeFragment newInstance() {

        Bundle args = new Bundle();

        AnimeFragment fragment = new AnimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void loadData(Bundle savedInstances) {

    }
}
