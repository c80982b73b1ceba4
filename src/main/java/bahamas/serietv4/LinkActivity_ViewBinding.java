package bahamas.serietv4;

import android.support.annotation.at;
import android.support.annotation.i_2;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  private View imgBack;

  @at
  public LinkActivity_ViewBinding(LinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @at
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;

    target.rcLink = e_2.b(source, R.id.rcLink, "field 'rcLink'", ListView.class);
    target.loading = e_2.b(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.tvName = e_2.b(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSubName = e_2.b(source, R.id.tvSubName, "field 'tvSubName'", TextView.class);
    target.bannerContainer = e_2.b(source, R.id.bannerContainer, "field 'bannerContainer'", LinearLayout.class);
    View view;
    view = e_2.a(source, R.id.imgBack, "method 'back'");
    imgBack = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    LinkActivity target = this.target;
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
