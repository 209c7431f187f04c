/*
 * Connects a schedule row's views to a ScheduleAdapter.ViewHolder: the period number, seven
 * course-name texts, seven divider views and the start and end times. The constructor finds each
 * view by id under the row's root and stores it in the holder; unbind clears every reference and
 * can run only once per binding.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class ScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.ViewHolder target;

  @UiThread
  public ScheduleAdapter$ViewHolder_ViewBinding(ScheduleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Text views are looked up with a type check and throw if the id is missing from the row
    // layout or the view is not a TextView; the quoted field name is what appears in that error.
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvCourseName1 = Utils.findRequiredViewAsType(source, R.id.tv_course_name1, "field 'tvCourseName1'", TextView.class);
    target.tvCourseName2 = Utils.findRequiredViewAsType(source, R.id.tv_course_name2, "field 'tvCourseName2'", TextView.class);
    target.tvCourseName3 = Utils.findRequiredViewAsType(source, R.id.tv_course_name3, "field 'tvCourseName3'", TextView.class);
    target.tvCourseName4 = Utils.findRequiredViewAsType(source, R.id.tv_course_name4, "field 'tvCourseName4'", TextView.class);
    target.tvCourseName5 = Utils.findRequiredViewAsType(source, R.id.tv_course_name5, "field 'tvCourseName5'", TextView.class);
    target.tvCourseName6 = Utils.findRequiredViewAsType(source, R.id.tv_course_name6, "field 'tvCourseName6'", TextView.class);
    target.tvCourseName7 = Utils.findRequiredViewAsType(source, R.id.tv_course_name7, "field 'tvCourseName7'", TextView.class);
    // Dividers are plain Views, so only their presence is checked, not their type.
    target.vMondayLeft = Utils.findRequiredView(source, R.id.v_monday_left, "field 'vMondayLeft'");
    target.vMondayRight = Utils.findRequiredView(source, R.id.v_monday_right, "field 'vMondayRight'");
    target.vWedLeft = Utils.findRequiredView(source, R.id.v_wed_left, "field 'vWedLeft'");
    target.vWedRight = Utils.findRequiredView(source, R.id.v_wed_right, "field 'vWedRight'");
    target.vFriLeft = Utils.findRequiredView(source, R.id.v_fri_left, "field 'vFriLeft'");
    target.vFriRight = Utils.findRequiredView(source, R.id.v_fri_right, "field 'vFriRight'");
    target.vFivRight = Utils.findRequiredView(source, R.id.v_fiv_right, "field 'vFivRight'");
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.ViewHolder target = this.target;
    // A null target means bindings were already cleared; target is nulled before the fields, so a
    // repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseNum = null;
    target.tvCourseName1 = null;
    target.tvCourseName2 = null;
    target.tvCourseName3 = null;
    target.tvCourseName4 = null;
    target.tvCourseName5 = null;
    target.tvCourseName6 = null;
    target.tvCourseName7 = null;
    target.vMondayLeft = null;
    target.vMondayRight = null;
    target.vWedLeft = null;
    target.vWedRight = null;
    target.vFriLeft = null;
    target.vFriRight = null;
    target.vFivRight = null;
    target.tvStarttime = null;
    // All seventeen bound fields are released, so the holder no longer keeps the row's views.
    target.tvEndtime = null;
  }
}
