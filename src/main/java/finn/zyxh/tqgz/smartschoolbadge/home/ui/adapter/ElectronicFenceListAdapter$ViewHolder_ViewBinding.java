/*
 * Binds ElectronicFenceListAdapter.ViewHolder by finding its five row views by id and storing them
 * in the holder's fields; unbind clears them again and refuses a second call.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class ElectronicFenceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElectronicFenceListAdapter.ViewHolder target;

  @UiThread
  public ElectronicFenceListAdapter$ViewHolder_ViewBinding(ElectronicFenceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type, so the
    // layout given to the adapter must contain all five.
    target.User_item_head = Utils.findRequiredViewAsType(source, R.id.user_item_head, "field 'User_item_head'", ImageView.class);
    target.User_item_calss = Utils.findRequiredViewAsType(source, R.id.user_item_calss, "field 'User_item_calss'", TextView.class);
    target.Useritemren = Utils.findRequiredViewAsType(source, R.id.user_item_ren, "field 'Useritemren'", TextView.class);
    target.userItemCheckbox = Utils.findRequiredViewAsType(source, R.id.user_item_checkbox, "field 'userItemCheckbox'", ImageView.class);
    target.userItemJoin = Utils.findRequiredViewAsType(source, R.id.user_item_join, "field 'userItemJoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicFenceListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.User_item_head = null;
    target.User_item_calss = null;
    target.Useritemren = null;
    target.userItemCheckbox = null;
    target.userItemJoin = null;
  }
}
