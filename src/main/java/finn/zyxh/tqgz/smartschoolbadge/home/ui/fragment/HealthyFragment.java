/*
 * Shows one child's health record: a strip of seven day cells the user can fling between weeks, a
 * line chart of that week's temperatures, today's temperature with a band label and how it was
 * measured, and the current device's height, weight and BMI. Temperature records arrive through
 * initData, which refreshes the body panel, then the chart, then today's values. Device data comes
 * from DeviceHelper, and a popup under the head image switches the child, saves the choice and
 * broadcasts a refresh. page drives both the week strip and the chart labels. mdlGetDevice is
 * reassigned on several paths and read later by the delayed head-image load. EventBus registration
 * in initView(View) is undone in onDestroyView, together with unbinding views and clearing pending
 * handler messages.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import finn.sunday.common.cache.SharePerferenceHelper;
import finn.sunday.common.event.EventAction;
import finn.sunday.common.mvp.PresenterImpl;
import finn.sunday.common.utils.StatusBarUtil;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.FragmentDateList;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.HealthReporInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.HealthReporActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.ChildSelectAdapter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.RecordDateAdapter;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfoEvent;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsTimer;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康档案
 */
public class HealthyFragment extends BKMVPFragment implements GestureDetector.OnGestureListener, View.OnTouchListener {

    /**
     * Week page used by the date strip and the chart labels: 1 is the week holding today, and each
     * step up moves the days seven earlier; onFling keeps it between 1 and 4, so at most three
     * weeks back.
     */
    private int page = 1;
    private GestureDetector gesture_detector;

    /**
     * Minimum horizontal travel in pixels between the fling's down and up events for onFling to
     * treat it as a week swipe.
     */
    private static final int MaxWidth = 80;
    /**
     * Minimum absolute horizontal velocity, in pixels per second as GestureDetector reports it,
     * for a week swipe.
     */
    private static final int MaxSpeed = 200;

