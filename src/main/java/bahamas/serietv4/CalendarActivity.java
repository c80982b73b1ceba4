/*
 * Lists the shows with an episode airing today, one row per episode, from a calendar request dated
 * with the current day. Each response entry adds a Movies object and a row text at the same index,
 * so a row position picks the show to open. It relies on gridView, movies, request and showMessage
 * from BaseListActivity.
 */
package bahamas.serietv4;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import bahamas.serietv4.base.BaseListActivity;
import bahamas.serietv4.commons.Utils;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.network.TeaMoviesApi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CalendarActivity extends BaseListActivity {

    private ArrayList<String> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single column makes the grid read as a plain list.
        gridView.setNumColumns(1);
        gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // rows and movies are filled in the same loop, so position refers to the same
                // entry in both; the show opens as type 1.
                startActivity(Utils.detailIntent(CalendarActivity.this, movies.get(position), 1));
            }
        });
        // Locale.US keeps the yyyy-MM-dd text in ASCII digits whatever the device language.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis());
        request = TeaMoviesApi.getCalendar(today, "shows")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement jsonElement) throws Exception {
                        for (JsonElement element : jsonElement.getAsJsonArray()) {
                            JsonObject item = element.getAsJsonObject();
                            JsonObject show = item.getAsJsonObject("show");
                            JsonObject episode = item.getAsJsonObject("episode");
                            String title = show.get("title").getAsString();
                            // Only the TMDB id, title and year are kept; no images are known here.
                            movies.add(new Movies(show.getAsJsonObject("ids").get("tmdb").getAsString(), title, show.get("year").getAsString(), 1, null, null));
                            // The first ten characters of first_aired are its date part; a row
                            // reads as the date, the title, then S2E5 for season 2, episode 5.
                            rows.add(item.get("first_aired").getAsString().substring(0, 10) + " — " + title + " S" + episode.get("season").getAsInt() + "E" + episode.get("number").getAsInt());
                        }
                        ((ArrayAdapter) gridView.getAdapter()).notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        showMessage("Could not load the calendar");
                    }
                });
    }
}
