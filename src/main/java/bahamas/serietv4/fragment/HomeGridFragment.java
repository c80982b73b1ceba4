/*
 * Fills the inherited grid one page at a time. getData picks a source from the tab argument, and
 * the results reach the grid through getListGridSuccess or getListGridError. The page counter is
 * shared across calls and moves on only when a page returned items, so the next getData asks for
 * the following page. onDestroyView cancels the pending request and resets the counter, so a
 * recreated view starts again from page 1.
 */
package bahamas.serietv4.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import bahamas.serietv4.commons.Constants;
import bahamas.serietv4.commons.TinDB;
import bahamas.serietv4.commons.Utils;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.network.TeaMoviesApi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The home's other grids, on BaseGridFragment's grid: tab 0 Discover (this year's movies), 3 HD
 * Release, 4 the local watchlist (one page), 5 the movies of the "genre" argument.
 */
public class HomeGridFragment extends BaseGridFragment {
    /**
     * 1-based page of the next network request. On the watchlist tab it only records whether the
     * first load has happened.
     */
    private int page = 1;
    /**
     * Kept so onDestroyView can cancel a request that is still running. It stays null until the
     * first network call and always stays null on the watchlist tab.
     */
    private Disposable request;

    public static HomeGridFragment newInstance(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        HomeGridFragment fragment = new HomeGridFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getData() {
        int tab = getArguments().getInt("tab");
        if (tab == 4) {
            // page++ == 1 is true only on the first call. For example, the first call compares 1
            // and leaves 2, and the second compares 2 and adds nothing, so loading more never
            // duplicates the watchlist.
            if (page++ == 1) {
                getListGridSuccess(new TinDB(context).getListMovies(Constants.WATCHLIST));
            }
            // No network call follows, so nothing else would hide the load-more view, the spinner
            // or the refresh indicator.
            vLoadMore.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
            return;
        }
        // Tab 0 asks Discover for the current calendar year as a string, and tab 3 asks for the HD
        // list. Every other tab falls through to the genre request, which reads the "genre"
        // argument.
        Observable<JsonElement> call = tab == 0
                ? TeaMoviesApi.getDisCover(page, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), 0)
                : tab == 3 ? TeaMoviesApi.getListHd(page) : TeaMoviesApi.getGenreDetails(getArguments().getString("genre"), page, "", 0);
        // The request runs on the io scheduler and its results arrive on the main thread, where
        // the grid callbacks change views.
        request = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement jsonElement) throws Exception {
                        // Only the "results" member of the response object is mapped into the
                        // Movies list.
                        ArrayList<Movies> list = new Gson().fromJson(jsonElement.getAsJsonObject().get("results"),
                                new TypeToken<ArrayList<Movies>>() {
                                }.getType());
                        // An empty page leaves page unchanged, so a later load asks for the same
                        // page again instead of running past the end.
                        if (list.size() > 0) {
                            page++;
                        }
                        getListGridSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getListGridError(throwable);
                    }
                });
    }

    /**
     * The watchlist holds movies and shows, so the detail gets the clicked item's own type.
     */
    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Movies model = (Movies) parent.getItemAtPosition(position);
                startActivity(Utils.detailIntent(context, model, model.getType()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // request is null until the first network call, and always on the watchlist tab.
        if (request != null) {
            request.dispose();
        }
        // The fragment object outlives its view. Without this reset, a recreated grid would go on
        // from the last page it reached.
        page = 1;
        super.onDestroyView();
    }
}
