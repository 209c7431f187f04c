/*
 * Shows one timetable picked by the "scheduleid" extra, with the school name, title and publish
 * time taken from the intent. initView fills the header and asks the presenter for the schedule.
 * The presenter answers with showData, which sets the month label, trims the weekday header to the
 * number of days in the first row, and hands all rows to ScheduleAdapter. reloadData repeats the
 * same request.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.base.RecycleViewDivider;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.ScheduleInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.SchedulePresenter;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter.ScheduleAdapter;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no refresh layout; data is requested once in initView and again only through
 * reloadData.
 */
public class ScheduleActivity extends BKMVPActivity<SchedulePresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_schoolname)
    TextView tvSchoolname;
    @BindView(R.id.v_title_top)
    View vTitleTop;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.v_monday_left)
    View vMondayLeft;
    @BindView(R.id.tv_monday)
    TextView tvMonday;
    @BindView(R.id.v_monday_right)
    View vMondayRight;
    @BindView(R.id.tv_tue)
    TextView tvTue;
    @BindView(R.id.v_wed_left)
    View vWedLeft;
    @BindView(R.id.tv_wed)
    TextView tvWed;
    @BindView(R.id.v_wed_right)
    View vWedRight;
    @BindView(R.id.tv_thu)
    TextView tvThu;
    @BindView(R.id.v_fri_left)
    View vFriLeft;
    @BindView(R.id.tv_fri)
    TextView tvFri;
    @BindView(R.id.v_fri_right)
    View vFriRight;
    @BindView(R.id.tv_sat)
    TextView tvSat;
    @BindView(R.id.ll_item_title)
    LinearLayout llItemTitle;
    @BindView(R.id.v_title_bottom)
    View vTitleBottom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ScheduleAdapter scheduleAdapter;
    private List<List<ScheduleInfo>> list = new ArrayList<>();
    /**
     * When this is null or empty, no request is made and only the header is shown.
     */
    private String mScheduleId;
    private String mSchoolName;
    private String scheduleTitle = "";
    private String schedulePublishTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);
    }

    @Override
    public SchedulePresenter initPresenter(Context context) {
        return new SchedulePresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        // The title bar always shows the fixed schedule string; the intent's title goes to tvTitle
        // instead.
        mTitleBar.setTitleText(getResources().getString(R.string.schedule));
        mScheduleId = getIntent().getStringExtra("scheduleid");
        mSchoolName = getIntent().getStringExtra("schoolName");
        scheduleTitle = getIntent().getStringExtra("title");
        schedulePublishTime = getIntent().getStringExtra("time");
        // TextView shows null as empty text, so a missing school name leaves this field blank.
        tvSchoolname.setText(mSchoolName);
        ToolsLog.LogE("KKKKKKKK", mScheduleId + "====" + mSchoolName + "====" + scheduleTitle + "====" + schedulePublishTime + "====");
        // A missing id skips the request, so neither showData nor the no-data view ever runs.
        if (!TextUtils.isEmpty(mScheduleId)) {
            getPresenter().getSchedule(mScheduleId);
        }
        if (!TextUtils.isEmpty(scheduleTitle)) {
            tvTitle.setText(scheduleTitle);
        }
        if (!TextUtils.isEmpty(schedulePublishTime)) {
            tvTime.setText(schedulePublishTime);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Half a dp truncated to int: 1 px at density 3.0, but 0 px at density 1.0.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, (int) (0.5 * TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3)));
    }

    /**
     * Each inner list is one row of the table, and the size of the first row decides how many day
     * columns the header keeps.
     */
    public void showData(List<List<ScheduleInfo>> result) {
        if (result != null && result.size() != 0) {
            // Uses the current month, not the schedule's: it parses the second "-"-separated field
            // of CalendarUtil's string, so "03" becomes 3, and a non-numeric field throws
            // NumberFormatException.
            int month = Integer.parseInt(CalendarUtil.getCurrentTime().split("-")[1]);
            tvMonth.setText(month + "月");
            if (result != null && result.size() != 0) {
                if (result.get(0) != null) {
                    int day = result.get(0).size();
                    // A row of 5 days meets both checks and hides Friday, Saturday and both Friday
                    // dividers; a row of 6 hides only Saturday and vFriRight; 7 or more keeps
                    // every column. Nothing in this class makes the hidden views visible again.
                    if (day < 6) {
                        tvSat.setVisibility(View.GONE);
                        vFriRight.setVisibility(View.GONE);
                        vFriLeft.setVisibility(View.GONE);
                        tvFri.setVisibility(View.GONE);
                    }
                    if (day <7) {
                        tvSat.setVisibility(View.GONE);
                        vFriRight.setVisibility(View.GONE);
                    }
                }
                // A new adapter is built on each call, replacing any earlier one.
                scheduleAdapter = new ScheduleAdapter(R.layout.item_schedule, result, this);
                recyclerView.setAdapter(scheduleAdapter);
            }
        } else {
            showNoDataView(getResources().getString(R.string.noscheduleinfo));
        }
    }

    /**
     * The erro text is not displayed; the generic retry message is used.
     */
    public void showFailure(String erro) {
        showFailureView(getResources().getString(R.string.failloadagain), true);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    /**
     * Only repeats the request; the header texts and hidden columns keep their current state.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        if (!TextUtils.isEmpty(mScheduleId)) {
            getPresenter().getSchedule(mScheduleId);
        }
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }
}
