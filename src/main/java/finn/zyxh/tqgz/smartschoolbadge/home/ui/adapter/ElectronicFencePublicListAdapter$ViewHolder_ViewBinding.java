/*
 * Binds the label TextView of ElectronicFencePublicListAdapter.ViewHolder, throwing if the row
 * lacks user_item_tabel or that view is not a TextView. unbind clears the field.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class ElectronicFencePublicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElectronicFencePublicListAdapter.ViewHolder target;

  @UiThread
  public ElectronicFencePublicListAdapter$ViewHolder_ViewBinding(
      ElectronicFencePublicListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.userItemTabel = Utils.findRequiredViewAsType(source, R.id.user_item_tabel, "field 'userItemTabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicFencePublicListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is set to null first, so a repeat call is rejected by the check above.
    this.target = null;

    target.userItemTabel = null;
  }
}
