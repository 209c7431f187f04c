/*
 * Binds a PublicFenceListAdapter row holder to its label and checkbox views, and releases them
 * again. The constructor looks up each view by id in the row and stores it on the holder. unbind
 * drops those references, so build the binding once and unbind it once.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class PublicFenceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicFenceListAdapter.ViewHolder target;

  @UiThread
  public PublicFenceListAdapter$ViewHolder_ViewBinding(PublicFenceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView.
    target.userItemTabel = Utils.findRequiredViewAsType(source, R.id.user_item_tabel, "field 'userItemTabel'", TextView.class);
    target.userItemCheckbox = Utils.findRequiredViewAsType(source, R.id.user_item_checkbox, "field 'userItemCheckbox'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicFenceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userItemTabel = null;
    target.userItemCheckbox = null;
  }
}
