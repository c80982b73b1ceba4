/*
 * Backs the movie and show detail screens. It reads the item from the launching intent and records
 * it in the local recent list. Once a subclass has bound its views and called load, it fires TMDB
 * requests for details, cast, related titles and, for shows, the episodes of a season. The season
 * state (seasons, episodeCounts, currentSeason, episodes) is filled by those responses and read by
 * the play, season and episode handlers, so they only have content after the detail response
 * arrives. Watchlist and watched flags live in TinDB lists and are mirrored to Trakt when a token
 * is stored, and every request goes through call so onDestroy can dispose it.
 */
package bahamas.serietv4;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bahamas.serietv4.adapter.ListMovieAdapter;
import bahamas.serietv4.commons.Constants;
import bahamas.serietv4.commons.TinDB;
import bahamas.serietv4.commons.Utils;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.network.TeaMoviesApi;
import bahamas.serietv4.preferences.MoviesPreferences;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

/**
 * What DetailActivityMobile and DetailActivityLand share: the item of the extras, its TMDB data,
 * seasons and episodes, the local lists with Trakt, and the handlers both bindings call.
 */
public abstract class BaseDetailActivity extends AppCompatActivity {
    /**
     * The subclass binding assigns the views below; load checks lvCast, rcSimilar, rcEpisode and
     * tvCategory for null and falls back or skips them.
     */
    TextView tvYear;
    TextView tvDuration;
    TextView tvRate;
    TextView tvDescription;
    TextView tvStatus;
    TextView tvCast;
    TextView tvCategory;
    ImageView imgWatched;
    HListView rcSuggest;
    HListView rcSimilar;
    HListView lvCast;
    RecyclerView rcEpisode;
    private TextView tvSeason;
    private ImageView imgList;
    String id;
    String cover;
    String thumb;
    /**
     * 0 is a movie, anything else is treated as a show; it picks the TMDB path, the Trakt kind and
     * whether the season label shows.
     */
    int type;
    int currentSeason = 1;
    /**
     * Set from number_of_seasons; it stays 0 for a movie or until details arrive, and chooseSeason
     * then lists nothing.
     */
    private int seasons;
    /**
     * Episode count per season, indexed by season minus one; it is null until a show's details
     * arrive and is passed to LinkActivity as it is.
     */
    private int[] episodeCounts;
    /**
     * Each season response replaces this array rather than appending to it; the episode adapter
     * reads the field on every call.
     */
    JsonArray episodes = new JsonArray();
    private Movies movie;
    private TinDB tinDB;
    /**
     * Holds every subscription made through call, disposed together in onDestroy; entries are
     * never removed, so the list grows with each request.
     */
    private final ArrayList<Disposable> requests = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        thumb = intent.getStringExtra("thumb");
        cover = intent.getStringExtra("cover");
        // Only this object is written to the local lists, so its title and year come from the
        // extras, not from TMDB.
        movie = new Movies(id, intent.getStringExtra("title"), intent.getStringExtra("year"), type, thumb, cover);
        tinDB = new TinDB(this);
        // A non-toggle put moves the item to the front of the recent list on every opening: with
        // [A, B, C] and B opened, the list becomes [B, A, C].
        put(Constants.RECENT, false);
    }

    /**
     * Called once the views are bound: shows the extras and starts the TMDB requests.
     */
    void load(TextView name, TextView season, ImageView watchlist) {
        // Kept so selectSeason and addWatchList can reach views that only the subclass binds.
        tvSeason = season;
        imgList = watchlist;
        name.setText(movie.getTitle());
        tvYear.setText(movie.getYear());
        season.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mark(watchlist, has(Constants.WATCHLIST));
        mark(imgWatched, has(Constants.WATCHED));
        call(TeaMoviesApi.getDetailFilm(id, type == 0 ? "movie" : "tv"), new Consumer<JsonElement>() {
            @Override
            public void accept(@NonNull JsonElement jsonElement) throws Exception {
                JsonObject o = jsonElement.getAsJsonObject();
                tvDescription.setText(text(o, "overview"));
                tvStatus.setText(text(o, "status"));
                tvRate.setText(text(o, "vote_average"));
                // A movie gives runtime as a number and a show gives episode_run_time as an array,
                // of which only the first entry is used: [45, 50] shows "45 min", while an empty
                // array or a null leaves the text empty.
                JsonElement run = o.get(type == 0 ? "runtime" : "episode_run_time");
                if (run != null && run.isJsonArray()) {
                    run = run.getAsJsonArray().size() > 0 ? run.getAsJsonArray().get(0) : null;
                }
                tvDuration.setText(run == null || run.isJsonNull() ? "" : run.getAsString() + " min");
                ArrayList<String> genres = new ArrayList<>();
                // Genre names are joined with commas, for example "Drama, Crime".
                for (JsonElement genre : o.getAsJsonArray("genres")) {
                    genres.add(text(genre.getAsJsonObject(), "name"));
                }
                if (tvCategory != null) {
                    tvCategory.setText(TextUtils.join(", ", genres));
                }
                if (type == 1) {
                    seasons = o.get("number_of_seasons").getAsInt();
                    episodeCounts = new int[seasons];
                    // Season 0 and any number past number_of_seasons are skipped; with 3 seasons,
                    // an entry numbered 2 with 10 episodes sets episodeCounts[1] = 10, and seasons
                    // that are not listed keep 0.
                    for (JsonElement season : o.getAsJsonArray("seasons")) {
                        int number = season.getAsJsonObject().get("season_number").getAsInt();
                        if (number > 0 && number <= seasons) {
                            episodeCounts[number - 1] = season.getAsJsonObject().get("episode_count").getAsInt();
                        }
                    }
                    // The first season is loaded right away so the episode list and play have
                    // content.
                    selectSeason(1);
                }
            }
        });
        call(TeaMoviesApi.getActor(type, id), new Consumer<JsonElement>() {
            @Override
            public void accept(@NonNull JsonElement jsonElement) throws Exception {
                ArrayList<String> names = new ArrayList<>();
                for (JsonElement person : jsonElement.getAsJsonObject().getAsJsonArray("cast")) {
                    names.add(text(person.getAsJsonObject(), "name"));
                }
                // With a list view the cast names go one per row; otherwise they are joined into
                // tvCast.
                if (lvCast != null) {
                    lvCast.setAdapter(new ArrayAdapter<>(BaseDetailActivity.this, android.R.layout.simple_list_item_1, names));
                } else {
                    tvCast.setText(TextUtils.join(", ", names));
                }
            }
        });
        items(rcSuggest, "recommendations");
        if (rcSimilar != null) {
            items(rcSimilar, "similar");
        }
        if (rcEpisode != null) {
            // The adapter holds no data of its own and reads episodes when binding, so replacing
            // the array and notifying is enough to refresh it.
            rcEpisode.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                    };
                }

                @Override
                public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(episode(position));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, so a recycled holder plays the
                            // row it shows now.
                            playEpisode(holder.getAdapterPosition());
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return episodes.size();
                }
            });
        }
    }

    void image(ImageView view, String path) {
        if (path != null) {
            // The URL is built from the image base in preferences (the TMDB host by default), then
            // the w780 size, then the item's path; a null path leaves the view unchanged.
            Glide.with(this).load(MoviesPreferences.getInstance().getBaseUrl("image", "https://image.tmdb.org/t/p/") + "w780" + path).into(view);
        }
    }

    private void items(final HListView list, String sort) {
        call(TeaMoviesApi.getRecommentDetail(type == 0 ? "movie" : "tv", id, sort), new Consumer<JsonElement>() {
            @Override
            public void accept(@NonNull JsonElement jsonElement) throws Exception {
                // Gson maps each entry of results onto Movies; the list is final so the click
                // listener indexes the same entries the adapter shows.
                final ArrayList<Movies> movies = new Gson().fromJson(jsonElement.getAsJsonObject().get("results"), new TypeToken<ArrayList<Movies>>() {
                }.getType());
                list.setAdapter(new ListMovieAdapter(movies, BaseDetailActivity.this, Glide.with(BaseDetailActivity.this), 1));
                list.setOnItemClickListener(new HListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(HListView parent, View view, int position, long i) {
                        // Related titles open with this screen's type.
                        startActivity(Utils.detailIntent(BaseDetailActivity.this, movies.get(position), type));
                    }
                });
            }
        });
    }

    private void selectSeason(int season) {
        currentSeason = season;
        // The label changes at once, but the episode list changes only when the response replaces
        // episodes.
        tvSeason.setText("Season " + season);
        call(TeaMoviesApi.getDetailSeason(id, String.valueOf(season)), new Consumer<JsonElement>() {
            @Override
            public void accept(@NonNull JsonElement jsonElement) throws Exception {
                episodes = jsonElement.getAsJsonObject().getAsJsonArray("episodes");
                if (rcEpisode != null) {
                    rcEpisode.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private String episode(int position) {
        JsonObject o = episodes.get(position).getAsJsonObject();
        // For example, episode 3 named Pilot gives "3. Pilot".
        return text(o, "episode_number") + ". " + text(o, "name");
    }

    private Intent links() {
        // These are the extras shared by every route to LinkActivity; play sends them alone for a
        // movie, while playEpisode adds season and episode.
        return new Intent(this, LinkActivity.class).putExtra("id", id).putExtra("title", movie.getTitle()).putExtra("year", movie.getYear()).putExtra("type", type)
                .putExtra("episodes", episodeCounts);
    }

    private void playEpisode(int position) {
        // The episode number comes from the data rather than the row position.
        startActivity(links().putExtra("season", currentSeason).putExtra("episode", episodes.get(position).getAsJsonObject().get("episode_number").getAsInt()));
    }

    /**
     * A movie plays at once; for a show the episodes of the current season are offered first.
     */
    void play() {
        if (type == 0) {
            startActivity(links());
            return;
        }
        // For a show the dialog lists the loaded episodes of currentSeason; while none are loaded
        // it has no items.
        String[] names = new String[episodes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = episode(i);
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                playEpisode(which);
            }
        }).show();
    }

    void chooseSeason() {
        String[] names = new String[seasons];
        for (int i = 0; i < seasons; i++) {
            names[i] = "Season " + (i + 1);
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is zero-based, so the first row selects season 1.
                selectSeason(which + 1);
            }
        }).show();
    }

    void gotoSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    void gotoTrailer() {
        call(TeaMoviesApi.getVideoTrailer(id, type), new Consumer<JsonElement>() {
            @Override
            public void accept(@NonNull JsonElement jsonElement) throws Exception {
                for (JsonElement video : jsonElement.getAsJsonObject().getAsJsonArray("results")) {
                    // Only the first result whose site is YouTube is opened, as a watch URL built
                    // from its key; if there is none, "No trailer" is shown.
                    if ("YouTube".equals(text(video.getAsJsonObject(), "site"))) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + text(video.getAsJsonObject(), "key"))));
                        return;
                    }
                }
                toast("No trailer");
            }
        });
    }

    void back() {
        finish();
    }

    void addWatchList() {
        // As a toggle this adds the item if absent and removes it if present; the returned state
        // drives the star and chooses between add and remove on Trakt.
        boolean on = put(Constants.WATCHLIST, true);
        mark(imgList, on);
        // Trakt is called only when a token is stored; the local list changes either way.
        if (!TextUtils.isEmpty(MoviesPreferences.getInstance().getTrakToken())) {
            call(on ? TeaMoviesApi.addWatchList(trakt(), kind()) : TeaMoviesApi.removeWatchlist(trakt(), kind()), "Trakt watchlist updated");
        }
    }

    void addCollection() {
        // The collection has no local list, so without a token only the message shows.
        if (TextUtils.isEmpty(MoviesPreferences.getInstance().getTrakToken())) {
            toast(getString(R.string.not_login_trakt));
        } else {
            call(TeaMoviesApi.addCollection(trakt(), kind()), "Added to Trakt collection");
        }
    }

    void watched() {
        boolean on = put(Constants.WATCHED, true);
        mark(imgWatched, on);
        String token = MoviesPreferences.getInstance().getTrakToken();
        if (!TextUtils.isEmpty(token)) {
            // Unlike the watchlist calls, the history calls also take the token.
            call(on ? TeaMoviesApi.addHistory(trakt(), kind(), token) : TeaMoviesApi.removeHistory(trakt(), kind(), token), "Trakt history updated");
        }
    }

    private String kind() {
        // Trakt's plural kind names, unlike the singular TMDB paths used elsewhere.
        return type == 0 ? "movies" : "shows";
    }

    private JsonArray trakt() {
        // Builds the Trakt body from the TMDB id, which is inserted without quotes: id "1399"
        // gives [{"ids":{"tmdb":1399}}].
        return JsonParser.parseString("[{\"ids\":{\"tmdb\":" + id + "}}]").getAsJsonArray();
    }

    private int index(ArrayList<Movies> list) {
        for (int i = 0; i < list.size(); i++) {
            // Both id and type must match, so a movie and a show with the same id are kept apart.
            if (id.equals(list.get(i).getId()) && list.get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }

    private boolean has(String key) {
        // Reads the list from TinDB anew on each call.
        return index(tinDB.getListMovies(key)) >= 0;
    }

    /**
     * Puts the item first in a local list, once; a toggle takes it out instead when it is there.
     * True when the item is in the list afterwards.
     */
    private boolean put(String key, boolean toggle) {
        ArrayList<Movies> list = tinDB.getListMovies(key);
        int i = index(list);
        if (i >= 0) {
            // The item is removed first, so it never appears twice in either mode.
            list.remove(i);
        }
        // Without toggle the result is always true; with toggle it is true only when the item was
        // absent, so an item found at index 2 gives false and leaves the list.
        boolean on = !toggle || i < 0;
        if (on) {
            list.add(0, movie);
        }
        // The whole list is written back on each change.
        tinDB.putListMovies(key, list);
        return on;
    }

    private void mark(ImageView view, boolean on) {
        // The selected state and the star icon change together.
        view.setSelected(on);
        view.setImageResource(on ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
    }

    private static String text(JsonObject o, String key) {
        // A missing or JSON-null key gives "", and a number comes back as its text, so a
        // vote_average of 8.4 gives "8.4".
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Used for requests whose body is ignored: success only shows the done message.
     */
    private void call(Observable<JsonElement> request, final String done) {
        call(request, new Consumer<JsonElement>() {
            @Override
            public void accept(@NonNull JsonElement jsonElement) throws Exception {
                toast(done);
            }
        });
    }

    private void call(Observable<JsonElement> request, Consumer<JsonElement> success) {
        // The request runs on the io scheduler and callbacks run on the main thread, so they may
        // touch views; any error shows its message as a toast.
        requests.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(success, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                toast(throwable.getMessage());
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops callbacks that would otherwise reach the views of a finished activity.
        for (Disposable request : requests) {
            request.dispose();
        }
        super.onDestroy();
    }
}
