/*
 * Shows genres fetched from TeaMoviesApi.getListGenre in a RecyclerView, either as a one-column
 * list or, when isSearch is set, as a grid. The response's "genres" member is parsed with Gson and
 * appended to a single genres list that CategoryAdapter reads, so every change is made in place
 * and followed by notifyDataSetChanged. initView must run before loadData, since loadData fills
 * and hands out the list initView creates. Pull-to-refresh and refresh clear the list and
 * re-request; the list and flag are saved in onSaveInstanceState and restored by loadData to skip
 * the request.
 */
package bahamas.serietv4.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import bahamas.serietv4.R;
import bahamas.serietv4.adapter.CategoryAdapter;
import bahamas.serietv4.base.BaseFragment;
import bahamas.serietv4.model.Genre;
import bahamas.serietv4.network.TeaMoviesApi;
import bahamas.serietv4.widget.OnscrollRecyclerView;
import bahamas.serietv4.widget.SpacesItemDecoration;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GenreFragment
        extends BaseFragment {
    @BindView(R.id.loading)
    ProgressBar loading;
    /**
     * Handle of the latest genre request; disposed before a new one starts and in onDestroyView.
     */
    private Disposable requestListCategory;
    private OnscrollRecyclerView onscrollRecyclerView;
    /**
     * The same instance is passed to CategoryAdapter, so replacing it rather than mutating it
     * would leave the adapter showing the old list.
     */
    private ArrayList<Genre> genres;
    private CategoryAdapter categoryAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * 1 for the plain list, otherwise the integer resource number_column_film; chosen in loadData.
     */
    private int spanCout = 1;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rcListGenre)
    RecyclerView rcListGenre;
    /**
     * Read from the arguments or from saved state; stays false when neither holds the key.
     */
    private boolean isSearch = false;
    private SpacesItemDecoration spacesItemDecoration;

    /**
     * Appends rather than replaces, so callers must clear genres first to avoid duplicates. The
     * spinner is hidden and the pull-to-refresh indicator is stopped.
     */
    private void getLisgenreSuccess(ArrayList<Genre> list) {
        this.genres.addAll(list);
        this.categoryAdapter.notifyDataSetChanged();
        this.loading.setVisibility(View.GONE);
        this.refreshLayout.setRefreshing(false);
    }

    /**
     * Goes through the success path with an empty list so the spinner hides and the refresh
     * indicator stops; the throwable is not examined.
     */
    private void getListGenreError(Throwable throwable) {
        this.getLisgenreSuccess(new ArrayList<Genre>());
        Toast.makeText(this.context, "Could not load the genres", Toast.LENGTH_SHORT).show();
    }

    /**
     * The arguments bundle is empty, so getExtrarData later reads isSearch as false.
     */
    public static GenreFragment newInstance() {
        Bundle bundle = new Bundle();
        GenreFragment genreFragment = new GenreFragment();
        genreFragment.setArguments(bundle);
        return genreFragment;
    }

    /**
     * The handle is kept so onDestroyView, or the next getData, can act on the pending request.
     */
    public void getData() {
        if (this.requestListCategory != null) {
            this.requestListCategory.dispose();
        }
        this.requestListCategory = TeaMoviesApi.getListGenre().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonElement>(){

            @Override
            public void accept(@NonNull JsonElement jsonElement) throws Exception {
                // In RxJava 2 an exception thrown here, for example when the body is not a JSON
                // object, is passed to the error consumer below.
                if (jsonElement != null) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken keeps the element type, so Gson builds Genre objects
                    // instead of generic maps.
                    Type type = new TypeToken<ArrayList<Genre>>(){}.getType();
                    ArrayList<Genre> list = gson.fromJson(jsonElement.getAsJsonObject().get("genres"), type);
                    GenreFragment.this.getLisgenreSuccess(list);
                }
            }
        }, new Consumer<Throwable>(){

            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                GenreFragment.this.getListGenreError(throwable);
            }
        });
    }

    public void getExtrarData() {
        if (this.getArguments() != null) {
            this.isSearch = this.getArguments().getBoolean("isSearch");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_genre;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        if (this.genres == null) {
            this.genres = new ArrayList<>();
        }
    }

    @Override
    public void loadData(Bundle bundle) {
        // A non-null bundle means recreation: the saved flag and list replace the current ones and
        // the arguments are not read.
        if (bundle != null) {
            this.isSearch = bundle.getBoolean("isSearch");
            ArrayList arrayList = bundle.getParcelableArrayList("list");
            this.genres.clear();
            this.genres.addAll(arrayList);
        } else {
            this.getExtrarData();
        }
        // Example: with isSearch true and number_column_film set to 3, the grid has three columns;
        // with isSearch false it has one.
        this.spanCout = this.isSearch ? this.getResources().getInteger(R.integer.number_column_film) : 1;
        this.gridLayoutManager = new GridLayoutManager(this.context, this.spanCout);
        this.rcListGenre.setHasFixedSize(true);
        this.rcListGenre.setLayoutManager(this.gridLayoutManager);
        // The spacing decoration always uses number_column_film columns, even when the grid has
        // only one.
        this.spacesItemDecoration = new SpacesItemDecoration(this.getResources().getDimensionPixelSize(R.dimen.space_grid_6dp), this.getResources().getInteger(R.integer.number_column_film));
        this.rcListGenre.addItemDecoration(this.spacesItemDecoration);
        this.rcListGenre.setDrawingCacheEnabled(true);
        this.rcListGenre.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        this.categoryAdapter = new CategoryAdapter(this.context, this.genres, this.isSearch);
        this.rcListGenre.setAdapter(this.categoryAdapter);
        // The cast holds because GridLayoutManager extends LinearLayoutManager; onLoadMore is
        // empty since genres arrive in a single response.
        this.onscrollRecyclerView = new OnscrollRecyclerView((LinearLayoutManager)this.rcListGenre.getLayoutManager()){

            @Override
            public void onLoadMore(int page) {
            }
        };
        this.rcListGenre.addOnScrollListener(this.onscrollRecyclerView);
        // Resets the scroll listener, empties the list and redraws before fetching, so the
        // appended response does not stack on old rows.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                GenreFragment.this.onscrollRecyclerView.refresh();
                GenreFragment.this.genres.clear();
                GenreFragment.this.categoryAdapter.notifyDataSetChanged();
                GenreFragment.this.getData();
            }
        });
        // Only fetches when nothing was restored; with a restored list it just hides the spinner.
        if (this.genres == null || this.genres.size() == 0) {
            this.getData();
        } else {
            this.loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops a late response from touching views that are being torn
        // down.
        if (this.requestListCategory != null) {
            this.requestListCategory.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            bundle.putBoolean("isSearch", this.isSearch);
            // putParcelableArrayList requires Genre to be Parcelable; the saved list lets loadData
            // rebuild the screen without a network call.
            bundle.putParcelableArrayList("list", this.genres);
        }
    }

    public void refresh() {
        if (this.genres != null) {
            this.genres.clear();
            this.categoryAdapter.notifyDataSetChanged();
        }
        this.getData();
    }
}
