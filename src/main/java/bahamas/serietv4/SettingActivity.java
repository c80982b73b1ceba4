/*
 * Settings screen that reads and writes MoviesPreferences and backs up and restores the TinDB
 * lists as JSON files. The view fields are read by load and the status methods, so
 * ButterKnife.bind must run before them in onCreate. Each toggle or picker writes a preference and
 * then calls load to refresh every label. Network calls go through call, which records each
 * subscription in requests so onDestroy can dispose them along with the poll Runnable. The account
 * logins use poll to repeat a request until the response contains a given key, the dialog is
 * closed or the code expires.
 */
package bahamas.serietv4;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import butterknife.ButterKnife;

import bahamas.serietv4.adapter.LVLanguageAdapter;
import bahamas.serietv4.commons.Constants;
import bahamas.serietv4.commons.TinDB;
import bahamas.serietv4.model.Lang;
import bahamas.serietv4.model.Movies;
import bahamas.serietv4.network.TeaMoviesApi;
import bahamas.serietv4.network.TeaMoviesApiRequest;
import bahamas.serietv4.preferences.MoviesPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;

public class SettingActivity extends AppCompatActivity {
    CheckBox checkBoxShowHDLink;
    CheckBox checkboxWarning;
    TextView tvPathSyncWatched;
    TextView tvPathSyncRecent;
    TextView tvPathSyncWatchList;
    TextView tvPathRestoreWatchList;
    TextView tvPathRestoreRecent;
    TextView tvPathRestoreWatched;
    View vAll;
    TextView tvKeyAlluc;
    CheckBox cbEnableAdult;
    CheckBox cbSyncWhenUpdate;
    CheckBox cbHideEpisode;
    CheckBox cbHideSeason;
    TextView tvLogintrak;
    ImageView imgLoginTrakt;
    ImageView imgLogoutTrakt;
    TextView tvNameLogin;
    TextView tvStatusRealDebrid;
    ImageView imgRealDebrid;
    View vExtend;
    TextView tvPath;
    TextView tvSubtitle;
    TextView tvSubtitleTwo;
    ImageView imgColor;
    TextView tvSubtitleSize;
    CheckBox cbParallel;
    TextView tvDefaultTab;
    TextView tvPlayer;
    TextView tvOpenSubtitle;
    CheckBox cbAutoPlayNextEpisode;
    CheckBox cbAutoPlaysub;
    CheckBox cbHidePoster;
    CheckBox cbHideTitleAndYear;
    TextView tvNumberOfLinkAutoPlay;
    CheckBox cbOnlyShowRealDebrid;
    TextView tvDefaultContinueAction;
    TextView tvLoginPremiumize;
    TextView tvStatusPremiumize;
    View vAutoPlayNextEpisode;
    View vAutoPlaySub;

