/*
 * Searches movies or TV shows by keyword and pages through the results with endless scrolling in
 * the base class's grid. search captures the keyword and type, resets the list and fetches page 1.
 * Each later page is requested by the scroll listener through getData, which appends results and
 * advances currentPage. The shared request field lets both paths see whether a fetch is still
 * running.
 */
package bahamas.serietv4;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import bahamas.serietv4.base.BaseListActivity;
import bahamas.serietv4.custom.EndLessScrollListener;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.network.TeaMoviesApi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SearchActivity extends BaseListActivity {

    private EditText edtSearch;

    private RadioButton rbTv;

    /**
     * Stays null until the first valid search, which keeps scrolling from fetching before a
     * search.
     */
    private String keyword;

    /**
     * checkType is 1 for TV and 0 for movies; currentPage is the next page to fetch, starting at
     * 1.
     */
    private int checkType, currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        rbTv = (RadioButton) findViewById(R.id.rbTv);
        showMovies();
        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        gridView.setOnScrollListener(new EndLessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // A finished or cancelled request reports disposed, so a scroll starts a page only
                // when none is running and never two overlapping loads for one keyword.
                if (keyword != null && (request == null || request.isDisposed())) {
                    getData();
                }
                return true;
            }
        });
    }

    /**
     * A new search starts again from page 1 with the typed keyword and the checked type.
     */
    private void search() {
        String text = edtSearch.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter a keyword", Toast.LENGTH_SHORT).show();
            return;
        }
        // Cancelling the running fetch keeps a late page of the old keyword from being appended to
        // the new results.
        if (request != null && !request.isDisposed()) {
            request.dispose();
        }
        // The keyword is fixed here, so editing the field afterwards does not change the pages
        // that scrolling loads.
        keyword = text;
        checkType = rbTv.isChecked() ? 1 : 0;
        currentPage = 1;
        movies.clear();
        adapter.notifyDataSetChanged();
        tvMessage.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        request = TeaMoviesApi.searchMovie(keyword, currentPage, checkType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement jsonElement) throws Exception {
                        // The "results" array is parsed into Movies objects with Gson.
                        ArrayList<Movies> listItem = new Gson().fromJson(jsonElement.getAsJsonObject().get("results"), new TypeToken<ArrayList<Movies>>() {
                        }.getType());
                        // An empty page ends the paging of this keyword.
                        if (listItem.size() > 0) {
                            movies.addAll(listItem);
                            adapter.notifyDataSetChanged();
                            // The page advances only on a non-empty page. For example, 20 results
                            // on page 1 move currentPage to 2; an empty page leaves it there and
                            // shows "No results" only when nothing was found at all.
                            currentPage++;
                        } else if (movies.isEmpty()) {
                            showMessage("No results");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        showMessage("Could not search");
                    }
                });
    }

    @Override
    protected int typeOf(Movies model) {
        // Every result gets the type chosen at search time, because one search covers only movies
        // or only TV shows.
        return checkType;
    }
}
