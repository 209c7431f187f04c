/*
 * Lets the user fill in and submit a leave request for the student of the current device. initView
 * fills in the applicant name, builds the three leave-type names and asks the presenter for the
 * auditor; the answer arrives in showTeacherInfo and sets mTeacherId. onViewClicked opens the type
 * wheel or a date picker, each of which writes its result back into a text view. On submit it
 * checks those views and packs them into LeaveParams for the presenter. Success returns through
 * showApplySuccess, which closes the screen, and messages return through showMsg.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.constans.LeaveConstants;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.LeaveParams;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.TeacherInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.LeavePresenter;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;
import finn.zyxh.tqgz.smartschoolbadge.view.CustomDatePicker;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.WheelDialog1;

import java.util.ArrayList;
import java.util.List;

public class LeaveActivity extends BKMVPActivity<LeavePresenter> {

    @BindView(R.id.tv_leave_type)
    TextView tvLeaveType;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_leave_person)
    TextView tvLeavePerson;
    @BindView(R.id.tv_auditor)
    TextView tvAuditor;
    @BindView(R.id.et_leave_reason)
    EditText etLeaveReason;

    /**
     * Approval id sent with the request; it stays 0 until showTeacherInfo receives a teacher.
     */
    private long mTeacherId = 0;//审核人
    /**
     * Leave type code sent with the request. It is the 1-based position of the chosen name in
     * leaveList and starts as "1".
     */
    private String mLeaveType = "1";//请假类型
    /**
     * Display names of the leave types, in the same order as the codes "1" to "3".
     */
    private List<String> leaveList;
    CustomDatePicker startDatePicker,endDatePicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
    }

    @Override
    public LeavePresenter initPresenter(Context context) {
        return new LeavePresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();

        mTitleBar.setTitleText("请假");
        mTitleBar.showRightText();
        mTitleBar.setRightText("查看记录");
        String userName = SharedPreferencesManager.getString("username");
        if (!TextUtils.isEmpty(userName)){
            tvLeavePerson.setText(userName);
        }
        leaveList = new ArrayList<>();
        // Only the first three entries of LEAVETYPENAMES are used, and the type dialog callback
        // loops over the same count of three.
        for (int i = 0;i< 3;i++){
            leaveList.add(getResources().getString(LeaveConstants.LEAVETYPENAMES[i]));
        }

        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                back();
            }

            @Override
            public void onLeftTextClick(View v) {

            }

            @Override
            public void onRightIconClick(View v) {

            }

            @Override
            public void onRightTextClick(View v) {
                openActivity(LeaveRecordListActivity.class);
            }

            @Override
            public void onTimeSelectClick(View v) {

            }
        });

        // Replaces any name set from shared preferences just above with the logged-in user's name.
        tvLeavePerson.setText(UserHelper.instance().getUser().getName());

        // Returns before asking for the auditor when no device is selected, so mTeacherId stays 0.
        if (null== DeviceHelper.instance().getCurrentDev()){
            ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.adddevicefirst));
            return;
        }
        getPresenter().queryTeacher(""+DeviceHelper.instance().getCurrentDev().getStudentId());
    }

    private void initDatePicker(CustomDatePicker datePicker, final TextView textView){
        // Opens the picker at the value the text view already shows, or at the current time when
        // the view is empty.
        String now = !TextUtils.isEmpty(textView.getText().toString())?textView.getText().toString(): CalendarUtil.getAllCurrentTime();
        // Builds a picker whose handler writes the chosen value, formatted yyyy-MM-dd HH:mm, into
        // the given text view. The choice is limited to the range 2010 to 2045.
        if (datePicker == null){
            datePicker = new CustomDatePicker(this,new CustomDatePicker.ResultHandler(){
                @Override
                public void handle(String s) { // s为返回的日期结果
                    textView.setText(s);
                }
            }, "2010-01-01 01:00", "2045-01-01 01:00",true); // 日期格式：yyyy-MM-dd HH:mm
            datePicker.showSpecificTime(true); // 显示时和分
            datePicker.setIsLoop(false); // 不允许循环滚动
        }
        datePicker.show(now); // 日期格式为yyyy-MM-dd HH:mm
    }

    @OnClick({R.id.ll_leave_type, R.id.v_start_bg, R.id.v_end_bg, R.id.ll_leave_person, R.id.ll_auditor, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_leave_type:
                WheelDialog1 dialog3 = new WheelDialog1(LeaveActivity.this);
                dialog3.setResultCallback(new WheelDialog1.ResultCallback() {
                    @Override
                    public void result(String value) {
                        tvLeaveType.setText(value);
                        // Maps the chosen name back to its code by position: picking the second
                        // name sets mLeaveType to "2". If no name matches, the earlier code is
                        // kept.
                        for (int i = 0;i< 3;i++){
                            if (TextUtils.equals(value,leaveList.get(i))){
                                mLeaveType = ""+(i+1);
                                break;
                            }
                        }
                    }
                });
                dialog3.setBigByScreen(1f, 0f);
                dialog3.setGravity(Gravity.BOTTOM);
                dialog3.show();
                // The wheel is filled after show() and starts on the first leave type.
                dialog3.setData(leaveList,0);
                break;
            case R.id.v_start_bg:
                initDatePicker(startDatePicker,tvStartDate);
                break;
            case R.id.v_end_bg:
                initDatePicker(endDatePicker,tvEndDate);
                break;
            case R.id.tv_complete:
                // Checks run in order: start time, end time, a reason only when the type code is
                // "1", then a selected device. The first check that fails shows a toast and stops
                // the submit.
                if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.pleaseleavestarttime));
                    return;
                }

                if (TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.pleaseleaveendtime));
                    return;
                }

                if (TextUtils.equals(mLeaveType,"1")&&TextUtils.isEmpty(etLeaveReason.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.pleaseinputleavereason));
                    return;
                }

                if (null==DeviceHelper.instance().getCurrentDev()){
                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.adddevicefirst));
                    return;
                }

                LeaveParams leaveParams = new LeaveParams();
                leaveParams.setLeaveType(mLeaveType);
                // Sends "0" as the approval id when no auditor has been loaded.
                leaveParams.setApprovalId(""+mTeacherId);
                // The pickers stop at minutes, so ":00" adds the seconds: a value of the form
                // yyyy-MM-dd HH:mm is sent as yyyy-MM-dd HH:mm:00.
                leaveParams.setStartTime(tvStartDate.getText().toString()+":00");
                leaveParams.setEndTime(tvEndDate.getText().toString()+":00");
                leaveParams.setLeaveReason(etLeaveReason.getText().toString());
                leaveParams.setStudentId(""+DeviceHelper.instance().getCurrentDev().getStudentId());
                leaveParams.setUserId(""+UserHelper.instance().getUser().getId());
                getPresenter().pleaseLeave(leaveParams);
                break;
            default:
                break;
        }
    }

    public void showApplySuccess(){
        ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.leavesubmitted));
        back();
    }

    /**
     * A null answer is ignored. An empty name leaves the auditor view's earlier text while the id
     * is still updated.
     */
    public void showTeacherInfo(TeacherInfo teacherInfo){
        if (null==teacherInfo){return;}
        mTeacherId = teacherInfo.getTeacherId();
        if (!TextUtils.isEmpty(teacherInfo.getName())){
            tvAuditor.setText(teacherInfo.getName());
        }
    }

    /**
     * Used for presenter messages: shows the text and hides the progress dialog, so a failed
     * submit does not leave the dialog open.
     */
    public void showMsg(String msg){
        toast(msg);
        dismissProgressDialog();
    }
}
