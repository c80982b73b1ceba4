package bahamas.serietv4.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import bahamas.serietv4.preferences.MoviesPreferences;
import bahamas.serietv4.stub.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import g.d.ab;
import g.d.a.b.AndroidSchedulers;
import g.d.m.Schedulers;

import java.time.LocalDate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class TeaMoviesApiTest {
    private ApiServer server;
    private MoviesPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        server.pointPreferences();
        prefs = MoviesPreferences.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Object call(ab<JsonElement> request) throws InterruptedException {
        Object[] out = new Object[1];
        request.c(Schedulers.b()).a(AndroidSchedulers.a()).b(e -> out[0] = e, t -> out[0] = t);
        for (int i = 0; i < 500 && out[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        if (out[0] instanceof Throwable && !(out[0] instanceof HttpException)) {
            throw new AssertionError(out[0]);
        }
        return out[0];
    }

    private static JsonElement get(ab<JsonElement> request) throws Exception {
        Object result = call(request);
        if (result instanceof HttpException) {
            throw new AssertionError(((HttpException) result).response().errorBody().string());
        }
        return (JsonElement) result;
    }

    private static JsonObject json(ab<JsonElement> request) throws Exception {
        return get(request).getAsJsonObject();
    }

    private static int status(ab<JsonElement> request) throws Exception {
        return ((HttpException) call(request)).code();
    }

    private static String names(ab<JsonElement> request) throws Exception {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : json(request).getAsJsonArray("results")) {
            JsonObject item = e.getAsJsonObject();
            out.append(out.length() > 0 ? "," : "").append(item.get(item.has("title") ? "title" : "name").getAsString());
        }
        return out.toString();
    }

    private static String param(ab<JsonElement> request, String key) throws Exception {
        return json(request).getAsJsonObject("params").get(key).getAsString();
    }

    private static JsonArray ids(int... tmdb) {
        JsonArray out = new JsonArray();
        for (int id : tmdb) {
            out.add(JsonParser.parseString("{\"ids\":{\"tmdb\":" + id + "}}"));
        }
        return out;
    }

    @Test
    public void tmdbListsPageDiscoverAndSearchByTypeYearGenreAndAdultFlag() throws Exception {
        assertEquals(2, json(TeaMoviesApi.getListGrid("popular", 1)).get("total_pages").getAsInt());
        assertEquals("Harbor Lights,Paper Crown", names(TeaMoviesApi.getListGrid("popular", 1)));
        assertEquals("Iron Orchard,Quiet Tide", names(TeaMoviesApi.getListGrid("popular", 2)));
        assertEquals("Crown Street", names(TeaMoviesApi.getListGridTv("popular", 2)));
        assertEquals(4, json(TeaMoviesApi.getListGenre()).getAsJsonArray("genres").size());
        assertEquals("Crime", json(TeaMoviesApi.getListGenreTv()).getAsJsonArray("genres").get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("Harbor Lights", names(TeaMoviesApi.getGenreDetails("18", 1, "2019", 0)));
        assertEquals("Night Shift Dispatch", names(TeaMoviesApi.getGenreDetails("18", 1, "2018", 2)));
        assertEquals("Starlight Camp,Crown Street", names(TeaMoviesApi.getDisCover(1, "2021", 1)));
        assertEquals("Paper Crown", names(TeaMoviesApi.getDisCover(1, "2021", 2)));
        assertEquals("Quiet Tide", names(TeaMoviesApi.getGenreDetails("18", 1, "2020", 0)));
        prefs.setEnableAdult(true);
        assertEquals("Quiet Tide,Velvet Night", names(TeaMoviesApi.getGenreDetails("18", 1, "2020", 0)));
        assertEquals("Paper Crown", names(TeaMoviesApi.searchMovie("crown", 1, 0)));
        assertEquals("Crown Street", names(TeaMoviesApi.searchMovie("CROWN", 1, 1)));
        assertEquals("Paper Crown,Crown Street", names(TeaMoviesApi.multiSearch("crown")));
    }

    @Test
    public void tmdbDetailsCreditsVideosSuggestionsSeasonsAndUnknownIds() throws Exception {
        JsonObject movie = json(TeaMoviesApi.getDetailFilm("101", "movie"));
        assertEquals(112, movie.get("runtime").getAsInt());
        assertEquals("Drama", movie.getAsJsonArray("genres").get(1).getAsJsonObject().get("name").getAsString());
        assertEquals(2, json(TeaMoviesApi.getDetailFilm("201", "tv")).getAsJsonArray("seasons").get(1).getAsJsonObject().get("episode_count").getAsInt());
        assertEquals(2, json(TeaMoviesApi.getActor(0, "101")).getAsJsonArray("cast").size());
        assertEquals("Eve Lang", json(TeaMoviesApi.getActor(1, "201")).getAsJsonArray("cast").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, json(TeaMoviesApi.getCastTvShow("203")).getAsJsonArray("cast").size());
        assertEquals("harbor-trailer", json(TeaMoviesApi.getVideoTrailer("101", 0)).getAsJsonArray("results").get(0).getAsJsonObject().get("key").getAsString());
        assertEquals(0, json(TeaMoviesApi.getVideoTrailer("202", 1)).getAsJsonArray("results").size());
        assertEquals("Iron Orchard,Quiet Tide", names(TeaMoviesApi.getRecommentDetail("movie", "101", "similar")));
        assertEquals("Paper Crown,Iron Orchard", names(TeaMoviesApi.getRecommentDetail("movie", "101", "recommendations")));
        JsonObject episode = json(TeaMoviesApi.getDetailSeason("201", "2")).getAsJsonArray("episodes").get(1).getAsJsonObject();
        assertEquals("Undertow", episode.get("name").getAsString());
        assertFalse(episode.has("links"));
        assertEquals(2, json(TeaMoviesApi.getDetailCast(RuntimeEnvironment.getApplication(), "movie_credits", 901)).getAsJsonArray("cast").size());
        assertEquals("tt9000101", json(TeaMoviesApi.getImdbMovie("101")).get("imdb_id").getAsString());
        assertEquals(404, status(TeaMoviesApi.getDetailFilm("999", "movie")));
        assertEquals(404, status(TeaMoviesApi.getDetailSeason("201", "9")));
    }

    @Test
    public void traktDeviceLoginThenWatchlistCollectionHistoryCalendarAndLogout() throws Exception {
        assertEquals(401, status(TeaMoviesApi.getUserTrakt()));
        assertEquals(401, status(TeaMoviesApi.getHistory("movies", null)));
        JsonObject code = json(TeaMoviesApi.getCode());
        String device = code.get("device_code").getAsString();
        assertEquals(400, status(TeaMoviesApi.getTokenTrakt(device)));
        assertTrue(server.approve(code.get("user_code").getAsString()));
        String token = json(TeaMoviesApi.getTokenTrakt(device)).get("access_token").getAsString();
        prefs.setTrakToken(token);
        assertEquals("standin", json(TeaMoviesApi.getUserTrakt()).getAsJsonObject("user").get("username").getAsString());
        JsonObject added = json(TeaMoviesApi.addWatchList(ids(101, 999), "movies"));
        assertEquals(1, added.getAsJsonObject("added").get("movies").getAsInt());
        assertEquals(1, added.getAsJsonObject("not_found").getAsJsonArray("movies").size());
        JsonArray watchlist = get(TeaMoviesApi.getWatchlist("movies")).getAsJsonArray();
        assertEquals("Harbor Lights", watchlist.get(0).getAsJsonObject().getAsJsonObject("movie").get("title").getAsString());
        assertEquals(1, json(TeaMoviesApi.removeWatchlist(ids(101), "movies")).getAsJsonObject("deleted").get("movies").getAsInt());
        assertEquals(0, get(TeaMoviesApi.getWatchlist("movies")).getAsJsonArray().size());
        json(TeaMoviesApi.addCollection(ids(201, 203), "shows"));
        json(TeaMoviesApi.removeCollection(ids(201), "shows"));
        assertEquals("Crown Street", get(TeaMoviesApi.getCollection("shows")).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("show").get("title").getAsString());
        json(TeaMoviesApi.addHistory(ids(102), "movies", token));
        assertEquals(1, get(TeaMoviesApi.getHistory("movies", token)).getAsJsonArray().size());
        JsonArray calendar = get(TeaMoviesApi.getCalendar(LocalDate.now().toString(), "shows")).getAsJsonArray();
        assertEquals("Return", calendar.get(0).getAsJsonObject().getAsJsonObject("episode").get("title").getAsString());
        assertEquals(1, calendar.size());
        json(TeaMoviesApi.logoutTrakt());
        assertEquals(401, status(TeaMoviesApi.getWatchlist("movies")));
    }

    @Test
    public void realDebridDeviceLoginUserAndUnrestrictedLink() throws Exception {
        assertEquals(401, status(TeaMoviesApi.getUserRealDebrid()));
        JsonObject code = json(TeaMoviesApi.getCodeRealDebrid("client"));
        String device = code.get("device_code").getAsString();
        assertEquals(403, status(TeaMoviesApi.getSecretKeyRealDebrid(device)));
        server.approve(code.get("user_code").getAsString());
        JsonObject credentials = json(TeaMoviesApi.getSecretKeyRealDebrid(device));
        assertEquals(403, status(TeaMoviesApi.getTokenRealDebrid(credentials.get("client_id").getAsString(), "wrong", device)));
        JsonObject token = json(TeaMoviesApi.getTokenRealDebrid(credentials.get("client_id").getAsString(), credentials.get("client_secret").getAsString(), device));
        prefs.setRealdebridToken(token.get("access_token").getAsString());
        prefs.setTokenTypeRealDebrid(token.get("token_type").getAsString());
        assertEquals("premium", json(TeaMoviesApi.getUserRealDebrid()).get("type").getAsString());
        String link = server.getBaseUrl() + "media/harbor-lights-1080.mp4";
        assertEquals(link, json(TeaMoviesApi.getLinkRealDebrid(link)).get("download").getAsString());
    }

    @Test
    public void ownApiConfigAndLinksYoutubePlaylistAndPremiumizeKey() throws Exception {
        JsonObject config = json(TeaMoviesApi.getConfig());
        assertEquals(2, config.get("version_code").getAsInt());
        assertEquals("ajax/embeds.php", config.get("path_flixanity").getAsString());
        assertEquals("1080p", json(TeaMoviesApi.getLinkMovies("101")).getAsJsonArray("links").get(0).getAsJsonObject().get("quality").getAsString());
        assertEquals(2, json(TeaMoviesApi.getLinkTvShow("201", 1, 2)).getAsJsonArray("links").size());
        assertEquals(404, status(TeaMoviesApi.getLinkMovies("103")));
        assertEquals(404, status(TeaMoviesApi.getLinkTvShow("201", 2, 1)));
        assertEquals("Channel One Live", json(TeaMoviesApi.getListYoutube()).getAsJsonArray("items").get(0).getAsJsonObject()
                .getAsJsonObject("snippet").get("title").getAsString());
        assertEquals("success", json(TeaMoviesApi.loginPremiumize("pm-standin-key")).get("status").getAsString());
        assertEquals(401, status(TeaMoviesApi.loginPremiumize("wrong")));
    }

    @Test
    public void echoedServicesGetTheParametersTheFacadeBuilds() throws Exception {
        assertEquals("getMovieEmb", param(TeaMoviesApi.getFlixatiny("e1", 0), "action"));
        assertEquals("getEpisodeEmb", param(TeaMoviesApi.getFlixatiny("e1", 1), "action"));
        JsonObject other = json(TeaMoviesApi.getFlixatiny("e1", 2));
        assertFalse(other.getAsJsonObject("params").has("action"));
        assertEquals("ajax/embeds.php", other.get("path").getAsString());
        assertEquals("getEpisodeEmb", param(TeaMoviesApi.getCartoon("e1", 2), "action"));
        assertEquals("movie", param(TeaMoviesApi.searchLiteMode(0, "x"), "type"));
        assertEquals("3", param(TeaMoviesApi.getLiteModelist(3, 1), "start"));
        assertEquals("2019", param(TeaMoviesApi.getStatus("Harbor Lights", "2019"), "year"));
        assertEquals("Android", param(TeaMoviesApi.reportDoc("1", "2", "n", "m", "e", "s", "d", "t", "l"), "entry.112318893"));
        assertEquals("1", param(TeaMoviesApi.getServerVumoo("7", "tt1"), "p"));
        assertEquals("getPustream/tt1", json(TeaMoviesApi.getPutStream("c", "t", "tt1")).get("path").getAsString());
        assertEquals("tt1", param(TeaMoviesApi.getVumoo("7", "tt1"), "imdb"));
        assertEquals("k", param(TeaMoviesApi.getDataAluuc("u", "k"), "apikey"));
        assertEquals("p", param(TeaMoviesApi.getKingMovies("p"), "provider"));
        assertEquals("w", param(TeaMoviesApi.searchWatchOnline("w"), "term"));
        assertEquals("w", param(TeaMoviesApi.searchWatchEpisode("w"), "keyword"));
        assertEquals("100", param(TeaMoviesApi.searchCartoon("n"), "limit"));
        assertEquals("naruto", param(TeaMoviesApi.searchAnime("naruto"), "filter[text]"));
        assertEquals("anime/7", json(TeaMoviesApi.getDetailsAnime("7")).get("path").getAsString());
        RequestBody text = RequestBody.create(MediaType.parse("text/plain"), "v");
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "s.srt", text);
        assertEquals(5, json(TeaMoviesApi.uploadSubtitles(text, text, text, text, file)).getAsJsonArray("parts").size());
    }
}
