/*
 * Binds each @BindView field of ScheduleActivity to its view: the title, time and school texts,
 * the month label, the weekday header row with its divider views, and the list. unbind sets the
 * same fields back to null so the activity no longer refers to the views.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

/**
 * The activity_schedule layout must contain every id looked up here, or the constructor throws.
 */
public class ScheduleActivity_ViewBinding implements Unbinder {

  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // The window's decor view is the search root, so views anywhere in the activity are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the layout or the view is not of the
    // given class, and names the field in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolname'", TextView.class);
    // Fields declared as plain View use findRequiredView, which checks only that the view exists,
    // not its class.
    target.vTitleTop = Utils.findRequiredView(source, R.id.v_title_top, "field 'vTitleTop'");
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.vMondayLeft = Utils.findRequiredView(source, R.id.v_monday_left, "field 'vMondayLeft'");
    target.tvMonday = Utils.findRequiredViewAsType(source, R.id.tv_monday, "field 'tvMonday'", TextView.class);
    target.vMondayRight = Utils.findRequiredView(source, R.id.v_monday_right, "field 'vMondayRight'");
    target.tvTue = Utils.findRequiredViewAsType(source, R.id.tv_tue, "field 'tvTue'", TextView.class);
    target.vWedLeft = Utils.findRequiredView(source, R.id.v_wed_left, "field 'vWedLeft'");
    target.tvWed = Utils.findRequiredViewAsType(source, R.id.tv_wed, "field 'tvWed'", TextView.class);
    target.vWedRight = Utils.findRequiredView(source, R.id.v_wed_right, "field 'vWedRight'");
    target.tvThu = Utils.findRequiredViewAsType(source, R.id.tv_thu, "field 'tvThu'", TextView.class);
    target.vFriLeft = Utils.findRequiredView(source, R.id.v_fri_left, "field 'vFriLeft'");
    target.tvFri = Utils.findRequiredViewAsType(source, R.id.tv_fri, "field 'tvFri'", TextView.class);
    target.vFriRight = Utils.findRequiredView(source, R.id.v_fri_right, "field 'vFriRight'");
    target.tvSat = Utils.findRequiredViewAsType(source, R.id.tv_sat, "field 'tvSat'", TextView.class);
    // The header row is fetched as a LinearLayout, so the layout must declare it as one or a
    // subclass of it.
    target.llItemTitle = Utils.findRequiredViewAsType(source, R.id.ll_item_title, "field 'llItemTitle'", LinearLayout.class);
    target.vTitleBottom = Utils.findRequiredView(source, R.id.v_title_bottom, "field 'vTitleBottom'");
    // The list is looked up last, but the order matters only for which missing view is reported
    // first.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the field can be cleared before the view fields are reset.
    ScheduleActivity target = this.target;
    // unbind can run once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a view added to one list has to
    // be added to the other as well.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvSchoolname = null;
    target.vTitleTop = null;
    target.tvMonth = null;
    target.vMondayLeft = null;
    target.tvMonday = null;
    target.vMondayRight = null;
    target.tvTue = null;
    target.vWedLeft = null;
    target.tvWed = null;
    target.vWedRight = null;
    target.tvThu = null;
    target.vFriLeft = null;
    target.tvFri = null;
    target.vFriRight = null;
    target.tvSat = null;
    target.llItemTitle = null;
    target.vTitleBottom = null;
    target.recyclerView = null;
  }
}
