/*
 * Builds the app's navigation drawer and routes each menu entry either to the hosting MainActivity
 * or to a separate activity. Most click handlers first close the drawer through MainActivity.
 * Content entries then call MainActivity.clickLeft with an index and a title. The other entries go
 * through doAction, whose integer type picks the activity to start. On devices where
 * Utils.isDirectToTV is true, a search entry is added and the drawer switches between a collapsed
 * icon-only state (closeFocus) and an expanded labelled state (setFocus). checkFocus collapses the
 * drawer after a selection and hands focus back to MainActivity.
 */
package bahamas.serietv4.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bahamas.serietv4.CalendarActivity;
import bahamas.serietv4.CategoryActivity;
import bahamas.serietv4.CollectionTraktActivity;
import bahamas.serietv4.ListChannelActivity;
import bahamas.serietv4.MainActivity;
import bahamas.serietv4.R;
import bahamas.serietv4.RecentActivity;
import bahamas.serietv4.SearchActivity;
import bahamas.serietv4.SettingActivity;
import bahamas.serietv4.base.BaseFragment;
import bahamas.serietv4.commons.TinDB;
import bahamas.serietv4.commons.Utils;
import bahamas.serietv4.download_pr.ui.DownloadListActivity;
import bahamas.serietv4.preferences.MoviesPreferences;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

