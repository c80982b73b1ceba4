/*
 * Wraps HTTP calls to several remote services behind one static method per operation, each
 * fetching its client from a static TeaMoviesApiRequest getter such as getInstanceTrakt,
 * getInstanceTMDB, getInstanceDebrid, getInstanceTeaTvApi or getServerKitsu. Most methods build a
 * fresh HashMap of string parameters per call, so no state is shared between calls in this class.
 * Write operations that edit a user's lists send a single-entry map whose key is the caller's
 * listID and whose value is the caller's JsonArray. Authorization strings are built by joining a
 * prefix and a token read from MoviesPreferences, while the history methods take the token from
 * the caller instead. Integer flags from callers are turned into the path values "movie" or "tv"
 * before the client call.
 */
package bahamas.serietv4.network;

import android.content.Context;
import android.util.Log;

import bahamas.serietv4.commons.Constants;
import bahamas.serietv4.preferences.MoviesPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static entry points that only assemble parameters and pass them to a service from
 * TeaMoviesApiRequest. Each method returns that service's Observable<JsonElement> unchanged. Stored tokens
 * and keys are read from MoviesPreferences on every call, so a token saved after login is used by
 * the very next call.
 */
public class TeaMoviesApi {
    /**
     * Sends a two-entry map keyed "title" and "year"; HashMap accepts null values, so a null title
     * or year is still put into the map as is.
     */
    public static Observable<JsonElement> getStatus(String title, String year) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("year", year);
        return TeaMoviesApiRequest.getInstanceStatus().getStatus(map);
    }

    /**
     * The header is rebuilt from preferences on each call; by Java string concatenation a null
     * stored token would become the text "Bearer null".
     */
    public static Observable<JsonElement> getUserTrakt() {
        return TeaMoviesApiRequest.getInstanceTrakt().getUserTrakt("Bearer " + MoviesPreferences.getInstance().getTrakToken());
    }

    /**
     * Needs no authorization header; the three strings go to the client unchanged and in the same
     * order.
     */
    public static Observable<JsonElement> getItemCustomList(String username, String list, String type) {
        return TeaMoviesApiRequest.getInstanceTrakt().getItemCustomList(username, list, type);
    }

    /**
     * The client receives typeCalendar first and startDate second, the reverse of this method's
     * parameters, followed by the fixed value "1"; keep that order when editing either signature.
     */
    public static Observable<JsonElement> getCalendar(String startDate, String typeCalendar) {
        return TeaMoviesApiRequest.getInstanceTrakt().getCalendar(typeCalendar, startDate, "1");
    }

    /**
     * listID is passed as its own argument to the client, separate from the header built from the
     * stored token.
     */
    public static Observable<JsonElement> getWatchlist(String listID) {
        return TeaMoviesApiRequest.getInstanceTrakt().getWatchList(listID, "Bearer " + MoviesPreferences.getInstance().getTrakToken());
    }

    /**
     * The body map has exactly one entry, so one call touches one list key; HashMap stores the
     * caller's JsonArray reference rather than a copy.
     */
    public static Observable<JsonElement> addWatchList(JsonArray array, String listID) {
        Map<String, JsonArray> map = new HashMap<>();
        map.put(listID, array);
        return TeaMoviesApiRequest.getInstanceTrakt().addWatchlist(map, "Bearer " + MoviesPreferences.getInstance().getTrakToken());
    }

    /**
     * Same body shape as addWatchList, sent to the client's remove call instead.
     */
    public static Observable<JsonElement> removeWatchlist(JsonArray array, String listID) {
        Map<String, JsonArray> map = new HashMap<>();
        map.put(listID, array);
        return TeaMoviesApiRequest.getInstanceTrakt().removeWatchList(map, "Bearer " + MoviesPreferences.getInstance().getTrakToken());
    }

    /**
     * The stored token is read twice, once for the "token" body field and once for the header, so
     * both carry the same value unless preferences change between the two reads.
     */
    public static Observable<JsonElement> logoutTrakt() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MoviesPreferences.getInstance().getTrakToken());
        return TeaMoviesApiRequest.getInstanceTrakt().logoutTrakt(map, "Bearer " + MoviesPreferences.getInstance().getTrakToken());
    }

    /**
     * Same one-entry body shape as the watchlist methods, keyed by listID.
     */
    public static Observable<JsonElement> addCollection(JsonArray array, String listID) {
        Map<String, JsonArray> map = new HashMap<>();
        map.put(listID, array);
        return TeaMoviesApiRequest.getInstanceTrakt().addCollection(map, "Bearer " + MoviesPreferences.getInstance().getTrakToken());
    }

    /**
     * Mirror of addCollection with the same one-entry body shape, sent to the client's remove
     * call.
     */
    public static Observable<JsonElement> removeCollection(JsonArray array, String listID) {
        Map<String, JsonArray> map = new HashMap<>();
        map.put(listID, array);
        return TeaMoviesApiRequest.getInstanceTrakt().removeCollection(map, "Bearer " + MoviesPreferences.getInstance().getTrakToken());
    }

    /**
     * typeMedia goes to the client as a separate argument next to the header built from the stored
     * token.
     */
    public static Observable<JsonElement> getCollection(String typeMedia) {
        return TeaMoviesApiRequest.getInstanceTrakt().getCollection(typeMedia, "Bearer " + MoviesPreferences.getInstance().getTrakToken());
    }

    public static Observable<JsonElement> getRecent(String typeMedia) {
        return TeaMoviesApiRequest.getInstanceTrakt().getRecent(typeMedia, "Bearer " + MoviesPreferences.getInstance().getTrakToken());
    }

    /**
     * Unlike the other list methods, the token comes from the caller rather than from preferences,
     * so history can be written with a token that has not been stored yet.
     */
    public static Observable<JsonElement> addHistory(JsonArray array, String listID, String tokenAuth) {
        Map<String, JsonArray> map = new HashMap<>();
        map.put(listID, array);
        return TeaMoviesApiRequest.getInstanceTrakt().addHistory(map, "Bearer " + tokenAuth);
    }

    /**
     * Uses the caller's token as well, with listID passed as its own argument.
     */
    public static Observable<JsonElement> getHistory(String listID, String tokenAuth) {
        return TeaMoviesApiRequest.getInstanceTrakt().getHistory(listID, "Bearer " + tokenAuth);
    }

    /**
     * Mirror of addHistory: same one-entry body and the caller-supplied token.
     */
    public static Observable<JsonElement> removeHistory(JsonArray array, String listID, String tokenAuth) {
        Map<String, JsonArray> map = new HashMap<>();
        map.put(listID, array);
        return TeaMoviesApiRequest.getInstanceTrakt().removeHistory(map, "Bearer " + tokenAuth);
    }

    /**
     * Sends no body; only the header built from the stored token.
     */
    public static Observable<JsonElement> deleteCheckin() {
        return TeaMoviesApiRequest.getInstanceTrakt().checkInDelete("Bearer " + MoviesPreferences.getInstance().getTrakToken());
    }

    /**
     * The caller's JsonObject is handed to the client as is, so the caller must build the complete
     * request object.
     */
    public static Observable<JsonElement> checkIn(JsonObject object) {
        return TeaMoviesApiRequest.getInstanceTrakt().checkIn(object, "Bearer " + MoviesPreferences.getInstance().getTrakToken());
    }

    /**
     * Builds a one-entry field map and writes it to the log at error level under the tag "fields"
     * on every call, before the request is created.
     */
    public static Observable<JsonElement> getCode() {
        Map<String, String> fields = new HashMap<>();
        fields.put("client_id", "YOUR_TRAKT_CLIENT_ID");
        Log.e("fields", "getCode fields = " + fields);
        return TeaMoviesApiRequest.getInstanceTrakt().getCode(fields);
    }
    /**
     * device_code is forwarded unchanged to the getInstanceDebrid client.
     */
    public static Observable<JsonElement> getSecretKeyRealDebrid(String device_code) {
        return TeaMoviesApiRequest.getInstanceDebrid().getSecretKeyRealDebrid(device_code);
    }

    /**
     * Same pass-through of device_code, sent to a different client call.
     */
    public static Observable<JsonElement> getCodeRealDebrid(String device_code) {
        return TeaMoviesApiRequest.getInstanceDebrid().getCodeRealDebrid(device_code);
    }

    /**
     * All four fields go in one map; client id and secret come from the caller here, while
     * grant_type is a fixed string.
     */
    public static Observable<JsonElement> getTokenRealDebrid(String clientId, String clientSecret, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", clientId);
        map.put("client_secret", clientSecret);
        map.put("code", code);
        map.put("grant_type", "http://oauth.net/grant_type/device/1.0");
        return TeaMoviesApiRequest.getInstanceDebrid().getTokenRealDebrid(map);
    }

    /**
     * The header joins the stored token type and token with one space, e.g. type "Bearer" and
     * token "abc" give "Bearer abc".
     */
    public static Observable<JsonElement> getUserRealDebrid() {
        String header = MoviesPreferences.getInstance().getTokenTypeRealDebrid() + " " + MoviesPreferences.getInstance().getRealdebridToken();
        return TeaMoviesApiRequest.getInstanceDebrid().getUserRealDebrid(header);
    }

    /**
     * Only the code comes from the caller; the client id and secret entries are fixed strings.
     */
    public static Observable<JsonElement> getTokenTrakt(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", "YOUR_TRAKT_CLIENT_ID");
        map.put("client_secret", "YOUR_TRAKT_CLIENT_SECRET");
        map.put("code", code);
        return TeaMoviesApiRequest.getInstanceTrakt().getTokenTrak(map);
    }

    /**
     * All three fields are fixed; nothing from the caller or from preferences is sent.
     */
    public static Observable<JsonElement> oauthnTrakt() {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", "YOUR_TRAKT_CLIENT_ID");
        map.put("response_type", "code");
        map.put("redirect_url", "urn:ietf:wg:oauth:2.0:oob");
        return TeaMoviesApiRequest.getInstanceTrakt().oaunthTrakt(map);
    }

    /**
     * srcMovie is passed to getLinkDirect unchanged, with no map built.
     */
    public static Observable<JsonElement> getLinkMovies(String srcMovie) {
        return TeaMoviesApiRequest.getInstanceTeaTvApi().getLinkDirect(srcMovie);
    }

    /**
     * The integers become decimal strings, e.g. season_number 2 and episode 5 are sent as "2" and
     * "5" alongside the show id.
     */
    public static Observable<JsonElement> getLinkTvShow(String idTvShow, int season_number, int episode) {
        Map<String, String> map = new HashMap<>();
        map.put("id", idTvShow);
        map.put("season_number", String.valueOf(season_number));
        map.put("episode", String.valueOf(episode));
        return TeaMoviesApiRequest.getInstanceTeaTvApi().getLinkTvShow(map);
    }

    /**
     * Same conversion as getLinkTvShow, but without a season entry.
     */
    public static Observable<JsonElement> getLinkAnime(String idAnime, int episode) {
        Map<String, String> map = new HashMap<>();
        map.put("id", idAnime);
        map.put("episode", String.valueOf(episode));
        return TeaMoviesApiRequest.getInstanceTeaTvApi().getLinkAnime(map);
    }


    /**
     * Routed to the getServerKitsu client, not to the TMDB one.
     */
    public static Observable<JsonElement> getListAnime(String type) {
        return TeaMoviesApiRequest.getServerKitsu().getListAnime(type);
    }

    /**
     * The review id stays an int when passed to the client.
     */
    public static Observable<JsonElement> getLinkFromReview(int idReview) {
        return TeaMoviesApiRequest.getInstanceTeaTvApi().getLinkPlayYoutube(idReview);
    }

    /**
     * The page number is converted to a string; the second argument is a fixed "22".
     */
    public static Observable<JsonElement> getListHd(int currentPage) {
        return TeaMoviesApiRequest.getInstanceTeaTvApi().getListHd(String.valueOf(currentPage), "22");
    }

    public static Observable<JsonElement> getPlayListReview() {
        return TeaMoviesApiRequest.getInstanceTeaTvApi().getPlayListReview();
    }

    public static Observable<JsonElement> getConfig() {
        return TeaMoviesApiRequest.getInstanceTeaTvApi().getConfig();
    }

    /**
     * Every value is fixed except the key taken from Constants.GOOGLE_API_KEY; "maxResults" asks
     * for at most 20 items per call.
     */
    public static Observable<JsonElement> getListYoutube() {
        Map<String, String> map = new HashMap<>();
        map.put("part", "snippet");
        map.put("playlistId", "PLOX7ALfA2WjkIP7V-gRdUK7E6BHHO8NlO");
        map.put("key", (Constants.GOOGLE_API_KEY));
        map.put("maxResults", "20");
        return TeaMoviesApiRequest.getInstanceYoutu().getPlayListYoutube(map);
    }

    /**
     * checked equal to 0 gives "movie" and any other value, such as 1 or -1, gives "tv"; limit is
     * fixed at "100".
     */
    public static Observable<JsonElement> searchLiteMode(int checked, String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("type", checked == 0 ? "movie" : "tv");
        map.put("keyword", keyword);
        map.put("limit", "100");
        return TeaMoviesApiRequest.getRequestLiteMode().searchLiteMode(map);
    }


    /**
     * Same 0-versus-other mapping as searchLiteMode; the page number goes under "start" and limit
     * is fixed at "20".
     */
    public static Observable<JsonElement> getLiteModelist(int currentPage, int CheckType) {
        Map<String, String> map = new HashMap<>();
        map.put("type", CheckType == 0 ? "movie" : "tv");
        map.put("start", String.valueOf(currentPage));
        map.put("limit", "20");
        return TeaMoviesApiRequest.getRequestLiteMode().getLiteModeList(map);
    }

    /**
     * The map holds only the "id" entry.
     */
    public static Observable<JsonElement> getLiteModeDetail(String checktype, String idMovie) {
        Map<String, String> map = new HashMap<>();
        map.put("id", idMovie);
        return TeaMoviesApiRequest.getRequestLiteMode().getLiteModeDetail(map);
    }

    /**
     * The TMDB key is read from preferences on each call; page is fixed at "1", so only the first
     * page of results is requested.
     */
    public static Observable<JsonElement> multiSearch(String searchKey) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        map.put("page", "1");
        map.put("query", searchKey);
        return TeaMoviesApiRequest.getInstanceTMDB().multiSearch(map);
    }

    /**
     * checkType, idMovie and sort go to the client as separate arguments, with the key, language
     * and page "1" in the map.
     */
    public static Observable<JsonElement> getRecommentDetail(String checkType, String idMovie, String sort) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        map.put("page", "1");
        return TeaMoviesApiRequest.getInstanceTMDB().getRecomment(checkType, idMovie, sort, map);
    }

    /**
     * type is passed separately and page is converted to a string, e.g. 3 becomes "3".
     */
    public static Observable<JsonElement> getListGrid(String type, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        map.put("page", String.valueOf(page));
        return TeaMoviesApiRequest.getInstanceTMDB().getListGridMovies(type, map);
    }

    /**
     * Same parameters as getListGrid, sent to the TV grid call.
     */
    public static Observable<JsonElement> getListGridTv(String type, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        map.put("page", String.valueOf(page));
        return TeaMoviesApiRequest.getInstanceTMDB().getListGridTv(type, map);
    }

    /**
     * Sends only the key and the language.
     */
    public static Observable<JsonElement> getListGenre() {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        return TeaMoviesApiRequest.getInstanceTMDB().getListGenre(map);
    }

    /**
     * Same two entries as getListGenre, sent to the TV genre call.
     */
    public static Observable<JsonElement> getListGenreTv() {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        return TeaMoviesApiRequest.getInstanceTMDB().getListGenreTv(map);
    }

    /**
     * include_adult follows the stored preference as "true" or "false", while include_video is
     * always "true". intTypeMovie 0 selects "movie" with primary_release_year, and any other
     * value, e.g. 1 or 2, selects "tv" with first_air_date_year, so exactly one year key is sent.
     */
    public static Observable<JsonElement> getGenreDetails(String id , int page, String year , int intTypeMovie) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        map.put("sort_by", "popularity.desc");
        map.put("include_adult", Boolean.toString(MoviesPreferences.getInstance().isEnableAdult()));
        map.put("include_video", Boolean.toString(true));
        String typeFilm;
        if (intTypeMovie == 0) {
            typeFilm = "movie";
            map.put("primary_release_year", year);
        } else {
            typeFilm = "tv";
            map.put("first_air_date_year", year);
        }
        map.put("page", String.valueOf(page));
        map.put("with_genres", id);
        return TeaMoviesApiRequest.getInstanceTMDB().getDiscover(typeFilm ,map);
    }
    /**
     * The branch tests intTypeMovie == 1, the reverse of getGenreDetails: 1 selects "tv", while 0
     * and any other value, e.g. 2, select "movie". So 2 means "movie" here but "tv" in
     * getGenreDetails.
     */
    public static Observable<JsonElement> getDisCover(int currentPage, String year , int intTypeMovie) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        map.put("sort_by", "popularity.desc");
        map.put("include_adult", Boolean.toString(MoviesPreferences.getInstance().isEnableAdult()));
        map.put("include_video", Boolean.toString(true));
        String typeFilm;
        if (intTypeMovie == 1) {
            typeFilm = "tv";
            map.put("first_air_date_year", year);
            map.put("first_air_date.gte", "946659600000");
            // The upper date bound is the current time in milliseconds, taken when the method
            // runs, so each call sends a new value.
            map.put("first_air_date.lte", String.valueOf(Calendar.getInstance().getTimeInMillis()));
        } else {
            typeFilm = "movie";
            map.put("primary_release_year", year);
            map.put("primary_release_date.gte", "946659600000");
            // Same current-time upper bound as the TV branch, under the movie key names.
            map.put("primary_release_date.lte", String.valueOf(Calendar.getInstance().getTimeInMillis()));
        }
        // The page entry is added after the branch, so both media types send it.
        map.put("page", String.valueOf(currentPage));
        return TeaMoviesApiRequest.getInstanceTMDB().getDiscover(typeFilm ,map);
    }



    /**
     * tvShowID and seasonNumber are path arguments; the map carries only the key and the language.
     */
    public static Observable<JsonElement> getDetailSeason(String tvShowID, String seasonNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        return TeaMoviesApiRequest.getInstanceTMDB().getDetailsSeason(tvShowID, seasonNumber, map);
    }

    /**
     * personId is passed separately from the two-entry map.
     */
    public static Observable<JsonElement> getDetailsPerson(String personId) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        return TeaMoviesApiRequest.getInstanceTMDB().getDetailsPerson(personId, map);
    }

    /**
     * 0 maps to "movie" and any other value to "tv"; only the key is sent, with no language entry.
     */
    public static Observable<JsonElement> getActor(int checkType, String idMovie) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        String typeFilm = checkType == 0 ? "movie" : "tv";
        return TeaMoviesApiRequest.getInstanceTMDB().getActor(typeFilm, idMovie, map);
    }

    /**
     * Sends only the key; idMovie is passed as its own argument.
     */
    public static Observable<JsonElement> getCast(String idMovie) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        return TeaMoviesApiRequest.getInstanceTMDB().getCast(idMovie, map);
    }

    /**
     * Same single-entry map as getCast, sent to the TV cast call.
     */
    public static Observable<JsonElement> getCastTvShow(String idTvShow) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        return TeaMoviesApiRequest.getInstanceTMDB().getCastTvShow(idTvShow, map);
    }

    /**
     * Same 0-versus-other mapping as getActor, written as an if/else, with a language entry added.
     */
    public static Observable<JsonElement> getVideoTrailer(String idMovie, int checkType) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        String typeFilm;
        if (checkType == 0) {
            typeFilm = "movie";
        } else {
            typeFilm = "tv";
        }
        return TeaMoviesApiRequest.getInstanceTMDB().getTrailers(typeFilm, idMovie, map);
    }

    /**
     * idMovie is passed before typeFilm, matching this method's parameter order.
     */
    public static Observable<JsonElement> getDetailFilm(String idMovie, String typeFilm) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        return TeaMoviesApiRequest.getInstanceTMDB().getDetailFilm(idMovie, typeFilm, map);
    }

    /**
     * This overload goes to the getInstanceTMDB client, unlike the no-argument getConfig, and adds
     * no key.
     */
    public static Observable<JsonElement> getConfig(String idMovie) {
        return TeaMoviesApiRequest.getInstanceTMDB().getConfig(idMovie);
    }
    /**
     * The three strings go as separate arguments; only the key goes in the map.
     */
    public static Observable<JsonElement> getImdbEpisodeTvShow(String idTvShow, String seasonNumber, String episodeNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        return TeaMoviesApiRequest.getInstanceTMDB().getImdbEpisode(idTvShow, seasonNumber, episodeNumber, map);
    }
    /**
     * Routed to the getServerKitsu client with the id unchanged.
     */
    public static Observable<JsonElement> getDetailsAnime(String idAnime) {
        return TeaMoviesApiRequest.getServerKitsu().getDetailsAnime(idAnime);
    }

    /**
     * Sends the key and the language, with idTvShow passed separately.
     */
    public static Observable<JsonElement> getImdbTvShow(String idTvShow) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        return TeaMoviesApiRequest.getInstanceTMDB().getImdbTvshow(idTvShow, map);
    }

    /**
     * Same two entries as getImdbTvShow, sent to the movie call.
     */
    public static Observable<JsonElement> getImdbMovie(String idMovies) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        return TeaMoviesApiRequest.getInstanceTMDB().getImdbMovie(idMovies, map);
    }

    /**
     * The long id becomes a decimal string, e.g. 287 becomes "287", and is passed before
     * typeMovie.
     */
    public static Observable<JsonElement> getDetailCast(Context context, String typeMovie, long idPerson) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        return TeaMoviesApiRequest.getInstanceTMDB().getDetailCast(String.valueOf(idPerson), typeMovie, map);
    }

    /**
     * Each of the nine arguments is stored under a fixed "entry." field name, plus a tenth entry
     * fixed to "Android". The keys must stay exactly as written for the receiving form to match
     * them; their order in the HashMap plays no part.
     */
    public static Observable<JsonElement> reportDoc(String valueVersion, String valueNumber, String nameNotFound, String metadata, String errorType, String serverType, String detail, String dateTime, String logCat) {
        Map<String, String> map = new HashMap<>();
        map.put("entry.112318893", "Android");
        map.put("entry.1888127501", logCat);
        map.put("entry.272190182", valueVersion);
        map.put("entry.1763405272", valueNumber);
        map.put("entry.1994851210", nameNotFound);
        map.put("entry.1158079393", metadata);
        map.put("entry.986448101", errorType);
        map.put("entry.1010670994", serverType);
        map.put("entry.27938297", dateTime);
        map.put("entry.456713059", detail);
        return TeaMoviesApiRequest.getInstanceDoc().reportDoc(map);
    }

    /**
     * p is fixed at "1"; both ids go in the map.
     */
    public static Observable<JsonElement> getServerVumoo(String idMovie, String idImdb) {
        Map<String, String> map = new HashMap<>();
        map.put("id", idMovie);
        map.put("p", "1");
        map.put("imdb", idImdb);
        return TeaMoviesApiRequest.getServerVumoo().getLinkVumooMovies(map);
    }

    /**
     * imdb goes as a separate argument, while the two token values go in the map.
     */
    public static Observable<JsonElement> getPutStream(String tokenCode, String token, String imdb) {
        Map<String, String> map = new HashMap<>();
        map.put("tokenCode", tokenCode);
        map.put("_token", token);
        return TeaMoviesApiRequest.getServerPutstream().getPustream(imdb, map);
    }

    /**
     * Both strings go to the client unchanged, with no map built.
     */
    public static Observable<JsonElement> getVumoo(String idMovies, String imdb) {
        return TeaMoviesApiRequest.getVumoo().getVumoo(idMovies, imdb);
    }

    /**
     * host is fixed at "0"; the header is built the same way as in getUserRealDebrid.
     */
    public static Observable<JsonElement> addMagnet(String magnetLink) {
        Map<String, String> map = new HashMap<>();
        map.put("magnet", magnetLink);
        map.put("host", "0");
        String header = MoviesPreferences.getInstance().getTokenTypeRealDebrid() + " " + MoviesPreferences.getInstance().getRealdebridToken();
        return TeaMoviesApiRequest.getInstanceDebrid().addMagnet(header, map);
    }

    public static Observable<JsonElement> avaiableHost() {

        Map<String, String> map = new HashMap<>();

        // The header value is the stored token on its own, with no type prefix.
        String header = (MoviesPreferences.getInstance().getRealdebridToken());

        return TeaMoviesApiRequest.getInstanceDebrid().avaiableHost(header);
    }

    /**
     * The map is passed before the header, the reverse of addMagnet's argument order.
     */
    public static Observable<JsonElement> getLinkRealDebrid(String src) {
        Map<String, String> map = new HashMap<>();
        map.put("link", src);
       String header = MoviesPreferences.getInstance().getTokenTypeRealDebrid() + " " + MoviesPreferences.getInstance().getRealdebridToken();
        return TeaMoviesApiRequest.getInstanceDebrid().getLinkRealDebrid(map,header);
    }

    /**
     * The key comes from the caller, not from preferences, so it can be tried before it is stored.
     */
    public static Observable<JsonElement> loginPremiumize(String keyLogin) {
        Map<String, String> map = new HashMap<>();
        map.put("apikey", keyLogin);
        map.put("language", "en-US");
        return TeaMoviesApiRequest.getRequestPremiumize().loginPremiumize(map);
    }

    /**
     * The key goes as its own argument; only src goes in the map.
     */
    public static Observable<JsonElement> directLink(String key, String src) {
        Map<String, String> map = new HashMap<>();
        map.put("src", src);
        return TeaMoviesApiRequest.getRequestPremiumize().directDl(key, map);
    }

    /**
     * provider is passed to the getServerKingmovies client unchanged.
     */
    public static Observable<JsonElement> getKingMovies(String provider) {
        return TeaMoviesApiRequest.getServerKingmovies().getKingMovies(provider);
    }

    /**
     * url is stored under "query" and idImdb under "apikey", as written.
     */
    public static Observable<JsonElement> getDataAluuc(String url, String idImdb) {
        Map<String, String> map = new HashMap<>();
        map.put("query", url);
        map.put("apikey", idImdb);
        return TeaMoviesApiRequest.getServerAlluc().getLinkAlluc(map);
    }

    /**
     * checkType 0 selects "movie" and any other value "tv"; page is converted to a string, e.g. 2
     * becomes "2".
     */
    public static Observable<JsonElement> searchMovie(String keySearch, int currentPage, int checkType) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("language", "en-US");
        map.put("page", String.valueOf(currentPage));
        map.put("query", keySearch);
        String typeFilm;
        if (checkType == 0) {
            typeFilm = "movie";
        } else {
            typeFilm = "tv";
        }

        return TeaMoviesApiRequest.getInstanceTMDB().searchMovies(typeFilm, map);
    }

    /**
     * Sends one "term" entry to the getIwatchMovies client.
     */
    public static Observable<JsonElement> searchWatchOnline(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("term", key);
        return TeaMoviesApiRequest.getIwatchMovies().searchIwatchMovies(map);
    }

    /**
     * keySearch is passed to the getWatchEpisode client unchanged.
     */
    public static Observable<JsonElement> searchWatchEpisode(String keySearch) {
        return TeaMoviesApiRequest.getWatchEpisode().searchWatchEpisode(keySearch);
    }

    /**
     * "" + currentPage gives the same string as String.valueOf, e.g. 4 becomes "4".
     */
    public static Observable<JsonElement> getCollectionThemovieDb(String idCollection, int currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("api_key", MoviesPreferences.getInstance().getTMDBKey());
        map.put("page", "" + currentPage);
        map.put("language", "en-US");
        return TeaMoviesApiRequest.getInstanceTMDB().getCollectionThemovieDb(idCollection, map);
    }

    /**
     * checkType 0 sets "getMovieEmb" and 1 sets "getEpisodeEmb"; any other value adds no "action"
     * entry, so only four entries are sent. The request path comes from the stored
     * getPathFlixatiny value on each call.
     */
    public static Observable<JsonElement> getFlixatiny(String id, int checkType) {
        Map<String, String> map = new HashMap<>();

        if (checkType == 0) {
            map.put("action", "getMovieEmb");
        } else if (checkType == 1) {
            map.put("action", "getEpisodeEmb");
        }

        map.put("nopop", "");
        map.put("idEl", id);
        map.put("token", "token");
        map.put("elid", "asdasd");
        return TeaMoviesApiRequest.getFlixatiny().getFlixatiny(MoviesPreferences.getInstance().getPathFlixatiny(), map);
    }

    /**
     * Unlike getFlixatiny, every non-zero checkType, e.g. 2, selects "getEpisodeEmb", so "action"
     * is always present; the path comes from getPathCartoon.
     */
    public static Observable<JsonElement> getCartoon(String id, int checkType) {
        Map<String, String> map = new HashMap<>();

        if (checkType == 0) {
            map.put("action", "getMovieEmb");
        } else {
            map.put("action", "getEpisodeEmb");
        }
        map.put("nopop", "");
        map.put("idEl", id);
        map.put("token", "token");
        map.put("elid", "asdasd");
        return TeaMoviesApiRequest.getCartoon().getCartoon(MoviesPreferences.getInstance().getPathCartoon(), map);
    }
    /**
     * timestamp is the current time in milliseconds, so two calls normally send different values;
     * limit is fixed at "100".
     */
    public static Observable<JsonElement> searchCartoon(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("q",  name);
        map.put("limit", "100");
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("sl", "evokjaqbb3");
        return TeaMoviesApiRequest.getCartoonSearch().searchCartoon(map);
    }

    /**
     * name is passed to the getServerKitsu client unchanged.
     */
    public static Observable<JsonElement> searchAnime(String name) {
        return TeaMoviesApiRequest.getServerKitsu().searchAnime(name);
    }

    /**
     * The four RequestBody values and the file part are forwarded in the same order, so the caller
     * must build them in the order uploadFile expects.
     */
    public static Observable<JsonElement> uploadSubtitles(RequestBody field1, RequestBody field2, RequestBody field3, RequestBody field4, MultipartBody.Part filePart) {
        return TeaMoviesApiRequest.getServiceUpload().uploadFile(field1, field2, field3, field4, filePart);
    }
}
