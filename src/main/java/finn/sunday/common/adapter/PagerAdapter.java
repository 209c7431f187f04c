/*
 * Serves ViewPager pages from a SparseArray held by reference: the page count is the array's size
 * and page i is the Fragment stored under key i.
 */
package finn.sunday.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

/**
 * ViewPager 的 Fragment 适配器，第 i 页为 fragments 中键 i 的 Fragment。
 */
public class PagerAdapter extends FragmentPagerAdapter {
    private SparseArray<Fragment> fragments;

    public PagerAdapter(FragmentManager fm, SparseArray<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Looks up by key, not by index, so keys must run from 0 to size()-1 with no gaps; a
        // missing key gives null.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