public class FragmentDrawer extends BaseFragment {
    @BindView(R.id.imgWatchList)
    ImageView imgWatchlist;
    @BindView(R.id.imgDownloadManager)
    ImageView imgDownloadManager;
    @BindView(R.id.imgSettings)
    ImageView imgSettings;
    @BindView(R.id.tvMovies)
    TextView tvMovies;
    @BindView(R.id.tvDiscover)
    TextView tvDiscover;
    @BindView(R.id.tvRecent)
    TextView tvRecent;
    @BindView(R.id.tvTvshows)
    TextView tvTvshows;
    @BindView(R.id.tvWatchList)
    TextView tvWatchList;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.imgRecent)
    ImageView imgRecent;
    @BindView(R.id.tvStream)
    TextView tvStream;
    @BindView(R.id.imgLiveTv)
    ImageView imgLiveTv;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.imgCollection)
    ImageView imgCollection;
    @BindView(R.id.imgCategory)
    ImageView imgCategory;
    @BindView(R.id.imgTvShow)
    ImageView imgTvshow;
    @BindView(R.id.imgMovies)
    ImageView imgMovies;
    @BindView(R.id.imgDiscover)
    ImageView imgDiscover;
    @BindView(R.id.tvHdrelease)
    TextView tvHdRelease;
    @BindView(R.id.imgHdRelease)
    ImageView imgHdRelease;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.tvConfig)
    TextView tvConfig;
    @BindView(R.id.imgConfig)
    ImageView imgConfig;
    @BindView(R.id.tvDownloadManager)
    TextView tvDownloadManager;
    @BindView(R.id.vDownloadManager)
    View vDownload;
    @BindView(R.id.vConfig)
    View vConfig;
    @BindView(R.id.vSetting)
    View vSetting;
    @BindView(R.id.vTvshow)
    View vTvShow;
    @BindView(R.id.vMovies)
    View vMovies;
    @BindView(R.id.vDiscover)
    View vDiscover;
    @BindView(R.id.vWatchlist)
    View vWatchList;
    @BindView(R.id.vHdRelease)
    View vHdRelease;
    @BindView(R.id.vLiveTv)
    View vStream;
    @BindView(R.id.imgUpdate)
    ImageView imgUpdate;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.vUpdate)
    View vUpdate;
    @BindView(R.id.vRecent)
    View vRecent;
    @BindView(R.id.vCollection)
    View vCollection;
    @BindView(R.id.vCategory)
    View vCategory;
    @BindView(R.id.tvCalendar)
    TextView tvCalendar;
    @BindView(R.id.vCalendar)
    View vCalendar;
    @BindView(R.id.imgCalendar)
    ImageView imgCalendar;
    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    /**
     * Last type passed to doAction; it is only read inside doAction itself.
     */
    private int type;
    private int DELAY_DURATION = 250;
    /**
     * Created in initView; loadData reads it, so loadData before initView would throw a
     * NullPointerException.
     */
    private TinDB tinDB;
    /**
     * The next four views are looked up only in TV mode and stay null on other devices.
     */
    private View vSearch;
    private TextView tvSearch;
    private ImageView imgSearch;
    private View rootView;

    /**
     * Does nothing off TV. On TV it collapses the drawer labels and then lets MainActivity move
     * focus back to its content.
     */
    private void checkFocus() {
        if (Utils.isDirectToTV(context)) {
            closeFocus();
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).checkFocus();
            }
        }
    }

    /**
     * The arguments bundle is empty; the fragment reads no arguments in its own code.
     */
    public static FragmentDrawer newInstance() {
        Bundle bundle = new Bundle();
        FragmentDrawer fragmentDrawer = new FragmentDrawer();
        fragmentDrawer.setArguments(bundle);
        return fragmentDrawer;
    }

    /**
     * When the host is not a MainActivity the drawer close is skipped and the content does not
     * change, but checkFocus still runs.
     */
    @OnClick(R.id.tvDiscover)
    void clickDiscover() {
        closeDrawer();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).clickLeft(0, "Discover");
        }
        checkFocus();
    }

    @OnClick(R.id.tvHdrelease)
    void clickHdrelease() {
        closeDrawer();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).clickLeft(3, "HD Release");
        }
        checkFocus();
    }

    @OnClick(R.id.tvMovies)
    void clickMovies() {
        closeDrawer();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).clickLeft(1, "Movies");
        }
        checkFocus();
    }

    @OnClick(R.id.tvTvshows)
    void clickTvshow() {
        closeDrawer();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).clickLeft(2, "TV Shows");
        }
        checkFocus();
    }

    @OnClick(R.id.tvUpdate)
    void clickUpdate() {
        closeDrawer();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).checkUpdate(true);
        }
        checkFocus();
    }

    /**
     * Safe to call while detached: getActivity() null or a different host makes this a no-op.
     */
    public void closeDrawer() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).closeDrawer();
        }
    }

    /**
     * Requires TV-mode initView, because tvSearch and imgSearch are dereferenced without a null
     * check.
     */
    public void closeFocus() {
        tvDiscover.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.GONE);
        tvMovies.setVisibility(View.GONE);
        tvTvshows.setVisibility(View.GONE);
        tvCollection.setVisibility(View.GONE);
        tvWatchList.setVisibility(View.GONE);
        tvDownloadManager.setVisibility(View.GONE);
        tvRecent.setVisibility(View.GONE);
        tvHdRelease.setVisibility(View.GONE);
        tvStream.setVisibility(View.GONE);
        tvCategory.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvSetting.setVisibility(View.GONE);
        tvUpdate.setVisibility(View.GONE);
        // The config label is hidden here only when a menu link exists, matching setFocus, which
        // only shows it in that case.
        if (!TextUtils.isEmpty(MoviesPreferences.getInstance().getMenuLink())) {
            tvConfig.setVisibility(View.GONE);
            imgConfig.setBackgroundResource(R.color.background_primary_drawer);
        }

        imgDiscover.setBackgroundResource(R.color.background_primary_drawer);
        imgCalendar.setBackgroundResource(R.color.background_primary_drawer);
        imgMovies.setBackgroundResource(R.color.background_primary_drawer);
        imgTvshow.setBackgroundResource(R.color.background_primary_drawer);
        imgCollection.setBackgroundResource(R.color.background_primary_drawer);
        imgWatchlist.setBackgroundResource(R.color.background_primary_drawer);
        imgDownloadManager.setBackgroundResource(R.color.background_primary_drawer);
        imgRecent.setBackgroundResource(R.color.background_primary_drawer);
        imgHdRelease.setBackgroundResource(R.color.background_primary_drawer);
        imgLiveTv.setBackgroundResource(R.color.background_primary_drawer);
        imgCategory.setBackgroundResource(R.color.background_primary_drawer);
        imgSearch.setBackgroundResource(R.color.background_primary_drawer);
        imgSettings.setBackgroundResource(R.color.background_primary_drawer);
        imgUpdate.setBackgroundResource(R.color.background_primary_drawer);
        // rootView is set only in TV mode, hence the null check; transparent lets the collapsed
        // strip show what is behind it.
        if (rootView != null) {
            rootView.setBackgroundColor(Color.TRANSPARENT);
        }


    }

    /**
     * The drawer always closes first, even for types that then do nothing. Codes: -1 channel list,
     * 0 downloads, 1 recent, 2 categories, 3 settings, 6 calendar, 9 Trakt collection. -2, 5 and
     * any other value start nothing. Example: doAction(9) with no saved Trakt token closes the
     * drawer and shows a short toast instead of an activity.
     */
    public void doAction(int type) {
        closeDrawer();
        this.type = type;
        Intent intent = new Intent();
        if (this.type == -2) {
            // No action for this type.
        } else if (this.type == -1) {
            intent.setClass(context, ListChannelActivity.class);
            startActivity(intent);
        } else if (this.type == 0) {
            intent.setClass(context, DownloadListActivity.class);
            startActivity(intent);
        } else if (this.type == 1) {
            intent.setClass(context, RecentActivity.class);
            startActivity(intent);
        } else if (this.type == 2) {
            intent.setClass(context, CategoryActivity.class);
            startActivity(intent);
        } else if (this.type == 3) {
            intent.setClass(context, SettingActivity.class);
            startActivity(intent);
        } else if (this.type == 5) {
            // No action for this type.
        } else if (this.type == 6) {
            intent.setClass(context, CalendarActivity.class);
            startActivity(intent);
        } else if (type == 9) {
            // An empty or null token counts as not logged in, since TextUtils.isEmpty treats both
            // as empty.
            if (!TextUtils.isEmpty(MoviesPreferences.getInstance().getTrakToken())) {
                intent.setClass(context, CollectionTraktActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(context, R.string.not_login_trakt, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drawer;
    }

    /**
     * With an empty link nothing happens and the drawer stays open. Otherwise the link is handed
     * to any app that handles ACTION_VIEW.
     */
    @OnClick(R.id.tvConfig)
    void goToConfig() {
        String url = MoviesPreferences.getInstance().getMenuLink();
        if (!TextUtils.isEmpty(url)) {
            closeDrawer();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        }
    }

    /**
     * The closeDrawer call comes from doAction, so this handler does not close the drawer itself.
     */
    @OnClick(R.id.tvRecent)
    void gotoRecent() {
        doAction(1);
        checkFocus();
    }

    @OnClick(R.id.tvWatchList)
    void gotoWatchList() {
        closeDrawer();
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).clickLeft(4, "Watchlist");
        }
        checkFocus();
    }

    /**
     * Views annotated with BindView are not touched here; only the TV-only search views are looked
     * up by hand.
     */
    @Override
    public void initView(Bundle savedInstanceState, View root) {
        if (Utils.isDirectToTV(context)) {
            imgSearch = (ImageView) root.findViewById(R.id.imgSearch);
            vSearch = root.findViewById(R.id.vSearch);
            rootView = root.findViewById(R.id.rootView);
            tvSearch = (TextView) root.findViewById(R.id.tvSearch);
            vSearch.setVisibility(View.VISIBLE);
            // The search listener repeats the checkFocus steps inline, collapsing the drawer
            // before SearchActivity starts.
            vSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isDirectToTV(context)) {
                        closeFocus();
                        if (getActivity() != null && getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).checkFocus();
                        }
                    }
                    Intent intent = new Intent(context, SearchActivity.class);
                    startActivity(intent);


                }
            });

        }
        tinDB = new TinDB(context);
        // The value stored under "image_drawer" is loaded as the drawer header image, and only off
        // TV. If the load fails, for example when nothing was stored, Glide shows rsz_dracula
        // instead.
        String image = tinDB.getString("image_drawer");
        if (!Utils.isDirectToTV(context)) {
            Glide.with(this).load(image).error(R.drawable.rsz_dracula).into(imgDrawer);

        }
    }

    @OnClick(R.id.tvDownloadManager)
    void intentDownloadManager() {
        doAction(0);
        checkFocus();
    }

    /**
     * Unlike most entries, this does not call checkFocus, so in TV mode the labels stay expanded
     * after settings opens.
     */
    @OnClick(R.id.tvSetting)
    void intentSetting() {
        doAction(3);
    }

    /**
     * True when any drawer entry container holds focus. vSearch is dereferenced unguarded, so this
     * needs TV-mode initialisation.
     */
    public boolean isFocus() {

        if (vSearch.isFocused() || vConfig.isFocused() || vDiscover.isFocused() || vMovies.isFocused()
                || vTvShow.isFocused() || vUpdate.isFocused() || vDownload.isFocused()
                || vHdRelease.isFocused() || vStream.isFocused() || vRecent.isFocused()
                || vWatchList.isFocused() || vCollection.isFocused() || vSetting.isFocused()
                || vCategory.isFocused() || vCalendar.isFocused()) {
            return true;
        }
        return false;
    }

    /**
     * Only the search entry counts as the top of the drawer.
     */
    public boolean isFocusTop() {

        if (vSearch.isFocused()) {
            return true;
        }
        return false;
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // The label text is set even when the row ends up hidden.
        String configName = MoviesPreferences.getInstance().getMenuText();
        String configLink = MoviesPreferences.getInstance().getMenuLink();
        tvConfig.setText(configName);
        tvConfig.setTextColor(Color.RED);
        if (!TextUtils.isEmpty(configLink) && configLink.startsWith("http")) {
            vConfig.setVisibility(View.VISIBLE);
        } else {
            vConfig.setVisibility(View.GONE);
        }
        // Mark the update entry when a newer version code has been stored
        String currentVersion = tinDB.getString("update_version_code");
        // The label is left as laid out when nothing is stored or the value is not an integer.
        // Example: "116" gives "Check Update (New)", "115" gives "Check Update", and "abc" is
        // caught and changes nothing.
        if (!TextUtils.isEmpty(currentVersion)) {
            try {
                int version = Integer.parseInt(currentVersion);
                if (version > 115) {
                    tvUpdate.setText("Check Update (New)");
                } else {
                    tvUpdate.setText("Check Update");
                }

            } catch (NumberFormatException e) {

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears this fragment's Glide requests once the view is gone, so the drawer image load
        // does not keep targeting a destroyed ImageView.
        Glide.with(this).onDestroy();
    }

    /**
     * Mirror of closeFocus for TV mode: focus moves to the search entry first, then every label is
     * shown. tvSearch is dereferenced without a null check, so TV-mode initView must have run.
     */
    public void setFocus() {
        if (vSearch != null) {
            vSearch.requestFocus();
        }
        tvDiscover.setVisibility(View.VISIBLE);
        tvCalendar.setVisibility(View.VISIBLE);
        tvMovies.setVisibility(View.VISIBLE);
        tvTvshows.setVisibility(View.VISIBLE);
        tvCollection.setVisibility(View.VISIBLE);
        tvWatchList.setVisibility(View.VISIBLE);
        tvDownloadManager.setVisibility(View.VISIBLE);
        tvRecent.setVisibility(View.VISIBLE);
        tvHdRelease.setVisibility(View.VISIBLE);
        tvStream.setVisibility(View.VISIBLE);
        tvCategory.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.VISIBLE);
        tvSetting.setVisibility(View.VISIBLE);
        tvUpdate.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(MoviesPreferences.getInstance().getMenuLink())) {
            tvConfig.setVisibility(View.VISIBLE);
        }
        // Replaces the transparent background set by closeFocus with the drawer colour while
        // expanded.
        if (rootView != null) {
            rootView.setBackgroundResource(R.color.background_primary_drawer);
        }

    }

    @OnClick(R.id.tvCalendar)
    void showCalendar() {
        doAction(6);
        checkFocus();
    }

    @OnClick(R.id.tvCategory)
    void showCategory() {
        doAction(2);
        checkFocus();
    }

    /**
     * The closeDrawer call and the Trakt login check happen in doAction. No checkFocus follows,
     * unlike the calendar and category entries.
     */
    @OnClick(R.id.tvCollection)
    void showCollection() {
        doAction(9);
    }

    /**
     * Type -1 opens the channel list; the entry's container is the view bound as vStream.
     */
    @OnClick(R.id.tvStream)
    void stream() {
        doAction(-1);
        checkFocus();
    }
}
