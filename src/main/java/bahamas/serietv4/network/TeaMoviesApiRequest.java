/*
 * Every getter builds a new Retrofit proxy on one shared OkHttpClient. Gson converts the bodies,
 * and RxJava2 returns Observables of raw JsonElement that callers parse themselves. The getters
 * differ only in their preference key, their default base URL and their service interface, and the
 * interfaces declare paths that resolve against that base URL. The base URL is read when the proxy
 * is built, so a caller that keeps a proxy keeps its old address, while calling the getter again
 * picks up a changed preference.
 */
package bahamas.serietv4.network;

import bahamas.serietv4.preferences.MoviesPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The Retrofit services behind TeaMoviesApi. Each getter builds its service on the base URL that
 * MoviesPreferences holds for it at that moment, the public address unless a run changed it.
 */
public class TeaMoviesApiRequest {
    /**
     * Sent as the trakt-api-key header by the interceptor in getInstanceTrakt.
     */
    public static final String TRAKT_CLIENT_ID = "YOUR_TRAKT_CLIENT_ID";
    /**
     * Joined into a DebridService path at compile time, which works only because annotation values
     * must be constant expressions and this is one.
     */
    public static final String REAL_DEBRID_CLIENT_ID = "YOUR_REAL_DEBRID_CLIENT_ID";
    /**
     * Header name used by every authenticated endpoint below. Callers pass the whole header value,
     * scheme included.
     */
    private static final String AUTH = "Authorization";
    /**
     * A single client whose connection pool and dispatcher every service shares. The client that
     * newBuilder derives for Trakt shares them too.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * name picks the stored base URL, and publicUrl is passed to getBaseUrl along with it.
     * Retrofit rejects a base URL that does not end in '/', which every default here does;
     * relative paths such as "users/settings" are appended after that slash.
     */
    private static <T> T create(Class<T> service, String name, String publicUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(MoviesPreferences.getInstance().getBaseUrl(name, publicUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Overload for services that need no extra headers, using the shared client as it is.
     */
    private static <T> T create(Class<T> service, String name, String publicUrl) {
        return create(service, name, publicUrl, CLIENT);
    }

    public static StatusService getInstanceStatus() {
        // Each call returns a fresh proxy, so a changed "status" base URL takes effect on the next
        // call.
        return create(StatusService.class, "status", "https://status.serietv4.example/");
    }

    public static TraktService getInstanceTrakt() {
        // Each call wraps the shared client in an interceptor that puts API version 2 and the
        // client id on every Trakt request. header() replaces any earlier value of the same name
        // instead of adding a second one.
        OkHttpClient client = CLIENT.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder()
                        .header("trakt-api-version", "2").header("trakt-api-key", TRAKT_CLIENT_ID).build());
            }
        }).build();
        // The derived client is passed explicitly, so only Trakt requests carry these headers.
        return create(TraktService.class, "trakt", "https://api.trakt.tv/", client);
    }

    public static DebridService getInstanceDebrid() {
        return create(DebridService.class, "realdebrid", "https://api.real-debrid.com/");
    }

    public static TeaTvService getInstanceTeaTvApi() {
        // Same pattern as the other getters: key "teatv", and the default address applies until
        // the preference holds another.
        return create(TeaTvService.class, "teatv", "https://api.serietv4.example/");
    }

    public static KitsuService getServerKitsu() {
        return create(KitsuService.class, "kitsu", "https://kitsu.io/api/edge/");
    }

    public static YoutubeService getInstanceYoutu() {
        return create(YoutubeService.class, "youtube", "https://www.googleapis.com/youtube/v3/");
    }

    public static LiteModeService getRequestLiteMode() {
        return create(LiteModeService.class, "litemode", "https://lite.serietv4.example/");
    }

    public static TMDBService getInstanceTMDB() {
        return create(TMDBService.class, "tmdb", "https://api.themoviedb.org/3/");
    }

    public static DocService getInstanceDoc() {
        return create(DocService.class, "doc", "https://docs.google.com/forms/d/YOUR_FORM_ID/");
    }

    /**
     * Like the other scraper getters, this returns ScraperService on its own host. Only the
     * preference key and the default base URL differ.
     */
    public static ScraperService getServerVumoo() {
        return create(ScraperService.class, "vumooserver", "https://vumoo-server.example/");
    }

    public static ScraperService getServerPutstream() {
        return create(ScraperService.class, "putstream", "https://putstream.example/");
    }

    public static ScraperService getVumoo() {
        return create(ScraperService.class, "vumoo", "https://vumoo.example/");
    }

    public static PremiumizeService getRequestPremiumize() {
        return create(PremiumizeService.class, "premiumize", "https://www.premiumize.me/api/");
    }

    public static ScraperService getServerKingmovies() {
        return create(ScraperService.class, "kingmovies", "https://kingmovies.example/");
    }

    public static ScraperService getServerAlluc() {
        return create(ScraperService.class, "alluc", "https://alluc.example/");
    }

    public static ScraperService getIwatchMovies() {
        return create(ScraperService.class, "iwatch", "https://iwatchonline.example/");
    }

    public static ScraperService getWatchEpisode() {
        return create(ScraperService.class, "watchepisode", "https://watchepisodes.example/");
    }

    public static ScraperService getFlixatiny() {
        return create(ScraperService.class, "flixanity", "https://flixanity.example/");
    }

    public static ScraperService getCartoon() {
        return create(ScraperService.class, "cartoon", "https://cartoon.example/");
    }

    public static ScraperService getCartoonSearch() {
        return create(ScraperService.class, "cartoonsearch", "https://cartoon-search.example/");
    }

    public static UploadService getServiceUpload() {
        // The upload host has its own key, so it can be redirected apart from the other services.
        return create(UploadService.class, "upload", "https://subtitles-upload.example/");
    }

    public interface StatusService {
        /**
         * Every map entry becomes a query parameter, so callers choose all the parameters.
         */
        @GET("getStatus")
        Observable<JsonElement> getStatus(@QueryMap Map<String, String> map);
    }

    public interface TraktService {
        @GET("users/settings")
        Observable<JsonElement> getUserTrakt(@Header(AUTH) String auth);

        /**
         * Path values are URL-encoded by Retrofit before they are inserted, so a username with
         * spaces still forms one segment.
         */
        @GET("users/{username}/lists/{list}/items/{type}")
        Observable<JsonElement> getItemCustomList(@Path("username") String username, @Path("list") String list, @Path("type") String type);

        /**
         * start and days are path segments, so the caller passes them already formatted as text.
         */
        @GET("calendars/all/{type}/{start}/{days}")
        Observable<JsonElement> getCalendar(@Path("type") String type, @Path("start") String start, @Path("days") String days);

        @GET("sync/watchlist/{type}")
        Observable<JsonElement> getWatchList(@Path("type") String type, @Header(AUTH) String auth);

        /**
         * The Gson converter writes the map as a JSON object, with each key becoming a top-level
         * field that holds its JsonArray.
         */
        @POST("sync/watchlist")
        Observable<JsonElement> addWatchlist(@Body Map<String, JsonArray> body, @Header(AUTH) String auth);

        @POST("sync/watchlist/remove")
        Observable<JsonElement> removeWatchList(@Body Map<String, JsonArray> body, @Header(AUTH) String auth);

        @POST("oauth/revoke")
        Observable<JsonElement> logoutTrakt(@Body Map<String, String> body, @Header(AUTH) String auth);

        @POST("sync/collection")
        Observable<JsonElement> addCollection(@Body Map<String, JsonArray> body, @Header(AUTH) String auth);

        @POST("sync/collection/remove")
        Observable<JsonElement> removeCollection(@Body Map<String, JsonArray> body, @Header(AUTH) String auth);

        @GET("sync/collection/{type}")
        Observable<JsonElement> getCollection(@Path("type") String type, @Header(AUTH) String auth);

        @GET("sync/playback/{type}")
        Observable<JsonElement> getRecent(@Path("type") String type, @Header(AUTH) String auth);

        @POST("sync/history")
        Observable<JsonElement> addHistory(@Body Map<String, JsonArray> body, @Header(AUTH) String auth);

        @GET("sync/history/{type}")
        Observable<JsonElement> getHistory(@Path("type") String type, @Header(AUTH) String auth);

        @POST("sync/history/remove")
        Observable<JsonElement> removeHistory(@Body Map<String, JsonArray> body, @Header(AUTH) String auth);

        @DELETE("checkin")
        Observable<JsonElement> checkInDelete(@Header(AUTH) String auth);

        @POST("checkin")
        Observable<JsonElement> checkIn(@Body JsonObject body, @Header(AUTH) String auth);

        /**
         * OAuth device flow: getCode is called first, and the device code it returns is what
         * getTokenTrak exchanges for a token.
         */
        @POST("oauth/device/code")
        Observable<JsonElement> getCode(@Body Map<String, String> body);

        @POST("oauth/device/token")
        Observable<JsonElement> getTokenTrak(@Body Map<String, String> body);

        @GET("oauth/authorize")
        Observable<JsonElement> oaunthTrakt(@QueryMap Map<String, String> map);
    }

    public interface DebridService {
        @GET("oauth/v2/device/code?new_credentials=yes")
        Observable<JsonElement> getCodeRealDebrid(@Query("client_id") String clientId);

        /**
         * Here the client id is fixed in the path, while getCodeRealDebrid takes it as an
         * argument.
         */
        @GET("oauth/v2/device/credentials?client_id=" + REAL_DEBRID_CLIENT_ID)
        Observable<JsonElement> getSecretKeyRealDebrid(@Query("code") String deviceCode);

        @FormUrlEncoded
        @POST("oauth/v2/token")
        Observable<JsonElement> getTokenRealDebrid(@FieldMap Map<String, String> map);

        @GET("rest/1.0/user")
        Observable<JsonElement> getUserRealDebrid(@Header(AUTH) String auth);

        @FormUrlEncoded
        @POST("rest/1.0/torrents/addMagnet")
        Observable<JsonElement> addMagnet(@Header(AUTH) String auth, @FieldMap Map<String, String> map);

        @GET("rest/1.0/hosts")
        Observable<JsonElement> avaiableHost(@Header(AUTH) String auth);

        @FormUrlEncoded
        @POST("rest/1.0/unrestrict/link")
        Observable<JsonElement> getLinkRealDebrid(@FieldMap Map<String, String> map, @Header(AUTH) String auth);
    }

    public interface TeaTvService {
        @GET("getLinkDirect")
        Observable<JsonElement> getLinkDirect(@Query("src") String src);

        @GET("getLinkTvShow")
        Observable<JsonElement> getLinkTvShow(@QueryMap Map<String, String> map);

        @GET("getLinkAnime")
        Observable<JsonElement> getLinkAnime(@QueryMap Map<String, String> map);

        @GET("getLinkPlayYoutube")
        Observable<JsonElement> getLinkPlayYoutube(@Query("id") int id);

        /**
         * page and limit are strings, so numbers are formatted by the caller.
         */
        @GET("getListHd")
        Observable<JsonElement> getListHd(@Query("page") String page, @Query("limit") String limit);

        @GET("getPlayListReview")
        Observable<JsonElement> getPlayListReview();

        @GET("getConfig")
        Observable<JsonElement> getConfig();
    }

    public interface KitsuService {
        @GET("anime")
        Observable<JsonElement> getListAnime(@Query("sort") String sort);

        @GET("anime/{id}")
        Observable<JsonElement> getDetailsAnime(@Path("id") String id);

        /**
         * Retrofit encodes the query name along with the value, so the brackets in filter[text]
         * reach the server escaped.
         */
        @GET("anime")
        Observable<JsonElement> searchAnime(@Query("filter[text]") String text);
    }

    public interface YoutubeService {
        @GET("playlistItems")
        Observable<JsonElement> getPlayListYoutube(@QueryMap Map<String, String> map);
    }

    public interface LiteModeService {
        @GET("searchLiteMode")
        Observable<JsonElement> searchLiteMode(@QueryMap Map<String, String> map);

        @GET("getLiteModeList")
        Observable<JsonElement> getLiteModeList(@QueryMap Map<String, String> map);

        @GET("getLiteModeDetail")
        Observable<JsonElement> getLiteModeDetail(@QueryMap Map<String, String> map);
    }

    public interface TMDBService {
        @GET("search/multi")
        Observable<JsonElement> multiSearch(@QueryMap Map<String, String> map);

        /**
         * One pattern serves several subresources: type "movie", id "550" and sort
         * "recommendations" give movie/550/recommendations under the TMDB base.
         */
        @GET("{type}/{id}/{sort}")
        Observable<JsonElement> getRecomment(@Path("type") String type, @Path("id") String id, @Path("sort") String sort, @QueryMap Map<String, String> map);

        @GET("movie/{type}")
        Observable<JsonElement> getListGridMovies(@Path("type") String type, @QueryMap Map<String, String> map);

        @GET("tv/{type}")
        Observable<JsonElement> getListGridTv(@Path("type") String type, @QueryMap Map<String, String> map);

        @GET("genre/movie/list")
        Observable<JsonElement> getListGenre(@QueryMap Map<String, String> map);

        @GET("genre/tv/list")
        Observable<JsonElement> getListGenreTv(@QueryMap Map<String, String> map);

        @GET("discover/{type}")
        Observable<JsonElement> getDiscover(@Path("type") String type, @QueryMap Map<String, String> map);

        @GET("tv/{id}/season/{season}")
        Observable<JsonElement> getDetailsSeason(@Path("id") String id, @Path("season") String season, @QueryMap Map<String, String> map);

        @GET("person/{id}")
        Observable<JsonElement> getDetailsPerson(@Path("id") String id, @QueryMap Map<String, String> map);

        @GET("{type}/{id}/credits")
        Observable<JsonElement> getActor(@Path("type") String type, @Path("id") String id, @QueryMap Map<String, String> map);

        @GET("movie/{id}/credits")
        Observable<JsonElement> getCast(@Path("id") String id, @QueryMap Map<String, String> map);

        @GET("tv/{id}/credits")
        Observable<JsonElement> getCastTvShow(@Path("id") String id, @QueryMap Map<String, String> map);

        @GET("{type}/{id}/videos")
        Observable<JsonElement> getTrailers(@Path("type") String type, @Path("id") String id, @QueryMap Map<String, String> map);

        /**
         * Path values match placeholders by name, so listing id before type still fills
         * {type}/{id} correctly.
         */
        @GET("{type}/{id}")
        Observable<JsonElement> getDetailFilm(@Path("id") String id, @Path("type") String type, @QueryMap Map<String, String> map);

        @GET("movie/{id}")
        Observable<JsonElement> getConfig(@Path("id") String id);

        @GET("tv/{id}/season/{season}/episode/{episode}/external_ids")
        Observable<JsonElement> getImdbEpisode(@Path("id") String id, @Path("season") String season, @Path("episode") String episode, @QueryMap Map<String, String> map);

        @GET("tv/{id}/external_ids")
        Observable<JsonElement> getImdbTvshow(@Path("id") String id, @QueryMap Map<String, String> map);

        @GET("movie/{id}/external_ids")
        Observable<JsonElement> getImdbMovie(@Path("id") String id, @QueryMap Map<String, String> map);

        @GET("person/{id}/{type}")
        Observable<JsonElement> getDetailCast(@Path("id") String id, @Path("type") String type, @QueryMap Map<String, String> map);

        @GET("search/{type}")
        Observable<JsonElement> searchMovies(@Path("type") String type, @QueryMap Map<String, String> map);

        @GET("list/{id}")
        Observable<JsonElement> getCollectionThemovieDb(@Path("id") String id, @QueryMap Map<String, String> map);
    }

    public interface DocService {
        @FormUrlEncoded
        @POST("reportDoc")
        Observable<JsonElement> reportDoc(@FieldMap Map<String, String> map);
    }

    public interface PremiumizeService {
        @GET("account/info")
        Observable<JsonElement> loginPremiumize(@QueryMap Map<String, String> map);

        /**
         * apikey goes in the query string while the map goes in the form body.
         */
        @FormUrlEncoded
        @POST("transfer/directdl")
        Observable<JsonElement> directDl(@Query("apikey") String key, @FieldMap Map<String, String> map);
    }

    /**
     * One interface for the scraper sites; each getter uses the method of its own site.
     */
    public interface ScraperService {
        @GET("getLinkVumooMovies")
        Observable<JsonElement> getLinkVumooMovies(@QueryMap Map<String, String> map);

        /**
         * A POST whose {imdb} path segment and form body are both filled by the caller.
         */
        @FormUrlEncoded
        @POST("getPustream/{imdb}")
        Observable<JsonElement> getPustream(@Path("imdb") String imdb, @FieldMap Map<String, String> map);

        @GET("getVumoo")
        Observable<JsonElement> getVumoo(@Query("id") String id, @Query("imdb") String imdb);

        @GET("getKingMovies")
        Observable<JsonElement> getKingMovies(@Query("provider") String provider);

        @GET("getLinkAlluc")
        Observable<JsonElement> getLinkAlluc(@QueryMap Map<String, String> map);

        @GET("searchIwatchMovies")
        Observable<JsonElement> searchIwatchMovies(@QueryMap Map<String, String> map);

        @GET("searchWatchEpisode")
        Observable<JsonElement> searchWatchEpisode(@Query("keyword") String keyword);

        @FormUrlEncoded
        @POST
        Observable<JsonElement> getFlixatiny(@Url String path, @FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST
        Observable<JsonElement> getCartoon(@Url String path, @FieldMap Map<String, String> map);

        @GET("searchCartoon")
        Observable<JsonElement> searchCartoon(@QueryMap Map<String, String> map);
    }

    public interface UploadService {
        @Multipart
        @POST("uploadFile")
        Observable<JsonElement> uploadFile(@Part("field1") RequestBody field1, @Part("field2") RequestBody field2, @Part("field3") RequestBody field3, @Part("field4") RequestBody field4, @Part MultipartBody.Part file);
    }
}
