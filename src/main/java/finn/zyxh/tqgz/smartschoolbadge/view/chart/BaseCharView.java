/*
 * Abstract base for chart views: each onDraw pass hands the canvas to the subclass's render, after
 * the base drawing. It also keeps the view and EventChart pair given to bindTouch and supplies
 * default margins.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.renderer.EventChart;

/**
 * 图表视图基类：onDraw 交给子类的 render(Canvas)，提供柱形/折线图的默认边距。
 */
public abstract class BaseCharView extends View {

    private View mTouchView;
    private EventChart mTouchChart;

    public BaseCharView(Context context) {
        super(context);
    }

    public BaseCharView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绑定接收触控的视图与图表
     */
    public void bindTouch(View view, EventChart chart) {
        this.mTouchView = view;
        this.mTouchChart = chart;
    }

    /**
     * 柱形图、折线图的默认边距 [左, 上, 右, 下]（像素）
     */
    protected int[] getBarLnDefaultSpadding() {
        // Builds a new array on each call from 40, 40, 20 and 40 dp passed through
        // DensityUtil.dip2px.
        return new int[]{DensityUtil.dip2px(getContext(), 40), DensityUtil.dip2px(getContext(), 40),
                DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 40)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }

    public abstract void render(Canvas canvas);
}
