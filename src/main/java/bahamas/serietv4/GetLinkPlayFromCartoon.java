/*
 * Turns a play-page URL into a JSON array of playable links by loading the page in an off-screen
 * WebView, injecting a script, and sending what that script reports to a backend API. Callers must
 * run init, then setUpView, then callUrl; each finished page load then injects the script, which
 * reports back through the "Android" bridge's returnLink. returnLink picks the cartoon or
 * flixanity API by the source string, and getApiSuccess filters the reply into link items for
 * mGetlinkCallback.getLinkSuccess. The WebView, the script task and the API subscription are
 * shared fields, and destroyActivity releases them.
 */
package bahamas.serietv4;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.ak;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bahamas.serietv4.commons.Utils;
import bahamas.serietv4.network.TeaMoviesApi;

import com.amnix.adblockwebview.ui.a_2;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLinkPlayFromCartoon {
    private String TAG = this.getClass().getSimpleName();
    private a_2 mGetlinkCallback;
    private WebView mWebView;
    /**
     * linkPlay is the page callUrl loads; source is matched as a substring, both to choose the API
     * in returnLink and to decide which requests may reach the network.
     */
    private String linkPlay, source;
    private WeakReference<Activity> weakReference;
    private java.io.File file;
    private AsyncTask<Void, Void, String> addJs;
    /**
     * Holds whichever of the two API subscriptions ran last, so destroyActivity can dispose it.
     */
    private Disposable getCartoon;
    /**
     * Passed unchanged to both API calls.
     */
    private int type;

    /**
     * Only stores its arguments; setUpView and callUrl read them, so it must run first.
     */
    public void init(a_2 mGetlinkCallback, WeakReference<Activity> weakReference, String linkPlay, int type, String source) {
        this.linkPlay = linkPlay;
        this.weakReference = weakReference;
        this.mGetlinkCallback = mGetlinkCallback;
        this.type = type;
        this.source = source;
    }

    public void setUpView(boolean loges) {
        // Nothing is built if the activity is already gone, and callUrl then does nothing because
        // mWebView stays null.
        Activity mActivity = weakReference.get();
        if (mActivity != null) {
            mWebView = new WebView(mActivity);

            // The page is only run for its scripts, so images are neither fetched nor loaded.
            mWebView.getSettings().setBlockNetworkImage(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
                mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            }
            try {
                Method m = WebSettings.class.getMethod(
                        "setMixedContentMode", int.class);
                if (m != null) {
                    m.invoke(mWebView.getSettings(), 2);
                }
            } catch (Exception e) {
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            mWebView.getSettings().setLoadsImagesAutomatically(false);
            // Exposes the inner class to page scripts as window.Android; on current platform
            // versions only its @JavascriptInterface method, returnLink, is callable from
            // JavaScript.
            mWebView.addJavascriptInterface(new MyJavaScriptInterface(mActivity), "Android");
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            } else {
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            mWebView.getSettings().setAppCacheEnabled(true);
            mWebView.getSettings().setSaveFormData(false);
            mWebView.getSettings().setBuiltInZoomControls(false);
            mWebView.getSettings().setSupportZoom(false);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.setWebChromeClient(new MyWebChromeClient());
            mWebView.setWebViewClient(new MyWebViewClient());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Third-party cookies are accepted so embedded requests that rely on them still
                // work.
                CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            }
        }
    }
    /**
     * Bridge object the injected script calls with the link data it extracts.
     */
    class MyJavaScriptInterface {

        private Context ctx;

        MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void returnLink(String jsStr, String link) {
            Log.e(TAG, TAG + " returnLink cartoonsuccess = " + jsStr);
            if (source.contains("cartoonhd")) {
                getCartoon(jsStr);
            } else if (source.contains("flixanity")) {
                getLinkFlixatiny(jsStr);
            }
        }
    }

    private void getCartoon(String link) {
        // Work runs on the io scheduler and results come back on the main thread, so the callback
        // always fires on the UI thread.
        getCartoon = TeaMoviesApi.getCartoon(link, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                               @Override
                               public void accept(@NonNull JsonElement jsonElement) throws Exception {
                                       Log.e("jsonElement", "getFlixatiny success 1234");
                                       getApiSuccess(jsonElement);
                               }
                           }

                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e("jsonElement", "getcartoon error = " + throwable.toString());
                        // On any API error the caller still gets a result: an empty JSON array
                        // string.
                        mGetlinkCallback.getLinkSuccess(new JSONArray().toString(), "");
                    }
                });
    }

    private void getLinkFlixatiny(String link) {
        getCartoon = TeaMoviesApi.getFlixatiny(link, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                               @Override
                               public void accept(@NonNull JsonElement jsonElement) throws Exception {
                                       Log.e("jsonElement", "getFlixatiny success");
                                       getApiSuccess(jsonElement);
                               }
                           }

                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e("jsonElement", "getFlixatiny error = " + throwable.toString());
                        mGetlinkCallback.getLinkSuccess(new JSONArray().toString(), "");
                    }
                });
    }

    /**
     * Reads every top-level value that is itself an object, takes the first URL in its "embed"
     * string, and keeps it only if the URL contains one of four host markers. For example, an
     * entry with type "720" and an embed URL containing "blogspot" becomes label "720p", host
     * "Blogspot", provider "cartoon". Values that are not objects, embeds with no URL, and URLs on
     * other hosts are skipped. Invalid JSON yields an empty array.
     */
    private void getApiSuccess(JsonElement jsonElement) {
        try {
            JSONObject jsonObject = new JSONObject(jsonElement.toString().trim());
            Iterator<String> iterator = jsonObject.keys();
            JSONArray jsonArray = new JSONArray();
            String linkItem, label;
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject item;
                if (jsonObject.get(key) instanceof JSONObject) {
                    linkItem = ((JSONObject) jsonObject.get(key)).optString("embed");
                    label = checkType(((JSONObject) jsonObject.get(key)).optString("type"));
                    // Matches an http, https or ftp URL; only the first match in the embed text is
                    // used.
                    String regex = "(http|ftp|https):\\/\\/([\\w_-]+(?:(?:\\.[\\w_-]+)+))([\\w.,@?^=%&:\\/~+#-]*[\\w@?^=%&\\/~+#-])?";
                    Pattern p = Pattern.compile(regex);
                    Matcher m = p.matcher(linkItem);
                    if (m.find()) {
                        String link = m.group(0);
                        Log.e("getApiSuccess", "getApiSuccess link = " + source + " - " + link);

                        if (!TextUtils.isEmpty(link)) {
                            if (link.contains("blogspot")) {
                                item = new JSONObject();
                                try {
                                    if (!TextUtils.isEmpty(label))
                                        item.put("label", label);
                                    else item.put("label", "HQ");
                                    item.put("file", link);
                                    item.put("provider", "cartoon");
                                    item.put("host", "Blogspot");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                jsonArray.put(item);
                            } else if (link.contains("googleusercontent") || link.contains("googleapi") || (link.contains("vidcdn") && link.endsWith(".mp4"))) {
                                item = new JSONObject();
                                try {
                                    if (!TextUtils.isEmpty(label))
                                        item.put("label", label);
                                    else item.put("label", "HQ");
                                    item.put("file", link);
                                    item.put("provider", "cartoon");
                                    item.put("host", "GoogleVideo ");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                jsonArray.put(item);
                            } else if (link.contains("openload")) {
                                item = new JSONObject();
                                try {
                                    // Openload and streamango items are labelled by host name, and
                                    // the quality type is ignored.
                                    item.put("label", "openload");
                                    item.put("file", link);
                                    item.put("provider", "cartoon");
                                    item.put("host", "openload");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                jsonArray.put(item);
                            } else if (link.contains("streamango")) {
                                item = new JSONObject();
                                try {
                                    item.put("label", "streamango");
                                    item.put("file", link);
                                    item.put("provider", "cartoon");
                                    item.put("host", "streamango");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                jsonArray.put(item);
                            }
                        }
                    }
                }
            }
            // Called exactly once per reply, with an empty array when nothing matched.
            mGetlinkCallback.getLinkSuccess(jsonArray.toString(), "");
        } catch (JSONException e) {
            mGetlinkCallback.getLinkSuccess(new JSONArray().toString(), "");
        }
    }

    /**
     * The first test that matches wins, so "480/720" gives "480p"; text with none of the numbers,
     * including an empty string, gives "HQ".
     */
    private String checkType(String typeStr) {
        String type = "HQ";
        if (typeStr.contains("360")) {
            type = "360p";
        } else if (typeStr.contains("480")) {
            type = "480p";
        } else if (typeStr.contains("720")) {
            type = "720p";
        } else if (typeStr.contains("1080")) {
            type = "1080p";
        }
        return type;
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            // Runs after every finished load, including redirects. Each run replaces addJs, so
            // only the newest task can be cancelled in destroyActivity.
            addJs = new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... voids) {
                    String encoded = "";
                    try {
                        Activity mActivity = weakReference.get();
                        if (mActivity != null) {
                            // A script at Utils.pathJSPackage takes priority over the bundled
                            // GetlinkAll.js asset.
                            file = new java.io.File(Utils.pathJSPackage(mActivity));
                            // Fall back to the bundled script when the downloaded one is missing
                            java.io.InputStream stream = file.exists()
                                    ? new FileInputStream(file)
                                    : mActivity.getAssets().open("GetlinkAll.js");
                            int size = stream.available();
                            byte[] buffer = new byte[size];
                            stream.read(buffer);
                            stream.close();
                            // Base64 output contains no quotes or newlines, so it can be placed
                            // inside the single-quoted JavaScript string below and decoded there
                            // with atob.
                            encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return encoded;
                }

                @Override
                protected void onPostExecute(String encoded) {
                    super.onPostExecute(encoded);
                    // The script is appended to the page head first; the loadUrl call that follows
                    // then invokes getLinkCartoonApi, so the two must stay in this order.
                    view.loadUrl("javascript:" +
                            "(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var script = document.createElement('script');" +
                            "script.type = 'text/javascript';" +
                            "script.innerHTML = window.atob('" + encoded + "');" +
                            "parent.appendChild(script)" +
                            "})()");
                    // Skipped when destroyActivity has already released the WebView.
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:getLinkCartoonApi()");
                    }
                }
            };
            addJs.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        @ak(b = 21)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Only the host and path are tested here, so query strings cannot trigger a match,
            // unlike the older overload below, which tests the full URL.
            String url = request.getUrl().getHost() + request.getUrl().getPath();
            // These substrings are checked before the source test, so a stylesheet or font on the
            // source host is still answered by a_2.a() and never loaded from the network.
            if (url.contains(".css") || url.contains("facebook") || url.contains("twitter") || url.contains("templates") || url.contains("favicon") || url.contains(".woff") || url.contains(".vtt") || url.contains("google-analytics")) {
                return com.amnix.adblockwebview.b.a_2.a();
            } else if (url.contains(source)) {
                // Only requests naming the source reach the default handling, which loads them
                // normally.
                return super.shouldInterceptRequest(view, request);
            } else {
                return com.amnix.adblockwebview.b.a_2.a();
            }

        }

        @SuppressWarnings("deprecation")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Log.e("shouldInterceptRequest", "shouldInterceptRequest " + source + " = " + url);
            if (url.contains(".css") || url.contains("facebook") || url.contains("twitter") || url.contains("templates") || url.contains("favicon") || url.contains(".woff") || url.contains(".vtt") || url.contains("google-analytics")) {
                return com.amnix.adblockwebview.b.a_2.a();
            } else if (url.contains(source)) {
                return super.shouldInterceptRequest(view, url);
            } else {
                return com.amnix.adblockwebview.b.a_2.a();
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onPermissionRequest(final PermissionRequest request) {
            // Every camera, microphone or other permission request from the page is refused.
            request.deny();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        }

        /**
         * Returns true without ever calling uploadMsg, so no file picker is shown.
         */
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            return true;
        }

        public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
            // Alerts are confirmed at once so they never stall the page's scripts.
            result.confirm();
            return true;
        }

        public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) {
            // Every confirm() dialog is cancelled, so page code sees it as answered false.
            result.cancel();
            return true;
        }
    }

    /**
     * Must follow setUpView; before that, or after destroyActivity, mWebView is null and nothing
     * loads.
     */
    public void callUrl() {
        if (mWebView != null) {
            mWebView.loadUrl(linkPlay);
        }
    }

    /**
     * Disposes the API subscription first, so no result arrives after teardown, then stops any
     * local media stream on the page and destroys the WebView.
     */
    public void destroyActivity() {
        if (getCartoon != null) {
            getCartoon.dispose();
        }
        if (mWebView != null) {
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript("if(window.localStream){window.localStream.stop();}", null);

            }
            mWebView.removeAllViews();
            mWebView.stopLoading();
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
        if (weakReference != null)
            weakReference.clear();
        // Cancelling stops a pending onPostExecute from injecting into the destroyed WebView.
        if (addJs != null)  addJs.cancel(true);
    }
}
