/*
 * Shows the app version, fetches the remote config on an I/O thread, stores it through saveConfig
 * and then opens MainActivity and closes itself. Home opens whether the request succeeds or fails,
 * so a config error never holds up startup. On failure saveConfig is not called, so the values
 * stored earlier stay in place. The subscription is kept so onDestroy can dispose it if the screen
 * goes away before the reply arrives.
 */
package bahamas.serietv4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import bahamas.serietv4.commons.Constants;
import bahamas.serietv4.commons.TinDB;
import bahamas.serietv4.network.TeaMoviesApi;
import bahamas.serietv4.preferences.MoviesPreferences;

import butterknife.ButterKnife;

import com.ctrlplusz.anytextview.AnyTextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends AppCompatActivity {
    AnyTextView tvVersion;
    private Disposable requestConfig;

    /**
     * A config value as text, "" when the config has none.
     */
    static String value(JsonObject config, String key) {
        JsonElement element = config.get(key);
        // A missing key and a JSON null both give "", so saveConfig then overwrites the stored
        // value with "" rather than keeping the old one. An object or array element makes Gson's
        // getAsString throw, and the error consumer in onCreate handles that.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * Stores each config value under the name its reader uses.
     */
    static void saveConfig(Context context, JsonObject config) {
        TinDB tinDB = new TinDB(context);
        tinDB.putString("update_version_code", value(config, "version_code"));
        tinDB.putString("image_drawer", value(config, "image_drawer"));
        tinDB.putString(Constants.CONFIG_ZMA_KEY, value(config, "ad_key"));
        MoviesPreferences preferences = MoviesPreferences.getInstance();
        preferences.setMenuText(value(config, "menu_text"));
        preferences.setMenuLink(value(config, "menu_link"));
        preferences.setPathFlixatiny(value(config, "path_flixanity"));
        preferences.setPathCartoon(value(config, "path_cartoon"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        try {
            // versionName comes from the installed package. If the lookup fails, the label keeps
            // whatever text the layout gave it.
            tvVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        requestConfig = TeaMoviesApi.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement jsonElement) throws Exception {
                        // getAsJsonObject throws when the reply is not a JSON object. RxJava
                        // passes that to the error consumer below, which still opens home.
                        saveConfig(SplashActivity.this, jsonElement.getAsJsonObject());
                        openHome();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failure still moves on to the home screen, leaving the earlier stored
                        // config untouched.
                        openHome();
                    }
                });
    }

    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the splash off the back stack, so back from MainActivity does not return
        // here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a late reply from calling openHome on a destroyed activity.
        requestConfig.dispose();
        super.onDestroy();
    }
}
