/*
 * Looks up the portrait, name, message and greeting views of a dynamic list row by id and stores
 * them in the holder. It clears them on unbind, which can run only once per binding.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class DynamicfragAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicfragAdapter.ViewHolder target;

  @UiThread
  public DynamicfragAdapter$ViewHolder_ViewBinding(DynamicfragAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvGree = Utils.findRequiredViewAsType(source, R.id.tv_gree, "field 'tvGree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicfragAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.tvMsg = null;
    target.tvGree = null;
  }
}
