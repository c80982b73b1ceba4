/*
 * Finds playable links for one movie, show episode or other title and lets the user play or
 * download one. The request depends on type: 0 is a movie, 1 a show by season and episode, and
 * anything else goes by episode only. The answer is filtered to HD when that preference is set,
 * then show adds the links one by one, passing each through Real-Debrid first when that preference
 * is set. links and the adapter receive the same objects in the same order, so a row position
 * indexes links, and a tap offers Play or Download.
 */
package bahamas.serietv4;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import bahamas.serietv4.download_pr.DownloadManager;
import bahamas.serietv4.network.TeaMoviesApi;
import bahamas.serietv4.playerv2.PlayerActivityVer2;
import bahamas.serietv4.preferences.MoviesPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LinkActivity extends AppCompatActivity {
    ListView rcLink;
    ProgressBar loading;
    TextView tvName;
    TextView tvSubName;
    LinearLayout bannerContainer;
    /**
     * Appended to download file names; nothing here changes it from empty.
     */
    String currentSeason = "";
    private String title, nameSeason, nameEpisode;
    private int type;
    private DownloadManager downloadManager;
    private String id;
    /**
     * Both default to 1 when the extras lack them, as for a movie.
     */
    private int season, episode;
    /**
     * The links actually listed, in adapter order; only show fills it.
     */
    private final JsonArray links = new JsonArray();
    private ArrayAdapter<JsonElement> adapter;
    private Disposable requestLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        type = intent.getIntExtra("type", 0);
        season = intent.getIntExtra("season", 1);
        episode = intent.getIntExtra("episode", 1);
        downloadManager = DownloadManager.getInstance();
        tvName.setText(title);
        if (type != 0) {
            nameSeason = "Season " + season;
            nameEpisode = "Episode " + episode;
            tvSubName.setText(nameSeason + " " + nameEpisode);
        }
        // Each row shows host and quality; R.id.link first receives the element's string from the
        // base adapter and is then overwritten with the host.
        adapter = new ArrayAdapter<JsonElement>(this, R.layout.item_language, R.id.link) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                JsonObject link = getItem(position).getAsJsonObject();
                ((TextView) view.findViewById(R.id.link)).setText(link.get("host").getAsString());
                ((TextView) view.findViewById(R.id.quality)).setText(link.get("quality").getAsString());
                return view;
            }
        };
        rcLink.setAdapter(adapter);
        rcLink.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                showAction(position);
            }
        });
        loading.setVisibility(View.VISIBLE);
        // Types other than 0 and 1 use the anime lookup, which takes only the episode.
        requestLink = (type == 0 ? TeaMoviesApi.getLinkMovies(id) : type == 1 ? TeaMoviesApi.getLinkTvShow(id, season, episode) : TeaMoviesApi.getLinkAnime(id, episode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement jsonElement) throws Exception {
                        JsonArray found = new JsonArray();
                        for (JsonElement element : jsonElement.getAsJsonObject().getAsJsonArray("links")) {
                            JsonObject link = element.getAsJsonObject();
                            String quality = link.get("quality").getAsString();
                            // HD-only keeps qualities that contain 720, 1080 or hd in any case:
                            // "1080p" and "HDRip" stay, "480p" goes.
                            if (MoviesPreferences.getInstance().isShowHdOnly() && !quality.matches("(?i).*(720|1080|hd).*")) {
                                continue;
                            }
                            found.add(link);
                        }
                        show(found, 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed lookup ends like an empty one, with the "No links found"
                        // message.
                        show(new JsonArray(), 0);
                    }
                });
    }

    /**
     * Lists the links from index on, in order; with "Real-Debrid links only" each goes through
     * Real-Debrid first and only those it unrestricts are listed, with its link.
     */
    private void show(final JsonArray found, int index) {
        // Without Real-Debrid the loop adds every link at once. With it, each pass handles one
        // link and returns, and the callback resumes from the next index, so links keep their
        // order and only one request runs at a time.
        for (; index < found.size(); index++) {
            final JsonObject link = found.get(index).getAsJsonObject();
            if (MoviesPreferences.getInstance().isOnlyRealDebrid()) {
                // next is captured because the callback must resume after this link, not at the
                // loop's changing index.
                final int next = index + 1;
                // requestLink now holds this step's request, so onDestroy cancels the chain where
                // it stands.
                requestLink = TeaMoviesApi.getLinkRealDebrid(link.get("url").getAsString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonElement>() {
                            @Override
                            public void accept(@NonNull JsonElement jsonElement) throws Exception {
                                // The Real-Debrid download URL replaces the link's own URL before
                                // the link is listed.
                                link.addProperty("url", jsonElement.getAsJsonObject().get("download").getAsString());
                                links.add(link);
                                adapter.add(link);
                                show(found, next);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // A failed unrestrict skips the link: of three links where the
                                // second fails, the first and third are listed.
                                show(found, next);
                            }
                        });
                return;
            }
            links.add(link);
            adapter.add(link);
        }
        // Reached only after every link is handled, so the spinner stays up through the whole
        // Real-Debrid chain.
        loading.setVisibility(View.GONE);
        if (links.size() == 0) {
            TextView message = (TextView) findViewById(R.id.tvMessage);
            message.setText("No links found");
            message.setVisibility(View.VISIBLE);
        }
    }

    private void showAction(final int position) {
        // The URL is read when the dialog opens, so with Real-Debrid it is already the replaced
        // one.
        final String url = links.get(position).getAsJsonObject().get("url").getAsString();
        new AlertDialog.Builder(this).setTitle(title).setItems(new String[]{"Play", "Download"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Row 1 is Download and row 0 is Play.
                if (which == 1) {
                    download(url);
                    return;
                }
                if (MoviesPreferences.getInstance().isPlayerExtend()) {
                    startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
                    return;
                }
                Intent intent = new Intent(LinkActivity.this, PlayerActivityVer2.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                // The player receives all links as JSON text plus this position, so it can move
                // between them; for shows it also gets the id, season, episode and the per-season
                // counts that came with the intent.
                intent.putExtra("links", links.toString());
                intent.putExtra("position", position);
                if (type != 0) {
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("season", season);
                    intent.putExtra("episode", episode);
                    intent.putExtra("episodes", getIntent().getIntArrayExtra("episodes"));
                }
                startActivity(intent);
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        if (requestLink != null) {
            requestLink.dispose();
        }
        super.onDestroy();
    }

    void back() {
        finish();
    }

    /**
     * Downloads url on its own thread into the chosen download folder, named after the title and,
     * for a show, the season and episode.
     */
    void download(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String titlePath;
                Uri download = Uri.parse(url);
                Log.e("url ", "download url = " + url);
                DownloadManager.Request request = new DownloadManager.Request(download);
                // A movie's file name is the title plus currentSeason; a show gets the title
                // "Title/Season 2/Episode 5" and the file name "Title_Season 2_Episode 5_"
                // followed by currentSeason.
                if (type == 0) {
                    request.setTitle(title);
                    titlePath = title + "" + currentSeason;
                } else {
                    request.setTitle(title + "/" + nameSeason + "/" + nameEpisode);
                    titlePath = title + "_" + nameSeason + "_" + nameEpisode + "_" + currentSeason;
                }
                Log.e("url ", "download url 1 = " + titlePath);
                // The file is placed under the folder set in preferences, in public external
                // storage.
                request.setDestinationInExternalPublicDir(MoviesPreferences.getInstance().getDownloadPath(), titlePath);
                request.setDescription(titlePath);
                downloadManager.enqueue(request);
            }
        }).start();
    }
}