    public static HealthyFragment newInstance() {
        HealthyFragment fragment = new HealthyFragment();
        return fragment;
    }

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_healthy)
    TextView tvHealthy;
    @BindView(R.id.tv_tmp)
    TextView tvTmp;

    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.tv_bim)
    TextView tvBim;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.da_ka)
    TextView daKa; // 健康打卡
    @BindView(R.id.lin_da_ka)
    RelativeLayout lindaKa; // 打卡
    @BindView(R.id.tv_tz)
    TextView tvTz;
    @BindView(R.id.tv_sg)
    TextView tvSg;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.gv_date)
    GridView gv_date;
    private RecordDateAdapter dateadapter;
    /**
     * Seven day cells behind the grid; WeekObar clears and refills this list in place and the item
     * click toggles its check flags, so its order must match the grid positions.
     */
    private List<FragmentDateList> date = new ArrayList<>();
    private PopupWindow popClass;
    /**
     * Device last read from DeviceHelper or picked in the popup; the delayed head-image message
     * reads whatever this holds when it runs, not when it was posted.
     */
    private MdlGetDevice mdlGetDevice;
    /**
     * Device id used in the check-in flag key; it keeps its previous value when there is no
     * current device.
     */
    private String did;
    Unbinder unbinder;
    @BindView(R.id.chart)
    LineChart mChart;
    /**
     * description and list are parallel: list index i is the temperature plotted for the day
     * labelled at description index i, and getData writes into list by that index.
     */
    List<String> description = new ArrayList<>();  //折线图x轴坐标
    List<Float> list = new ArrayList<>();   //折线图y轴数据
    /**
     * Index into the latest tempInfo of the record dated today, or -1 when there is none.
     */
    private int pos = -1;
    public void ReData() {

    }
    @OnClick({R.id.civ_head, R.id.lin_da_ka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_head:
                popupWindowProj(view);
                break;
            case R.id.lin_da_ka: // 打卡
                openActivity(HealthReporActivity.class);
                break;
            default:
        }
    }
    /**
     * 弹出孩子选择列表
     */
    protected void popupWindowProj(View v) {
        // No popup is built when there are no devices, so the adapter never receives a null or
        // empty list.
        if (DeviceHelper.instance().getDevices() == null || DeviceHelper.instance().getDevices().size() == 0) {
            return;
        }

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popup_child_select, null);

        // Width is 40% of the window, e.g. 432 px on a 1080 px wide window; height wraps the list,
        // and the popup drops 30 px below the head image.
        popClass = new PopupWindow(contentView,
                (int) (TDevice.getWindowsWidth(getActivity()) * 0.4), WindowManager.LayoutParams.WRAP_CONTENT);
        popClass.setOutsideTouchable(true);
        // A background drawable is set so the outside-touchable, focusable popup can be closed by
        // an outside tap or the back key on older platform versions.
        popClass.setBackgroundDrawable(new BitmapDrawable());
        popClass.setFocusable(true);
        popClass.showAsDropDown(v, 0, 30);

        ListView ldv = (ListView) contentView.findViewById(R.id.lv_content);

        String studentName = tvName.getText().toString();
        final ChildSelectAdapter mPopupWindowFirAdapter = new ChildSelectAdapter(studentName, getActivity());
        mPopupWindowFirAdapter.setData(DeviceHelper.instance().getDevices());
        ldv.setAdapter(mPopupWindowFirAdapter);

        ldv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves the picked row position under "child_selected" in the "childs"
                // preferences; it is a list position, so it only identifies a device while
                // DeviceHelper keeps the same list order.
                SharePerferenceHelper.createSharePerference("childs").putInt("child_selected", position);
                mdlGetDevice = (MdlGetDevice) mPopupWindowFirAdapter.getItem(position);
                if (mdlGetDevice != null) {
                    send(Action.ACTION_UPMSG_JKSFNEW); // 刷新健康档案
                    if (mdlGetDevice.getStudentName() != null)
                        tvName.setText(mdlGetDevice.getStudentName());

                    if (mdlGetDevice.getStudentHeadimg() != null && !TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())) {
                        // Any pending head-image load is removed before a new one is posted a
                        // second later, so quick repeated picks end in a single load for the last
                        // child.
                        mHandler.removeMessages(12);
                        mHandler.sendEmptyMessageDelayed(12, 1000);

                    } else {
                        civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                        ToolsLog.LogE("mdlGetDevice==null", "civHead====3");
                    }
                }

                // Dismissing fires the dismiss listener, which restores the window alpha; the
                // reference is then cleared so a closed popup is not reused.
                if (HealthyFragment.this.popClass != null && HealthyFragment.this.popClass.isShowing()) {
                    HealthyFragment.this.popClass.dismiss();
                    HealthyFragment.this.popClass = null;
                }

                // Refreshes check-in visibility and the height, weight and BMI panel from
                // DeviceHelper's current device.
                ReFGData(); // 刷新身高体重 BMI
            }
        });

        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.8 dimming applied when the popup opened.
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        });

        // Dims the host window while the popup is open; the dismiss listener sets alpha back to 1.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.8f;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_healthy, container, false);
        // Views must be bound before initView, which reads daKa and gv_date.
        unbinder = ButterKnife.bind(this, rootView);
        // The detector reports to this fragment: onTouch feeds it the grid's touch events and
        // onFling acts on a recognised fling.
        gesture_detector = new GestureDetector(this); // 手势

        initView();
        return rootView;
    }

    // 折线图
    private void initLineDatas() {
        //填入折线图x轴的数据
        description.clear();

        // Seven x labels from ToolsTimer day offsets shifted back by (page - 1) * 7: with
        // getWeek() returning 3 and page 1 the offsets are -3, -2, -1, then 0 to 3; with page 2
        // every offset is seven less. For any getWeek() from 0 to 7 the two loops give seven
        // labels.
        int weelk = ToolsTimer.getWeek(); // 今天是星期几
        for (int i = 0; i < weelk; i++) {
            int dtay = weelk - i + (page - 1) * 7;
            description.add("" + ToolsTimer.getMon_Day(-dtay));
        }
        for (int i = 0; i <= 6 - weelk; i++) {
            description.add("" + ToolsTimer.getMon_Day(i - (page - 1) * 7));
        }

        // list is reset to seven zeros, one per label, so days without a record plot at 0 and
        // getData can overwrite by index.
        list.clear();
        list.add(0f);
        list.add(0f);
        list.add(0f);
        list.add(0f);
        list.add(0f);
        list.add(0f);
        list.add(0f);

    }

    /**
     * Rebuilds labels and zeroed values first so getData matches against the current page, then
     * returns if the chart is not bound; otherwise it sets the data and styles the chart for
     * horizontal drag and X-only scaling.
     */
    private void initTemData(List<HealthReporInfo> tempInfo) {

        initLineDatas();

        if (mChart == null) {
            return;
        }
        //设置描述
        mChart.setDescription("");
        mChart.setDescriptionColor(getResources().getColor(R.color.colorPrimaryDark));
        mChart.getAxisRight().setEnabled(false);

        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.getXAxis().setGridColor(getResources().getColor(R.color.transparent));//网格线颜色,此处设置为相对背景透明，可以不显示网格线
        mChart.setData(getData(tempInfo));

        //设置不自动调整y轴的最大值
        mChart.setAutoScaleMinMaxEnabled(false);

        // 允许滑动
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);

        // 允许缩放
        mChart.setScaleEnabled(false);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        // 最大范围
        mChart.setVisibleXRangeMaximum(6);
        mChart.moveViewToX(description.size());
        YAxis leftYAxis = mChart.getAxisLeft();
        //设置y轴坐标在外侧显示
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setAxisLineColor(Color.parseColor("#A9A9A9"));//左侧轴的颜色
        leftYAxis.setTextSize(10f);
        leftYAxis.setTextColor(getResources().getColor(R.color.text_color));
        leftYAxis.setDrawGridLines(true);
        // Dashed grid with 6 px dashes, 6 px gaps and phase 6; the X axis below uses the same
        // pattern.
        leftYAxis.enableGridDashedLine(6, 6, 6);//设置网格虚线
        XAxis xAxis = mChart.getXAxis();

        xAxis.setAxisLineColor(Color.parseColor("#A9A9A9"));//上测轴的颜色(包括X轴)
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.text_color));
        xAxis.setDrawGridLines(true);//是否显示网格线
        xAxis.setAvoidFirstLastClipping(false);//图标将会从x轴的第一个和最后一个数据开始绘制。默认为false。
        xAxis.enableGridDashedLine(6, 6, 6);//设置点线
        xAxis.setSpaceBetweenLabels(1);
    }

    // 设置折线图内容
    private LineData getData(List<HealthReporInfo> tempInfo) {
        // This local array shadows the field of the same name and holds a copy of its labels.
        String[] description = new String[this.description.size()];

        if (this.description.size() > 0) {
            for (int i = 0; i < this.description.size(); i++) {
                description[i] = this.description.get(i);

                if (tempInfo != null) {
                    for (int j = 0; j < tempInfo.size(); j++) {
                        // A record belongs to label i when its predate, with the first five
                        // characters removed, equals that label; a later record for the same day
                        // overwrites an earlier one, and a predate shorter than five characters
                        // throws here.
                        String date = tempInfo.get(j).getPredate().substring(5);
                        if (date.equals(description[i])) {
                            // The temperature goes through its string form, so any predegrees
                            // value whose text parses as a float can be plotted.
                            this.list.set(i, Float.valueOf("" + tempInfo.get(j).getPredegrees()));
                        }
                    }
                }
            }
        }

        //设置头体温图标最大值，最小值
        if (list.size() > 0) {
            getMinMax(list);
        } else {
            toast("没有温度数据");
        }
        //填入x轴的坐标
        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i < description.length; i++) {
            xValues.add(description[i]);
        }

        //y轴的集合
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        for (int i = 0; i < list.size(); i++) {
            // Entry pairs each temperature with its label position i, which is how values line up
            // with xValues.
            yValues.add(new Entry(list.get(i), i));
        }

        LineDataSet set1;
        set1 = new LineDataSet(yValues, "");

        LineDataSet set = set1;
        //使用曲线(默认为折线)
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);
        // The data set is labelled "", so the legend entry carries no text.
        return new LineData(xValues, set);

    }

    // 求出折线图最大值最小值
    private void getMinMax(List<Float> temList) {
        float temYMin = temList.get(0);
        float temYMax = temList.get(0);
        for (int i = 1; i <= temList.size() - 1; i++) {
            if (temList.get(i) < temYMin) {
                temYMin = temList.get(i);
            }
            if (temList.get(i) > temYMax) {
                temYMax = temList.get(i);
            }
        }
        for (int i = 1; i <= temList.size() - 1; i++) {
        }
    }


    private void initView() {

        daKa.setText(ToolsTimer.getMon_Day() + "健康打卡");

        dateadapter = new RecordDateAdapter(this.getActivity(), date, ToolsTimer.getWeek());
        gv_date.setAdapter(dateadapter);

        // Being long-clickable makes the grid consume ACTION_DOWN in its own onTouchEvent even
        // though onDown returns false, so the following move and up events still reach onTouch and
        // the detector can see the fling.
        gv_date.setLongClickable(true);

        // 左右滑动切换周
        gv_date.setOnTouchListener(this);

        gv_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Radio-style toggle: the tapped cell flips and every other cell is unchecked, so
                // tapping a checked cell leaves none checked. A null entry aborts the handler
                // before repaint, save and broadcast.
                for (int i = 0; i < date.size(); i++) {
                    FragmentDateList ret = date.get(i);
                    if (ret == null)
                        return;
                    if (i == position) {
                        if (ret.isCheck()) {
                            ret.setCheck(false);
                        } else {
                            ret.setCheck(true);
                        }

                    } else {
                        ret.setCheck(false);
                    }

                }
                dateadapter.notifyDataSetChanged();

                // The tapped cell's date is stored under "DKDate" even when the tap only unchecked
                // it, and the broadcast then tells listeners to use that day.
                ToolsSharedPrefer.setSharedPreferencesAll(getActivity(), "DKDate", date.get(position).getDate()); //存储一下当前的选中日期

                send(Action.ACTION_UPMSG_JKSF); // 改变打卡到选定的日期

            }

        });
        WeekObar();
    }

    /**
     * Refills date with seven consecutive days for the current page; both branches of the second
     * loop pass i - (page - 1) * 7. For example, page 3 with getWeek() 2 gives offsets -16 and
     * -15, then -14 to -10.
     */
    private void WeekObar() {
        date.clear();
        // 获取本周
        int week = ToolsTimer.getWeek();
        for (int i = 0; i < week; i++) {
            int dtay = week - i + (page - 1) * 7;
            date.add(new FragmentDateList("" + ToolsTimer.getDay(-dtay),
                    "" + ToolsTimer.getYea_Mon_Day(-dtay), false));
        }
        if (page == 1) {
            for (int i = 0; i <= 6 - week; i++) {
                date.add(new FragmentDateList("" + ToolsTimer.getDay(i + (page - 1) * 7),
                        "" + ToolsTimer.getYea_Mon_Day(i + (page - 1) * 7), false));
            }
        } else {
            for (int i = 0; i <= 6 - week; i++) {
                int dtay = -((page - 1) * 7 - i);
                date.add(new FragmentDateList("" + ToolsTimer.getDay(dtay),
                        "" + ToolsTimer.getYea_Mon_Day(dtay), false));
            }
        }

        // The grid repaints from the refilled list; check flags all start false, so a week change
        // drops any selection.
        dateadapter.notifyDataSetChanged();
    }

    /**
     * Public entry for a set of temperature records: the body panel and chart are refreshed before
     * the tvTmp check, since both have their own null guards.
     */
    public void initData(List<HealthReporInfo> tempInfo) {

        ReFGData();
        initTemData(tempInfo);

        if (tvTmp == null) {
            ToolsLog.LogE("tvTmp", "tvTmp =  null");
            return;
        }

        // With no records the fields show "---" and list is zeroed again; the chart was already
        // drawn by initTemData.
        if (tempInfo == null || tempInfo.isEmpty()) {
            tvHealthy.setText("---");
            tvData.setText("---");
            tvTmp.setText("---");
            initLineDatas();
            return;
        }

        pos = -1;

        if (tempInfo.size() >= 1) {
            for (int i = 0; i < tempInfo.size(); i++) {
                // Records are compared with ToolsTimer.geToDay() as plain strings; if several
                // match, the last one wins.
                if (tempInfo.get(i).getPredate().equals(ToolsTimer.geToDay())) {
                    pos = i;
                }
            }

            // No record for today: the fields show "---" while the chart still shows the week's
            // other days.
            if (pos == -1) {
                tvHealthy.setText("---");
                tvData.setText("---");
                tvTmp.setText("---");
                return;
            }

            tvTmp.setText("" + tempInfo.get(pos).getPredegrees());

            try {

                // Parsed from text inside the try, so a non-numeric value is caught and leaves the
                // band and source texts as they were.
                Double tmp = Double.parseDouble("" + tempInfo.get(pos).getPredegrees());

                // Bands: below 36 is low, 36 to 37.3 inclusive is good, above 37.3 is high; e.g.
                // 36.8 shows 良好 in white and 37.5 shows 体温偏高 in red.
                if (tmp < 36) {
                    tvHealthy.setText("体温偏低");
                    tvHealthy.setTextColor(getResources().getColor(R.color.white));
                } else if (tmp >= 36 && tmp <= 37.3) {
                    tvHealthy.setText("良好");
                    tvHealthy.setTextColor(getResources().getColor(R.color.white));
                } else if (tmp > 37.3) {
                    tvHealthy.setText("体温偏高");
                    tvHealthy.setTextColor(getResources().getColor(R.color.red_d));
                }

                // Any code other than 1, 2 or 3 is also shown as 手机录入.
                if (tempInfo.get(pos).getPreLocation() == 1) { // PreLocation	是	int    1手机录入 2 机器扫描 3 教师复测
                    tvData.setText("手机录入");
                } else if (tempInfo.get(pos).getPreLocation() == 2) {
                    tvData.setText("机器扫描");
                } else if (tempInfo.get(pos).getPreLocation() == 3) {
                    tvData.setText("教师复测");
                } else {
                    tvData.setText("手机录入");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Shows the current device's weight, height and BMI, updating check-in visibility first; it
     * returns early when views are unbound, when there is no device, or when height is 0.
     */
    public void ReFGData() {

        InitData();

        if (tvTz == null) {
            ToolsLog.LogE("tvTmp", "tvTmp =  null");
            return;
        }

        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice != null) {
            // Weight and height are shown as stored, even when height is 0 and BMI is skipped
            // below.
            tvTz.setText("" + mdlGetDevice.getWeight());
            tvSg.setText("" + mdlGetDevice.getHeight());
        }

        if (mdlGetDevice == null) {
            return;
        }

        // A zero height would make the double division yield infinity rather than throw, so
        // placeholders are shown instead.
        if (mdlGetDevice.getHeight() == 0) {
            tvBim.setText("---");
            tvTx.setText("---");
            return;
        }

        // Weight times 10000, divided twice by height in centimetres, gives kg/m²: weight 50 and
        // height 160 give 500000 / 160 = 3125, then / 160 ≈ 19.53, shown as "19.5" and rated 正常.
        double a = Double.valueOf("" + mdlGetDevice.getWeight() * 10000);  // 体重千克
        double b = mdlGetDevice.getHeight();  // 身高厘米

        double BMI = (a / b) / mdlGetDevice.getHeight();
        tvBim.setText("" + String.format("%.1f", BMI));

        // Bands are half-open: 18.5 rates 正常, 24 rates 偏胖, 27 rates 轻度肥胖, 30 rates 中度肥胖, and 35 or
        // more rates 重度肥胖.
        if (BMI < 18.5) {
            tvTx.setText("偏瘦");
        } else if (BMI >= 18.5 && BMI < 24) {
            tvTx.setText("正常");
        } else if (BMI >= 24 && BMI < 27) {
            tvTx.setText("偏胖");
        } else if (BMI >= 27 && BMI < 30) {
            tvTx.setText("轻度肥胖");
        } else if (BMI >= 30 && BMI < 35) {
            tvTx.setText("中度肥胖");
        } else if (BMI >= 35) {
            tvTx.setText("重度肥胖");
        }

    }

    /**
     * Hides the check-in row once today's check-in flag is set; it does nothing if views are not
     * bound.
     */
    public void InitData() {
        if (lindaKa == null)
            return;

        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice != null) {
            did = mdlGetDevice.getDid();
        }

        // The key joins the stored phone, the device id, "Health" and today's date, so the flag is
        // kept per account, device and day; a missing flag reads false and keeps the row visible.
        if (ToolsSharedPrefer.getBooleanSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + did + "Health" + ToolsTimer.getTodayDate(), false)) {
            lindaKa.setVisibility(View.GONE);

        } else {
            lindaKa.setVisibility(View.VISIBLE);
        }


    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // The spacer view is sized to the status bar height.
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        // Registration here is paired with the unregister in onDestroyView.
        registerEventBus();

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12:
                    // mdlGetDevice is read at delivery, so if another path replaced it during the
                    // one-second delay, the newer device's image is loaded.
                    ImageUtils.showImage(getActivity().getApplicationContext(), mdlGetDevice.getStudentHeadimg(),
                            civHead, new ImageUtils.PicassoCallBack() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                }

                                @Override
                                public void onFail() {
                                }
                            });

                    break;
            }
        }
    };


    @Override
    public void onMessageEvent(@NonNull EventAction eventAction) {
        super.onMessageEvent(eventAction);
        // A device-model refresh redraws the name and head image; a health check-in update only
        // re-checks check-in visibility.
        if (eventAction == Action.ACTION_REFRESH_DEVICEMDOEL) {
            if (DeviceHelper.instance().isDevsEmpty()) {
                // With no devices, a prompt to add one and the default head image are shown.
                tvName.setText(getResources().getString(R.string.adddevicefirst));
                civHead.setImageResource(R.drawable.head_portrait);

            } else {
                mdlGetDevice = DeviceHelper.instance().getCurrentDev();

                if (mdlGetDevice != null) {
                    if (!TextUtils.isEmpty(mdlGetDevice.getStudentName())) {
                        // An onlineType of 0 appends the offline string in parentheses to the
                        // name.
                        if (mdlGetDevice.getOnlineType() == 0) {
                            tvName.setText(mdlGetDevice.getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");

                        } else {
                            tvName.setText(mdlGetDevice.getStudentName());
                        }

                    }

                    if (!TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())) {
                        mHandler.removeMessages(12);
                        mHandler.sendEmptyMessageDelayed(12, 1000);

                    } else {
                        ToolsLog.LogE("mdlGetDevice==null", "civHead====2");
                        civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                    }
                }
            }

        } else if (eventAction == Action.ACTION_UPMSG_UPJKSF) {
            InitData();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 不用管isVisibleToUser是真还是假，因为每次可见或不可见的时候都会调用这个方法，
        // 所以判断可见还是不可见，然后在相应的方法里进行初始化数据或停止数据操作。
        if (isVisibleToUser && isVisible()) {
            MdlGetDevice mdlGetDevice = DeviceHelper.instance().getCurrentDev();

            // Runs only when the shown text differs from the current name; the offline suffix
            // always makes it differ, so for an offline device this block runs each time the page
            // becomes visible.
            if (mdlGetDevice != null && !TextUtils.equals(mdlGetDevice.getStudentName(), tvName.getText().toString())) {
                if (mdlGetDevice.getOnlineType() == 0) {
                    tvName.setText(mdlGetDevice.getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");

                } else {
                    tvName.setText(mdlGetDevice.getStudentName());
                }

                if (!TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())) {
                    mHandler.removeMessages(12);
                    mHandler.sendEmptyMessageDelayed(12, 1000);

                } else {
                    ToolsLog.LogE("mdlGetDevice==null", "civHead====1");
                    civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                }
            }

        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SystemInfoEvent event) {
        if (TextUtils.equals(event.getType(), "7")) {
        }
    }

    @Override
    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding keeps event handlers from touching views that are about
        // to be released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();

        if (mHandler != null) {
            // A null token removes every pending message, including a delayed head-image load that
            // would otherwise write to civHead after unbinding.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 左滑
        if (e1.getX() - e2.getX() > MaxWidth && Math.abs(velocityX) > MaxSpeed) {
            // A left fling (more than 80 px right to left, faster than 200 px/s) decrements page
            // with a floor of 1, moving toward the current week.
            page--;
            if (page <= 1) {
                page = 1;
            }
            WeekObar();
            ReData();
            return true;
        }

        // 右滑
        if (e2.getX() - e1.getX() > MaxWidth && Math.abs(velocityX) > MaxSpeed) {
            // A right fling increments page with a cap of 4, moving at most three weeks before the
            // current one.
            page++;
            if (page >= 4) {
                page = 4;
            }
            WeekObar();
            ReData();
            return true;
        }

        // A fling under either threshold is also reported as consumed.
        return true;

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns the detector's verdict; false lets the grid handle taps and item clicks itself.
        return gesture_detector.onTouchEvent(event);
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }
}
