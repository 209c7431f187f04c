/*
 * Wires the attendance row's view references into a ViewHolder and clears them again. The
 * constructor looks up six views by id inside the row's root view and stores them in the holder's
 * package-visible fields. unbind() later sets those same fields to null. The holder's
 * ButterKnife.bind call is what creates an instance, and each instance can be unbound only once.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class AttendanceRecordListAdatper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(); null means the bindings are already cleared.
   */
  private AttendanceRecordListAdatper.ViewHolder target;

  @UiThread
  public AttendanceRecordListAdatper$ViewHolder_ViewBinding(
      AttendanceRecordListAdatper.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent from
    // the row or the view is of another type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    target.tvIconEnter = Utils.findRequiredViewAsType(source, R.id.tv_icon_enter, "field 'tvIconEnter'", TextView.class);
    target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
    target.tvIconOut = Utils.findRequiredViewAsType(source, R.id.tv_icon_out, "field 'tvIconOut'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordListAdatper.ViewHolder target = this.target;
    // A second unbind() throws instead of silently doing nothing, so double release shows up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field that the constructor filled lets the row views be released along with
    // the holder.
    target.tvDate = null;
    target.vLine1 = null;
    target.tvIconEnter = null;
    target.tvEnterTime = null;
    target.tvIconOut = null;
    target.tvOutTime = null;
  }
}
