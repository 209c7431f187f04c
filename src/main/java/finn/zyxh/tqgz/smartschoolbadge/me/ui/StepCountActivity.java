/*
 * Shows one week of step counts for the student bound to the current device, as a bar chart, plus
 * the steps, distance and calories for one highlighted day. initView works out the current week's
 * seven dates, writes the date range into the title bar and asks the presenter for that week's
 * counts, or draws an all-zero week when there is no device. Tapping the time text opens a
 * calendar popup; picking a day rebuilds the week around it and sends a new request. showData
 * draws the chart from a result list and keeps it in mListSteps, which onClick reads when a bar is
 * tapped. mDates and mCurrentPostion must already hold the week being shown before showData runs,
 * because it reads both.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.weiget.CalendarView;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.StepCountInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.StepCountParams;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.StepCountPresenter;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;
import finn.zyxh.tqgz.smartschoolbadge.utils.StepCountUtil;
import finn.zyxh.tqgz.smartschoolbadge.view.chart.StackBarChart02View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 运动管理页面
 * 功能概述：主要显示宝宝的步数、消耗的卡路里及里程数，按周统计显示。
 */
public class StepCountActivity extends BKMVPActivity<StepCountPresenter> implements StackBarChart02View.OnBarClick {
    /**
     * Bar chart of the week's step counts; the activity registers itself as its bar-click
     * listener, so taps arrive in onClick with the bar's index.
     */
    @BindView(R.id.chart)
    StackBarChart02View chart;
    @BindView(R.id.tv_stepcount)
    TextView tvStepcount;
    @BindView(R.id.ll_stepcount)
    LinearLayout llStepcount;
    @BindView(R.id.v_stepcount_down)
    View vStepcountDown;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    @BindView(R.id.v_distance_down)
    View vDistanceDown;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.ll_consume)
    LinearLayout llConsume;
    /**
     * Day last picked in the popup as year-month-day, with month and day padded to two digits so
     * it can match entries of mDates.
     */
    private String mSelectTime;
    /**
     * Index within mDates of the highlighted day; starts at 3 and keeps its previous value when no
     * entry of mDates matches the day being searched for.
     */
    private int mCurrentPostion = 3;
    /**
     * Seven year-month-day strings for the week on screen; index 0 is paired with the Sunday label
     * in showData, and indexes 0 and 6 give the title range.
     */
    private String[] mDates;
    /**
     * Year, month and day the popup opens on; overwritten on each pick, so reopening the popup
     * starts at the last chosen day.
     */
    private int[] mDate = CalendarUtil.getCurrentDate();
    /**
     * Set once when the activity is created and used only as the end of the calendar's disabled
     * range; nothing here changes it afterwards.
     */
    private int[] mEndDate = CalendarUtil.getCurrentDate();
    /**
     * Last list passed to showData; onClick indexes it by bar position.
     */
    private List<StepCountInfo> mListSteps;
    /**
     * Popup that holds the calendar; created anew on every popupWindowProj call and dismissed once
     * a day is picked.
     */
    private PopupWindow popClass;
    /**
     * Both are looked up again from a new popup layout each time popupWindowProj runs, so they
     * always point at the popup opened most recently.
     */
    CalendarView calendarView;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepcount);
        ButterKnife.bind(this);
    }

    @Override
    public StepCountPresenter initPresenter(Context context) {
        return new StepCountPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTimeSelect();
        //获取当前本周日期
        String currentDate = CalendarUtil.getCurrentTime();
        // Splits the current date string on "-" into year, month and day; each part is parsed with
        // Integer.parseInt, so a non-numeric part throws.
        String[] strings = currentDate.split("-");
        int currentWeek = CalendarUtil.getWeek(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
        mDates = CalendarUtil.getSevenDates(currentWeek, Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
        // Stops at the first entry equal to today's string; if none is equal, mCurrentPostion
        // keeps its default of 3.
        for (int i = 0; i < mDates.length; i++) {
            if (TextUtils.equals(CalendarUtil.getCurrentTime(), mDates[i])) {
                //当前日期在该周中的位置
                mCurrentPostion = i;
                break;
            }
        }
        // Title range text: the first date's year, month and day joined with the localized
        // year/month/day words, a dash, then the last date's month and day without the year.
        String[] startDate = mDates[0].split("-");
        String[] endDate = mDates[6].split("-");
        String start = startDate[0] + getResources().getString(R.string.year) + startDate[1] + getResources().getString(R.string.month) + startDate[2] + getResources().getString(R.string.day);
        String end = endDate[1] + getResources().getString(R.string.month) + endDate[2] + getResources().getString(R.string.day);
        mTitleBar.setTimeText(start + "-" + end);
        // Data is requested only when a device is selected; without one, the chart shows seven
        // zero bars at once.
        if (DeviceHelper.instance().getCurrentDev() != null) {
            StepCountParams params = new StepCountParams();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                list.add(mDates[i]);
            }
            params.setStudentId(DeviceHelper.instance().getCurrentDev().getStudentId() + ""); //设备所绑定的学生id
            params.setUpdateDates(list);
            getPresenter().getStepCountOfWeek(params);
        } else {
            //显示空数据
            showData(null);
        }
        // Only the time text is used on the right side of the title bar; of the bar's callbacks,
        // only the left icon (close) and the time text (open the calendar) do anything.
        mTitleBar.setRightTextVisibility(View.INVISIBLE);
        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }

            @Override
            public void onLeftTextClick(View view) {
            }

            @Override
            public void onRightIconClick(View view) {

            }

            @Override
            public void onRightTextClick(View view) {
            }

            @Override
            public void onTimeSelectClick(View view) {
                //时间选择
                popupWindowProj(view);
            }
        });
        chart.setOnBarClick(this);

    }

    /**
     * Builds and shows the calendar popup under v, starting at mDate. A pick recomputes the week,
     * updates the title and requests that week's counts. The window is dimmed while the popup is
     * open.
     */
    protected void popupWindowProj(View v) {
        View contentView = getLayoutInflater().inflate(
                R.layout.popup_time_select, null);
        calendarView = (CalendarView) contentView.findViewById(R.id.calendar);
        tvTitle = (TextView) contentView.findViewById(R.id.title);
        //默认设置当前日期
        tvTitle.setText(mDate[0] + "年" + mDate[1] + "月");
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                tvTitle.setText(date[0] + "年" + date[1] + "月");
            }
        });
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                String year = date.getSolar()[0] + "";
                // Pads to two digits so mSelectTime uses the same layout as mDates entries, for
                // example month 3 becomes "03" while 12 stays "12".
                String month = date.getSolar()[1] < 10 ? "0" + date.getSolar()[1] : date.getSolar()[1] + "";
                String day = date.getSolar()[2] < 10 ? "0" + date.getSolar()[2] : date.getSolar()[2] + "";
                tvTitle.setText(year + "年" + month + "月");
                mSelectTime = year + "-" + month + "-" + day;
                CalendarUtil.getDate(mSelectTime, -1);
                CalendarUtil.getDate(mSelectTime, 1);
                // Remembers the pick so the next popup opens on it.
                mDate[0] = date.getSolar()[0];
                mDate[1] = date.getSolar()[1];
                mDate[2] = date.getSolar()[2];
                //当前天的在该周的位置
                int week = CalendarUtil.getWeek(date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]);
                // Rebuilds the seven-day week around the picked day from its year, month, day and
                // the value getWeek returns.
                mDates = CalendarUtil.getSevenDates(week, date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]);
                for (int i = 0; i < mDates.length; i++) {
                    if (TextUtils.equals(mSelectTime, mDates[i])) {
                        //当前日期在该周中的位置
                        mCurrentPostion = i;
                        break;
                    }
                }
                String[] startDates = mDates[0].split("-");
                String[] endDates = mDates[6].split("-");
                String start = startDates[0] + getResources().getString(R.string.year) +
                        startDates[1] + getResources().getString(R.string.month) + startDates[2] + getResources().getString(R.string.day);
                String end = endDates[1] + getResources().getString(R.string.month) + endDates[2] + getResources().getString(R.string.day);
                mTitleBar.setTimeText(start + "-" + end);
                // Closing first also runs the dismiss listener, which restores the window alpha,
                // before the network request is made.
                popClass.dismiss();
                StepCountParams params = new StepCountParams();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    list.add(mDates[i]);
                }
                MdlGetDevice currentDev = DeviceHelper.instance().getCurrentDev();
                // With no device, the title already shows the new week but no request is sent, so
                // the chart keeps the previous data.
                if (currentDev == null) {
                    return;
                }
                params.setStudentId(DeviceHelper.instance().getCurrentDev().getStudentId() + "");
                params.setUpdateDates(list);
                getPresenter().getStepCountOfWeek(params);
            }
        });
        popClass = new PopupWindow(contentView, -1, -2); //宽度填满, 高度自适应
        popClass.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable and focusable so that a
        // touch outside the popup or the back key closes it.
        popClass.setBackgroundDrawable(new BitmapDrawable());
        popClass.setFocusable(true);
        popClass.showAsDropDown(v, 0, 10);
        // The calendar is set up after the popup is shown, and init() must come last so the range,
        // disabled dates, start month and selected day all apply; dates are written year.month.day
        // without padding.
        calendarView
                .setStartEndDate("2016.1", "2028.12")
                .setDisableStartEndDate("2016.10.10", (mEndDate[0] + "." + mEndDate[1] + "." + mEndDate[2]))
                .setInitDate(mDate[0] + "." + mDate[1])
                .setSingleDate(mDate[0] + "." + mDate[1] + "." + mDate[2])
                .init();
        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the activity window to 0.8 alpha while the popup is open; the dismiss listener sets
        // it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
    }

    /**
     * Both month buttons act on calendarView, so they need popupWindowProj to have run first.
     */
    public void lastMonth(View view) {
        calendarView.lastMonth();
    }

    public void nextMonth(View view) {
        calendarView.nextMonth();
    }

    /**
     * Draws the week in data onto the chart and fills the three figures for mCurrentPostion. A
     * null or empty list is replaced by seven zero-step entries. A non-empty list must have at
     * least seven items in the same order as mDates. Null items count as zero.
     */
    public void showData(List<StepCountInfo> data) {
        boolean isStartNeedInfo = false;
        // An empty but non-null list is filled in place with seven entries; a null list first gets
        // a new ArrayList.
        if (data == null || data.size() == 0) {
            if (data == null) {
                data = new ArrayList<>();
            }
            for (int i = 0; i < 7; i++) {
                StepCountInfo stepCountInfo = new StepCountInfo();
                stepCountInfo.setFootSize(0);
                data.add(stepCountInfo);
            }
        }
        mListSteps = data;
        List<String> listX = new LinkedList<>();
        listX.add(getResources().getString(R.string.sun));
        listX.add(getResources().getString(R.string.mon));
        listX.add(getResources().getString(R.string.tue));
        listX.add(getResources().getString(R.string.wen));
        listX.add(getResources().getString(R.string.thu));
        listX.add(getResources().getString(R.string.fri));
        listX.add(getResources().getString(R.string.sat));
        // The second label row holds the month and day parts of each mDates entry, joined as
        // month/day.
        List<String> listXDates = new LinkedList<>();
        for (int i = 0; i < 7; i++) {
            String[] dates = mDates[i].split("-");
            listXDates.add(dates[1] + "/" + dates[2]);
        }
        List<Double> listY = new LinkedList<>();
        // Largest daily count, passed to the chart with the values; for example counts 0, 1200 and
        // 800 give 1200, and an all-zero week gives 0.
        double maxFoot = 0;
        for (int i = 0; i < 7; i++) {
            if (data.get(i) != null) {
                double footSize = data.get(i).getFootSize();
                if (footSize > maxFoot) {
                    maxFoot = footSize;
                }
                listY.add(footSize);
            } else {
                listY.add(0.0);
            }
        }
        //初始化
        chart.loadData(listX, listXDates, listY, maxFoot, mCurrentPostion);
        // Figures for the highlighted day; with no device, distance and calories keep whatever
        // they showed before and only the step count changes.
        if (mListSteps.get(mCurrentPostion) != null) {
            long foot = mListSteps.get(mCurrentPostion).getFootSize();
            tvStepcount.setText(foot + "");
            MdlGetDevice currentDev = DeviceHelper.instance().getCurrentDev();
            StringBuffer unSetInfo = new StringBuffer();
            if (currentDev != null) {
                // Builds one toast for missing profile data: height 0 gives the "not entered" text
                // plus height; weight 0 then adds a "、" separator and weight, or starts the text
                // itself if height was set; the info suffix is added last.
                if (currentDev.getHeight() == 0) {
                    isStartNeedInfo = true;
                    unSetInfo.append(getResources().getString(R.string.uninputbaby));
                    unSetInfo.append(getResources().getString(R.string.height));
                }
                // Distance and calories are still computed and shown when height or weight is 0;
                // the toast is only a prompt.
                tvDistance.setText(StepCountUtil.getDistance(foot, currentDev.getHeight()) + "");
                if (currentDev.getWeight() == 0) {
                    isStartNeedInfo = true;
                    if (unSetInfo.length() == 0) {
                        unSetInfo.append(getResources().getString(R.string.uninputbaby));
                        unSetInfo.append(getResources().getString(R.string.weight));
                    } else {
                        //第二个信息未填写
                        unSetInfo.append("、" + getResources().getString(R.string.weight));
                    }
                }
                tvConsume.setText(StepCountUtil.getCalorie(foot, currentDev.getHeight(), currentDev.getWeight()) + "");
                if (isStartNeedInfo) {
                    unSetInfo.append(getResources().getString(R.string.info));
                    toast(unSetInfo.toString());
                }
            }
        } else {
            // A null entry at the highlighted index shows zero for all three figures.
            tvStepcount.setText("0");
            tvDistance.setText("0");
            tvConsume.setText("0");
        }
    }

    /**
     * Error path: any failure message is ignored and an all-zero week is drawn instead.
     */
    public void showMsg(String msg) {
        //获取数据失败,显示没有没数据
        showData(null);
    }

    /**
     * Handles a tap on bar position by showing that day's steps from mListSteps, with distance and
     * calories worked out from the device's height and weight, using the same prompt rules as
     * showData.
     */
    @Override
    public void onClick(int position) {
        // Nothing has been drawn yet, so there is no day to show.
        if (mListSteps == null || mListSteps.size() == 0) {
            return;
        }
        // A null entry counts as 0 steps, so distance and calories are computed from 0.
        long foot = mListSteps.get(position) != null ? mListSteps.get(position).getFootSize() : 0;
        tvStepcount.setText(foot + "");
        MdlGetDevice currentDev = DeviceHelper.instance().getCurrentDev();
        boolean isStartNeedInfo = false;
        StringBuffer unSetInfo = new StringBuffer();
        // Without a device, only the step count is updated; distance and calories keep the values
        // from the day shown before.
        if (currentDev != null) {
            if (currentDev.getHeight() == 0) {
                isStartNeedInfo = true;
                unSetInfo.append(getResources().getString(R.string.uninputbaby));
                unSetInfo.append(getResources().getString(R.string.height));
            }
            tvDistance.setText(StepCountUtil.getDistance(foot, currentDev.getHeight()) + "");
            if (currentDev.getWeight() == 0) {
                isStartNeedInfo = true;
                if (unSetInfo.length() == 0) {
                    unSetInfo.append(getResources().getString(R.string.uninputbaby));
                    unSetInfo.append(getResources().getString(R.string.weight));
                } else {
                    //第二个信息未填写
                    unSetInfo.append("、" + getResources().getString(R.string.weight));
                }
            }
            tvConsume.setText(StepCountUtil.getCalorie(foot, currentDev.getHeight(), currentDev.getWeight()) + "");
            if (isStartNeedInfo) {
                unSetInfo.append(getResources().getString(R.string.info));
                toast(unSetInfo.toString());
            }
        }

    }

}
