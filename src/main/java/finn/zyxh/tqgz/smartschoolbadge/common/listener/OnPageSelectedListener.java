/*
 * Adapts ViewPager's page-change callbacks so a subclass only has to implement onPageSelected; the
 * scroll-state and scroll-progress callbacks do nothing.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.listener;

import android.support.v4.view.ViewPager;

/**
 * Description:页面选择监听器
 */
public abstract class OnPageSelectedListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }
}
