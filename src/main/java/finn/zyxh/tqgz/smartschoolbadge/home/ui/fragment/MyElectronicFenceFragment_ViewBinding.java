/*
 * Generated view binding that attaches the personal and public fence RecyclerViews from the layout
 * to the fence fragment's fields, and nulls them on unbind.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class MyElectronicFenceFragment_ViewBinding implements Unbinder {
  private MyElectronicFenceFragment target;

  @UiThread
  public MyElectronicFenceFragment_ViewBinding(MyElectronicFenceFragment target, View source) {
    this.target = target;

    // Both lookups fail at bind time if an id is missing or its view is not a RecyclerView.
    target.grvUser = Utils.findRequiredViewAsType(source, R.id.rev_view, "field 'grvUser'", RecyclerView.class);
    target.grvUserPublic = Utils.findRequiredViewAsType(source, R.id.rev_view_public, "field 'grvUserPublic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyElectronicFenceFragment target = this.target;
    // A second unbind throws, since the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grvUser = null;
    target.grvUserPublic = null;
  }
}
