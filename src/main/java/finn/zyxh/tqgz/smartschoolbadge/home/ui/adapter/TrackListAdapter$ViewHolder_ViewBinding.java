/*
 * Binds a TrackListAdapter row holder to its address text, time text and location icon, and drops
 * those references on unbind. Construct it once per holder and unbind it once.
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

public class TrackListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackListAdapter.ViewHolder target;

  @UiThread
  public TrackListAdapter$ViewHolder_ViewBinding(TrackListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind stops at the check above.
    this.target = null;

    target.tvAddress = null;
    target.tvTime = null;
    target.ivLocation = null;
  }
}
