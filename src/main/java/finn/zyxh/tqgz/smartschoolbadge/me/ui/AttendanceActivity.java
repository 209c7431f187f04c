/*
 * Shows one month of attendance for the current device's student: four day counts and a per-day
 * record list. initView builds the views and starts the first load. The previous and next buttons
 * shift the shared month Calendar and reload. Each load formats that month as yyyy-MM and asks the
 * presenter for data. The presenter reports back through showData, showFailure and the loading
 * helpers.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.AttendanceDetailInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.AttendanceInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.AttendancePresenter;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter.AttendanceRecordListAdatper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 考勤记录：当前孩子某个月的出勤统计和每天的进出校时间，可切换月份
 */
public class AttendanceActivity extends BKMVPActivity<AttendancePresenter> implements View.OnClickListener {
    private TextView tvMonth;
    private TextView tvGoSchoolDay;
    private TextView tvLateDay;
    private TextView tvEarlyDay;
    private TextView tvLeaveDay;
    private TextView tvEmpty;
    private AttendanceRecordListAdatper adapter;
    /**
     * This list instance is owned here and handed to the adapter, so showData refills it in place
     * instead of replacing it.
     */
    private List<AttendanceDetailInfo> records = new ArrayList<>();
    /** 查询的月份 */
    private Calendar month = Calendar.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
    }

    @Override
    public AttendancePresenter initPresenter(Context context) {
        return new AttendancePresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("考勤记录");
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvGoSchoolDay = (TextView) findViewById(R.id.tv_go_school_day);
        tvLateDay = (TextView) findViewById(R.id.tv_late_day);
        tvEarlyDay = (TextView) findViewById(R.id.tv_early_day);
        tvLeaveDay = (TextView) findViewById(R.id.tv_leave_day);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        RecyclerView rvAttendance = (RecyclerView) findViewById(R.id.rv_attendance);
        rvAttendance.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttendanceRecordListAdatper(R.layout.item_attendance_record, records);
        rvAttendance.setAdapter(adapter);
        findViewById(R.id.tv_prev_month).setOnClickListener(this);
        findViewById(R.id.tv_next_month).setOnClickListener(this);
        // Shows 0 for every counter until the first response arrives.
        showCounts(null);
        loadAttendance();
    }

    @Override
    public void onClick(View v) {
        // Any click other than the previous button moves forward. Calendar.add carries across
        // years, so going back one month from January lands on December of the year before.
        month.add(Calendar.MONTH, v.getId() == R.id.tv_prev_month ? -1 : 1);
        loadAttendance();
    }

    private void loadAttendance() {
        // Formats as a zero-padded year-month, e.g. March becomes yyyy-03. The label is set before
        // the device check, so it shows the chosen month even when no request is sent.
        String date = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(month.getTime());
        tvMonth.setText(date);
        MdlGetDevice device = DeviceHelper.instance().getCurrentDev();
        // Without a current device no request is made, and the list and counters keep their last
        // contents.
        if (device == null) {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        // The numeric student id is turned into a string by concatenation.
        getPresenter().getAttendance(device.getStudentId() + "", date);
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    /**
     * A null info or a null record list leaves the list empty, the counters at zero and the empty
     * text visible.
     */
    public void showData(AttendanceInfo info) {
        showCounts(info);
        records.clear();
        if (info != null && info.getAttendanceVots() != null) {
            records.addAll(info.getAttendanceVots());
        }
        adapter.setNewData(records);
        tvEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showCounts(AttendanceInfo info) {
        tvGoSchoolDay.setText("出勤 " + (info == null ? 0 : info.getGoSchoolDay()) + " 天");
        tvLateDay.setText("迟到 " + (info == null ? 0 : info.getLateCountDay()) + " 天");
        tvEarlyDay.setText("早退 " + (info == null ? 0 : info.getEarlyCountDay()) + " 天");
        tvLeaveDay.setText("请假 " + (info == null ? 0 : info.getLeavCountDay()) + " 天");
    }

    public void showFailure(String msg) {
        // Shows the retry view with the fixed failload text.
        showFailureView(getResources().getString(R.string.failloadagain), true);
    }

    @Override
    public void reloadData() {
        // A retry requests the month currently shown, not the current calendar month.
        super.reloadData();
        loadAttendance();
    }
}
