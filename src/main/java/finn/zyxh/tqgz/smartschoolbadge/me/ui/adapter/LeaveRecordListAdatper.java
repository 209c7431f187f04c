/*
 * Fills one row of a leave-record list for each LeaveRecordInfo that BaseQuickAdapter hands to
 * convert. The row's holder gets its view fields from ButterKnife when the holder is built.
 * Student name, school and head image come from the current device in DeviceHelper, so every row
 * shows the same values. Leave type, dates, applicant, auditor, reason and approval status come
 * from the item itself.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.common.constans.LeaveConstants;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.LeaveRecordInfo;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

import java.util.List;

public class LeaveRecordListAdatper extends BaseQuickAdapter<LeaveRecordInfo, LeaveRecordListAdatper.ViewHolder> {
    /**
     * Used to read the approval-status strings and to give the image loader an application
     * context.
     */
    private Context context;

    public LeaveRecordListAdatper(int layoutResId, @Nullable List<LeaveRecordInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, LeaveRecordInfo item) {
        // The current device can be null or have no name, and in that case the name view is left
        // as it was.
        if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getStudentName()))
            helper.tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName());

        String time = item.getDateTime();
        // A time that contains ':' is treated as an already formatted string and passed to
        // webRetTimeToStandTime. Any other non-empty value is parsed as a number of milliseconds
        // and formatted as yyyy-MM-dd HH:mm:ss. A value such as "abc" has no ':' and is not
        // numeric, so Long.parseLong throws NumberFormatException. An empty time sets nothing.
        if (!TextUtils.isEmpty(time))
            if (time.contains(":"))
                helper.tvDate.setText(CalendarUtil.webRetTimeToStandTime(item.getDatetime()));
            else
                helper.tvDate.setText(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss", Long.parseLong(item.getDatetime())));

        // The stored leave code is turned into a display name through LeaveConstants. An empty
        // code clears the text, so a reused row never shows an older type.
        if (!TextUtils.isEmpty(item.getLeaveType()))
            helper.tvLeaveType.setText(LeaveConstants.getLeaveName(item.getLeaveType()));
        else
            helper.tvLeaveType.setText("");

        // Start time follows the same rule as the record time: with ':' it is converted as text,
        // without ':' it is parsed as a number, and when empty the view is left untouched.
        String startTime = item.getStartTime();
        if (!TextUtils.isEmpty(startTime))
            if (startTime.contains(":"))
                helper.tvStartDate.setText(CalendarUtil.webRetTimeToStandTime(item.getStartTime()));
            else
                helper.tvStartDate.setText(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss", Long.parseLong(item.getStartTime())));

        // End time is handled by the same three cases as the start time.
        String endTime = item.getEndTime();
        if (!TextUtils.isEmpty(endTime))
            if (endTime.contains(":"))
                helper.tvEndDate.setText(CalendarUtil.webRetTimeToStandTime(item.getEndTime()));
            else
                helper.tvEndDate.setText(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss", Long.parseLong(item.getEndTime())));

        // School name also comes from the current device, not the item, and is only written when
        // present.
        if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getSchoolName()))
            helper.tvSchool.setText(DeviceHelper.instance().getCurrentDev().getSchoolName());
        // Applicant, auditor and reason are set to "" when empty, so a reused row does not keep
        // another record's text.
        if (!TextUtils.isEmpty(item.getUserName()))
            helper.tvLeavePerson.setText(item.getUserName());
        else
            helper.tvLeavePerson.setText("");
        if (!TextUtils.isEmpty(item.getTeaName()))
            helper.tvAuditor.setText(item.getTeaName());
        else
            helper.tvAuditor.setText("");
        if (!TextUtils.isEmpty(item.getLeaveReason()))
            helper.tvLeaveReason.setText(item.getLeaveReason());
        else
            helper.tvLeaveReason.setText("");
        // The image is loaded with the application context rather than the adapter's context, and
        // only when the device has a head image set.
        if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getStudentHeadimg()))
            ImageUtils.showImage(context.getApplicationContext(), DeviceHelper.instance().getCurrentDev().getStudentHeadimg(), helper.civHead);

        // Approval state "1" with result "1" shows the passed icon and text, and state "1" with
        // result "2" shows the not-passed icon and text. Every other case, including a state other
        // than "1", shows the unapproved text and makes the icon INVISIBLE, so it still takes up
        // its layout space.
        if (TextUtils.equals(item.getApprovalState(), "1")) {
            if (TextUtils.equals(item.getApprovalResult(), "1")) {
                helper.ivAdoptStatus.setImageResource(R.drawable.audit_through);
                helper.ivAdoptStatus.setVisibility(View.VISIBLE);
                helper.tvAdoptStatus.setText(context.getResources().getString(R.string.approvepassed));
            } else if (TextUtils.equals(item.getApprovalResult(), "2")) {
                helper.tvAdoptStatus.setText(context.getResources().getString(R.string.approvenopass));
                helper.ivAdoptStatus.setImageResource(R.drawable.audit_no_through);
                helper.ivAdoptStatus.setVisibility(View.VISIBLE);
            } else {
                helper.tvAdoptStatus.setText(context.getResources().getString(R.string.unapprove));
                helper.ivAdoptStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            helper.tvAdoptStatus.setText(context.getResources().getString(R.string.unapprove));
            helper.ivAdoptStatus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * BaseQuickAdapter creates this holder for each row view, and convert only writes to the
     * fields annotated here.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_adopt_status)
        ImageView ivAdoptStatus;
        @BindView(R.id.tv_leave_type_text)
        TextView tvLeaveTypeText;
        @BindView(R.id.tv_leave_type)
        TextView tvLeaveType;
        @BindView(R.id.tv_start_date_text)
        TextView tvStartDateText;
        @BindView(R.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R.id.tv_end_date_text)
        TextView tvEndDateText;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;
        @BindView(R.id.tv_leave_person_text)
        TextView tvLeavePersonText;
        @BindView(R.id.tv_leave_person)
        TextView tvLeavePerson;
        @BindView(R.id.tv_auditor_text)
        TextView tvAuditorText;
        @BindView(R.id.tv_auditor)
        TextView tvAuditor;
        @BindView(R.id.tv_leave_reason_text)
        TextView tvLeaveReasonText;
        @BindView(R.id.tv_leave_reason)
        TextView tvLeaveReason;
        @BindView(R.id.tv_adopt_status)
        TextView tvAdoptStatus;
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_school)
        TextView tvSchool;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.v_line)
        View vLine;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class. A missing or wrongly
            // typed view fails here, before convert ever runs.
            ButterKnife.bind(this, view);

        }
    }
}
