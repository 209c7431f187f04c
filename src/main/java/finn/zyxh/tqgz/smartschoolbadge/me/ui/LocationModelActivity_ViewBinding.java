/*
 * Finds the activity's RecyclerView and complete button in a view tree and assigns them to its
 * fields. Clicks on the button go to onViewClicked through a DebouncingOnClickListener. unbind
 * clears both fields and detaches that listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class LocationModelActivity_ViewBinding implements Unbinder {
  private LocationModelActivity target;

  /**
   * Holds on to the button so that unbind can remove its click listener.
   */
  private View view2131296892;

  @UiThread
  public LocationModelActivity_ViewBinding(LocationModelActivity target) {
    // With no source view given, the window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationModelActivity_ViewBinding(final LocationModelActivity target, View source) {
    this.target = target;

    View view;
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rvModel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationModelActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvModel = null;
    target.tvComplete = null;

    view2131296892.setOnClickListener(null);
    view2131296892 = null;
  }
}
