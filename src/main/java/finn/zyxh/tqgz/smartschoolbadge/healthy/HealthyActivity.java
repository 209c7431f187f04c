/*
 * Shows one student's health page: today's temperature check-in card, a seven-day temperature line
 * chart, and a body-mass figure with a category label, all for the device that DeviceHelper
 * reports as current. onStart asks HealthyPresenter for the student's health records; a result
 * list handed to showHealthInfo goes through initData, which refreshes the body-mass views,
 * redraws the chart and fills the temperature card. The fields description and list hold the
 * chart's seven x labels and seven y values by matching index, and tempC is a week offset shared
 * by initLineDatas and WeekObar. Tapping the head image opens a popup of devices; picking one
 * stores its row, refreshes the header and requests data again.
 */
package finn.zyxh.tqgz.smartschoolbadge.healthy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import finn.sunday.common.cache.SharePerferenceHelper;
import finn.sunday.common.event.EventAction;
import finn.sunday.common.utils.StatusBarUtil;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.face.FaceRecognitionActivity;
import finn.zyxh.tqgz.smartschoolbadge.healthy.presenter.HealthyPresenter;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.FragmentDateList;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.HealthReporInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.HealthReporActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.ChildSelectAdapter;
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
 * Implements both gesture and touch listeners: onTouch forwards every event to gesture_detector,
 * and among the gesture callbacks only onFling acts, paging tempC.
 */
