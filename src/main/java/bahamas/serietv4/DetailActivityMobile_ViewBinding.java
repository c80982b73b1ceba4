/*
 * Binds the views of DetailActivityMobile's layout to its fields and sends clicks on eight views
 * to the activity's handlers, then reverses this in unbind. The constructor looks up each view by
 * resource id under a root view and casts it to the field type when needed. Clickable views are
 * kept in private fields for listener removal. Four of the clickable views have no field on the
 * activity and exist here only to carry a handler. unbind nulls the fields, detaches the listeners
 * and clears the target, and it throws if called twice.
 */
package bahamas.serietv4;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.sephiroth.android.library.widget.HListView;

public class DetailActivityMobile_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, acting as the marker checked by a repeated call.
   */
  private DetailActivityMobile target;

  /**
   * These View fields are read only by unbind, which uses them to remove the listeners set in the
   * constructor.
   */
  private View watchNowView;

  private View backView;

  private View seasonView;

  private View watchedView;

  private View searchView;

  private View trailerView;

  private View collectionView;

  private View favoriteView;

  @UiThread
  public DetailActivityMobile_ViewBinding(DetailActivityMobile target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    // Otherwise the first missing required id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivityMobile_ViewBinding(final DetailActivityMobile target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description names both the field and the click method. It appears in Butter Knife's
    // error if tvWatchNow is not in the hierarchy.
    view = Utils.findRequiredView(source, R.id.tvWatchNow, "field 'tvWatchNow' and method 'watchNow'");
    target.tvWatchNow = Utils.castView(view, R.id.tvWatchNow, "field 'tvWatchNow'", TextView.class);
    watchNowView = view;
    // A debouncing listener drops a click that arrives before the previous debounced click is
    // handled, so watchNow is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watchNow();
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // vSeason and the other plain View fields are looked up without a cast because their fields
    // are typed as View.
    target.vSeason = Utils.findRequiredView(source, R.id.vSeason, "field 'vSeason'");
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", LinearLayout.class);
    target.tvTitleEpisode = Utils.findRequiredViewAsType(source, R.id.tvTitleEpisode, "field 'tvTitleEpisode'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvCast = Utils.findRequiredViewAsType(source, R.id.tvCast, "field 'tvCast'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'backApp'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNameSeason, "field 'tvNameSeason' and method 'showSeason'");
    target.tvNameSeason = Utils.castView(view, R.id.tvNameSeason, "field 'tvNameSeason'", TextView.class);
    seasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSeason();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWatched, "field 'imgWatched' and method 'watchedMovies'");
    target.imgWatched = Utils.castView(view, R.id.imgWatched, "field 'imgWatched'", ImageView.class);
    watchedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watchedMovies();
      }
    });
    target.imgDuration = Utils.findRequiredViewAsType(source, R.id.imgDuration, "field 'imgDuration'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    // The id imgAddFavorite is stored in the field imgWatchlist. It gets no click handler here;
    // the bookmark handler is attached to vFavorite instead.
    target.imgWatchlist = Utils.findRequiredViewAsType(source, R.id.imgAddFavorite, "field 'imgWatchlist'", ImageView.class);
    target.rcEpisode = Utils.findRequiredViewAsType(source, R.id.rcEpisode, "field 'rcEpisode'", RecyclerView.class);
    target.vSimilar = Utils.findRequiredView(source, R.id.vSimilar, "field 'vSimilar'");
    target.vLineTwo = Utils.findRequiredView(source, R.id.vLineTwo, "field 'vLineTwo'");
    target.vSuggest = Utils.findRequiredView(source, R.id.vSuggest, "field 'vSuggest'");
    target.rcSimilar = Utils.findRequiredViewAsType(source, R.id.rcSimilar, "field 'rcSimilar'", HListView.class);
    // imgAddCollection is bound only as a field. Clicks that run addCollection are attached to the
    // separate view vCollection.
    target.imgAddCollection = Utils.findRequiredViewAsType(source, R.id.imgAddCollection, "field 'imgAddCollection'", ImageView.class);
    target.rcSuggest = Utils.findRequiredViewAsType(source, R.id.rcSuggest, "field 'rcSuggest'", HListView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'tvNameTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // imgSearch gets no field on the activity. The lookup exists only to attach the gotoSearch
    // listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'gotoSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
    // vTrailer, vCollection and vFavorite are the same kind of field-less binding. Each view is
    // required and serves only as a click target.
    view = Utils.findRequiredView(source, R.id.vTrailer, "method 'gotoTrailer'");
    trailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTrailer();
      }
    });
    view = Utils.findRequiredView(source, R.id.vCollection, "method 'addCollection'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCollection();
      }
    });
    // Clicks on vFavorite call bookmark.
    view = Utils.findRequiredView(source, R.id.vFavorite, "method 'bookmark'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookmark();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivityMobile target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps its code from reaching the old views after unbinding.
    target.tvTitle = null;
    target.tvWatchNow = null;
    target.tvCategory = null;
    target.tvDescription = null;
    target.vSeason = null;
    target.bannerContainer = null;
    target.tvTitleEpisode = null;
    target.tvYear = null;
    target.tvRate = null;
    target.tvCast = null;
    target.tvDuration = null;
    target.imgBack = null;
    target.tvNameSeason = null;
    target.imgWatched = null;
    target.imgDuration = null;
    target.imgCover = null;
    target.imgWatchlist = null;
    target.rcEpisode = null;
    target.vSimilar = null;
    target.vLineTwo = null;
    target.vSuggest = null;
    target.rcSimilar = null;
    target.imgAddCollection = null;
    target.rcSuggest = null;
    target.tvNameTitle = null;
    target.tvStatus = null;
    target.scrollview = null;

    // Removing each listener drops its reference to the activity. All eight stored views are
    // cleared, including the four that have no activity field.
    watchNowView.setOnClickListener(null);
    watchNowView = null;
    backView.setOnClickListener(null);
    backView = null;
    seasonView.setOnClickListener(null);
    seasonView = null;
    watchedView.setOnClickListener(null);
    watchedView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    trailerView.setOnClickListener(null);
    trailerView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
  }
}
