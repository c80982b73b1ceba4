/*
 * Connects SettingActivity to its settings layout. It looks up each required child view by id and
 * stores it in the activity's fields, then attaches a debounced click listener to each tappable
 * control, and each listener forwards to a no-argument method on the activity. The constructor
 * must run after the activity's content view is set, because every lookup fails hard when a view
 * is missing or has the wrong type. The listener views are also kept in this object's own fields
 * so that unbind can detach them later. unbind undoes both steps once, and the target reference is
 * also the flag that tells a second call apart.
 */
package bahamas.serietv4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds two kinds of references: the activity, for as long as binding lasts, and each clicked
 * view. Keeping the views lets unbind remove their listeners, which hold the activity.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which sets it to null and uses that to
     * reject any repeated call.
     */
    private SettingActivity target;

    /**
     * One field per view that receives a click listener, 41 in all, matching the 41
     * setOnClickListener calls below. Most of these views have no field on the activity, so this
     * object is the only path through which unbind can reach them.
     */
    private View imgLoginTraktClickable;
    private View imgLogoutTraktClickable;
    private View imgRealDebridClickable;
    private View vAutoPlayNextEpisodeClickable;
    private View vAutoPlaySubClickable;
    private View vDefaultContinueActionClickable;
    private View vHidePosterClickable;
    private View vHideTitleAndYearClickable;
    private View vSyncRecentClickable;
    private View vRestoreRecentClickable;
    private View vSyncWatchedClickable;
    private View vRestoreWatchedClickable;
    private View vSyncWatchlistClickable;
    private View vRestoreWatchlistClickable;
    private View vOnlyRealdebridClickable;
    private View imgLoginPremiumizeClickable;
    private View vNumberLinkAutoClickable;
    private View imgFocusDonateClickable;
    private View imgFocusFollowClickable;
    private View tvAboutClickable;
    private View imgNotifiationClickable;
    private View tvFaqClickable;
    private View imgUpdateClickable;
    private View imgDeleteHistoryClickable;
    private View imgSubtitleSizeClickable;
    private View imgDefaultTabClickable;
    private View imgSubtitleColorClickable;
    private View imgAllucApiClickable;
    private View imgBackClickable;
    private View imgDownloadPathClickable;
    private View imgEnableAdultClickable;
    private View imgHideEpisodeClickable;
    private View imgHideSeasonClickable;
    private View vAutoSynWhenUpdateClickable;
    private View imgParallelClickable;
    private View imgShowHDOnlyClickable;
    private View imgPlayerExtendClickable;
    private View imgWarningDataClickable;
    private View imgOpenSubtitleClickable;
    private View imgChooseSubClickable;
    private View imgChooseSubTwoClickable;

    /**
     * Binds against the window's decor view, so lookups search the whole window. Call it after
     * setContentView; otherwise none of these ids are present and the first required lookup
     * throws.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Delegates to the two-argument form, using the activity's window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does all binding eagerly in one pass, mixing field lookups with listener setup, so every
     * activity field assigned here is non-null by the time it returns.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // Stored before any lookup. If a lookup throws, the half-built binding is never returned,
        // so unbind can never run on a partly bound activity.
        this.target = target;

        // Each findRequiredViewAsType throws IllegalStateException when the id is absent or the
        // view is not of the requested class, and the quoted description names the field in that
        // message. Ids and field names differ in places: id checkBoxShowHd fills
        // checkBoxShowHDLink, and tvRestorePathWatchList fills tvPathRestoreWatchList. Renaming
        // either side means editing the matching line here.
        target.checkBoxShowHDLink = Utils.findRequiredViewAsType(source, R.id.checkBoxShowHd, "field 'checkBoxShowHDLink'", CheckBox.class);
        target.checkboxWarning = Utils.findRequiredViewAsType(source, R.id.checkboxWarning, "field 'checkboxWarning'", CheckBox.class);
        target.tvPathSyncWatched = Utils.findRequiredViewAsType(source, R.id.tvPathSyncWatched, "field 'tvPathSyncWatched'", TextView.class);
        target.tvPathSyncRecent = Utils.findRequiredViewAsType(source, R.id.tvPathSyncRecent, "field 'tvPathSyncRecent'", TextView.class);
        target.tvPathSyncWatchList = Utils.findRequiredViewAsType(source, R.id.tvPathSyncWatchList, "field 'tvPathSyncWatchList'", TextView.class);
        target.tvPathRestoreWatchList = Utils.findRequiredViewAsType(source, R.id.tvRestorePathWatchList, "field 'tvPathRestoreWatchList'", TextView.class);
        target.tvPathRestoreRecent = Utils.findRequiredViewAsType(source, R.id.tvRestorePathRecent, "field 'tvPathRestoreRecent'", TextView.class);
        target.tvPathRestoreWatched = Utils.findRequiredViewAsType(source, R.id.tvRestorePathWatched, "field 'tvPathRestoreWatched'", TextView.class);
        // vAll is kept as a plain View with no type check, so any view type under this id is
        // accepted.
        target.vAll = Utils.findRequiredView(source, R.id.all, "field 'vAll'");
        target.tvKeyAlluc = Utils.findRequiredViewAsType(source, R.id.tvKeyAlluc, "field 'tvKeyAlluc'", TextView.class);
        target.cbEnableAdult = Utils.findRequiredViewAsType(source, R.id.checkboxEnableAdult, "field 'cbEnableAdult'", CheckBox.class);
        target.cbSyncWhenUpdate = Utils.findRequiredViewAsType(source, R.id.cbSynWhenUpdate, "field 'cbSyncWhenUpdate'", CheckBox.class);
        target.cbHideEpisode = Utils.findRequiredViewAsType(source, R.id.cbHideEpisode, "field 'cbHideEpisode'", CheckBox.class);
        target.cbHideSeason = Utils.findRequiredViewAsType(source, R.id.cbHideSeason, "field 'cbHideSeason'", CheckBox.class);
        target.tvLogintrak = Utils.findRequiredViewAsType(source, R.id.tvloginTrakt, "field 'tvLogintrak'", TextView.class);
        // Reused for every clickable lookup. Each listener captures target rather than this
        // variable, so reassigning it does not affect listeners already attached.
        View view;
        // The description names both the field and the handler because this one view serves both,
        // so an error for a missing id reports both.
        view = Utils.findRequiredView(source, R.id.imgLoginTrakt, "field 'imgLoginTrakt' and method 'loginTrakt'");
        // castView only checks and casts the view already found; that same instance then becomes
        // the click target.
        target.imgLoginTrakt = Utils.castView(view, R.id.imgLoginTrakt, "field 'imgLoginTrakt'", ImageView.class);
        // Kept separately because unbind nulls the activity field before removing listeners, and
        // only this reference still reaches the view at that point.
        imgLoginTraktClickable = view;
        // ButterKnife's debouncing listener drops a click that arrives before its posted re-enable
        // runs on the main thread. The flag is shared by all such listeners, so two quick taps on
        // any bound controls call only the first handler. Clicks are dispatched on the main
        // thread, which this constructor occupies, so no handler can run before every field here
        // has been assigned.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Calls through the captured final parameter, not this.target. The call would keep
                // working after unbind nulls this.target, which is why unbind must also remove the
                // listener from the view.
                target.loginTrakt();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgLogoutTrakt, "field 'imgLogoutTrakt' and method 'logoutTrakt'");
        target.imgLogoutTrakt = Utils.castView(view, R.id.imgLogoutTrakt, "field 'imgLogoutTrakt'", ImageView.class);
        imgLogoutTraktClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.logoutTrakt();
            }
        });
        target.tvNameLogin = Utils.findRequiredViewAsType(source, R.id.tvNameLogin, "field 'tvNameLogin'", TextView.class);
        target.tvStatusRealDebrid = Utils.findRequiredViewAsType(source, R.id.tvStatusRealDebrid, "field 'tvStatusRealDebrid'", TextView.class);
        // imgRealDebrid is the third of five views that are both an activity field and a click
        // target. The other 36 listener views are reachable only through this object.
        view = Utils.findRequiredView(source, R.id.imgRealDebrid, "field 'imgRealDebrid' and method 'loginRealDebrid'");
        target.imgRealDebrid = Utils.castView(view, R.id.imgRealDebrid, "field 'imgRealDebrid'", ImageView.class);
        imgRealDebridClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginRealDebrid();
            }
        });
        // vExtend is a plain View found under id vPlayerExtend. The click for extending goes to
        // imgPlayerExtend further down, which is a different id and a different view.
        target.vExtend = Utils.findRequiredView(source, R.id.vPlayerExtend, "field 'vExtend'");
        target.tvPath = Utils.findRequiredViewAsType(source, R.id.tvPath, "field 'tvPath'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
        target.tvSubtitleTwo = Utils.findRequiredViewAsType(source, R.id.tvSubtitleTwo, "field 'tvSubtitleTwo'", TextView.class);
        target.imgColor = Utils.findRequiredViewAsType(source, R.id.imgColor, "field 'imgColor'", ImageView.class);
        target.tvSubtitleSize = Utils.findRequiredViewAsType(source, R.id.tvSubtitleSize, "field 'tvSubtitleSize'", TextView.class);
        // The checkbox ids and field names differ here too: id checkboxParallel fills cbParallel,
        // and cbAutoPlaySub fills cbAutoPlaysub, with different letter case.
        target.cbParallel = Utils.findRequiredViewAsType(source, R.id.checkboxParallel, "field 'cbParallel'", CheckBox.class);
        target.tvDefaultTab = Utils.findRequiredViewAsType(source, R.id.tvDefaultTab, "field 'tvDefaultTab'", TextView.class);
        target.tvPlayer = Utils.findRequiredViewAsType(source, R.id.tvPlayer, "field 'tvPlayer'", TextView.class);
        target.tvOpenSubtitle = Utils.findRequiredViewAsType(source, R.id.tvOpenSubtitle, "field 'tvOpenSubtitle'", TextView.class);
        target.cbAutoPlayNextEpisode = Utils.findRequiredViewAsType(source, R.id.cbAutoPlayNextEpisode, "field 'cbAutoPlayNextEpisode'", CheckBox.class);
        target.cbAutoPlaysub = Utils.findRequiredViewAsType(source, R.id.cbAutoPlaySub, "field 'cbAutoPlaysub'", CheckBox.class);
        target.cbHidePoster = Utils.findRequiredViewAsType(source, R.id.cbHidePoster, "field 'cbHidePoster'", CheckBox.class);
        target.cbHideTitleAndYear = Utils.findRequiredViewAsType(source, R.id.cbHideTitleAndYear, "field 'cbHideTitleAndYear'", CheckBox.class);
        // vAutoPlayNextEpisode and vAutoPlaySub are assigned as plain Views without castView, so
        // the activity field and the listener field hold the same untyped instance.
        view = Utils.findRequiredView(source, R.id.vAutoPlayNextEpisode, "field 'vAutoPlayNextEpisode' and method 'autoPlayNextEpisode'");
        target.vAutoPlayNextEpisode = view;
        vAutoPlayNextEpisodeClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.autoPlayNextEpisode();
            }
        });
        view = Utils.findRequiredView(source, R.id.vAutoPlaySub, "field 'vAutoPlaySub' and method 'autoPlaySub'");
        target.vAutoPlaySub = view;
        vAutoPlaySubClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.autoPlaySub();
            }
        });
        // Field tvNumberOfLinkAutoPlay comes from id tvNumberLinkAuto. Its click area is the
        // separate id vNumberLinkAuto, which is bound later to showDialogLink.
        target.tvNumberOfLinkAutoPlay = Utils.findRequiredViewAsType(source, R.id.tvNumberLinkAuto, "field 'tvNumberOfLinkAutoPlay'", TextView.class);
        target.cbOnlyShowRealDebrid = Utils.findRequiredViewAsType(source, R.id.cbOnlyShowRealdebrid, "field 'cbOnlyShowRealDebrid'", CheckBox.class);
        target.tvDefaultContinueAction = Utils.findRequiredViewAsType(source, R.id.tvDefaultContinueAction, "field 'tvDefaultContinueAction'", TextView.class);
        target.tvLoginPremiumize = Utils.findRequiredViewAsType(source, R.id.tvLoginPremiumize, "field 'tvLoginPremiumize'", TextView.class);
        target.tvStatusPremiumize = Utils.findRequiredViewAsType(source, R.id.tvStatusPremiumize, "field 'tvStatusPremiumize'", TextView.class);
        // From here on, each description names only a method. The view gets a listener but no
        // activity field, and its Clickable field here is its only reference.
        view = Utils.findRequiredView(source, R.id.vDefaultContinueAction, "method 'defaultActionContinue'");
        vDefaultContinueActionClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.defaultActionContinue();
            }
        });
        // The row ids vHidePoster and vHideTitleAndYear differ from the checkbox ids cbHidePoster
        // and cbHideTitleAndYear bound earlier, so a tap on the row reaches only the handler named
        // here.
        view = Utils.findRequiredView(source, R.id.vHidePoster, "method 'hidePoster'");
        vHidePosterClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.hidePoster();
            }
        });
        view = Utils.findRequiredView(source, R.id.vHideTitleAndYear, "method 'hideTitleAndYear'");
        vHideTitleAndYearClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.hideTitleAndYear();
            }
        });
        // The sync and restore rows come in three pairs (recent, watched, watchlist), and each row
        // is bound to its own handler. The six path labels were bound as activity fields earlier.
        view = Utils.findRequiredView(source, R.id.vSyncRecent, "method 'syncRecent'");
        vSyncRecentClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.syncRecent();
            }
        });
        // The handler name resotreRecent is used exactly as the activity declares it. Renaming it
        // there requires the same change in this call and in the description string.
        view = Utils.findRequiredView(source, R.id.vRestoreRecent, "method 'resotreRecent'");
        vRestoreRecentClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resotreRecent();
            }
        });
        view = Utils.findRequiredView(source, R.id.vSyncWatched, "method 'syncWatched'");
        vSyncWatchedClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.syncWatched();
            }
        });
        view = Utils.findRequiredView(source, R.id.vRestoreWatched, "method 'restoreWatched'");
        vRestoreWatchedClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.restoreWatched();
            }
        });
        // The ids spell Watchlist while the handlers spell WatchList. The ids must match the
        // layout and the method names must match the activity, and each mismatch surfaces
        // differently: a missing id throws at bind time, and a missing method fails to compile.
        view = Utils.findRequiredView(source, R.id.vSyncWatchlist, "method 'syncWatchList'");
        vSyncWatchlistClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.syncWatchList();
            }
        });
        view = Utils.findRequiredView(source, R.id.vRestoreWatchlist, "method 'restoreWatchList'");
        vRestoreWatchlistClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.restoreWatchList();
            }
        });
        view = Utils.findRequiredView(source, R.id.vOnlyRealdebrid, "method 'onlyShowRealDebrid'");
        vOnlyRealdebridClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onlyShowRealDebrid();
            }
        });
        // Premiumize login is wired on imgLoginPremiumize, while its text views tvLoginPremiumize
        // and tvStatusPremiumize were bound as fields above.
        view = Utils.findRequiredView(source, R.id.imgLoginPremiumize, "method 'loginPremiumize'");
        imgLoginPremiumizeClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginPremiumize();
            }
        });
        view = Utils.findRequiredView(source, R.id.vNumberLinkAuto, "method 'showDialogLink'");
        vNumberLinkAutoClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showDialogLink();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgFocusDonate, "method 'donate'");
        imgFocusDonateClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.donate();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgFocusFollow, "method 'followTwitter'");
        imgFocusFollowClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.followTwitter();
            }
        });
        // tvAbout and tvFaq are used only as click targets and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.tvAbout, "method 'clickAbout'");
        tvAboutClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgNotifiation, "method 'showNotification'");
        imgNotifiationClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showNotification();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFaq, "method 'showFaq'");
        tvFaqClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showFaq();
            }
        });
        // update and deleteHistory run directly on the main thread inside the click callback. The
        // listener adds no threading, so any long work has to be moved off the thread inside those
        // methods.
        view = Utils.findRequiredView(source, R.id.imgUpdate, "method 'update'");
        imgUpdateClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.update();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgDeleteHistory, "method 'deleteHistory'");
        imgDeleteHistoryClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.deleteHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSubtitleSize, "method 'chooseSubtitleSize'");
        imgSubtitleSizeClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseSubtitleSize();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgDefaultTab, "method 'openDefaultTab'");
        imgDefaultTabClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openDefaultTab();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSubtitleColor, "method 'changeSubtitleColor'");
        imgSubtitleColorClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeSubtitleColor();
            }
        });
        // The handler for id imgAllucApi is showDialogInputAllucApi. The related text field
        // tvKeyAlluc was bound earlier under its own id.
        view = Utils.findRequiredView(source, R.id.imgAllucApi, "method 'showDialogInputAllucApi'");
        imgAllucApiClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showDialogInputAllucApi();
            }
        });
        // imgBack forwards to the activity's back method rather than to system back handling, so
        // what happens is decided entirely by that method.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'back'");
        imgBackClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgDownloadPath, "method 'chooseFolder'");
        imgDownloadPathClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chooseFolder();
            }
        });
        // imgEnableAdult, imgHideEpisode, imgHideSeason, imgParallel and imgShowHDOnly have
        // similarly named checkbox fields bound earlier under distinct ids. A tap on one of these
        // views reaches only the handler named here, never the checkbox.
        view = Utils.findRequiredView(source, R.id.imgEnableAdult, "method 'enableAdult'");
        imgEnableAdultClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.enableAdult();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgHideEpisode, "method 'hideEpisode'");
        imgHideEpisodeClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.hideEpisode();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgHideSeason, "method 'hideSeason'");
        imgHideSeasonClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.hideSeason();
            }
        });
        // The id is spelled vAutoSynWhenUpdate and the checkbox id is cbSynWhenUpdate, but the
        // field is cbSyncWhenUpdate. Keep these spellings when editing, because an id mismatch
        // fails only at runtime.
        view = Utils.findRequiredView(source, R.id.vAutoSynWhenUpdate, "method 'autoSyncWhenUpdate'");
        vAutoSynWhenUpdateClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.autoSyncWhenUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgParallel, "method 'parallelSources'");
        imgParallelClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.parallelSources();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgShowHDOnly, "method 'showHdLinkOnly'");
        imgShowHDOnlyClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showHdLinkOnly();
            }
        });
        // imgPlayerExtend is the tap target, while vExtend, bound earlier from id vPlayerExtend,
        // is a separate view.
        view = Utils.findRequiredView(source, R.id.imgPlayerExtend, "method 'clickExtend'");
        imgPlayerExtendClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickExtend();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgWarningData, "method 'warningData'");
        imgWarningDataClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.warningData();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgOpenSubtitle, "method 'loginOpenSubtitle'");
        imgOpenSubtitleClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginOpenSubtitle();
            }
        });
        // Two subtitle choosers, each with its own id and handler, correspond to the tvSubtitle
        // and tvSubtitleTwo fields bound earlier.
        view = Utils.findRequiredView(source, R.id.imgChooseSub, "method 'showDialogChooseSub'");
        imgChooseSubClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showDialogChooseSub();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgChooseSubTwo, "method 'showDialogChooseSubTwo'");
        imgChooseSubTwoClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showDialogChooseSubTwo();
            }
        });
    }

    /**
     * Releases both kinds of references and must be called at most once. After it returns, every
     * activity field it touches is null and none of the listener views keeps a listener that
     * reaches the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call finds target null and throws instead of doing nothing, so callers must
        // track whether they have already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call hits the check above even if a step
        // below were to fail.
        this.target = null;

        // Nulls exactly the 41 activity fields set in the constructor, including the five that are
        // also click targets. Activity code that reads these after unbind gets null.
        target.checkBoxShowHDLink = null;
        target.checkboxWarning = null;
        target.tvPathSyncWatched = null;
        target.tvPathSyncRecent = null;
        target.tvPathSyncWatchList = null;
        target.tvPathRestoreWatchList = null;
        target.tvPathRestoreRecent = null;
        target.tvPathRestoreWatched = null;
        target.vAll = null;
        target.tvKeyAlluc = null;
        target.cbEnableAdult = null;
        target.cbSyncWhenUpdate = null;
        target.cbHideEpisode = null;
        target.cbHideSeason = null;
        target.tvLogintrak = null;
        target.imgLoginTrakt = null;
        target.imgLogoutTrakt = null;
        target.tvNameLogin = null;
        target.tvStatusRealDebrid = null;
        target.imgRealDebrid = null;
        target.vExtend = null;
        target.tvPath = null;
        target.tvSubtitle = null;
        target.tvSubtitleTwo = null;
        target.imgColor = null;
        target.tvSubtitleSize = null;
        target.cbParallel = null;
        target.tvDefaultTab = null;
        target.tvPlayer = null;
        target.tvOpenSubtitle = null;
        target.cbAutoPlayNextEpisode = null;
        target.cbAutoPlaysub = null;
        target.cbHidePoster = null;
        target.cbHideTitleAndYear = null;
        target.vAutoPlayNextEpisode = null;
        target.vAutoPlaySub = null;
        target.tvNumberOfLinkAutoPlay = null;
        target.cbOnlyShowRealDebrid = null;
        target.tvDefaultContinueAction = null;
        target.tvLoginPremiumize = null;
        target.tvStatusPremiumize = null;

        // Each listener holds the activity through the captured target, so detaching it is what
        // breaks the link from view to activity. None of these fields can be null on a first call,
        // because each came from a required lookup and a missing view would have stopped
        // construction.
        imgLoginTraktClickable.setOnClickListener(null);
        imgLoginTraktClickable = null;
        imgLogoutTraktClickable.setOnClickListener(null);
        imgLogoutTraktClickable = null;
        imgRealDebridClickable.setOnClickListener(null);
        imgRealDebridClickable = null;
        vAutoPlayNextEpisodeClickable.setOnClickListener(null);
        vAutoPlayNextEpisodeClickable = null;
        vAutoPlaySubClickable.setOnClickListener(null);
        vAutoPlaySubClickable = null;
        vDefaultContinueActionClickable.setOnClickListener(null);
        vDefaultContinueActionClickable = null;
        vHidePosterClickable.setOnClickListener(null);
        vHidePosterClickable = null;
        vHideTitleAndYearClickable.setOnClickListener(null);
        vHideTitleAndYearClickable = null;
        vSyncRecentClickable.setOnClickListener(null);
        vSyncRecentClickable = null;
        vRestoreRecentClickable.setOnClickListener(null);
        vRestoreRecentClickable = null;
        vSyncWatchedClickable.setOnClickListener(null);
        vSyncWatchedClickable = null;
        vRestoreWatchedClickable.setOnClickListener(null);
        vRestoreWatchedClickable = null;
        vSyncWatchlistClickable.setOnClickListener(null);
        vSyncWatchlistClickable = null;
        vRestoreWatchlistClickable.setOnClickListener(null);
        vRestoreWatchlistClickable = null;
        vOnlyRealdebridClickable.setOnClickListener(null);
        vOnlyRealdebridClickable = null;
        imgLoginPremiumizeClickable.setOnClickListener(null);
        imgLoginPremiumizeClickable = null;
        vNumberLinkAutoClickable.setOnClickListener(null);
        vNumberLinkAutoClickable = null;
        imgFocusDonateClickable.setOnClickListener(null);
        imgFocusDonateClickable = null;
        imgFocusFollowClickable.setOnClickListener(null);
        imgFocusFollowClickable = null;
        tvAboutClickable.setOnClickListener(null);
        tvAboutClickable = null;
        imgNotifiationClickable.setOnClickListener(null);
        imgNotifiationClickable = null;
        tvFaqClickable.setOnClickListener(null);
        tvFaqClickable = null;
        imgUpdateClickable.setOnClickListener(null);
        imgUpdateClickable = null;
        imgDeleteHistoryClickable.setOnClickListener(null);
        imgDeleteHistoryClickable = null;
        imgSubtitleSizeClickable.setOnClickListener(null);
        imgSubtitleSizeClickable = null;
        imgDefaultTabClickable.setOnClickListener(null);
        imgDefaultTabClickable = null;
        imgSubtitleColorClickable.setOnClickListener(null);
        imgSubtitleColorClickable = null;
        imgAllucApiClickable.setOnClickListener(null);
        imgAllucApiClickable = null;
        imgBackClickable.setOnClickListener(null);
        imgBackClickable = null;
        imgDownloadPathClickable.setOnClickListener(null);
        imgDownloadPathClickable = null;
        imgEnableAdultClickable.setOnClickListener(null);
        imgEnableAdultClickable = null;
        imgHideEpisodeClickable.setOnClickListener(null);
        imgHideEpisodeClickable = null;
        imgHideSeasonClickable.setOnClickListener(null);
        imgHideSeasonClickable = null;
        vAutoSynWhenUpdateClickable.setOnClickListener(null);
        vAutoSynWhenUpdateClickable = null;
        imgParallelClickable.setOnClickListener(null);
        imgParallelClickable = null;
        imgShowHDOnlyClickable.setOnClickListener(null);
        imgShowHDOnlyClickable = null;
        imgPlayerExtendClickable.setOnClickListener(null);
        imgPlayerExtendClickable = null;
        imgWarningDataClickable.setOnClickListener(null);
        imgWarningDataClickable = null;
        imgOpenSubtitleClickable.setOnClickListener(null);
        imgOpenSubtitleClickable = null;
        imgChooseSubClickable.setOnClickListener(null);
        imgChooseSubClickable = null;
        // Last of the 41 listener views. Adding a clickable binding means adding its field, its
        // setup in the constructor and a pair of lines here; otherwise the listener stays attached
        // after unbind.
        imgChooseSubTwoClickable.setOnClickListener(null);
        imgChooseSubTwoClickable = null;
    }
}
