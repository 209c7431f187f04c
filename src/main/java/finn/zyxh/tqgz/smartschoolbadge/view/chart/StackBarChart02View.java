/*
 * Draws a single-series vertical bar chart with XCL-Charts and marks one bar as selected with a
 * filled focus rectangle and a circular tooltip. loadData stores the category labels, tooltip
 * labels, values, axis maximum and selected index, rebuilds the series, and calls chartRender;
 * chartRender configures the axes and posts a delayed message whose handler calls showBar for the
 * stored index. showBar copies that bar's position record into the chart's selection fields by
 * reflection and then builds the tooltip. When a touch ends, triggerClick hit-tests it: a hit
 * selects that bar and notifies OnBarClick, and a miss re-shows the stored bar. mCurrentPostion is
 * the selected index that all of these share.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import finn.zyxh.tqgz.smartschoolbadge.R;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.BarData;
import org.xclcharts.chart.StackBarChart;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.XEnum;

public class StackBarChart02View extends BaseCharView {
    private String TAG = "StackBarChart01View";
    private StackBarChart chart = new StackBarChart();
    /**
     * chartLabels feed the category axis, while chartLabels1 is a parallel list read only for
     * tooltip text, so both are indexed by bar position.
     */
    List<String> chartLabels = new LinkedList<String>();
    List<String> chartLabels1 = new LinkedList<String>();
    /**
     * loadData leaves exactly one series here, and clearData empties it so only the axes are
     * drawn.
     */
    List<BarData> BarDataSet = new LinkedList<BarData>();
    private List<Double> dataSeries;
    /**
     * mMax is the basis for the data axis range, and clearData keeps it so the axis scale survives
     * a clear.
     */
    private double mMax;

    private Context context;
    private OnBarClick onBarClick;
    /**
     * One paint is shared by both tooltip paths, and its colour and size are set again before each
     * tooltip is added.
     */
    Paint pToolTip = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Receives the data child index of the tapped bar, which is also the index into dataSeries and
     * chartLabels1.
     */
    public interface OnBarClick {
        void onClick(int position);
    }

    public void setOnBarClick(OnBarClick onBarClick) {
        this.onBarClick = onBarClick;
    }

    public StackBarChart02View(Context context) {
        super(context);
        // initView only binds touch to the chart, so it can run before the context field is set.
        initView();
        this.context = context;
    }

    public StackBarChart02View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        this.context = context;
    }

    public StackBarChart02View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        this.context = context;
    }

    private void initView() {
        //綁定觸控
        this.bindTouch(this, chart);
    }

    /**
     * The fields must be set before chartRender, because it reads chartLabels, BarDataSet and
     * mMax; index becomes the bar highlighted after rendering.
     */
    public void loadData(List<String> labels, List<String> labels1, List<Double> dataSeries, double maxD, int index) {
        this.chartLabels = labels;
        this.chartLabels1 = labels1;
        this.dataSeries = dataSeries;
        this.mMax = maxD;
        this.mCurrentPostion = index;
        this.BarDataSet.clear();
        this.BarDataSet.add(new BarData("", this.dataSeries, Color.rgb(250, 166, 35)));
        chartRender(this.mMax);
        invalidate();
    }

    public void clearData(List<String> labels) {
        this.chartLabels = labels;
        this.BarDataSet.clear();
        if (this.mMax == 0) {
            // With no earlier maximum, 1024 gives space 68, an axis top of 1024 + 136 = 1160 and
            // steps of 68.
            this.mMax = 1024;
        }
        chartRender(this.mMax);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The chart has no drawing area until it receives the view's measured size here.
        super.onSizeChanged(w, h, oldw, oldh);
        //设置chart的显示范围
        chart.setChartRange(w, h);
    }

    /**
     * The axis range comes from the field mMax, and callers pass that same value as maxD.
     */
    private void chartRender(double maxD) {
        //设置图表数据
        int space;
        try {
            // 大小[距左，距上，距右，距下]
            int[] ltrb = getBarLnDefaultSpadding();
            // The left, top and right padding come from the base class, and the bottom is fixed at
            // 55dp.
            chart.setPadding(ltrb[0], ltrb[1], ltrb[2],
                    DensityUtil.dip2px(getContext(), 55));

            //数据源
            chart.setChartDirection(XEnum.Direction.VERTICAL);//纵向
            chart.setCategories(chartLabels);
            chart.setDataSource(BarDataSet);

            // 刻度间隔取最大值的1/15，轴顶留出两个间隔
            space = (int) (mMax / 15);
            if (mMax == 0) {
                chart.getDataAxis().setAxisMax(100);
                space = 6;
            } else {
                chart.getDataAxis().setAxisMax(mMax + space * 2);
            }

            chart.getDataAxis().setAxisMin(0);
            //数轴刻度间隔
            if (space == 0) {
                chart.getDataAxis().setAxisSteps(1);
            } else {
                chart.getDataAxis().setAxisSteps(space);
            }

            //Y轴标签
            chart.getDataAxis().getTickLabelPaint().setColor(getContext().getResources().getColor(R.color.textColor_level5));
            chart.getDataAxis().getTickLabelPaint().setTextSize(22);

            // Category labels are centred under their tick positions.
            Paint p = chart.getCategoryAxis().getTickLabelPaint();
            p.setTextAlign(Paint.Align.CENTER);

            p.setColor(Color.rgb(0, 75, 106));
            chart.getCategoryAxis().getTickLabelPaint().setColor(getContext().getResources().getColor(R.color.textColor_level5));

            chart.getCategoryAxis().getTickLabelPaint().setTextSize(22);  //x轴标签

            chart.setDataAxisLocation(XEnum.AxisLocation.LEFT);
            // Data-axis labels are right-aligned so they end at the axis line on the left.
            p = chart.getDataAxis().getTickLabelPaint();
            p.setTextAlign(Paint.Align.RIGHT);

            //轴线
            chart.getDataAxis().getAxisPaint().setColor(getContext().getResources().getColor(R.color.textColor_level3));
            chart.getDataAxis().getAxisPaint().setStrokeWidth(3);

            chart.getDataAxis().hideTickMarks();// 隐藏Y轴的刻度标识小竖线

            chart.getCategoryAxis().getAxisPaint().setColor(getContext().getResources().getColor(R.color.textColor_level3));
            chart.getCategoryAxis().getAxisPaint().setStrokeWidth(3);
            chart.getCategoryAxis().hideTickMarks();//隐藏X轴的刻度标识小竖线

            chart.getBar().getItemLabelPaint().setColor(Color.rgb(255, 255, 255));
            chart.getBar().getItemLabelPaint().setTypeface(Typeface.DEFAULT);
            chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {
                @Override
                public String textFormatter(String value) {
                    // Tick values arrive as text and are rounded to whole numbers, so "112.0" is
                    // shown as "112".
                    return (new DecimalFormat("#0")).format(Double.parseDouble(value)).toString();
                }
            });

            chart.getCategoryAxis().setLabelFormatter(new IFormatterTextCallBack() {
                @Override
                public String textFormatter(String value) {
                    String label = "IP-[" + value + "]";
                    // Category labels are shown exactly as passed in.
                    return value;
                }
            });

            //不显示柱上的标签
            chart.getBar().setItemLabelVisible(false);

            chart.setItemLabelFormatter(new IFormatterDoubleCallBack() {
                @Override
                public String doubleFormatter(Double value) {
                    // Bar item labels are hidden just above, so this two-decimal format shows only
                    // if they are made visible.
                    return (new DecimalFormat("#0.00")).format(value).toString();
                }
            });

            //激活点击监听
            chart.ActiveListenItemClick();
            chart.showClikedFocus();//显示点中效果

            chart.disablePanMode();//禁止用手势平移。

            chart.setBarCenterStyle(XEnum.BarCenterStyle.TICKMARKS);

            // Message 0 runs showBar(mCurrentPostion) about 300 ms later, giving a draw the chance
            // to fill the position records it reads.
            handler.sendEmptyMessageDelayed(0, 300);
        } catch (Exception e) {
            // A failure part-way through leaves the settings applied so far and is only logged.
            Log.e(TAG, e.toString());
        }
    }

    //Y轴数据序列
    private void chartDataSet() {
        // Builds a fixed seven-value sample series, matching the seven labels from chartLabels(),
        // and appends it as one more series.
        List<Double> dataSeries1 = new LinkedList<Double>();
        dataSeries1.add(212d);
        dataSeries1.add(234d);
        dataSeries1.add(400.123d);
        dataSeries1.add(500.123d);
        dataSeries1.add(700.123d);
        dataSeries1.add(900.123d);
        dataSeries1.add(800.123d);

        List<Double> dataSeries2 = new LinkedList<Double>();
        dataSeries2.add(300d);
        dataSeries2.add(150d);
        dataSeries2.add(450.456d);

        BarData BarData = new BarData("", dataSeries1, Color.rgb(250, 166, 35));

        BarDataSet.add(BarData);
    }

    //X轴标签
    private void chartLabels() {
        // These seven date-style labels are appended after whatever chartLabels already holds.
        chartLabels.add("5/27");
        chartLabels.add("5/28");
        chartLabels.add("5/29");
        chartLabels.add("5/30");
        chartLabels.add("5/31");
        chartLabels.add("6/1");
        chartLabels.add("6/2");

    }

    @Override
    public void render(Canvas canvas) {
        try {
            // Drawing errors are logged rather than thrown out of the view's draw pass.
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling super first lets the bound touch handling run, and returning true keeps the
        // gesture coming so ACTION_UP arrives.
        super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            triggerClick(event.getX(), event.getY());
        }
        return true;
    }


    /**
     * Holds the position record most recently looked up by showBar.
     */
    BarPosition record;
    /**
     * The selected bar index starts at 3, is replaced by loadData and is updated by a successful
     * tap.
     */
    private int mCurrentPostion = 3;
    private void showBar(int i) {
        // It is cleared first so that a failed lookup, such as an index past the recorded bars,
        // leaves null and stops the method below.
        record = null;
        try {
            //获取自已的图层的点击记录。
            record = this.chart.getPositionRecordset().get(i);
            //通过反射设置EventChart内部的选中项
            Class cls = Class.forName("org.xclcharts.renderer.EventChart");
            Field  selectID = cls.getDeclaredField("mSelectID");
            selectID.setAccessible(true);
            selectID.set(this.chart, record.getRecordID());

            Field  selectDataID = cls.getDeclaredField("mSelectDataID");
            selectDataID.setAccessible(true);
            selectDataID.set(this.chart, record.getDataID());

            Field  selectDataChildID = cls.getDeclaredField("mSelectDataChildID");
            selectDataChildID.setAccessible(true);
            selectDataChildID.set(this.chart, record.getDataChildID());
        } catch (Exception e) {
            e.printStackTrace();
        }


        //在用户图层中处理点击后的操作,如显示一个tip
        if (null == record) return;
        // Without a tooltip label for this index no focus or tooltip is shown, though the
        // selection fields may already be set.
        if(this.chartLabels1 == null || this.chartLabels1.size() <= i) return;
        String TitleString = this.chartLabels1.get(i);
        this.chart.showFocusRectF(record.getRectF());

        Paint p = this.chart.getFocusPaint();
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(3);
        p.setColor(context.getResources().getColor(R.color.colorPrimaryDark));

        pToolTip.setColor(Color.WHITE);
        pToolTip.setTextSize(35);

        this.chart.getToolTip().setAlign(Paint.Align.CENTER);

        this.chart.getToolTip().setInfoStyle(XEnum.DyInfoStyle.CIRCLE);
        this.chart.getToolTip().getBackgroundPaint().setColor(context.getResources().getColor(R.color.colorPrimaryDark));

        // The tooltip is centred over the bar's midpoint, 40 px above its top edge.
        this.chart.getToolTip().setCurrentXY(
                (record.getRectF().left+record.getRectF().right)/2,
                record.getRectF().top - 40);
        String[] temp = TitleString.split("/");
        // Single-digit parts are padded to keep the tooltip width steady: "5/7" becomes " 5/7 ",
        // while "12/3" is left unchanged.
        if(temp.length == 2 && temp[0].length() == 1 && temp[1].length() == 1){
            temp[0] = " " + temp[0];
            temp[1] = temp[1] + " ";
        }
        TitleString = temp[0] + "/" + temp[1];
        this.chart.getToolTip().addToolTip(TitleString ,pToolTip);
        invalidate();
    }


    private void triggerClick(float x, float y) {
        // The hit test returns null when the touch misses every bar, and the stored selection is
        // then redrawn instead.
        BarPosition record = this.chart.getPositionRecord(x, y);

        if (null == record) {
            showBar(mCurrentPostion);
            return;
        }

        // A series index beyond BarDataSet, for example after clearData, is ignored.
        if (record.getDataID() >= this.BarDataSet.size()) return;

        BarData bData = this.BarDataSet.get(record.getDataID());
        int idx = record.getDataChildID();
        Double value = bData.getDataSet().get(idx);
         // idx indexes both chartLabels1 and dataSeries, so each must be at least as long as the
         // shown series.
         String TitleString = this.chartLabels1.get(idx);

        this.chart.showFocusRectF(record.getRectF());

        Paint p = this.chart.getFocusPaint();
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(3);
        p.setColor(context.getResources().getColor(R.color.colorPrimaryDark));

        pToolTip.setColor(Color.WHITE);
        pToolTip.setTextSize(35);

        this.chart.getToolTip().setAlign(Paint.Align.CENTER);

        this.chart.getToolTip().setInfoStyle(XEnum.DyInfoStyle.CIRCLE);
        this.chart.getToolTip().getBackgroundPaint().setColor(context.getResources().getColor(R.color.colorPrimaryDark));

        value = this.dataSeries.get(idx).doubleValue();

        this.chart.getToolTip().setCurrentXY(
                (record.getRectF().left+record.getRectF().right)/2,
                record.getRectF().top - 40);
        String[] temp = TitleString.split("/");
        if(temp.length == 2 && temp[0].length() == 1 && temp[1].length() == 1){
            temp[0] = " " + temp[0];
            temp[1] = temp[1] + " ";
        }
        TitleString = temp[0] + "/" + temp[1];
        this.chart.getToolTip().addToolTip(TitleString ,pToolTip);

        // Storing idx makes later delayed redraws and missed taps re-highlight this bar, and the
        // listener gets the same index.
        mCurrentPostion = idx;
        if (onBarClick != null) {
            onBarClick.onClick(mCurrentPostion);
        }

        invalidate();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view and reacts
     * only to message 0.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showBar(mCurrentPostion);
            }
        }
    };
}
