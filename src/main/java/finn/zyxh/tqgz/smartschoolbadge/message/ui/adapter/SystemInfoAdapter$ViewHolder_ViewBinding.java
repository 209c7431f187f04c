/*
 * Binds and releases the three text views of a SystemInfoAdapter row holder. The constructor finds
 * the time, title and school name views by id in the row's root view and stores them on the
 * holder. unbind sets them back to null and fails on any second call.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class SystemInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null to mark the bindings as cleared.
   */
  private SystemInfoAdapter.ViewHolder target;

  @UiThread
  public SystemInfoAdapter$ViewHolder_ViewBinding(SystemInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from the row layout or is not a
    // TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInfoAdapter.ViewHolder target = this.target;
    // Rejects a second unbind after the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvSchoolname = null;
  }
}
