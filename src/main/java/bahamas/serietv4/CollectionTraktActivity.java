/*
 * Shows the user's Trakt collection of movies or shows, switching between the two with a tab.
 * loadData fetches the list into items, which holds the inner movie or show objects. showList
 * rebuilds the list view from items each time, in plain or multiple-choice form depending on
 * selecting. In selection mode the checked rows can be removed from Trakt, after which the list is
 * fetched again, and sorting reorders items by title in place.
 */
package bahamas.serietv4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import butterknife.ButterKnife;
import com.ctrlplusz.anytextview.AnyTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import bahamas.serietv4.commons.Utils;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.network.TeaMoviesApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CollectionTraktActivity extends AppCompatActivity {
    AnyTextView tvTitleTab;
    ImageView imgSelect;
    TextView tvTitle;
    ImageView imgRefresh;
    ImageView imgDelete;
    ImageView imgBack;
    ImageView imgSort;
    View vChooseTab;
    ListView lvCollection;

    /**
     * Holds the inner movie or show objects in display order, so list positions index it directly.
     */
    private final ArrayList<JsonObject> items = new ArrayList<>();
    /**
     * 0 for movies and 1 for shows; clickChooseTab flips it.
     */
    private int type;
    /**
     * sortDown holds the direction for the next sort.
     */
    private boolean selecting, sortDown;
    private Disposable requestCollection, requestDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_trakt);
        ButterKnife.bind(this);
        lvCollection = findViewById(R.id.lvCollection);
        lvCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // In selection mode a tap only toggles the check and opens nothing.
                if (!selecting) {
                    JsonObject item = items.get(position);
                    // Opens the detail screen from the collected object's TMDB id, title and year,
                    // without images.
                    startActivity(Utils.detailIntent(CollectionTraktActivity.this, new Movies(item.getAsJsonObject("ids").get("tmdb").getAsString(),
                            item.get("title").getAsString(), item.get("year").getAsString(), type, null, null), type));
                }
            }
        });
        loadData();
    }

    private String listId() {
        return type == 0 ? "movies" : "shows";
    }

    private void loadData() {
        tvTitleTab.setText(type == 0 ? "Movies" : "TV Shows");
        // A pending fetch is dropped so that a slower answer for the other tab cannot overwrite
        // the list.
        if (requestCollection != null) {
            requestCollection.dispose();
        }
        requestCollection = TeaMoviesApi.getCollection(listId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement jsonElement) throws Exception {
                        // items is cleared only on success, so a failed refresh keeps the current
                        // rows.
                        items.clear();
                        for (JsonElement element : jsonElement.getAsJsonArray()) {
                            // Each entry wraps its title under "movie" or "show", as type says.
                            items.add(element.getAsJsonObject().getAsJsonObject(type == 0 ? "movie" : "show"));
                        }
                        showList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Toast.makeText(CollectionTraktActivity.this, "Can not load the collection", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showList() {
        ArrayList<String> rows = new ArrayList<>();
        for (JsonObject item : items) {
            // A row reads as the title with the year in brackets.
            rows.add(item.get("title").getAsString() + " (" + item.get("year").getAsString() + ")");
        }
        // Choice mode and row layout follow selecting, and the delete button shows only while
        // selecting.
        lvCollection.setChoiceMode(selecting ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        lvCollection.setAdapter(new ArrayAdapter<>(this, selecting ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, rows));
        imgDelete.setVisibility(selecting ? View.VISIBLE : View.GONE);
    }

    void select() {
        selecting = !selecting;
        showList();
    }

    void refresh() {
        loadData();
    }

    void deleteWatch() {
        JsonArray array = new JsonArray();
        // Positions follow items, so a checked row i means items.get(i); outside selection mode
        // the array may be null and nothing is picked.
        SparseBooleanArray checked = lvCollection.getCheckedItemPositions();
        for (int i = 0; i < items.size(); i++) {
            if (checked != null && checked.get(i)) {
                array.add(items.get(i));
            }
        }
        // With nothing checked, no request is sent.
        if (array.size() == 0) {
            Toast.makeText(this, "Select the items to delete", Toast.LENGTH_SHORT).show();
            return;
        }
        // The checked objects are sent as they came from the fetch.
        requestDelete = TeaMoviesApi.removeCollection(array, listId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement jsonElement) throws Exception {
                        // Selection ends and the list is fetched again, so removed entries
                        // disappear only once the response arrives.
                        selecting = false;
                        loadData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Toast.makeText(CollectionTraktActivity.this, "Can not delete", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    void exitFavorite() {
        finish();
    }

    void clickChooseTab() {
        // Switches between 0 and 1.
        type = 1 - type;
        selecting = false;
        // items is emptied before the fetch, so the other tab's rows never show under the new
        // title.
        items.clear();
        showList();
        loadData();
    }

    void sortData() {
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                // The comparison ignores case; the first call sorts A to Z, then the flag flips so
                // the next call sorts Z to A, and so on.
                int result = a.get("title").getAsString().compareToIgnoreCase(b.get("title").getAsString());
                return sortDown ? -result : result;
            }
        });
        sortDown = !sortDown;
        showList();
    }

    @Override
    protected void onDestroy() {
        // Either request may still be pending, so each one that was made is disposed.
        if (requestCollection != null) {
            requestCollection.dispose();
        }
        if (requestDelete != null) {
            requestDelete.dispose();
        }
        super.onDestroy();
    }
}
