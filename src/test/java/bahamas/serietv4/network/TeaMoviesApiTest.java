/*
 * Checks the exact request each TeaMoviesApi call sends. setUp starts a JDK HttpServer on a free
 * loopback port and gives every service a base URL under its own path prefix there. record reduces
 * each incoming request to one line in sent. send subscribes to a call, asserts it produced a
 * JsonElement and returns that line, which the test compares with the expected text.
 */
package bahamas.serietv4.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bahamas.serietv4.preferences.MoviesPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Every service points at a recorder that answers {} and keeps what the app sent: method, path,
// sorted query / form / multipart parameters, Authorization and Trakt headers, JSON body.
@RunWith(RobolectricTestRunner.class)
public class TeaMoviesApiTest {
    private final MoviesPreferences prefs = MoviesPreferences.getInstance();
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String sent;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back below for the base URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::record);
        server.start();
        for (String service : "tmdb trakt realdebrid premiumize teatv youtube kitsu litemode status doc vumooserver putstream vumoo kingmovies alluc iwatch watchepisode flixanity cartoon cartoonsearch upload".split(" ")) {
            // Each service gets its own prefix, so the recorded path shows which base URL a call
            // used, as in /kitsu/anime.
            prefs.setBaseUrl(service, "http://127.0.0.1:" + server.getAddress().getPort() + "/" + service + "/");
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void record(HttpExchange ex) throws IOException {
        // String.valueOf turns a missing header into "null", so the startsWith checks below just
        // fail instead of throwing.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        Set<String> params = new TreeSet<>();
        // Merges the query with a form body. With no query the raw string is null, giving
        // "null&...", and that piece is dropped for having no "=". The TreeSet sorts whole
        // "key=value" strings and drops exact repeats, so expected lines list parameters
        // alphabetically.
        for (String pair : (ex.getRequestURI().getRawQuery() + "&" + (type.startsWith("application/x-www-form-urlencoded") ? body : "")).split("&")) {
            if (pair.contains("=")) {
                params.add(URLDecoder.decode(pair, UTF_8));
            }
        }
        // For each part, captures the Content-Disposition text after "form-data; ", skips one more
        // header line and takes the value up to the next CRLF. A file part's key therefore reads
        // name="file"; filename="s.srt".
        for (Matcher m = Pattern.compile("form-data; (.*?)\r\n.*?\r\n\r\n(.*?)\r\n", Pattern.DOTALL).matcher(type.startsWith("multipart") ? body : ""); m.find(); ) {
            params.add(m.group(1) + "=" + m.group(2));
        }
        // The "?" is always written, so a call with no parameters still ends its path with it, as
        // in the watchlist line.
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + "?" + String.join("&", params);
        for (String header : new String[] {"Authorization", "trakt-api-key", "trakt-api-version"}) {
            line += ex.getRequestHeaders().containsKey(header) ? " " + header + ": " + ex.getRequestHeaders().getFirst(header) : "";
        }
        sent = line + (type.startsWith("application/json") ? " " + body : "");
        // Length 2 is the byte count of "{}".
        ex.sendResponseHeaders(200, 2);
        ex.getResponseBody().write("{}".getBytes(UTF_8));
        ex.close();
    }

    private String send(Observable<JsonElement> request) {
        Object[] out = new Object[1];
        // A failure lands in the holder too, so the assertion message shows the Throwable. The
        // check needs the call to emit on this thread.
        request.subscribe(e -> out[0] = e, t -> out[0] = t);
        assertTrue(String.valueOf(out[0]), out[0] instanceof JsonElement);
        // Returns the line of the most recent request the server received.
        return sent;
    }

    private void sends(String expected, Observable<JsonElement> request) {
        assertEquals(expected, send(request));
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Test
    public void eachServiceGetsWhatTheFacadeBuilds() {
        prefs.setEnableAdult(true);
        prefs.setTrakToken("trakt-token");
        prefs.setRealdebridToken("rd-token");
        prefs.setTokenTypeRealDebrid("Bearer");
        prefs.setPathFlixatiny("flix.php");
        prefs.setPathCartoon("toon.php");
        // Expects type 1 to go to discover/tv with the year as first_air_date_year, and
        // include_adult=true from setEnableAdult above.
        sends("GET /tmdb/discover/tv?api_key=YOUR_TMDB_API_KEY&first_air_date_year=2020&include_adult=true&include_video=true&language=en-US&page=2"
                + "&sort_by=popularity.desc&with_genres=18", TeaMoviesApi.getGenreDetails("18", 2, "2020", 1));
        sends("POST /trakt/sync/watchlist? Authorization: Bearer trakt-token trakt-api-key: YOUR_TRAKT_CLIENT_ID trakt-api-version: 2 {\"movies\":[{\"ids\":{\"tmdb\":101}}]}",
                TeaMoviesApi.addWatchList(JsonParser.parseString("[{\"ids\":{\"tmdb\":101}}]").getAsJsonArray(), "movies"));
        // The recorder decodes the link, so the space appears as a plain space.
        sends("POST /realdebrid/rest/1.0/unrestrict/link?link=http://host/a b.mp4 Authorization: Bearer rd-token", TeaMoviesApi.getLinkRealDebrid("http://host/a b.mp4"));
        sends("GET /premiumize/account/info?apikey=pm-key&language=en-US", TeaMoviesApi.loginPremiumize("pm-key"));
        sends("GET /teatv/getLinkTvShow?episode=5&id=201&season_number=2", TeaMoviesApi.getLinkTvShow("201", 2, 5));
        sends("GET /kitsu/anime?filter[text]=naruto", TeaMoviesApi.searchAnime("naruto"));
        sends("GET /youtube/playlistItems?key=YOUR_GOOGLE_API_KEY&maxResults=20&part=snippet&playlistId=PLOX7ALfA2WjkIP7V-gRdUK7E6BHHO8NlO", TeaMoviesApi.getListYoutube());
        sends("GET /litemode/getLiteModeList?limit=20&start=3&type=tv", TeaMoviesApi.getLiteModelist(3, 1));
        sends("POST /doc/reportDoc?entry.1010670994=s&entry.112318893=Android&entry.1158079393=m&entry.1763405272=2&entry.1888127501=l"
                + "&entry.1994851210=n&entry.272190182=1&entry.27938297=t&entry.456713059=d&entry.986448101=e", TeaMoviesApi.reportDoc("1", "2", "n", "m", "e", "s", "d", "t", "l"));
        sends("GET /status/getStatus?title=Harbor Lights&year=2019", TeaMoviesApi.getStatus("Harbor Lights", "2019"));
        // The path comes from setPathFlixatiny above, as the cartoon path on the next call comes
        // from setPathCartoon.
        sends("POST /flixanity/flix.php?action=getEpisodeEmb&elid=asdasd&idEl=e1&nopop=&token=token", TeaMoviesApi.getFlixatiny("e1", 1));
        sends("POST /cartoon/toon.php?action=getEpisodeEmb&elid=asdasd&idEl=e2&nopop=&token=token", TeaMoviesApi.getCartoon("e2", 2));
        // A regular expression is used because the timestamp changes on every run.
        assertTrue(send(TeaMoviesApi.searchCartoon("naruto")).matches("GET /cartoonsearch/searchCartoon\\?limit=100&q=naruto&sl=evokjaqbb3&timestamp=\\d+"));
        sends("GET /vumooserver/getLinkVumooMovies?id=7&imdb=tt1&p=1", TeaMoviesApi.getServerVumoo("7", "tt1"));
        sends("POST /putstream/getPustream/tt1?_token=token&tokenCode=code", TeaMoviesApi.getPutStream("code", "token", "tt1"));
        sends("GET /vumoo/getVumoo?id=7&imdb=tt1", TeaMoviesApi.getVumoo("7", "tt1"));
        sends("GET /alluc/getLinkAlluc?apikey=key&query=url", TeaMoviesApi.getDataAluuc("url", "key"));
        sends("GET /kingmovies/getKingMovies?provider=p", TeaMoviesApi.getKingMovies("p"));
        sends("GET /iwatch/searchIwatchMovies?term=w", TeaMoviesApi.searchWatchOnline("w"));
        sends("GET /watchepisode/searchWatchEpisode?keyword=w", TeaMoviesApi.searchWatchEpisode("w"));
        // Part keys keep their name="..." form and sort as whole strings, so the file part comes
        // last.
        sends("POST /upload/uploadFile?name=\"field1\"=a&name=\"field2\"=b&name=\"field3\"=c&name=\"field4\"=d&name=\"file\"; filename=\"s.srt\"=srt",
                TeaMoviesApi.uploadSubtitles(text("a"), text("b"), text("c"), text("d"), MultipartBody.Part.createFormData("file", "s.srt", text("srt"))));
    }
}