    /**
     * Same order as MainActivity's TITLES, because the chosen index is stored as the default tab
     * and used there as a tab index.
     */
    private static final String[] TABS = {"Discover", "Movies", "TV Shows", "HD Release", "Watchlist"};
    private static final String[] ACTIONS = {"Ask", "Resume", "Start over"};
    private static final String[] NUMBERS = {"1", "2", "3", "4", "5"};
    private static final String[] SIZES = {"14", "16", "18", "20", "24", "28"};
    private static final String[] COLORS = {"#FFFFFF", "#FFFF00", "#00FF00", "#00FFFF"};
    /**
     * Download folders are stored as public directory names and turned into paths by file().
     */
    private static final String[] FOLDERS = {Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MOVIES};
    private static final String[] PLAYERS = {"SerieTV", "Other app"};
    private MoviesPreferences prefs = MoviesPreferences.getInstance();
    private TinDB tinDB;
    private ArrayList<Lang> langs = new ArrayList<>();
    /**
     * codes and langs are parallel lists filled in the same order, so a list position picked in
     * the language dialog indexes codes directly.
     */
    private ArrayList<String> codes = new ArrayList<>();
    /**
     * Every subscription made through call is kept here until onDestroy; finished ones stay in the
     * list too.
     */
    private ArrayList<Disposable> requests = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Holds the latest polling step so poll can reschedule it and onDestroy can remove it.
     */
    private Runnable poll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tinDB = new TinDB(this);
        for (String item : getResources().getStringArray(R.array.languages)) {
            // Each language entry gives its first two characters as the code and everything from
            // index 3 on as the name; the character at index 2 is skipped.
            codes.add(item.substring(0, 2));
            langs.add(new Lang(item.substring(0, 2), item.substring(3)));
        }
        load();
        showTrakt();
        showRealDebrid();
        // The Premiumize status here depends only on whether a key is stored; the key is not
        // checked on screen open.
        tvStatusPremiumize.setText(prefs.getPremiumizeKey().isEmpty() ? "not logged in" : "logged in");
    }

    @Override
    protected void onDestroy() {
        // Only the latest poll Runnable is removed, and disposing the requests stops callbacks
        // that would touch this destroyed screen.
        handler.removeCallbacks(poll);
        for (Disposable request : requests) {
            request.dispose();
        }
        super.onDestroy();
    }

    private void load() {
        checkBoxShowHDLink.setChecked(prefs.isShowHdOnly());
        checkboxWarning.setChecked(prefs.isWarningData());
        cbEnableAdult.setChecked(prefs.isEnableAdult());
        cbSyncWhenUpdate.setChecked(prefs.isSyncWhenUpdate());
        cbHideEpisode.setChecked(prefs.isHideEpisode());
        cbHideSeason.setChecked(prefs.isHideSeason());
        cbParallel.setChecked(prefs.isParallel());
        cbAutoPlayNextEpisode.setChecked(prefs.isAutoPlayNextEpisode());
        cbAutoPlaysub.setChecked(prefs.isAutoPlaySub());
        cbHidePoster.setChecked(prefs.isHidePoster());
        cbHideTitleAndYear.setChecked(prefs.isHideTitleAndYear());
        cbOnlyShowRealDebrid.setChecked(prefs.isOnlyRealDebrid());
        tvNumberOfLinkAutoPlay.setText("Links for auto play: " + prefs.getNumberLinkAuto());
        tvDefaultContinueAction.setText("Continue action: " + prefs.getDefaultAction());
        tvDefaultTab.setText("Default tab: " + TABS[prefs.getDefaultTab()]);
        tvSubtitleSize.setText("Subtitle size: " + prefs.getSubtitleSize());
        imgColor.setBackgroundColor(prefs.getSubtitleColor());
        tvSubtitle.setText("Subtitles: " + prefs.getSubtitleLanguage());
        tvSubtitleTwo.setText("Second subtitles: " + prefs.getSubtitleLanguageTwo());
        // file("") points inside the chosen folder, so its parent is the folder path itself.
        tvPath.setText("Download folder: " + file("").getParent());
        // Index 1, "Other app", is shown when the external player preference is on.
        tvPlayer.setText("Player: " + PLAYERS[prefs.isPlayerExtend() ? 1 : 0]);
        tvKeyAlluc.setText("Alluc API key: " + prefs.getAllucKey());
        tvOpenSubtitle.setText("OpenSubtitles: " + prefs.getOpenSubtitleUser());
    }

    private void call(Observable<JsonElement> api, Consumer<JsonElement> onSuccess, Consumer<? super Throwable> onError) {
        // Results arrive on the main thread because every callback here updates views or shows
        // dialogs.
        requests.add(api.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    private void call(Observable<JsonElement> api, Consumer<JsonElement> onSuccess) {
        // Calls without their own error handler show the throwable's message as a toast.
        call(api, onSuccess, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                toast("Error: " + throwable.getMessage());
            }
        });
    }

    private static String str(JsonElement json, String key) {
        JsonElement value = json.getAsJsonObject().get(key);
        // A missing key gives an empty string instead of null, so callers can test with isEmpty or
        // equals.
        return value == null ? "" : value.getAsString();
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private AlertDialog.Builder dialog(String title) {
        return new AlertDialog.Builder(this).setTitle(title).setNegativeButton("Cancel", null);
    }

    private void choose(String title, String[] items, String current, DialogInterface.OnClickListener onPick) {
        // When current is not among the items, indexOf gives -1 and no choice is shown as
        // selected.
        dialog(title).setSingleChoiceItems(items, Arrays.asList(items).indexOf(current), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // The dialog closes before the pick is stored, and load runs after it so the label
                // shows the new value.
                d.dismiss();
                onPick.onClick(d, which);
                load();
            }
        }).show();
    }

    private void input(String title, Consumer<String[]> onDone, String... values) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        // Each initial value gets its own prefilled field, in order, so field i matches values[i].
        for (String value : values) {
            EditText field = new EditText(this);
            field.setText(value);
            box.addView(field);
        }
        dialog(title).setView(box).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                for (int i = 0; i < values.length; i++) {
                    // The trimmed texts overwrite the values array in place, so onDone receives
                    // them in the same order as they were passed in.
                    values[i] = ((EditText) box.getChildAt(i)).getText().toString().trim();
                }
                try {
                    onDone.accept(values);
                } catch (Exception e) {
                    // An exception from onDone becomes a toast, and load still runs.
                    toast(e.getMessage());
                }
                load();
            }
        }).show();
    }

    private void poll(JsonElement code, Observable<JsonElement> api, String key, Consumer<JsonElement> onDone) {
        // The dialog shows the user code and the verification URL from the code response; closing
        // it with Cancel stops the polling.
        AlertDialog dialog = dialog("Enter " + str(code, "user_code")).setMessage("at " + str(code, "verification_url")).show();
        // interval and expires_in are in seconds. For example, interval 5 and expires_in 600 poll
        // every 5000 ms until 600000 ms after now.
        long interval = code.getAsJsonObject().get("interval").getAsLong() * 1000;
        long end = SystemClock.uptimeMillis() + code.getAsJsonObject().get("expires_in").getAsLong() * 1000;
        Consumer<Object> again = new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object answer) throws Exception {
                // Polling goes on only while the dialog is open and before the deadline; past the
                // deadline an open dialog is closed with an expiry toast, and a closed dialog just
                // stops the loop.
                if (dialog.isShowing() && SystemClock.uptimeMillis() < end) {
                    handler.postDelayed(poll, interval);
                } else if (dialog.isShowing()) {
                    dialog.dismiss();
                    toast("The code expired");
                }
            }
        };
        poll = new Runnable() {
            @Override
            public void run() {
                // Each step subscribes to the same api Observable again, and errors go to again as
                // well, so a failed poll is retried at the next interval.
                call(api, new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement json) throws Exception {
                        // The response counts as done only when it has the given key; any other
                        // reply schedules the next poll.
                        if (dialog.isShowing() && json.getAsJsonObject().has(key)) {
                            dialog.dismiss();
                            onDone.accept(json);
                        } else {
                            again.accept(json);
                        }
                    }
                }, again);
            }
        };
        // The first poll waits one full interval instead of running right away.
        handler.postDelayed(poll, interval);
    }

    private void showTrakt() {
        // Any non-empty Trakt token counts as logged in; the name stays "not logged in" until the
        // user lookup answers.
        boolean login = !TextUtils.isEmpty(prefs.getTrakToken());
        imgLoginTrakt.setVisibility(login ? View.GONE : View.VISIBLE);
        imgLogoutTrakt.setVisibility(login ? View.VISIBLE : View.GONE);
        tvNameLogin.setText("not logged in");
        if (login) {
            call(TeaMoviesApi.getUserTrakt(), new Consumer<JsonElement>() {
                @Override
                public void accept(@NonNull JsonElement json) throws Exception {
                    // The name is read from the response's user.username.
                    tvNameLogin.setText(str(json.getAsJsonObject().get("user"), "username"));
                }
            });
        }
    }

    private void showRealDebrid() {
        tvStatusRealDebrid.setText("Real-Debrid: not logged in");
        // Here only a null token counts as logged out, unlike the empty-text check used for Trakt.
        if (prefs.getRealdebridToken() != null) {
            call(TeaMoviesApi.getUserRealDebrid(), new Consumer<JsonElement>() {
                @Override
                public void accept(@NonNull JsonElement json) throws Exception {
                    tvStatusRealDebrid.setText("Real-Debrid: " + str(json, "username"));
                }
            });
        }
    }

    void loginTrakt() {
        call(TeaMoviesApi.getCode(), new Consumer<JsonElement>() {
            @Override
            public void accept(@NonNull JsonElement code) throws Exception {
                // The device code from the first response is used to build the token request that
                // poll repeats until an access_token appears.
                poll(code, TeaMoviesApi.getTokenTrakt(str(code, "device_code")), "access_token", new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement token) throws Exception {
                        prefs.setTrakToken(str(token, "access_token"));
                        showTrakt();
                    }
                });
            }
        });
    }

    void logoutTrakt() {
        call(TeaMoviesApi.logoutTrakt(), new Consumer<JsonElement>() {
            @Override
            public void accept(@NonNull JsonElement json) throws Exception {
            }
        });
        // The token is cleared and the buttons are switched right away, without waiting for the
        // logout response.
        prefs.setTrakToken(null);
        showTrakt();
    }

    void loginRealDebrid() {
        // The Real-Debrid login has three steps: fetch a device code, poll until the credentials
        // response has a client_secret, then exchange client_id, client_secret and the device code
        // for a token.
        call(TeaMoviesApi.getCodeRealDebrid(TeaMoviesApiRequest.REAL_DEBRID_CLIENT_ID), new Consumer<JsonElement>() {
            @Override
            public void accept(@NonNull JsonElement code) throws Exception {
                String device = str(code, "device_code");
                poll(code, TeaMoviesApi.getSecretKeyRealDebrid(device), "client_secret", new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement secret) throws Exception {
                        call(TeaMoviesApi.getTokenRealDebrid(str(secret, "client_id"), str(secret, "client_secret"), device), new Consumer<JsonElement>() {
                            @Override
                            public void accept(@NonNull JsonElement token) throws Exception {
                                prefs.setRealdebridToken(str(token, "access_token"));
                                // The token type is stored next to the token.
                                prefs.setTokenTypeRealDebrid(str(token, "token_type"));
                                showRealDebrid();
                            }
                        });
                    }
                });
            }
        });
    }

    void loginPremiumize() {
        input("Premiumize API key", new Consumer<String[]>() {
            @Override
            public void accept(@NonNull String[] values) throws Exception {
                call(TeaMoviesApi.loginPremiumize(values[0]), new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement json) throws Exception {
                        // The key is saved only when the response status is "success"; otherwise
                        // the server's message is shown and the saved key is kept.
                        boolean ok = "success".equals(str(json, "status"));
                        if (ok) {
                            prefs.setPremiumizeKey(values[0]);
                        }
                        tvStatusPremiumize.setText(ok ? "customer " + str(json, "customer_id") : str(json, "message"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        tvStatusPremiumize.setText(throwable.getMessage());
                    }
                });
            }
        }, prefs.getPremiumizeKey());
    }

    void loginOpenSubtitle() {
        input("OpenSubtitles user and password", new Consumer<String[]>() {
            @Override
            public void accept(@NonNull String[] values) throws Exception {
                // values[0] is the user and values[1] the password, matching the two initial
                // values passed below.
                prefs.setOpenSubtitle(values[0], values[1]);
            }
        }, prefs.getOpenSubtitleUser(), prefs.getOpenSubtitlePassword());
    }

    void autoPlayNextEpisode() {
        prefs.setAutoPlayNextEpisode(!prefs.isAutoPlayNextEpisode());
        load();
    }

    void autoPlaySub() {
        prefs.setAutoPlaySub(!prefs.isAutoPlaySub());
        load();
    }

    void defaultActionContinue() {
        choose("Continue action", ACTIONS, prefs.getDefaultAction(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                prefs.setDefaultAction(ACTIONS[which]);
            }
        });
    }

    void hidePoster() {
        prefs.setHidePoster(!prefs.isHidePoster());
        load();
    }

    void hideTitleAndYear() {
        prefs.setHideTitleAndYear(!prefs.isHideTitleAndYear());
        load();
    }

    private File file(String key) {
        // The backup file is serietv4_<key>.json in the public directory named by the stored
        // download folder.
        return new File(Environment.getExternalStoragePublicDirectory(prefs.getDownloadPath()), "serietv4_" + key + ".json");
    }

    private void sync(String key, TextView tvPath) {
        File file = file(key);
        // The folder is created if it is missing, so the first backup into a new public folder can
        // be written.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            // try-with-resources closes the writer even when Gson fails, and any failure is shown
            // as a toast.
            new Gson().toJson(tinDB.getListMovies(key), writer);
            tvPath.setText("Saved to " + file);
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    private void restore(String key, TextView tvPath) {
        File file = file(key);
        try (FileReader reader = new FileReader(file)) {
            // The whole stored list for the key is replaced with the file's contents.
            tinDB.putListMovies(key, new Gson().fromJson(reader, new TypeToken<ArrayList<Movies>>() {
            }.getType()));
            tvPath.setText("Restored from " + file);
        } catch (Exception e) {
            // Any failure, including unreadable JSON, is reported as a missing backup.
            toast("No backup at " + file);
        }
    }

    void syncRecent() {
        sync(Constants.RECENT, tvPathSyncRecent);
    }

    void resotreRecent() {
        restore(Constants.RECENT, tvPathRestoreRecent);
    }

    void syncWatched() {
        sync(Constants.WATCHED, tvPathSyncWatched);
    }

    void restoreWatched() {
        restore(Constants.WATCHED, tvPathRestoreWatched);
    }

    void syncWatchList() {
        sync(Constants.WATCHLIST, tvPathSyncWatchList);
    }

    void restoreWatchList() {
        restore(Constants.WATCHLIST, tvPathRestoreWatchList);
    }

    void onlyShowRealDebrid() {
        prefs.setOnlyRealDebrid(!prefs.isOnlyRealDebrid());
        load();
    }

    void showDialogLink() {
        choose("Links for auto play", NUMBERS, "" + prefs.getNumberLinkAuto(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // The list position is one less than the number, so picking "3" at position 2
                // stores 3.
                prefs.setNumberLinkAuto(which + 1);
            }
        });
    }

    void donate() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://serietv4.example/donate")));
    }

    void followTwitter() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/YOUR_TWITTER_NAME")));
    }

    void clickAbout() {
        try {
            dialog("About").setMessage("SerieTV " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName).show();
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    void showNotification() {
        call(TeaMoviesApi.getConfig(), new Consumer<JsonElement>() {
            @Override
            public void accept(@NonNull JsonElement json) throws Exception {
                if (str(json, "notification").isEmpty()) {
                    toast("No notification");
                } else {
                    dialog("Notification").setMessage(str(json, "notification")).show();
                }
            }
        });
    }

    void showFaq() {
        dialog("FAQ").setMessage("No link plays? Try another one, or log in to Real-Debrid or Premiumize.").show();
    }

    void update() {
        MainActivity.checkUpdate(this, true);
    }

    void deleteHistory() {
        dialog("Delete recent and watched history?").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Only the recent and watched lists are emptied; the watchlist is kept.
                tinDB.putListMovies(Constants.RECENT, new ArrayList<Movies>());
                tinDB.putListMovies(Constants.WATCHED, new ArrayList<Movies>());
            }
        }).show();
    }

    void chooseSubtitleSize() {
        choose("Subtitle size", SIZES, "" + prefs.getSubtitleSize(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // The stored size is the chosen entry parsed as an int, such as 18 for "18".
                prefs.setSubtitleSize(Integer.parseInt(SIZES[which]));
            }
        });
    }

    void openDefaultTab() {
        choose("Default tab", TABS, TABS[prefs.getDefaultTab()], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                prefs.setDefaultTab(which);
            }
        });
    }

    void changeSubtitleColor() {
        // Masking with 0xFFFFFF drops the alpha, so opaque yellow 0xFFFFFF00 formats as "#FFFF00"
        // and matches its entry in COLORS.
        choose("Subtitle colour", COLORS, String.format("#%06X", 0xFFFFFF & prefs.getSubtitleColor()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // parseColor on a six-digit colour gives a fully opaque value.
                prefs.setSubtitleColor(Color.parseColor(COLORS[which]));
            }
        });
    }

    void showDialogInputAllucApi() {
        input("Alluc API key", new Consumer<String[]>() {
            @Override
            public void accept(@NonNull String[] values) throws Exception {
                prefs.setAllucKey(values[0]);
            }
        }, prefs.getAllucKey());
    }

    void back() {
        finish();
    }

    void chooseFolder() {
        choose("Download folder", FOLDERS, prefs.getDownloadPath(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                prefs.setDownloadPath(FOLDERS[which]);
            }
        });
    }

    void enableAdult() {
        prefs.setEnableAdult(!prefs.isEnableAdult());
        load();
    }

    void hideEpisode() {
        prefs.setHideEpisode(!prefs.isHideEpisode());
        load();
    }

    void hideSeason() {
        prefs.setHideSeason(!prefs.isHideSeason());
        load();
    }

    void autoSyncWhenUpdate() {
        prefs.setSyncWhenUpdate(!prefs.isSyncWhenUpdate());
        load();
    }

    void parallelSources() {
        prefs.setParallel(!prefs.isParallel());
        load();
    }

    void showHdLinkOnly() {
        prefs.setShowHdOnly(!prefs.isShowHdOnly());
        load();
    }

    void clickExtend() {
        choose("Player", PLAYERS, PLAYERS[prefs.isPlayerExtend() ? 1 : 0], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Picking position 1, "Other app", turns the external player on.
                prefs.setPlayerExtend(which == 1);
            }
        });
    }

    void warningData() {
        prefs.setWarningData(!prefs.isWarningData());
        load();
    }

    private void chooseLanguage(boolean two) {
        LVLanguageAdapter adapter = new LVLanguageAdapter(langs, this);
        // The current language's position is -1 when the stored code is not in the list.
        adapter.setCurrentPos(codes.indexOf(two ? prefs.getSubtitleLanguageTwo() : prefs.getSubtitleLanguage()));
        dialog("Subtitle language").setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Both language dialogs share this code; two decides whether the first or second
                // subtitle language is written.
                if (two) {
                    prefs.setSubtitleLanguageTwo(codes.get(which));
                } else {
                    prefs.setSubtitleLanguage(codes.get(which));
                }
                load();
            }
        }).show();
    }

    void showDialogChooseSub() {
        chooseLanguage(false);
    }

    void showDialogChooseSubTwo() {
        chooseLanguage(true);
    }
}
