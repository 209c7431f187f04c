/*
 * Wires each view field of a leave-record row holder to its view in the row layout, and clears
 * those fields again on unbind. The constructor stores the holder first and then looks up 19 views
 * by resource id. Each lookup fails with an exception if the id is missing from the layout or the
 * view has another type. unbind may run only once, because it nulls the stored holder before
 * clearing the fields.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class LeaveRecordListAdatper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null once unbind runs, and that null is how a
   * repeated unbind is detected.
   */
  private LeaveRecordListAdatper.ViewHolder target;

  @UiThread
  public LeaveRecordListAdatper$ViewHolder_ViewBinding(LeaveRecordListAdatper.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field, so a failed lookup reports which holder field could not be
    // bound rather than only the id.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The separator is declared as a plain View, so it is found without a type cast.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.ivAdoptStatus = Utils.findRequiredViewAsType(source, R.id.iv_adopt_status, "field 'ivAdoptStatus'", ImageView.class);
    target.tvLeaveTypeText = Utils.findRequiredViewAsType(source, R.id.tv_leave_type_text, "field 'tvLeaveTypeText'", TextView.class);
    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.tvStartDateText = Utils.findRequiredViewAsType(source, R.id.tv_start_date_text, "field 'tvStartDateText'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDateText = Utils.findRequiredViewAsType(source, R.id.tv_end_date_text, "field 'tvEndDateText'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvLeavePersonText = Utils.findRequiredViewAsType(source, R.id.tv_leave_person_text, "field 'tvLeavePersonText'", TextView.class);
    target.tvLeavePerson = Utils.findRequiredViewAsType(source, R.id.tv_leave_person, "field 'tvLeavePerson'", TextView.class);
    target.tvAuditorText = Utils.findRequiredViewAsType(source, R.id.tv_auditor_text, "field 'tvAuditorText'", TextView.class);
    target.tvAuditor = Utils.findRequiredViewAsType(source, R.id.tv_auditor, "field 'tvAuditor'", TextView.class);
    target.tvLeaveReasonText = Utils.findRequiredViewAsType(source, R.id.tv_leave_reason_text, "field 'tvLeaveReasonText'", TextView.class);
    target.tvLeaveReason = Utils.findRequiredViewAsType(source, R.id.tv_leave_reason, "field 'tvLeaveReason'", TextView.class);
    target.tvAdoptStatus = Utils.findRequiredViewAsType(source, R.id.tv_adopt_status, "field 'tvAdoptStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveRecordListAdatper.ViewHolder target = this.target;
    // A second unbind, or one after the holder was cleared, stops here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so this binding keeps no link
    // to the row once unbind starts.
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvDate = null;
    target.vLine = null;
    target.ivAdoptStatus = null;
    target.tvLeaveTypeText = null;
    target.tvLeaveType = null;
    target.tvStartDateText = null;
    target.tvStartDate = null;
    target.tvEndDateText = null;
    target.tvEndDate = null;
    target.tvLeavePersonText = null;
    target.tvLeavePerson = null;
    target.tvAuditorText = null;
    target.tvAuditor = null;
    target.tvLeaveReasonText = null;
    target.tvLeaveReason = null;
    target.tvAdoptStatus = null;
  }
}
