/*
 * Wires a UserListAdapter row holder to its layout: the constructor looks up the name TextView and
 * the circular head image by id in the row view and stores them in the holder's fields, and unbind
 * nulls them again. A view that is missing or of the wrong type makes the constructor fail at
 * once.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class UserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserListAdapter.ViewHolder target;

  @UiThread
  public UserListAdapter$ViewHolder_ViewBinding(UserListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'checkImageView'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.checkImageView = null;
  }
}
