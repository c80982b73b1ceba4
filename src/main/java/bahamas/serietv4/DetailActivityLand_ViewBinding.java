/*
 * Binds the views of DetailActivityLand's layout to its fields and connects eight clickable views
 * to the activity's handlers, then reverses all of it in unbind. The constructor looks up each
 * view by resource id under a root view and casts it to the field's type. Views that carry a click
 * handler are also kept in private fields. unbind nulls every bound field, removes each stored
 * listener and drops the target. The constructor and unbind run on the UI thread, and a second
 * unbind throws.
 */
package bahamas.serietv4;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.sephiroth.android.library.widget.HListView;

public class DetailActivityLand_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private DetailActivityLand target;

  /**
   * Each of these View fields is kept only so unbind can clear the listener it attached.
   */
  private View trailerView;

  private View backView;

  private View searchView;

  private View watchNowView;

  private View seasonView;

  private View watchListView;

  private View collectionView;

  private View watchedView;

  @UiThread
  public DetailActivityLand_ViewBinding(DetailActivityLand target) {
    // The decor view is the activity's full window hierarchy. It can only be used after the
    // content view is set, because every lookup here is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivityLand_ViewBinding(final DetailActivityLand target, View source) {
    this.target = target;

    View view;
    target.imgAlpha = Utils.findRequiredViewAsType(source, R.id.imgAlpha, "field 'imgAlpha'", ImageView.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    // The id lvSuggest is bound into the field rcSuggest as an HListView from the sephiroth widget
    // library.
    target.rcSuggest = Utils.findRequiredViewAsType(source, R.id.lvSuggest, "field 'rcSuggest'", HListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTrailer, "field 'tvTrailer' and method 'gotoTrailer'");
    target.tvTrailer = Utils.castView(view, R.id.tvTrailer, "field 'tvTrailer'", TextView.class);
    trailerView = view;
    // A debouncing listener ignores a click that arrives before the previous debounced click is
    // processed, so a fast double tap runs gotoTrailer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTrailer();
      }
    });
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'gotoSearch'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
    // This layout uses the id scrollview_land for the scroll container, while the field keeps the
    // name scrollview.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview_land, "field 'scrollview'", NestedScrollView.class);
    // The id tvWatchNow is bound to the field tvPlay, and its clicks call play. The description
    // string uses the field and method names, not the id.
    view = Utils.findRequiredView(source, R.id.tvWatchNow, "field 'tvPlay' and method 'play'");
    target.tvPlay = Utils.castView(view, R.id.tvWatchNow, "field 'tvPlay'", TextView.class);
    watchNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChooseSeason, "field 'tvChooseSeason' and method 'chooseSeason'");
    target.tvChooseSeason = Utils.castView(view, R.id.tvChooseSeason, "field 'tvChooseSeason'", TextView.class);
    seasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSeason();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWatchList, "field 'imgWatchList' and method 'addWatchList'");
    target.imgWatchList = Utils.castView(view, R.id.imgWatchList, "field 'imgWatchList'", ImageView.class);
    watchListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWatchList();
      }
    });
    // The id imgAddCollection feeds the field imgCollection and the handler addCollection.
    view = Utils.findRequiredView(source, R.id.imgAddCollection, "field 'imgCollection' and method 'addCollection'");
    target.imgCollection = Utils.castView(view, R.id.imgAddCollection, "field 'imgCollection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWatched, "field 'imgWatched' and method 'watched'");
    target.imgWatched = Utils.castView(view, R.id.imgWatched, "field 'imgWatched'", ImageView.class);
    watchedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watched();
      }
    });
    target.imgDuration = Utils.findRequiredViewAsType(source, R.id.imgDuration, "field 'imgDuration'", ImageView.class);
    // line2 is a plain View, so findRequiredView is used without a type cast.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvCast = Utils.findRequiredViewAsType(source, R.id.tvCast, "field 'tvCast'", TextView.class);
    target.lvCast = Utils.findRequiredViewAsType(source, R.id.lvCast, "field 'lvCast'", HListView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivityLand target = this.target;
    // Rejects a second unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step fails, another unbind call still
    // reports the bindings as cleared.
    this.target = null;

    target.imgAlpha = null;
    target.imgThumb = null;
    target.rcSuggest = null;
    target.tvName = null;
    target.tvYear = null;
    target.tvDuration = null;
    target.tvRate = null;
    target.tvDescription = null;
    target.tvTrailer = null;
    target.bannerContainer = null;
    target.imgBack = null;
    target.imgSearch = null;
    target.scrollview = null;
    target.tvPlay = null;
    target.tvChooseSeason = null;
    target.imgWatchList = null;
    target.imgCollection = null;
    target.imgWatched = null;
    target.imgDuration = null;
    target.line2 = null;
    target.tvCast = null;
    target.lvCast = null;
    target.tvStatus = null;

    // Detaching the listeners drops their references to the activity. Each stored view is then
    // nulled so the binding keeps nothing alive.
    trailerView.setOnClickListener(null);
    trailerView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    watchNowView.setOnClickListener(null);
    watchNowView = null;
    seasonView.setOnClickListener(null);
    seasonView = null;
    watchListView.setOnClickListener(null);
    watchListView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    watchedView.setOnClickListener(null);
    watchedView = null;
  }
}
