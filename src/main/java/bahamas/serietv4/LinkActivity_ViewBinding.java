/*
 * Binds LinkActivity's list, progress bar, text views and banner container by view id, and routes
 * clicks on imgBack to target.back(). unbind reverses this and may run only once.
 */
package bahamas.serietv4;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  private View imgBack;

  @UiThread
  public LinkActivity_ViewBinding(LinkActivity target) {
    // Searches from the window's decor view, so the ids are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type.
    target.rcLink = Utils.findRequiredViewAsType(source, R.id.rcLink, "field 'rcLink'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tvSubName, "field 'tvSubName'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'back'");
    imgBack = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcLink = null;
    target.loading = null;
    target.tvName = null;
    target.tvSubName = null;
    target.bannerContainer = null;

    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}
