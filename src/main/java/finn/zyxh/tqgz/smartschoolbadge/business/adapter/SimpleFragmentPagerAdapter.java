/*
 * Builds the pages and tab headers of a ViewPager from a list of FragmentInfo entries, each of
 * which gives a fragment class and a title. getItem creates a new fragment by reflection for a
 * position. getTabItemView inflates a tab view with the title and a badge, whose text comes from
 * the count at the same position in a second list. Both lists are read by the same index, so the
 * badge list must be at least as long as the fragment list.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.FragmentInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.redview.BadgeView;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<FragmentInfo> mFragmentList;
    /**
     * Counts used only for badge text, matched by index with mFragmentList.
     */
    private List<Integer> mBadgeCountList;

    public SimpleFragmentPagerAdapter(Context context, FragmentManager supportFragmentManager, List<FragmentInfo> mTabList, List<Integer> badgeCountList) {
        super(supportFragmentManager);
        this.mContext = context;
        this.mFragmentList = mTabList;
        this.mBadgeCountList = badgeCountList;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        try {
            // newInstance needs an accessible no-argument constructor. On either caught exception
            // the stack trace is printed and null is returned.
            fragment = (Fragment) mFragmentList.get(position).getFragment().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentList.get(position).getTitle();
    }

    public View getTabItemView(int position) {
        // Inflated with a null parent, so the tab's layout params come from the container that
        // later adds it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);
        ((TextView) view.findViewById(R.id.textview)).setText(mFragmentList.get(position).getTitle());
        View bageTarget = view.findViewById(R.id.badgeview_target);
        BadgeView badgeView = new BadgeView(mContext);
        badgeView.setTargetView(bageTarget);
        badgeView.setBadgeMargin(0, 0, 0, 0);
        badgeView.setTextSize(10);
        // The Integer is unboxed to int for formatBadgeNumber, so each entry must be non-null.
        badgeView.setText(formatBadgeNumber(mBadgeCountList.get(position)));
        return view;
    }


    /**
     * Turns a count into badge text. 0 or less gives null, 1 to 9 gives the digit plus a space (5
     * becomes "5 "), 10 to 99 gives the number itself, and anything from 100 up is capped at "99".
     */
    public static String formatBadgeNumber(int number) {
        if (number <= 0) {
            return null;
        } else if (number > 0 && number < 10) {
            // 注意，后面加了一个空格
            return number + " ";
        } else if (number >= 10 && number < 100) {
            // 注意：宽度是固定的，此处与十位数的字符串宽度一样
            return number + "";
        } else if (number >= 100) {
            return "99";
        }
        // Not reached, since the branches above cover every int value.
        return null;
    }
}
