package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.sunday.common.cache.SharePerferenceHelper;
import finn.sunday.common.event.EventAction;
import finn.sunday.common.mvp.PresenterImpl;
import finn.sunday.common.utils.StatusBarUtil;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;
import finn.zyxh.tqgz.smartschoolbadge.business.adapter.SimpleFragmentPagerAdapter;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.FragmentInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.fragment.AlertFragment;
import finn.zyxh.tqgz.smartschoolbadge.business.fragment.AllMsgFragment;
import finn.zyxh.tqgz.smartschoolbadge.business.fragment.AttendanceFragment;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.HomeActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.UserListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfoEvent;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.view.GalleryRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息：孩子切换、今日进出校/警示/步数统计，全部消息、考勤消息、警示消息三个分页
 */
public class MessageFragment extends BKMVPFragment {

    @BindView(R.id.btb_title_bar)
    BaseTitleBar btbTitleBar;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.grv_user)
    GalleryRecycleView grvUser;
    @BindView(R.id.out_on)
    TextView outOn;
    @BindView(R.id.alert_cun)
    TextView alertCun;
    @BindView(R.id.step_cun)
    TextView stepCun;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    Unbinder unbinder;

    private UserListAdapter userListAdapter;
    private SimpleFragmentPagerAdapter pagerAdapter;
    private final List<FragmentInfo> mTabList = new ArrayList<>();
    private final List<Integer> mBadgeCountList = new ArrayList<>();
    /** 各分页的未读数名：全部消息（动态）、考勤消息（进出校）、警示消息（SOS） */
    private static final String[] UNREAD = {"DYing", "InOutShool", "SOSBatt"};

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        btbTitleBar.hiddenLeftImage();
        btbTitleBar.setTitleText("消息");
        registerEventBus();

        initUserList();
        initTabs();
        showCounts();
    }

    private void initUserList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        grvUser.setLayoutManager(linearLayoutManager);

        userListAdapter = new UserListAdapter(getContext(), R.layout.item_user, DeviceHelper.instance().getDevices());
        grvUser.setCanAlpha(true);
        grvUser.setCanScale(true);
        grvUser.setBaseScale(0.55f);
        grvUser.setBaseAlpha(1f);
        grvUser.setAdapter(userListAdapter);
        grvUser.setSelectPosition(getSelectedChild());
        grvUser.setOnViewSelectedListener(new GalleryRecycleView.OnViewSelectedListener() {
            @Override
            public void onSelected(View view, int position) {
                SharePerferenceHelper.createSharePerference("childs").putInt("child_selected", position);
                // 切换孩子：刷新统计、消息列表和警示
                send(Action.ACTION_SELECT_FG);
                send(Action.ACTION_MSG_ONE);
                send(Action.ACTION_MSG_TWO);
                refreshBadges();
            }
        });
    }

    private void initTabs() {
        mTabList.clear();
        mTabList.add(new FragmentInfo("全部消息", AllMsgFragment.class));
        mTabList.add(new FragmentInfo("考勤消息", AttendanceFragment.class));
        mTabList.add(new FragmentInfo("警示消息", AlertFragment.class));
        loadBadgeCounts();
        pagerAdapter = new SimpleFragmentPagerAdapter(getContext(), getChildFragmentManager(), mTabList, mBadgeCountList);
        mViewPager.setOffscreenPageLimit(mTabList.size());
        mViewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(mViewPager);
        setTabViews();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                readCurrentPage();
            }
        });
    }

    private int getSelectedChild() {
        return SharePerferenceHelper.createSharePerference("childs").getInt("child_selected", 0);
    }

    private String unreadKey(int page) {
        MdlGetDevice device = DeviceHelper.instance().getCurrentDev();
        String did = device == null ? "" : device.getDid();
        return SharedPreferencesManager.getString("phone") + UNREAD[page] + did;
    }

    /**
     * 看到的分页清零它的未读数，刷新角标和底部消息数
     */
    private void readCurrentPage() {
        ToolsSharedPrefer.setSharedPreferencesAll(getActivity(), unreadKey(mViewPager.getCurrentItem()), 0);
        refreshBadges();
        ((HomeActivity) getActivity()).showPoint();
    }

    private void loadBadgeCounts() {
        mBadgeCountList.clear();
        for (int i = 0; i < UNREAD.length; i++) {
            mBadgeCountList.add(ToolsSharedPrefer.getIntSharedPreferences(getActivity(), unreadKey(i), 0));
        }
    }

    private void setTabViews() {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                // TabLayout 只在设为 null 时移走旧的自定义视图，直接换新视图会叠加显示
                tab.setCustomView(null).setCustomView(pagerAdapter.getTabItemView(i));
            }
        }
    }

    private void refreshBadges() {
        loadBadgeCounts();
        setTabViews();
    }

    /**
     * 今日统计（HomeActivity 查询后存入的 CountGo/CountOut/HelpCount/Footsize）
     */
    private void showCounts() {
        int countGo = ToolsSharedPrefer.getIntSharedPreferences(getActivity(), "CountGo", 0);
        int countOut = ToolsSharedPrefer.getIntSharedPreferences(getActivity(), "CountOut", 0);
        int helpCount = ToolsSharedPrefer.getIntSharedPreferences(getActivity(), "HelpCount", 0);
        int footsize = ToolsSharedPrefer.getIntSharedPreferences(getActivity(), "Footsize", 0);
        outOn.setText(countGo + "/" + countOut);
        alertCun.setText(String.valueOf(helpCount));
        stepCun.setText(String.valueOf(footsize));
    }

    /**
     * 切换到消息页时由 HomeActivity 调用：同步当前孩子，刷新统计、角标和警示、动态消息
     */
    public void NotiFragments() {
        if (tabs == null) {
            return;
        }
        int selected = getSelectedChild();
        if (grvUser.getCurrentPosition() != selected) {
            grvUser.setSelectPosition(selected);
        }
        showCounts();
        readCurrentPage();
        send(Action.ACTION_MSG_ONE);
        send(Action.ACTION_MSG_TWO);
        send(Action.ACTION_MSG_THREE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SystemInfoEvent event) {
        refreshBadges();
    }

    @Override
    public void onMessageEvent(EventAction action) {
        super.onMessageEvent(action);
        if (action == Action.ACTION_HELP_NUMBER) {
            showCounts();
        } else if (action == Action.ACTION_REFRESH_DEVICEMDOEL) {
            userListAdapter.setNewData(DeviceHelper.instance().getDevices());
            grvUser.setSelectPosition(getSelectedChild());
            refreshBadges();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
