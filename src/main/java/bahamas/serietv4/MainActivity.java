/*
 * Hosts the home screen: a drawer beside a content area that holds one grid fragment at a time. On
 * first creation it opens the default tab from the preferences, and it forwards any item id it was
 * started with to a detail screen. The drawer and clickLeft swap the content fragment. On TV,
 * onKeyDown moves D-pad focus between the grid and the drawer using focus queries on both
 * fragments. The static checkUpdate fetches the remote config, stores it through SplashActivity,
 * and compares its version code with this build. SettingActivity also calls it, with force set.
 */
package bahamas.serietv4;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import bahamas.serietv4.callback.OnFilter;
import bahamas.serietv4.commons.Utils;
import bahamas.serietv4.fragment.BaseGridFragment;
import bahamas.serietv4.fragment.FragmentDrawer;
import bahamas.serietv4.fragment.HomeGridFragment;
import bahamas.serietv4.network.TeaMoviesApi;
import bahamas.serietv4.preferences.MoviesPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends AppCompatActivity {
    /**
     * These titles are indexed by the same tab number that is stored as the default tab, so their
     * order must match the tab indices used by clickLeft.
     */
    private static final String[] TITLES = {"Discover", "Movies", "TV Shows", "HD Release", "Watchlist"};
    private DrawerLayout drawerLayout;
    private TextView tvTitle;
    private OnFilter onFilterAnime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // A non-null savedInstanceState means the fragment manager restores the content fragment
        // itself, so the default tab is not replaced again and the detail screen is not opened a
        // second time.
        if (savedInstanceState == null) {
            // A stored default tab of 2, for example, gives clickLeft(2, "TV Shows").
            int tab = MoviesPreferences.getInstance().getDefaultTab();
            clickLeft(tab, TITLES[tab]);
            // The React Native bridge opens the home with the chosen item's extras.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                // All extras of the launching intent are copied, so the detail screen gets the
                // same keys it was sent; TV devices get the landscape detail screen.
                Intent intent = new Intent(this, Utils.isDirectToTV(this) ? DetailActivityLand.class : DetailActivityMobile.class);
                startActivity(intent.putExtras(getIntent()));
            }
        }
    }

    /**
     * 1 Movies and 2 TV Shows are popular TMDB grids; 0 Discover, 3 HD Release and 4 Watchlist
     * are HomeGridFragment's.
     */
    public void clickLeft(int index, String title) {
        tvTitle.setText(title);
        Fragment fragment;
        // The grid type typeM is index - 1, so Movies (1) gives 0 and TV Shows (2) gives 1, and
        // both grids get the "popular" list.
        if (index == 1 || index == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "popular");
            bundle.putInt("typeM", index - 1);
            fragment = new BaseGridFragment();
            fragment.setArguments(bundle);
        } else {
            fragment = HomeGridFragment.newInstance(index);
        }
        // replace removes whatever fragment was in R.id.content, so only one content fragment
        // exists at a time, and checkFocus and onKeyDown can find it by container id.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Returns focus to the grid only when the content is a BaseGridFragment; the other content
     * fragments are left alone.
     */
    public void checkFocus() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment instanceof BaseGridFragment) {
            ((BaseGridFragment) fragment).setFocusRecyclerview();
        }
    }

    /**
     * On TV the D-pad moves between the grid's first column and the drawer.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (Utils.isDirectToTV(this)) {
            // The drawer fragment is found by its "drawer" tag, while the grid is found by its
            // container.
            FragmentDrawer drawer = (FragmentDrawer) getSupportFragmentManager().findFragmentByTag("drawer");
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            // Left opens the drawer only from the grid's first column. With 4 columns, for
            // example, item 8 gives 8 % 4 == 0 and opens the drawer, while item 9 lets the grid
            // handle the key.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && fragment instanceof BaseGridFragment && ((BaseGridFragment) fragment).isFocusGridView()
                    && ((BaseGridFragment) fragment).itemtSelected() % getResources().getInteger(R.integer.number_column_film) == 0) {
                drawerLayout.openDrawer(GravityCompat.START);
                drawer.setFocus();
                return true;
            }
            // Right from a focused drawer closes it and hands focus back to the grid, and the key
            // is consumed so the grid does not also move.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && drawer.isFocus()) {
                drawer.closeFocus();
                closeDrawer();
                checkFocus();
                return true;
            }
            // Up on the drawer's top entry is swallowed so focus stays inside the drawer.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && drawer.isFocusTop()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void checkUpdate(boolean force) {
        checkUpdate(this, force);
    }

    /**
     * Stores the config; a version code above this version (115) offers the update link, else
     * with force says the app is up to date.
     */
    public static void checkUpdate(final Activity activity, final boolean force) {
        TeaMoviesApi.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(@NonNull JsonElement jsonElement) throws Exception {
                        JsonObject config = jsonElement.getAsJsonObject();
                        // The config is saved before the finishing check, so it is stored even
                        // when no dialog can be shown.
                        SplashActivity.saveConfig(activity, config);
                        String code = SplashActivity.value(config, "version_code");
                        if (activity.isFinishing()) {
                            return;
                        }
                        // A version_code of "116" shows the update dialog; "115", a lower value or
                        // an empty value shows nothing, or the up-to-date toast when force is set.
                        if (!TextUtils.isEmpty(code) && Integer.parseInt(code) > 115) {
                            final String link = SplashActivity.value(config, "update_link");
                            new AlertDialog.Builder(activity).setTitle("Update available")
                                    .setMessage("A new version is ready to download.")
                                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                                        }
                                    })
                                    .setNegativeButton("Later", null)
                                    .show();
                        } else if (force) {
                            Toast.makeText(activity, "The app is up to date", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures stay silent unless the user asked for the check.
                        if (force && !activity.isFinishing()) {
                            Toast.makeText(activity, "Could not check for updates", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void setOnFilterAnime(OnFilter onFilter) {
        this.onFilterAnime = onFilter;
    }
}