public class HealthyActivity extends BKMVPActivity<HealthyPresenter> implements GestureDetector.OnGestureListener, View.OnTouchListener {


    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_tmp)
    TextView tvTmp;
    @BindView(R.id.tv_tz)
    TextView tvTz;
    @BindView(R.id.tv_sg)
    TextView tvSg;
    @BindView(R.id.tv_bim)
    TextView tvBim;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.da_ka)
    TextView daKa;
    @BindView(R.id.lin_da_ka)
    LinearLayout lindaKa;
    @BindView(R.id.tv_healthy)
    TextView tvHealthy;
    /**
     * Last head bitmap delivered by ImageUtils, set to null whenever the device has no head image
     * URL.
     */
    private Bitmap mPortrait;
    private GestureDetector gesture_detector;
    /**
     * Overwritten by several methods, mostly with DeviceHelper's current device, so read it only
     * right after one of those assignments.
     */
    private MdlGetDevice mdlGetDevice;
    private String did;
    /**
     * Popup from the most recent head tap; set to null after a row pick dismisses it.
     */
    private PopupWindow popClass;
    private int selectPosition;
    /**
     * Fling thresholds compared in onFling: horizontal travel in pixels and velocityX, which
     * GestureDetector reports in pixels per second.
     */
    private static final int MaxWidth = 80;
    private static final int MaxSpeed = 200;

    /**
     * Seven FragmentDateList entries for the paged week, rebuilt by WeekObar.
     */
    private List<FragmentDateList> date = new ArrayList<>();
    /**
     * Chart x labels, one month-day string per day; always rebuilt with seven entries by
     * initLineDatas.
     */
    List<String> description = new ArrayList<String>();
    /**
     * Chart y values aligned by index with description; reset to seven zeros so getData can
     * overwrite single days with set(i, ...).
     */
    List<Float> list = new ArrayList<>();
    /**
     * Last record list passed to initTemData; still null when initView first draws the chart.
     */
    private List<HealthReporInfo> mhealthReporInfo = null;
    /**
     * Index in the latest record list of today's record, or -1 when none matches.
     */
    private int pos = -1;

    /**
     * Back closes the page, the check-in row and the second head view open other activities, and
     * the main head image opens the device picker.
     */
    @OnClick({R.id.back, R.id.lin_da_ka, R.id.civ_head, R.id.civ_head_dd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin_da_ka:
                openActivity(HealthReporActivity.class);
                break;
            case R.id.civ_head_dd:
                openActivity(FaceRecognitionActivity.class);
                break;
            case R.id.civ_head:
                popupWindowProj(view);
                break;
        }

    }

    /**
     * Does nothing when DeviceHelper has no devices. Otherwise the popup is 40% of the window
     * width (a 1080 px window gives 432 px) and drops 30 px below the tapped view.
     */
    protected void popupWindowProj(View view) {
        if (DeviceHelper.instance().getDevices() == null || DeviceHelper.instance().getDevices().size() == 0) {
            return;
        }
        View popupView = getLayoutInflater().inflate(R.layout.popup_child_select, null);
        popClass = new PopupWindow(popupView, (int) (TDevice.getWindowsWidth(HealthyActivity.this) * 0.4), ViewGroup.LayoutParams.WRAP_CONTENT);
        popClass.setOutsideTouchable(true);
        // The background drawable together with outside-touchable lets a tap outside the popup
        // close it.
        popClass.setBackgroundDrawable(new BitmapDrawable());
        //设置好参数之后再show
        popClass.setFocusable(true);
        popClass.showAsDropDown(view, 0, 30);
        ListView lvProj = (ListView) popupView.findViewById(R.id.lv_content);
        String name = tvName.getText().toString();
        final ChildSelectAdapter mPopupWindowFirAdapter = new ChildSelectAdapter(name,this);
        mPopupWindowFirAdapter.setData(DeviceHelper.instance().getDevices());
        lvProj.setAdapter(mPopupWindowFirAdapter);
        SharePerferenceHelper shareperference = SharePerferenceHelper.createSharePerference("childs");
        // Scrolls the list to the row saved under child_selected in the childs preferences,
        // defaulting to the first row.
        int child_selected = shareperference.getInt("child_selected", 0);
        lvProj.setSelection(child_selected);

        lvProj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int id, long arg3) {
                SharePerferenceHelper create1 = SharePerferenceHelper.createSharePerference("childs");
                create1.putInt("child_selected", id);
                MdlGetDevice mdlGetDevice2 = (MdlGetDevice) mPopupWindowFirAdapter.getItem(id);
                mdlGetDevice = mdlGetDevice2;
                if (mdlGetDevice != null) {
                    // Sends the action before the header is updated, so anything listening sees
                    // the new choice right away.
                    send(Action.ACTION_UPMSG_JKSFNEW);
                    if (mdlGetDevice.getStudentName() != null) {
                        tvName.setText(mdlGetDevice.getStudentName());
                    }
                    // Without a head image URL the default drawable is shown and mPortrait is
                    // cleared, so no earlier child's bitmap stays behind.
                    if (mdlGetDevice.getStudentHeadimg() != null && !TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())) {
                        ImageUtils.showImage(getApplicationContext(), mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                mPortrait = bitmap;
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } else {
                        mPortrait = null;
                        civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                        ToolsLog.LogE("mdlGetDevice==null", "civHead====3");
                    }
                }
                // Dismissing fires the dismiss listener, which restores full window opacity; the
                // field is then cleared.
                if (popClass != null) {
                    if (popClass.isShowing()) {
                        popClass.dismiss();//隐藏掉
                        popClass = null;
                    }

                }
                // Both calls reload mdlGetDevice from DeviceHelper's current device before using
                // it.
                ReFGData();
                getHealthInfoDate();
            }
        });

        // The window is dimmed to 0.8 alpha while the popup shows, and this listener puts it back
        // to 1 however the popup closes.
        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy);
    }

    @Override
    public HealthyPresenter initPresenter(Context context) {
        return new HealthyPresenter(context);
    }

    /**
     * Requests health records each time the page becomes visible, including on return from the
     * check-in or face pages.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getHealthInfoDate();
    }

    /**
     * Builds the week list, the body-mass views and a chart of zeros before any records arrive;
     * registerEventBus is called here rather than in onStart.
     */
    @Override
    protected void initView() {
        super.initView();
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        hiddenTitleBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        registerEventBus();

        WeekObar();
        ReFGData();

        initTemData(mhealthReporInfo);
    }

    /**
     * The student id is turned into text by concatenating an empty string; without a current
     * device the chart is redrawn with all zeros.
     */
    public void getHealthInfoDate() {
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice != null) {
            getPresenter().getHealthInfo(mdlGetDevice.getStudentId() + "");
        } else {
            initTemData(null);
        }
    }

    /**
     * Builds seven labels from day offsets. With tempC = 1 and getWeek() returning 3, the first
     * loop gives offsets -3, -2, -1 and the second gives 0 through 3; each further tempC step
     * shifts every offset back seven days. Any w from 0 to 7 yields w + (7 - w) = 7 labels.
     */
    private void initLineDatas() {
        description.clear();
        int w = ToolsTimer.getWeek();
        for (int s = 0; s < w; s++) {
            description.add(ToolsTimer.getMon_Day(-(w - s + (tempC - 1) * 7)) + "");
        }
        for (int t = 0; t <= 6 - w; t++) {
            description.add(ToolsTimer.getMon_Day(t - (tempC - 1) * 7) + "");
        }
        // Seven zeros stand for days without a record, so those days plot at zero.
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
     * Labels and zero values are rebuilt even when the chart view is not bound; in that case it
     * returns after storing infos.
     */
    private void initTemData(List<HealthReporInfo> infos) {
        initLineDatas();
        mhealthReporInfo = infos;
        if (mChart == null) {
            return;
        }

        mChart.setDescription("");
        mChart.setDescriptionColor(getResources().getColor(R.color.colorPrimaryDark));
        mChart.getAxisRight().setEnabled(false);
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.getXAxis().setGridColor(getResources().getColor(R.color.transparent));

        // Data is set before the visible range and scroll position, because both depend on the
        // number of x values.
        mChart.setData(getData(infos));

        //设置是否自动最小和最大值
        mChart.setAutoScaleMinMaxEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        // 可见的X轴范围最大为6
        mChart.setVisibleXRangeMaximum(6);
        mChart.moveViewToX(description.size());


        YAxis leftAxis = mChart.getAxisLeft();
        //数据显示位置：置于图表外侧
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //Y轴线的颜色
        leftAxis.setAxisLineColor(Color.parseColor("#A9A9A9"));
        leftAxis.setTextSize(10);
        //Y轴文字的颜色
        leftAxis.setTextColor(getResources().getColor(R.color.text_color));
        //将Y轴网格线置为虚线
        leftAxis.setDrawGridLines(true);
        // Arguments are dash line length, gap length and phase.
        leftAxis.enableGridDashedLine(6, 6, 6);


        XAxis xXAxis = mChart.getXAxis();
        xXAxis.setAxisLineColor(Color.parseColor("#A9A9A9"));
        xXAxis.setTextSize(10);
        xXAxis.setTextColor(getResources().getColor(R.color.text_color));
        xXAxis.setDrawGridLines(true);
        xXAxis.setAvoidFirstLastClipping(false);
        xXAxis.enableGridDashedLine(6, 6, 6);
        //设置X轴文字之间的间隔
        xXAxis.setSpaceBetweenLabels(1);


    }


    /**
     * 生成一个数据
     *
     * @param list
     */
    private LineData getData(List<HealthReporInfo> list) {
        String abx[] = new String[description.size()];
        if (description.size() > 0) {
            for (int i = 0; i < description.size(); i++) {
                abx[i] = description.get(i);
                if (list != null) {
                    for (int b = 0; b < list.size(); b++) {
                        if (list.get(b).getPredate().substring(5).equals(abx[i])) {
                            this.list.set(i, Float.valueOf(list.get(b).getPredegrees() + ""));
                        }
                    }
                }
            }
        }


        // getData is reached only through initTemData, after initLineDatas has refilled list with
        // seven values.
        if (this.list.size() > 0) {
            getMinMax(this.list);
        } else {
            toast("没有温度数据");
        }
        /**
         * x轴上面需要显示的数据
         */
        ArrayList<String> xValues = new ArrayList<String>();
        /**
         * y轴的数据
         */
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        /**
         * 拼装x轴标签
         */
        for (int i = 0; i < abx.length; i++) {
            xValues.add(abx[i]);
        }

        // Each Entry takes the value and its day index as x, so values line up with the labels
        // built just above.
        for (int i = 0; i < this.list.size(); i++) {
            yValues.add(new Entry(this.list.get(i), i));
        }
        LineDataSet lineDataSet = new LineDataSet(yValues, "");
        //曲线模式
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Cubic Bezier mode with intensity 0.2 draws a smoothed line through the seven points.
        lineDataSet.setCubicIntensity(0.2f);
        return new LineData(xValues, lineDataSet);
    }

    /**
     * Scans from the first element, so the caller must supply at least one value; get(0) on an
     * empty list would throw.
     */
    private void getMinMax(List<Float> list) {
        float min = list.get(0);
        float max = list.get(0);
        for (int b = 1; b <= list.size() - 1; b++) {
            if (list.get(b) < min) {
                min = list.get(b);
            }
            if (list.get(b) > max) {
                max = list.get(b);
            }
        }
        for (int b = 1; b <= list.size() - 1; b++) {
            if (list.get(b) > min) {

            }
            if (list.get(b) == min) {

            }
            if (list.get(b) > max) {

            }
            if (list.get(b) == max) {

            }
        }


    }

    /**
     * Besides the week list, sets the check-in label to today's month-day. With tempC = 2 and w =
     * 3 the first loop gives offsets -10, -9, -8 and the else loop -7 through -3, seven entries in
     * all.
     */
    private void WeekObar() {
        daKa.setText(ToolsTimer.getMon_Day() + "健康打卡");
        date.clear();
        int w = ToolsTimer.getWeek();
        for (int s = 0; s < w; s++) {
            date.add(new FragmentDateList(ToolsTimer.getDay(-((tempC - 1) * 7 + w - s)) + "", ToolsTimer.getYea_Mon_Day(-(w - s + (tempC - 1) * 7)) + "", false));
        }
        // At tempC = 1 both branch formulas reduce to offset t, so the two loops produce the same
        // days.
        if (tempC == 1) {
            for (int t = 0; t <= 6 - w; t++) {
                date.add(new FragmentDateList(ToolsTimer.getDay((tempC - 1) * 7 + t) + "", ToolsTimer.getYea_Mon_Day((tempC - 1) * 7 + t) + "", false));
            }
        } else {
            for (int t = 0; t <= 6 - w; t++) {
                date.add(new FragmentDateList(ToolsTimer.getDay(-((tempC - 1) * 7 - t)) + "", ToolsTimer.getYea_Mon_Day(-((tempC - 1) * 7 - t)) + "", false));
            }
        }
    }

    /**
     * Order matters: body-mass views first, then the chart, then the card. When the temperature
     * view is unbound it stops after the chart; an empty or null list shows --- placeholders.
     */
    public void initData(List<HealthReporInfo> infos) {
        ReFGData();

        initTemData(infos);
        if (tvTmp == null) {
            ToolsLog.LogE("tvTmp", "tvTmp =  null");
            return;
        }
        if (infos == null || infos.isEmpty()) {
            tvHealthy.setText("---");
            tvData.setText("---");
            tvTmp.setText("---");
            initLineDatas();
            return;
        }

        // Reset on each call; when several records carry today's date, the last one found is used.
        pos = -1;
        if (infos.size() >= 1) {
            for (int a = 0; a < infos.size(); a++) {
                if (infos.get(a).getPredate().equals(ToolsTimer.geToDay())) {
                    pos = a;
                }
            }
            if (pos == -1) {
                tvHealthy.setText("---");
                tvData.setText("---");
                tvTmp.setText("---");
                return;
            }
            tvTmp.setText(infos.get(pos).getPredegrees() + "");

            // Bands: below 36.00 is low (white), 36.00 to 37.30 inclusive is good (white), above
            // is high (red). For example 37.5 shows high in red. A parse failure is caught,
            // leaving the source label unchanged.
            try {
                Double str = Double.parseDouble(infos.get(pos).getPredegrees() + "");
                if (str < 36.00) {
                    tvHealthy.setText("体温偏低");
                    tvHealthy.setTextColor(getResources().getColor(R.color.white));

                } else if (str >= 36.00 && str <= 37.30) {
                    tvHealthy.setText("良好");
                    tvHealthy.setTextColor(getResources().getColor(R.color.white));

                } else if (str > 37.30) {
                    tvHealthy.setText("体温偏高");
                    tvHealthy.setTextColor(getResources().getColor(R.color.red_d));

                }

                // Source codes 1, 2 and 3 each get their own label; any other code falls back to
                // the same text as code 1.
                if (infos.get(pos).getPreLocation() == 1) {
                    tvData.setText("手机录入");
                } else if (infos.get(pos).getPreLocation() == 2) {
                    tvData.setText("机器扫描");
                } else if (infos.get(pos).getPreLocation() == 3) {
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
     * Calls InitData first, then refreshes weight, height and body mass from the current device;
     * without one, the views keep their old text.
     */
    public void ReFGData() {
        InitData();
        if (tvTz == null) {
            ToolsLog.LogE("tvTmp", "tvTmp =  null");
            return;
        }

        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice != null) {
            tvTz.setText(mdlGetDevice.getWeight() + "");
            tvSg.setText(mdlGetDevice.getHeight() + "");
            // A zero height would divide by zero, so body mass and category show --- instead.
            if (mdlGetDevice.getHeight() == 0) {
                tvBim.setText("---");
                tvTx.setText("---");

                return;
            }
            // weight × 10000 / height², which gives kg/m² for kilograms and centimetres. Weight 50
            // and height 160 give 500000 / 25600 ≈ 19.53, shown as 19.5, which falls in the 18.5
            // to 24 band.
            double a = Double.valueOf(mdlGetDevice.getWeight() * 10000 + "");
            double b = (a / mdlGetDevice.getHeight() / mdlGetDevice.getHeight());
            tvBim.setText(String.format("%.1f", b) + "");
            if (b < 18.5) {
                tvTx.setText("偏瘦");
            } else if (b >= 18.5 && b < 24) {
                tvTx.setText("正常");
            } else if (b >= 24 && b < 27) {
                tvTx.setText("偏胖");
            } else if (b >= 27 && b < 30) {
                tvTx.setText("轻度肥胖");
            } else if (b >= 30 && b < 35) {
                tvTx.setText("中度肥胖");
            } else if (b >= 35) {
                tvTx.setText("重度肥胖");
            }
        }
    }


    /**
     * Returns at once when the views are not bound; otherwise did takes the current device's did
     * and is used in a preference key built from the stored phone, did, Health and today's date.
     */
    public void InitData() {
        if (lindaKa == null) {
            return;
        }

        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice != null) {
            // With no current device, did keeps its previous value.
            did = mdlGetDevice.getDid();
        }
        ToolsSharedPrefer.getBooleanSharedPreferences(HealthyActivity.this, SharedPreferencesManager.getString("phone") + did + "Health" + ToolsTimer.getTodayDate(), false);


    }

    /**
     * A device refresh updates the header name and head image; when no devices remain it shows the
     * add-device prompt and the default head.
     */
    @Override
    public void onMessageEvent(EventAction action) { //更新具体每一次动作回调
        super.onMessageEvent(action);

        if (action == Action.ACTION_REFRESH_DEVICEMDOEL) {
            if(DeviceHelper.instance().isDevsEmpty()){
                tvName.setText(getResources().getString(R.string.adddevicefirst));
                civHead.setImageResource(R.drawable.head_portrait);
            }else {

                mdlGetDevice = DeviceHelper.instance().getCurrentDev();
                if (mdlGetDevice != null) {
                    // This unbraced if governs the whole following if/else, so the name, with its
                    // offline suffix when onlineType is 0, is set only for a non-empty name.
                    if (!TextUtils.isEmpty(mdlGetDevice.getStudentName()))
                        if (mdlGetDevice.getOnlineType() == 0) {
                            tvName.setText(mdlGetDevice.getStudentName()+"("+getResources().getString(R.string.deviceoffline)+")");
                        }
                        else{
                        tvName.setText(mdlGetDevice.getStudentName());
                        }
                    if (!TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())) {
                        ImageUtils.showImage(getApplicationContext(), mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                mPortrait = bitmap;
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } else {
                        ToolsLog.LogE("mdlGetDevice==null", "civHead====2");
                        mPortrait = null;
                        civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));

                    }

                }
            }

        } else if (action == Action.ACTION_UPMSG_UPJKSF) {
            // The check-in update action only reruns InitData; the chart and card wait for the
            // next onStart.
            InitData();
        }
    }

    /**
     * Updates the header only when the current device's name differs from the displayed text.
     */
    @Override
    protected void initListener() {
        super.initListener();
        MdlGetDevice currentDev = DeviceHelper.instance().getCurrentDev();
        if (currentDev!=null&&!TextUtils.equals(currentDev.getStudentName(), tvName.getText().toString())) {
            if (currentDev.getOnlineType() == 0) {
                tvName.setText(currentDev.getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");
            } else {
                tvName.setText(currentDev.getStudentName());
            }
            if (!TextUtils.isEmpty(currentDev.getStudentHeadimg())) {
                ImageUtils.showImage(getApplicationContext(), currentDev.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        mPortrait = bitmap;
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                ToolsLog.LogE("mdlGetDevice==null", "civHead====1");
                mPortrait = null;
                civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
            }
        }

    }


    /**
     * EventBus delivers this event on the main thread because registerEventBus registered the
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SystemInfoEvent event) {
        if (TextUtils.equals(event.getType(), "7")) {

        }
    }


    /**
     * Must be paired with the unregister in onDestroy; EventBus rejects registering the same
     * subscriber twice.
     */
    @Override
    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Week page: 1 is the current week and larger values step back seven days each, clamped to
     * 1..4 by onFling.
     */
    private int tempC = 1;

    /**
     * Travel from e1 to e2 at x 500 → 380 is 120 px, over 80; with |velocityX| = 300, over 200,
     * tempC drops toward 1. The reverse direction raises it toward 4. Only the week list is
     * rebuilt here; chart labels pick up tempC on the next initLineDatas.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // 滑动距离大于MaxWidth且横向速度大于MaxSpeed时翻页
        if ((e1.getX() - e2.getX() > MaxWidth) && (Math.abs(velocityX) > MaxSpeed)) {
            tempC--;
            if (tempC <= 1) {
                tempC = 1;
            }
            WeekObar();
            ReData();

            return true;
        } else if ((e2.getX() - e1.getX() > MaxWidth) && (Math.abs(velocityX) > MaxSpeed)) {

            tempC++;
            if (tempC >= 4) {
                tempC = 4;
            }
            WeekObar();
            ReData();
        }
        // Every fling is reported as consumed, even one below both thresholds.
        return true;

    }

    public void ReData() {


    }

    /**
     * Passes every event straight to the gesture detector and returns its result.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gesture_detector.onTouchEvent(event);
    }


    /**
     * The other gesture callbacks do nothing and return false where a result is needed.
     */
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

    /**
     * Shows the message and closes any progress dialog in one call.
     */
    public void showMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    /**
     * Hands the record list to initData, which redraws the chart and the temperature card.
     */
    public void showHealthInfo(List<HealthReporInfo> infos) {
        initData(infos);
    }

}
