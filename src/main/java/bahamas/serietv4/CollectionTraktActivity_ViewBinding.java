/*
 * Binds the views of a CollectionTraktActivity's layout to that activity's fields and routes
 * clicks on six of them to its handler methods, then undoes all of it in unbind. The constructor
 * looks up each view by resource id under a root view and casts it when the field is narrower than
 * View. It keeps each clickable view in a private field so unbind can remove its listener later.
 * Construction and unbind run on the UI thread, and a second unbind throws.
 */
package bahamas.serietv4;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;

public class CollectionTraktActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings are already cleared.
   */
  private CollectionTraktActivity target;

  /**
   * This and the other View fields are read only by unbind, which uses them to detach the click
   * listeners.
   */
  private View selectView;

  private View refreshView;

  private View deleteView;

  private View backView;

  private View chooseTabView;

  private View sortView;

  @UiThread
  public CollectionTraktActivity_ViewBinding(CollectionTraktActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched. The
    // activity must already have its content view set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionTraktActivity_ViewBinding(final CollectionTraktActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleTab = Utils.findRequiredViewAsType(source, R.id.tvTitleTab, "field 'tvTitleTab'", AnyTextView.class);
    // The description names both the field and the method. Butter Knife puts it in the exception
    // it throws when the id is missing from the hierarchy.
    view = Utils.findRequiredView(source, R.id.imgSelect, "field 'imgSelect' and method 'select'");
    target.imgSelect = Utils.castView(view, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    selectView = view;
    // A Butter Knife debouncing listener drops a click that arrives before the previous debounced
    // click has been handled, so a double tap calls select only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgRefresh, "field 'imgRefresh' and method 'refresh'");
    target.imgRefresh = Utils.castView(view, R.id.imgRefresh, "field 'imgRefresh'", ImageView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'deleteWatch'");
    target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteWatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'exitFavorite'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.vChooseTab, "field 'vChooseTab' and method 'clickChooseTab'");
    // vChooseTab is a plain View, so the view is stored directly without a castView step.
    target.vChooseTab = view;
    chooseTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSortAlpha, "field 'imgSort' and method 'sortData'");
    // The resource id imgSortAlpha feeds the field imgSort and the handler sortData, so the id and
    // field names differ here.
    target.imgSort = Utils.castView(view, R.id.imgSortAlpha, "field 'imgSort'", ImageView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionTraktActivity target = this.target;
    // Reading target into a local first lets the null check reject a repeated unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTab = null;
    target.imgSelect = null;
    target.tvTitle = null;
    target.imgRefresh = null;
    target.imgDelete = null;
    target.imgBack = null;
    target.vChooseTab = null;
    target.imgSort = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the view
    // no longer holds the cleared target.
    selectView.setOnClickListener(null);
    selectView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseTabView.setOnClickListener(null);
    chooseTabView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
