/*
 * Keeps all of NoScrollViewPager's behavior unchanged, so pages change only through setCurrentItem
 * and never by swiping.
 */
package finn.zyxh.tqgz.smartschoolbadge.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 电子围栏分页：页面只由 TabLayout 点击切换（setCurrentItem），不响应左右滑动
 */
public class MyViewPager extends NoScrollViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
