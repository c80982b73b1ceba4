/*
 * Binds the player activity's layout views to its fields and sends taps on twelve controls to its
 * handler methods, then undoes this on unbind. The constructor finds each view by id under a root
 * view and casts it to the field's type. For each clickable control it keeps the view in a private
 * field and installs a debouncing listener that calls the matching activity method. unbind() is
 * meant to be called once, after construction: it nulls the activity's view fields, detaches every
 * listener it set and drops its own references.
 */
package bahamas.serietv4.playerv2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import bahamas.serietv4.R;
import bahamas.serietv4.widget.VerticalProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;

public class PlayerActivityVer2_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private PlayerActivityVer2 target;

  /**
   * Each of these View fields holds one control that got a click listener, so unbind() can detach
   * that listener later.
   */
  private View view2131820946;

  private View view2131820808;

  private View view2131820941;

  private View view2131820938;

  private View view2131820940;

  private View view2131820947;

  private View view2131820939;

  private View view2131820962;

  private View view2131820959;

  private View view2131820779;

  private View view2131820954;

  private View view2131820776;

  /**
   * Searches from the window's decor view, so every id can sit anywhere in the activity's window.
   * The content view must already be set, because any missing id makes the lookup throw.
   */
  @UiThread
  public PlayerActivityVer2_ViewBinding(PlayerActivityVer2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivityVer2_ViewBinding(final PlayerActivityVer2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description names both the field and the
    // click method, so the error points at everything that depends on this view.
    view = Utils.findRequiredView(source, R.id.imgQuality, "field 'imgQuality' and method 'showQuality'");
    // castView throws if the layout's view is not an ImageView, which catches a layout and field
    // type mismatch at bind time.
    target.imgQuality = Utils.castView(view, R.id.imgQuality, "field 'imgQuality'", ImageView.class);
    view2131820946 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled. A quick double tap therefore calls showQuality once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQuality();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCast, "field 'tvCast' and method 'castData'");
    target.tvCast = Utils.castView(view, R.id.tvCast, "field 'tvCast'", TextView.class);
    view2131820808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.castData();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. Nothing is kept for unbind because there is no listener to detach.
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tvTitles, "field 'tvTitles'", TextView.class);
    target.tvSubtitles = Utils.findRequiredViewAsType(source, R.id.tvSubtitles, "field 'tvSubtitles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgSub, "field 'imgSub' and method 'showSubtitle'");
    target.imgSub = Utils.castView(view, R.id.imgSub, "field 'imgSub'", ImageView.class);
    view2131820941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSubtitle();
      }
    });
    target.mTouchView = Utils.findRequiredViewAsType(source, R.id.touch_view, "field 'mTouchView'", RelativeLayout.class);
    // These fields are plain View, so no cast is done and any view class in the layout is
    // accepted.
    target.vActionDelaySub = Utils.findRequiredView(source, R.id.vActionDelaySub, "field 'vActionDelaySub'");
    target.vTimeSub = Utils.findRequiredView(source, R.id.timeSub, "field 'vTimeSub'");
    target.tvTimeDelay = Utils.findRequiredViewAsType(source, R.id.tvTimeDelay, "field 'tvTimeDelay'", TextView.class);
    target.tvTimeNext = Utils.findRequiredViewAsType(source, R.id.tvTimeNext, "field 'tvTimeNext'", TextView.class);
    target.vLoadingNext = Utils.findRequiredView(source, R.id.vLoadingNext, "field 'vLoadingNext'");
    // The layout must use the app's own VerticalProgressBar class here, or the cast throws.
    target.mProgressbarBrightnessAndVolumn = Utils.findRequiredViewAsType(source, R.id.progress_brightness_volumn, "field 'mProgressbarBrightnessAndVolumn'", VerticalProgressBar.class);
    target.mContainerVerticalProgress = Utils.findRequiredView(source, R.id.container_vertical_progress, "field 'mContainerVerticalProgress'");
    target.mLabelActionSwipe = Utils.findRequiredViewAsType(source, R.id.label_action_swipe, "field 'mLabelActionSwipe'", AnyTextView.class);
    target.mTimeSeekTo = Utils.findRequiredViewAsType(source, R.id.time_seek_to, "field 'mTimeSeekTo'", AnyTextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    // imgPrev and imgNext call prev() and next(), which differ from nextEpi() bound further down
    // to imgNextEpi.
    view = Utils.findRequiredView(source, R.id.imgPrev, "field 'imgPrev' and method 'prev'");
    target.imgPrev = Utils.castView(view, R.id.imgPrev, "field 'imgPrev'", ImageView.class);
    view2131820938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prev();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'next'");
    target.imgNext = Utils.castView(view, R.id.imgNext, "field 'imgNext'", ImageView.class);
    view2131820940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.mTimeSeek = Utils.findRequiredViewAsType(source, R.id.time_seek, "field 'mTimeSeek'", AnyTextView.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'nativeAdContainer'", LinearLayout.class);
    target.rcEpisode = Utils.findRequiredViewAsType(source, R.id.rcEpisode, "field 'rcEpisode'", RecyclerView.class);
    target.vRoot = Utils.findRequiredView(source, R.id.root, "field 'vRoot'");
    view = Utils.findRequiredView(source, R.id.imgShowDelaySub, "field 'imgShowDelaySub' and method 'showDelaySub'");
    target.imgShowDelaySub = Utils.castView(view, R.id.imgShowDelaySub, "field 'imgShowDelaySub'", ImageView.class);
    view2131820947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDelaySub();
      }
    });
    target.vBottom = Utils.findRequiredView(source, R.id.vBottomControl, "field 'vBottom'");
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'sbProgress'", SeekBar.class);
    target.tvTotalPlay = Utils.findRequiredViewAsType(source, R.id.total_play, "field 'tvTotalPlay'", AnyTextView.class);
    target.tvCurrentPlay = Utils.findRequiredViewAsType(source, R.id.current_play, "field 'tvCurrentPlay'", AnyTextView.class);
    // The play/pause control is bound both as a field, so the activity can change its image, and
    // as a click target.
    view = Utils.findRequiredView(source, R.id.imgPlayPause, "field 'imgPlayPause' and method 'playPause'");
    target.imgPlayPause = Utils.castView(view, R.id.imgPlayPause, "field 'imgPlayPause'", ImageView.class);
    view2131820939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPause();
      }
    });
    // The field named toolbar is bound to the vTopcControl id, not to an id matching its name.
    target.toolbar = Utils.findRequiredView(source, R.id.vTopcControl, "field 'toolbar'");
    // From here on the controls have only a click method and no activity field. The private field
    // is the only reference kept, and unbind() uses it to detach the listener.
    view = Utils.findRequiredView(source, R.id.tvCancelNext, "method 'cancelNext'");
    view2131820962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNextEpi, "method 'nextEpi'");
    view2131820959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextEpi();
      }
    });
    // imgAdd and imgDiv call addTimeDelay and divTimeDelay, the pair that raises and lowers the
    // subtitle delay shown in tvTimeDelay.
    view = Utils.findRequiredView(source, R.id.imgAdd, "method 'addTimeDelay'");
    view2131820779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTimeDelay();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDiv, "method 'divTimeDelay'");
    view2131820954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.divTimeDelay();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'backapp'");
    view2131820776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backapp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field. The null check then makes a second
    // call throw IllegalStateException instead of nulling fields on an activity that may already
    // be bound again.
    PlayerActivityVer2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point at views from this layout. Activity
    // code that reads them after unbind gets null.
    target.imgQuality = null;
    target.tvCast = null;
    target.tvTitles = null;
    target.tvSubtitles = null;
    target.imgSub = null;
    target.mTouchView = null;
    target.vActionDelaySub = null;
    target.vTimeSub = null;
    target.tvTimeDelay = null;
    target.tvTimeNext = null;
    target.vLoadingNext = null;
    target.mProgressbarBrightnessAndVolumn = null;
    target.mContainerVerticalProgress = null;
    target.mLabelActionSwipe = null;
    target.mTimeSeekTo = null;
    target.tvSubtitle = null;
    target.imgPrev = null;
    target.imgNext = null;
    target.mTimeSeek = null;
    target.nativeAdContainer = null;
    target.rcEpisode = null;
    target.vRoot = null;
    target.imgShowDelaySub = null;
    target.vBottom = null;
    target.loading = null;
    target.sbProgress = null;
    target.tvTotalPlay = null;
    target.tvCurrentPlay = null;
    target.imgPlayPause = null;
    target.toolbar = null;

    // Each listener is an anonymous class that captures the activity. Detaching it lets the views
    // stop referencing the activity, and the private field is then nulled as well.
    view2131820946.setOnClickListener(null);
    view2131820946 = null;
    view2131820808.setOnClickListener(null);
    view2131820808 = null;
    view2131820941.setOnClickListener(null);
    view2131820941 = null;
    view2131820938.setOnClickListener(null);
    view2131820938 = null;
    view2131820940.setOnClickListener(null);
    view2131820940 = null;
    view2131820947.setOnClickListener(null);
    view2131820947 = null;
    view2131820939.setOnClickListener(null);
    view2131820939 = null;
    // These last five views have no activity field, so this is the only place their listeners are
    // removed.
    view2131820962.setOnClickListener(null);
    view2131820962 = null;
    view2131820959.setOnClickListener(null);
    view2131820959 = null;
    view2131820779.setOnClickListener(null);
    view2131820779 = null;
    view2131820954.setOnClickListener(null);
    view2131820954 = null;
    view2131820776.setOnClickListener(null);
    view2131820776 = null;
  }
}
