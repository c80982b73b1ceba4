/*
 * Binds the drawer fragment's labels, icons and clickable rows from its inflated layout into the
 * fragment's fields, and connects fourteen rows to click handlers on that fragment. The
 * constructor does all lookups and wiring in one pass and must run on the UI thread. Each
 * clickable row is stored twice: once in the fragment's field and once in this binding's matching
 * click field, so unbind can still reach it. unbind reverses everything and may be called only
 * once per binding; a second call throws.
 */
package bahamas.serietv4.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bahamas.serietv4.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentDrawer_ViewBinding
        implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already cleared" and throws.
     */
    private FragmentDrawer target;
    /**
     * Each click field holds the same view as the fragment's matching v-field, kept here so unbind
     * can remove the listener after the fragment's fields are nulled.
     */
    private View downloadClickView;
    private View updateClickView;
    private View discoverClickView;
    private View configClickView;
    private View moviesClickView;
    private View tvShowClickView;
    private View hdReleaseClickView;
    private View calendarClickView;
    private View watchListClickView;
    private View categoryClickView;
    private View settingClickView;
    private View collectionClickView;
    private View streamClickView;
    private View recentClickView;

    /**
     * Every id is searched under view, the inflated root. Lookups run in order, so a missing id or
     * wrong type throws partway through and leaves the fields assigned before it set.
     */
    @UiThread
    public FragmentDrawer_ViewBinding(final FragmentDrawer target, View view) {
        this.target = target;
        // findRequiredViewAsType both finds and casts; the quoted description is what ButterKnife
        // puts in the exception message when the id is absent or the view has another type.
        target.tvDownloadManager = Utils.findRequiredViewAsType(view, R.id.tvDownloadManager, "field 'tvDownloadManager'", TextView.class);
        // view2 is reused for every clickable row: the found view goes to the fragment field, to
        // this binding's click field, and then gets its listener.
        View view2 = Utils.findRequiredView(view, R.id.vDownloadManager, "field 'vDownload' and method 'intentDownloadManager'");
        target.vDownload = view2;
        this.downloadClickView = view2;
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one has been handled, so a fast double tap calls intentDownloadManager once;
        // the clicked view passed to doClick is not used.
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                // target is the final constructor parameter, so this listener keeps calling the
                // fragment it was built with until unbind removes it.
                target.intentDownloadManager();
            }
        });
        target.tvDiscover = Utils.findRequiredViewAsType(view, R.id.tvDiscover, "field 'tvDiscover'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(view, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
        target.imgUpdate = Utils.findRequiredViewAsType(view, R.id.imgUpdate, "field 'imgUpdate'", ImageView.class);
        // The update row has a label and an icon, both bound just above, plus this click target.
        view2 = Utils.findRequiredView(view, R.id.vUpdate, "field 'vUpdate' and method 'clickUpdate'");
        target.vUpdate = view2;
        this.updateClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.clickUpdate();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.vDiscover, "field 'vDiscover' and method 'clickDiscover'");
        target.vDiscover = view2;
        this.discoverClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.clickDiscover();
            }
        });
        target.tvMovies = Utils.findRequiredViewAsType(view, R.id.tvMovies, "field 'tvMovies'", TextView.class);
        // The config row's label and icon are bound after the row itself; lookups are independent,
        // so their order only matters for which exception fires first.
        view2 = Utils.findRequiredView(view, R.id.vConfig, "field 'vConfig' and method 'goToConfig'");
        target.vConfig = view2;
        this.configClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.goToConfig();
            }
        });
        target.tvConfig = Utils.findRequiredViewAsType(view, R.id.tvConfig, "field 'tvConfig'", TextView.class);
        target.imgConfig = Utils.findRequiredViewAsType(view, R.id.imgConfig, "field 'imgConfig'", ImageView.class);
        view2 = Utils.findRequiredView(view, R.id.vMovies, "field 'vMovies' and method 'clickMovies'");
        target.vMovies = view2;
        this.moviesClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.clickMovies();
            }
        });
        target.tvTvshows = Utils.findRequiredViewAsType(view, R.id.tvTvshows, "field 'tvTvshows'", TextView.class);
        // The id is vTvshow while the field is vTvShow; the description string follows the field
        // name, not the id.
        view2 = Utils.findRequiredView(view, R.id.vTvshow, "field 'vTvShow' and method 'clickTvshow'");
        target.vTvShow = view2;
        this.tvShowClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.clickTvshow();
            }
        });
        // The id spelling tvHdrelease differs in case from the field tvHdRelease; both must stay
        // as written to match the layout and the fragment.
        target.tvHdRelease = Utils.findRequiredViewAsType(view, R.id.tvHdrelease, "field 'tvHdRelease'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.vHdRelease, "field 'vHdRelease' and method 'clickHdrelease'");
        target.vHdRelease = view2;
        this.hdReleaseClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.clickHdrelease();
            }
        });
        target.tvCalendar = Utils.findRequiredViewAsType(view, R.id.tvCalendar, "field 'tvCalendar'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.vCalendar, "field 'vCalendar' and method 'showCalendar'");
        target.vCalendar = view2;
        this.calendarClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.showCalendar();
            }
        });
        target.tvWatchList = Utils.findRequiredViewAsType(view, R.id.tvWatchList, "field 'tvWatchList'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.vWatchlist, "field 'vWatchList' and method 'gotoWatchList'");
        target.vWatchList = view2;
        this.watchListClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.gotoWatchList();
            }
        });
        target.tvCategory = Utils.findRequiredViewAsType(view, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.vCategory, "field 'vCategory' and method 'showCategory'");
        target.vCategory = view2;
        this.categoryClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.showCategory();
            }
        });
        // The settings row has no label lookup here; its label tvSetting is bound further down,
        // after the recent row.
        view2 = Utils.findRequiredView(view, R.id.vSetting, "field 'vSetting' and method 'intentSetting'");
        target.vSetting = view2;
        this.settingClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.intentSetting();
            }
        });
        target.tvCollection = Utils.findRequiredViewAsType(view, R.id.tvCollection, "field 'tvCollection'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.vCollection, "field 'vCollection' and method 'showCollection'");
        target.vCollection = view2;
        this.collectionClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.showCollection();
            }
        });
        target.tvStream = Utils.findRequiredViewAsType(view, R.id.tvStream, "field 'tvStream'", TextView.class);
        // The row with id vLiveTv is stored as vStream and calls stream(); its icon is bound later
        // as imgLiveTv.
        view2 = Utils.findRequiredView(view, R.id.vLiveTv, "field 'vStream' and method 'stream'");
        target.vStream = view2;
        this.streamClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.stream();
            }
        });
        target.tvRecent = Utils.findRequiredViewAsType(view, R.id.tvRecent, "field 'tvRecent'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.vRecent, "field 'vRecent' and method 'gotoRecent'");
        target.vRecent = view2;
        this.recentClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.gotoRecent();
            }
        });
        target.tvSetting = Utils.findRequiredViewAsType(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
        // These icons, one per row, get no listeners, so only the v-rows respond to taps.
        target.imgDiscover = Utils.findRequiredViewAsType(view, R.id.imgDiscover, "field 'imgDiscover'", ImageView.class);
        target.imgMovies = Utils.findRequiredViewAsType(view, R.id.imgMovies, "field 'imgMovies'", ImageView.class);
        target.imgTvshow = Utils.findRequiredViewAsType(view, R.id.imgTvShow, "field 'imgTvshow'", ImageView.class);
        target.imgHdRelease = Utils.findRequiredViewAsType(view, R.id.imgHdRelease, "field 'imgHdRelease'", ImageView.class);
        target.imgCalendar = Utils.findRequiredViewAsType(view, R.id.imgCalendar, "field 'imgCalendar'", ImageView.class);
        target.imgLiveTv = Utils.findRequiredViewAsType(view, R.id.imgLiveTv, "field 'imgLiveTv'", ImageView.class);
        target.imgCategory = Utils.findRequiredViewAsType(view, R.id.imgCategory, "field 'imgCategory'", ImageView.class);
        target.imgCollection = Utils.findRequiredViewAsType(view, R.id.imgCollection, "field 'imgCollection'", ImageView.class);
        target.imgWatchlist = Utils.findRequiredViewAsType(view, R.id.imgWatchList, "field 'imgWatchlist'", ImageView.class);
        target.imgRecent = Utils.findRequiredViewAsType(view, R.id.imgRecent, "field 'imgRecent'", ImageView.class);
        target.imgDownloadManager = Utils.findRequiredViewAsType(view, R.id.imgDownloadManager, "field 'imgDownloadManager'", ImageView.class);
        target.imgSettings = Utils.findRequiredViewAsType(view, R.id.imgSettings, "field 'imgSettings'", ImageView.class);
        target.imgDrawer = Utils.findRequiredViewAsType(view, R.id.imgDrawer, "field 'imgDrawer'", ImageView.class);
    }

    /**
     * Clears the fragment's view fields and detaches all fourteen listeners so the fragment and
     * this binding stop holding the layout.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentDrawer fragmentDrawer = this.target;
        // Guards against a second unbind, which would otherwise null the same fields again and
        // call setOnClickListener on click fields that are already null.
        if (fragmentDrawer == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field set in the constructor is nulled here, including those with no listener; a
        // field added to the constructor must also be added here.
        fragmentDrawer.tvDownloadManager = null;
        fragmentDrawer.vDownload = null;
        fragmentDrawer.tvDiscover = null;
        fragmentDrawer.tvUpdate = null;
        fragmentDrawer.imgUpdate = null;
        fragmentDrawer.vUpdate = null;
        fragmentDrawer.vDiscover = null;
        fragmentDrawer.tvMovies = null;
        fragmentDrawer.vConfig = null;
        fragmentDrawer.tvConfig = null;
        fragmentDrawer.imgConfig = null;
        fragmentDrawer.vMovies = null;
        fragmentDrawer.tvTvshows = null;
        fragmentDrawer.vTvShow = null;
        fragmentDrawer.tvHdRelease = null;
        fragmentDrawer.vHdRelease = null;
        fragmentDrawer.tvCalendar = null;
        fragmentDrawer.vCalendar = null;
        fragmentDrawer.tvWatchList = null;
        fragmentDrawer.vWatchList = null;
        fragmentDrawer.tvCategory = null;
        fragmentDrawer.vCategory = null;
        fragmentDrawer.vSetting = null;
        fragmentDrawer.tvCollection = null;
        fragmentDrawer.vCollection = null;
        fragmentDrawer.tvStream = null;
        fragmentDrawer.vStream = null;
        fragmentDrawer.tvRecent = null;
        fragmentDrawer.vRecent = null;
        fragmentDrawer.tvSetting = null;
        fragmentDrawer.imgDiscover = null;
        fragmentDrawer.imgMovies = null;
        fragmentDrawer.imgTvshow = null;
        fragmentDrawer.imgHdRelease = null;
        fragmentDrawer.imgCalendar = null;
        fragmentDrawer.imgLiveTv = null;
        fragmentDrawer.imgCategory = null;
        fragmentDrawer.imgCollection = null;
        fragmentDrawer.imgWatchlist = null;
        fragmentDrawer.imgRecent = null;
        fragmentDrawer.imgDownloadManager = null;
        fragmentDrawer.imgSettings = null;
        fragmentDrawer.imgDrawer = null;
        // Listeners are removed through this binding's own fields because the fragment's copies
        // were nulled just above; dropping them releases the anonymous listeners that capture the
        // fragment.
        this.downloadClickView.setOnClickListener(null);
        this.downloadClickView = null;
        this.updateClickView.setOnClickListener(null);
        this.updateClickView = null;
        this.discoverClickView.setOnClickListener(null);
        this.discoverClickView = null;
        this.configClickView.setOnClickListener(null);
        this.configClickView = null;
        this.moviesClickView.setOnClickListener(null);
        this.moviesClickView = null;
        this.tvShowClickView.setOnClickListener(null);
        this.tvShowClickView = null;
        this.hdReleaseClickView.setOnClickListener(null);
        this.hdReleaseClickView = null;
        this.calendarClickView.setOnClickListener(null);
        this.calendarClickView = null;
        this.watchListClickView.setOnClickListener(null);
        this.watchListClickView = null;
        this.categoryClickView.setOnClickListener(null);
        this.categoryClickView = null;
        this.settingClickView.setOnClickListener(null);
        this.settingClickView = null;
        this.collectionClickView.setOnClickListener(null);
        this.collectionClickView = null;
        this.streamClickView.setOnClickListener(null);
        this.streamClickView = null;
        this.recentClickView.setOnClickListener(null);
        this.recentClickView = null;
    }
}
