/*
 * Shows a paged grid of Movies fetched from TeaMoviesApi, picking the TV or movie endpoint from
 * the mType argument. loadData reads the arguments and asks for the first page, getData subscribes
 * on an IO thread and parses the "results" array with Gson, and getListGridSuccess appends to the
 * movies list, refreshes the adapter and advances currentPage. The endless-scroll listener set in
 * initView calls getData again only once inited is true, and item clicks open a detail screen with
 * the chosen entry's fields. getData depends on initView having created gson, movies and the
 * adapter, and onDestroyView disposes pending requests and resets the paging state.
 */
package bahamas.serietv4.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import bahamas.serietv4.DetailActivityLand;
import bahamas.serietv4.DetailActivityMobile;
import bahamas.serietv4.MainActivity;
import bahamas.serietv4.R;
import bahamas.serietv4.adapter.ListMovieAdapter;
import bahamas.serietv4.base.BaseFragment;
import bahamas.serietv4.callback.OnFilter;
import bahamas.serietv4.commons.Constants;
import bahamas.serietv4.commons.TinDB;
import bahamas.serietv4.commons.Utils;
import bahamas.serietv4.custom.EndLessScrollListener;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.network.TeaMoviesApi;

import butterknife.BindView;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdView;
import com.amazon.device.ads.Ad;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BaseGridFragment extends BaseFragment implements OnFilter {

    @BindView(R.id.loading)
    ProgressBar loading;

    @BindView(R.id.prLoadingMore)
    View vLoadMore;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.gridView)
    GridView gridView;

    @BindView(R.id.bannerContainer)
    LinearLayout bannerContainer;

    /**
     * Page number sent with the next request; it starts at 1 and moves up only after a non-empty
     * page arrives.
     */
    private int currentPage = 1;

    /**
     * Becomes true after the first non-empty page and gates load-more in the scroll listener.
     */
    private boolean inited = false;

    private RequestManager requestManager;

    /**
     * Kept so onDestroyView can dispose a request still in flight.
     */
    private Disposable requestMovies, requestTvshow;

    private Gson gson;

    private Type listType;

    /**
     * A value of 1 selects getListGridTv and 0 selects getListGrid; any other value makes getData
     * request nothing.
     */
    private int mType;

    /**
     * movies is the list the adapter and the click handler index into; listItem holds the most
     * recently parsed page.
     */
    private ArrayList<Movies> movies, listItem;

    private String type;

    private ListMovieAdapter adapter;

    private AdView adView;

    private TinDB tinDB;

    /**
     * Tolerates null and already disposed handles, so it can be called for requests that never
     * started.
     */
    private void cancelRequest(Disposable requestApi) {
        if (requestApi != null && !requestApi.isDisposed()) {
            requestApi.dispose();
        }
    }

    private void loadBanner() {

        adView = new AdView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        adView.setLayoutParams(params);
        bannerContainer.addView(adView);

        adView.setListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad, AdProperties adProperties) {

            }

            @Override
            public void onAdFailedToLoad(Ad ad, AdError adError) {

            }

            @Override
            public void onAdExpanded(Ad ad) {

            }

            @Override
            public void onAdCollapsed(Ad ad) {

            }

            @Override
            public void onAdDismissed(Ad ad) {

            }
        });

        adView.loadAd();
    }

    public static BaseGridFragment newInstance() {

        return new BaseGridFragment();
    }

    public void getData() {
        if (mType == 1) {
            // The call runs on the IO scheduler and results are delivered on the main thread,
            // since the handlers touch views.
            requestTvshow = TeaMoviesApi.getListGridTv(type, currentPage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonElement>() {
                        @Override
                        public void accept(@NonNull JsonElement jsonElement) throws Exception {
                            // A null element calls neither handler, so the loading views are not
                            // hidden for this request.
                            if (jsonElement != null) {
                                listType = new TypeToken<ArrayList<Movies>>() {
                                }.getType();
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                // If the object has no "results" member, Gson returns null,
                                // getListGridSuccess then fails on size(), and RxJava routes that
                                // exception to the error consumer, which ends in an empty page; a
                                // non-object body reaches the same path through getAsJsonObject.
                                listItem = gson.fromJson(jsonObject.get("results"), listType);
                                getListGridSuccess(listItem);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            getListGridError(throwable);
                        }
                    });
        } else if (mType == 0) {
            requestMovies = TeaMoviesApi.getListGrid(type, currentPage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonElement>() {
                        @Override
                        public void accept(@NonNull JsonElement jsonElement) throws Exception {
                            if (jsonElement != null) {
                                listType = new TypeToken<ArrayList<Movies>>() {
                                }.getType();
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                listItem = gson.fromJson(jsonObject.get("results"), listType);
                                getListGridSuccess(listItem);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            getListGridError(throwable);
                        }
                    });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    /**
     * Passes an empty list to the success path so only the spinners are hidden, then shows a short
     * toast.
     */
    public void getListGridError(Throwable error) {
        getListGridSuccess(new ArrayList<Movies>());
        Toast.makeText(context, "Could not load the list", Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty page keeps currentPage and inited as they were, and only hides the loading views.
     */
    public void getListGridSuccess(ArrayList<Movies> listItem) {

        // Example: a first page of 20 items grows movies from 0 to 20, moves currentPage from 1 to
        // 2 and sets inited, which lets scrolling fetch page 2.
        if (listItem.size() > 0) {

            movies.addAll(listItem);

            adapter.notifyDataSetChanged();

            currentPage++;

            inited = true;
        }

        if (vLoadMore != null) {
            vLoadMore.setVisibility(View.GONE);
        }

        refreshLayout.setRefreshing(false);

        loading.setVisibility(View.GONE);
    }

    /**
     * Returns AdapterView.INVALID_POSITION (-1) when no item is selected; itemtSelected returns
     * the same value.
     */
    public int getPositionSelect() {
        return gridView.getSelectedItemPosition();
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // Existing instances are kept when the view is rebuilt; movies is recreated here because
        // onDestroyView sets it to null.
        if (movies == null) {
            movies = new ArrayList<>();
        }
        if (requestManager == null) {
            requestManager = Glide.with(this);
        }
        if (gson == null) {
            gson = new Gson();
        }
        tinDB = new TinDB(context);
        // A stored key wins; an absent or empty value falls back to Constants.AMZ_APP_KEY.
        String ZMA = tinDB.getStringWithDefaultValue(Constants.CONFIG_ZMA_KEY, "");
        AdRegistration.setAppKey(TextUtils.isEmpty(ZMA) ? Constants.AMZ_APP_KEY : ZMA);
        adapter = new ListMovieAdapter(movies, context, requestManager, 1);
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(new EndLessScrollListener() {
            // The listener's page argument is not used: getData sends currentPage, which only a
            // non-empty response advances.
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                if (inited) {
                    if (vLoadMore != null) {
                        vLoadMore.setVisibility(View.VISIBLE);
                    }
                    getData();
                }
                return true;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Movies model = movies.get(position);
                Intent intent;
                // Utils.isDirectToTV decides between the landscape and the mobile detail screen.
                if (Utils.isDirectToTV(context)) {
                    intent = new Intent(context, DetailActivityLand.class);
                } else {
                    intent = new Intent(context, DetailActivityMobile.class);
                }
                intent.putExtra("id", model.getId());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("year", model.getYear());
                // mType is forwarded so the detail screen receives the same value that chose the
                // endpoint here.
                intent.putExtra("type", mType);
                intent.putExtra("thumb", model.getPoster_path());
                intent.putExtra("cover", model.getBackdrop_path());
                startActivity(intent);
            }
        });
    }

    /**
     * False when the grid is not bound as well as when it lacks focus.
     */
    public boolean isFocusGridView() {
        if (gridView != null) {
            if (gridView.isFocused()) {
                return true;
            } else {
                return false;
            }
        } else return false;
    }

    /**
     * True from the moment onLoadMore shows the indicator until the next page, or its error, hides it.
     */
    public boolean isLoadMore() {
        return vLoadMore.getVisibility() == View.VISIBLE;
    }

    public int itemtSelected() {
        return gridView.getSelectedItemPosition();
    }

    @Override
    public void loadData(Bundle savedInstances) {
        // Without arguments, type stays null and mType keeps its default 0, so getData uses the
        // getListGrid branch.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            mType = getArguments().getInt("typeM");
        }
        // Registers this fragment as the activity's filter listener; onFilterClick takes no action
        // on the call.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setOnFilterAnime(this);
        }
        // Once a page has loaded, inited stays true until the view is destroyed, so later calls do
        // not fetch the first page again.
        if (!inited) {
            // The refresh spinner shown here is cleared by getListGridSuccess, which the error
            // path also reaches.
            refreshLayout.setRefreshing(true);
            getData();
        }

    }

    @Override
    public void onDestroyView() {

        // Disposing first keeps late responses from touching views and the list that are released
        // below.
        cancelRequest(requestMovies);

        cancelRequest(requestTvshow);

        if (adView != null) {
            adView.destroy();
        }

        if (requestManager != null) {
            requestManager.onDestroy();
        }

        if (movies != null) {
            movies.clear();
            // Nulling movies makes the next initView build a fresh list, and resetting currentPage
            // and inited makes the next loadData start again from page 1.
            movies = null;
        }
        inited = false;
        currentPage = 1;

        super.onDestroyView();
    }

    @Override
    public void onFilterClick(String type) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the default state is saved; the list and paging position are not kept across
        // recreation.
        super.onSaveInstanceState(outState);
    }

    public void scrollToPos(int position) {
        if (gridView != null) {
            gridView.smoothScrollToPosition(position);
        }
    }

    public void setFocusRecyclerview() {
        if (gridView != null) {
            // Focus is requested only when the grid is bound and not already focused.
            if (!gridView.isFocused()) {
                gridView.requestFocus();
            }
        }
    }
}
