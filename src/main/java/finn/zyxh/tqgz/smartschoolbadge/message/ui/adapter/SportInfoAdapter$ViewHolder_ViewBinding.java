/*
 * Binds and releases the six views of a SportInfoAdapter row holder: five TextViews and vDateDown,
 * which is kept as a plain View. The constructor resolves each id against the row's root view and
 * assigns it to the holder. unbind sets the same fields to null, and any later call to unbind
 * fails.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class SportInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run.
   */
  private SportInfoAdapter.ViewHolder target;

  @UiThread
  public SportInfoAdapter$ViewHolder_ViewBinding(SportInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from the row layout, or, for the
    // TextView fields, if the view is of another type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // findRequiredView returns an untyped View, matching the field, so no type check applies to
    // this id.
    target.vDateDown = Utils.findRequiredView(source, R.id.v_date_down, "field 'vDateDown'");
    target.tvStepcount = Utils.findRequiredViewAsType(source, R.id.tv_stepcount, "field 'tvStepcount'", TextView.class);
    target.tvKiloValue = Utils.findRequiredViewAsType(source, R.id.tv_kilo_value, "field 'tvKiloValue'", TextView.class);
    target.tvCalValue = Utils.findRequiredViewAsType(source, R.id.tv_cal_value, "field 'tvCalValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportInfoAdapter.ViewHolder target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvDate = null;
    target.vDateDown = null;
    target.tvStepcount = null;
    target.tvKiloValue = null;
    target.tvCalValue = null;
  }
}
