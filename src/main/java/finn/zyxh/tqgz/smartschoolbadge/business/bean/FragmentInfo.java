/*
 * Immutable pair of a tab title and that page's Fragment class; it holds the class, not an
 * instance, so the code building the pages must create it.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.bean;

import android.support.v4.app.Fragment;

/**
 * 分页标题与对应的Fragment
 */
public class FragmentInfo {

    private String title;
    private Class<? extends Fragment> fragment;

    public FragmentInfo(String title, Class<? extends Fragment> fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Class<? extends Fragment> getFragment() {
        return fragment;
    }
}
