/*
 * Looks up the five views of a BaseGridFragment by id in the inflated root and stores them in its
 * fields, and unbind sets those fields and the target reference back to null.
 */
package bahamas.serietv4.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import bahamas.serietv4.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseGridFragment_ViewBinding implements Unbinder {
  private BaseGridFragment target;

  /**
   * Each required lookup throws when its id is missing or the view has another type, so the layout
   * must provide all five, including gridView and bannerContainer.
   */
  @UiThread
  public BaseGridFragment_ViewBinding(BaseGridFragment target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.vLoadMore = Utils.findRequiredView(source, R.id.prLoadingMore, "field 'vLoadMore'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGridFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.vLoadMore = null;
    target.refreshLayout = null;
    target.bannerContainer = null;
    target.gridView = null;
  }
}
