/*
 * Shows electronic fences in three tabs over a MyViewPager and starts FenceSetMapActivity to add a
 * fence whose type is the current tab index. onCreate builds the three fragments into
 * TAB_FRAGMENTS. initView resolves the map centre with getlocation and wires the title bar, the
 * tabs and the pager. Tab taps move the pager, and page changes move the tabs and toggle the add
 * icon through show. When a result with code SELECT_MAP_LOAC arrives, the location is read again
 * and the public tab is refreshed. The resolved coordinates are public fields and are also exposed
 * through getCurrentLatitude and getCurrentLongitude.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.FenceSetMapActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.ElectronicFencePresenter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.MyElectronicFenceFragment;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.MySetPublicFenceFragment;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.PublicElectronicFenceFragment;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.view.MyViewPager;

/**
 * 电子围栏
 */

public class ElectronicFenceActivity extends BKMVPActivity<ElectronicFencePresenter> implements BaseTitleBar.TitleBarOnClickListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;

    //我的电子围栏的fragment
    private MyElectronicFenceFragment myMyElectronicFenceFragment;
    //公共电子围栏的fragment
    private PublicElectronicFenceFragment myPublicElectronicFenceFragment;
    //我创建的公共电子围栏的fragment
    private MySetPublicFenceFragment myMySetPublicFenceFragment;

    private MyPagerAdapter myViewPagerAdapter;
    /**
     * Title string ids in tab order; index i pairs with TAB_FRAGMENTS[i], and the array length
     * sets the page count.
     */
    private final int[] TAB_TITLES = new int[]{
            R.string.myelectronicfence,
            R.string.publicelectronicfence,
            R.string.publicelectronicfence_load
    };
    /**
     * Empty until onCreate fills it; getItem indexes it, so the pager must not ask for a page
     * before that assignment.
     */
    private Fragment[] TAB_FRAGMENTS = new Fragment[0];
    public MdlGetDevice mdlGetDevice;
    /**
     * Taken from the "city" extra and passed on to the map screen as "newmCity".
     */
    public String mCity = "";
    /**
     * Set by getlocation; the 0 start value is replaced on every call.
     */
    public double mLatitude = 0;
    public double mLongitude=0;
    /**
     * Holds the index of the last selected tab.
     */
    public int isFragment = 0;
    /**
     * Compared against the result code, not the request code, in onActivityResult.
     */
    public static final int SELECT_MAP_LOAC = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronicfence);
        // Stores 1000 under "Fence_MDistance" on every creation, overwriting any earlier value.
        ToolsSharedPrefer.setSharedPreferencesAll(this, "Fence_MDistance", 1000);
        myMyElectronicFenceFragment = new MyElectronicFenceFragment();
        myPublicElectronicFenceFragment = new PublicElectronicFenceFragment();
        myMySetPublicFenceFragment = new MySetPublicFenceFragment();

        // Order must match TAB_TITLES, since both arrays are read with the same position.
        TAB_FRAGMENTS = new Fragment[]{
                myMyElectronicFenceFragment,
                myPublicElectronicFenceFragment,
                myMySetPublicFenceFragment
        };

    }

    @Override
    public ElectronicFencePresenter initPresenter(Context context) {
        return new ElectronicFencePresenter(context);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void initView() {
        super.initView();
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        mCity = getIntent().getStringExtra("city");
        // Runs before the title bar is wired, so the coordinates are set before any add tap can
        // use them.
        getlocation();

        mTitleBar.setTitleText(getResources().getString(R.string.electronicfence));
        mTitleBar.setRightImage(R.drawable.add);
        mTitleBar.showRightImage();
        mTitleBar.setClickListener(this);
        myViewPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Tab taps jump the pager without animation (smoothScroll false) and record the index in
        // isFragment.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isFragment = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The subclass keeps the standard tab-follows-pager behaviour and adds the add-icon
        // update.
        viewPager.addOnPageChangeListener(new MyTabLayoutOnPageChangeListener(tabLayout));

        // Creates one tab per page from getPageTitle; this must come before setTabs, which fetches
        // these tabs with getTabAt and swaps in custom views.
        tabLayout.setTabsFromPagerAdapter(myViewPagerAdapter);
        viewPager.setAdapter(myViewPagerAdapter);

        setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, null);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // A limit of 3 keeps every one of the three pages alive, so switching tabs does not
        // rebuild the fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }

    /**
     * Each coordinate comes from the first non-empty source: "mLat"/"mLong" in
     * SharedPreferencesManager, then "iphonLatitude"/"iphonLongitude" in ToolsSharedPrefer, then
     * the intent extra with its built-in default, which also toasts that the default position is
     * used. Latitude and longitude are resolved separately, so they can come from different
     * sources. A stored string that is not a number makes parseDouble throw NumberFormatException.
     */
    private void getlocation() {
        String slatitude = SharedPreferencesManager.getString("mLat", "");
        String slongitude = SharedPreferencesManager.getString("mLong", "");
        String iphonLatitude = ToolsSharedPrefer.getStringSharedPreferences(this, "iphonLatitude", "");
        String iphonLongitude = ToolsSharedPrefer.getStringSharedPreferences(this, "iphonLongitude", "");
        ToolsLog.LogE("经纬度==", slatitude + "======" + slongitude + "======" + iphonLatitude + "======" + iphonLongitude);
        if (TextUtils.isEmpty(slatitude)) {
            if (TextUtils.isEmpty(iphonLatitude)) {
                mLatitude = getIntent().getDoubleExtra("latitude", 39.9065759877);
                toast("未获取位置信息，使用默认位置");
            } else
                mLatitude = Double.parseDouble(iphonLatitude);

        } else {
            mLatitude = Double.parseDouble(slatitude);
        }

        if (TextUtils.isEmpty(slongitude)) {
            if (TextUtils.isEmpty(iphonLongitude)) {
                mLongitude = getIntent().getDoubleExtra("longitude", 116.3984298706);
                toast("未获取位置信息，使用默认位置");
            } else
                mLongitude = Double.parseDouble(iphonLongitude);
        } else {
            mLongitude = Double.parseDouble(slongitude);
        }
    }

    private class MyTabLayoutOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
        public MyTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Scales the index by 10 for show: pages 0, 1, 2 give 0, 10, 20.
            show(position * 10);
        }
    }


    private void UpPublicView() {
        // The null check covers a call made before onCreate has created the fragment.
        if (myPublicElectronicFenceFragment != null) {
            myPublicElectronicFenceFragment.SetSous();
        }
    }


    @Override
    protected void initData() {
        super.initData();


    }


    @Override
    public void onLeftTextClick(View v) {

    }

    @Override
    public void onLeftIconClick(View v) {
        finish();
    }

    @Override
    public void onRightIconClick(View v) {
        // Sends the resolved city and coordinates, plus the current page index (0 to 2) as the
        // fence type; startActivity is used, so no request code is attached.
        Intent intent = new Intent(this, FenceSetMapActivity.class);
        intent.putExtra("newmCity", mCity);
        intent.putExtra("latitude", mLatitude);
        intent.putExtra("longitude", mLongitude);
        intent.putExtra("newfenceType", viewPager.getCurrentItem()); //类型 三个fragment
        intent.putExtra("newupInType", 0); //0 新建   1修改
        intent.putExtra("NEW_MODEFY_FENCE", 0);
        startActivity(intent);
    }

    @Override
    public void onRightTextClick(View v) {

    }

    @Override
    public void onTimeSelectClick(View v) {

    }

    public double getCurrentLatitude() {
        return mLatitude;
    }

    public double getCurrentLongitude() {
        return mLongitude;
    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Reuses the single instance built in onCreate and attaches the tab's title id under
            // "title"; FragmentPagerAdapter calls getItem only when it holds no fragment for that
            // position yet.
            Fragment f = TAB_FRAGMENTS[position];
            Bundle bundle = new Bundle();
            bundle.putInt("title", TAB_TITLES[position]);
            f.setArguments(bundle);
            return f;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keeps the field on the fragment actually attached, which may be a restored one.
            Object f = super.instantiateItem(container, position);
            if (position == 1 && f instanceof PublicElectronicFenceFragment) {
                myPublicElectronicFenceFragment = (PublicElectronicFenceFragment) f;
            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }


    /**
     * 设置每个Tab view
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabTitles, int[] imageIds) {
        for (int i = 0; i < tabTitles.length; i++) {
            // Relies on setTabsFromPagerAdapter having created one tab per title, since getTabAt
            // returns null for a missing index.
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            View tabView = View.inflate(this, R.layout.tab_electronic_fence, null);
            TextView tv = (TextView) tabView.findViewById(R.id.tv_name);
            tv.setText(tabTitles[i]);
            tab.setCustomView(tabView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", requestCode + "======" + resultCode);
        // Only the result code is checked, so any returning activity that sets SELECT_MAP_LOAC
        // triggers the location re-read and the public tab refresh.
        if (resultCode == SELECT_MAP_LOAC) {
            getlocation();
            UpPublicView();
        }
    }

    public void show(int pos) {
        // Worked through with show(position * 10): pos 0 falls to the last branch and shows the
        // add icon, 10 hides it, 20 shows it. So the icon is hidden only on the second, public
        // fence tab.
        if (pos > 10) {
            mTitleBar.showRightImage();

        } else if (pos > 2 && pos <= 10) {

            mTitleBar.hiddenRightImage();

        } else {
            mTitleBar.showRightImage();

        }
    }
}
