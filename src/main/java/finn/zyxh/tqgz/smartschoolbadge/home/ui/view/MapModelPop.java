/*
 * A popup for choosing the map display mode from five tabs. The constructor collects the tab views
 * in the order base, satellite, transit, 3D and pano, so a tab's list position equals its
 * MAP_MODEL_ constant. Each tab click goes to onClick, which highlights the tab unless it is pano.
 * onClick then reports the position to the SelectModelLisener if one is set and dismisses the
 * popup. On show the popup slides down from 350dp above its resting place, and on dismiss it
 * slides back up.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import finn.sunday.common.utils.UiUtil;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CheckImageView;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MapModelPop extends BasePopupWindow implements View.OnClickListener {

    // 0 普通  1卫星 2 实时交通  3 3d如城市指南针中 4 全景
    public static final int MAP_MODEL_BASE = 0;
    public static final int MAP_MODEL_SATELLITE = 1;
    public static final int MAP_MODEL_TRANSIT = 2;
    public static final int MAP_MODEL_3D = 3;
    public static final int MAP_MODEL_QUANJ = 4;

    /**
     * Order matters: indexes 0 to 4 match MAP_MODEL_BASE through MAP_MODEL_QUANJ, and onClick
     * sends the index to the listener as the chosen model.
     */
    private List<View> tableViews;
    private SelectModelLisener modelLisener;


    public MapModelPop(Context context) {
        super(context);
        // Lets the back key dismiss the popup.
        setBackPressEnable(true);
        setAlignBackground(true);
        initTabs();
    }

    private void initTabs() {
        // 按照顺序
        tableViews = Arrays.asList(findViewById(R.id.ll_base),findViewById(R.id.ll_satellite),findViewById(R.id.ll_transit)
                ,findViewById(R.id.ll_thrD),findViewById(R.id.ll_pano));

        for (View tableView : tableViews) {
            tableView.setOnClickListener(this);
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_map_model);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 350dp above the resting place and slides down over 450 ms; the overshoot with
        // tension 1 moves a little past the end before settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -UiUtil.dip2px(350), 0);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));

        return translateAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Reverse path of the show animation: from the resting place to 350dp above, over 450 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,0,-UiUtil.dip2px(350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));

        return translateAnimation;
    }


    /**
     * Marks only the tab at pos as selected. Child 0 of each tab must be a CheckImageView and
     * child 1 a TextView, and the TextView's enabled state shows the selection. A pos outside 0 to
     * 4, such as -1, clears every tab.
     */
    private void setTabSelected(int pos) {
        if (tableViews == null) {
            return;
        }
        for (int i = 0;i < tableViews.size();i ++) {
            boolean isSelect = i == pos;
            ViewGroup vTab = (ViewGroup) tableViews.get(i);
            CheckImageView checkImageView = (CheckImageView) vTab.getChildAt(0);
            final TextView textView = (TextView) vTab.getChildAt(1);

            checkImageView.setChecked(isSelect);
            textView.setEnabled(isSelect);
        }
    }

    @Override
    public void onClick(View v) {
        // indexOf follows the order set in initTabs, so clicking ll_transit gives 2, which equals
        // MAP_MODEL_TRANSIT.
        int index = tableViews.indexOf(v);
        switch (v.getId()) {
            // The first four tabs update the highlight and then fall through to notify and
            // dismiss. ll_pano only notifies and dismisses, so the highlight stays on the earlier
            // choice while the listener still receives 4.
            case R.id.ll_base:
            case R.id.ll_satellite:
            case R.id.ll_transit:
            case R.id.ll_thrD:
                setTabSelected(index);
                // 继续执行：通知监听并关闭
            case R.id.ll_pano:
                // Without a listener nothing is reported, but the popup still closes.
                if (modelLisener != null) {
                    modelLisener.onSelectModel(index);
                }
                dismiss();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications, while clicks still dismiss
     * the popup.
     */
    public void setModelLisener(SelectModelLisener modelLisener) {
        this.modelLisener = modelLisener;
    }

    public interface SelectModelLisener {
        /**
         * tab is the list position 0 to 4, matching the MAP_MODEL_ constants.
         */
        void onSelectModel(int tab);
    }
}
