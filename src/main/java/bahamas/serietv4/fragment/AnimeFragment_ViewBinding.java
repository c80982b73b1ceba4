/*
 * Looks up the three views of an AnimeFragment by id in the inflated root and stores them in its
 * fields, and unbind clears those fields and the target reference so the views are no longer held.
 */
package bahamas.serietv4.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ProgressBar;

import bahamas.serietv4.R;
import bahamas.serietv4.widget.MoviesSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnimeFragment_ViewBinding implements Unbinder {
  private AnimeFragment target;

  @UiThread
  public AnimeFragment_ViewBinding(AnimeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view has another type, so the
    // layout must contain all three.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.vLoadMore = Utils.findRequiredView(source, R.id.prLoadingMore, "field 'vLoadMore'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MoviesSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimeFragment target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.vLoadMore = null;
    target.refreshLayout = null;
  }
}
