/*
 * Wires the do-not-disturb row's view references into its ViewHolder and clears them again. The
 * constructor finds the two time labels, their two clickable containers, the weekday label and one
 * extra view by id. unbind() nulls all of them exactly once. A second call throws
 * IllegalStateException.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class DontDisturbAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DontDisturbAdapter.ViewHolder target;

  @UiThread
  public DontDisturbAdapter$ViewHolder_ViewBinding(DontDisturbAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the row layout lacks that id or the
    // view has a different type.
    target.startTimerTv = Utils.findRequiredViewAsType(source, R.id.start_timer_tv, "field 'startTimerTv'", TextView.class);
    target.endTimerTv = Utils.findRequiredViewAsType(source, R.id.end_timer_tv, "field 'endTimerTv'", TextView.class);
    target.linEndTimer = Utils.findRequiredViewAsType(source, R.id.lin_end_timer, "field 'linEndTimer'", LinearLayout.class);
    target.linStartTimer = Utils.findRequiredViewAsType(source, R.id.lin_start_timer, "field 'linStartTimer'", LinearLayout.class);
    target.cdContent = Utils.findRequiredViewAsType(source, R.id.cd_content, "field 'cdContent'", TextView.class);
    // Bound as a plain View, so any view type is accepted for this id.
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DontDisturbAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the guard above.
    this.target = null;

    target.startTimerTv = null;
    target.endTimerTv = null;
    target.linEndTimer = null;
    target.linStartTimer = null;
    target.cdContent = null;
    target.view3 = null;
  }
}
