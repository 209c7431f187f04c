/*
 * Shows the "me" page of the badge app: a horizontal gallery of the user's devices, a vertical
 * settings menu and four shortcut buttons, each opening another activity. ButterKnife binds the
 * views in onCreateView, and initView then fills the gallery from DeviceHelper and builds the
 * menu. The selected gallery index is kept in the "childs" SharedPreferences under
 * "child_selected", and each selection rebuilds the menu, because one menu entry depends on the
 * current device's type. A refresh EventAction schedules a delayed handler message that reloads
 * the devices and the menu. onDestroyView undoes the binding, the EventBus registration and any
 * pending messages.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.sunday.common.cache.SharePerferenceHelper;
import finn.sunday.common.event.EventAction;
import finn.sunday.common.mvp.PresenterImpl;
import finn.sunday.common.utils.StatusBarUtil;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;
import finn.zyxh.tqgz.smartschoolbadge.business.BusinessMainActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.healthy.HealthyActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlMenu;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.AddDeviceActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.MenuListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.UserListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.AttendanceActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.BabyDataActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.DeviceManagerActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.EducationActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.LeaveActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.MemberActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.SchoolKaActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.SettingActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.StepCountActivity;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfoEvent;
import finn.zyxh.tqgz.smartschoolbadge.view.GalleryRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BKMVPFragment {

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;


    @BindView(R.id.grv_user)
    GalleryRecycleView grvUser;

    /**
     * Holds the binding made in onCreateView so onDestroyView can undo it; unbinding sets every
     * bound view field back to null.
     */
    Unbinder unbinder;

    private UserListAdapter userListAdapter;
    private MenuListAdapter menuListAdapter;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    @BindView(R.id.btn_1)
    TextView btn_1;
    @BindView(R.id.btn_2)
    TextView btn_2;
    @BindView(R.id.btn_3)
    TextView btn_3;
    @BindView(R.id.btn_4)
    TextView btn_4;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false, since the fragment machinery adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Fills every @BindView field and wires the @OnClick buttons; no bound field may be used
        // before this runs.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        // No presenter is used; the base class receives null.
        return null;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Sizes the placeholder view to the system status bar height, so the title bar sits just
        // below the status bar.
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        titleBar.hiddenLeftImage();
        titleBar.showRightImage();
        titleBar.setRightImage(R.drawable.add);

        // Paired with the unregister call in onDestroyView, so the subscription lasts as long as
        // the view.
        registerEventBus();

        initUserList();

        initMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initUserList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        grvUser.setLayoutManager(linearLayoutManager);

        // The gallery shows DeviceHelper's device list; the same list is reloaded into this
        // adapter when handler message 12 runs.
        userListAdapter = new UserListAdapter(getContext(), R.layout.item_user, DeviceHelper.instance().getDevices());

        grvUser.setCanAlpha(true);
        grvUser.setCanScale(true);
        grvUser.setBaseScale(0.55f);
        grvUser.setBaseAlpha(1f);
        grvUser.setAdapter(userListAdapter);

        // Restores the last stored selection, or 0 when nothing has been stored, so the gallery
        // opens on the same device as before.
        int selectedChild = SharePerferenceHelper.createSharePerference("childs").getInt("child_selected", 0);
        grvUser.setSelectPosition(selectedChild);
        mPosition = selectedChild;
        // Each selection is stored, so it survives recreation, and the menu is rebuilt from
        // DeviceHelper's current device.
        grvUser.setOnViewSelectedListener(new GalleryRecycleView.OnViewSelectedListener() {
            @Override
            public void onSelected(View view, int position) {
                SharePerferenceHelper.createSharePerference("childs").putInt("child_selected", position);
                mPosition = position;
                initMenu();
            }
        });
    }

    /**
     * Last selected gallery index, kept equal to the stored "child_selected" value.
     */
    private int mPosition = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is false until the view is attached and shown, so early calls made before
        // initView return here without touching the views or the adapter.
        if (isVisibleToUser && isVisible()) {

            int currentSelectedChild = SharePerferenceHelper.createSharePerference("childs").getInt("child_selected", 0);
            mPosition = currentSelectedChild;

            // With no devices there is nothing to scroll to.
            if (userListAdapter.getData() == null || userListAdapter.getData().size() == 0)
                return;

            // Scrolls only when the stored selection differs from what the gallery shows;
            // notifyDataSetChanged then redraws the items so their scale and alpha match the new
            // position.
            if (grvUser.getCurrentPosition() != currentSelectedChild) {
                grvUser.scrollToPosition(currentSelectedChild);
                userListAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {

            }

            @Override
            public void onLeftTextClick(View v) {

            }

            @Override
            public void onRightIconClick(View v) {

                // The right-hand "add" icon set in initView opens the add-device screen.
                openActivity(AddDeviceActivity.class);
            }

            @Override
            public void onRightTextClick(View v) {

            }

            @Override
            public void onTimeSelectClick(View v) {

            }
        });
    }

    @Override
    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Subscriber for SystemInfoEvent; its body is empty, so these events are received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SystemInfoEvent event) {
    }


    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);

        // Debounces refreshes: any queued message 12 is removed before a new one is posted 1000 ms
        // ahead. For example, events at 0, 300 and 600 ms give a single reload at 1600 ms.
        if (event == Action.ACTION_REFRESH_DEVICEMDOEL) {
            mHandler.removeMessages(12);
            mHandler.sendEmptyMessageDelayed(12, 1000);
        }

    }

    /**
     * Created on the fragment's thread, so handleMessage runs there; message 12 reloads the
     * gallery data and rebuilds the menu.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 12:
                    userListAdapter.setNewData(DeviceHelper.instance().getDevices());
                    initMenu();
                    break;
            }

        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this call the bound views are null; initMenu checks rvMenu for exactly this case.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Drops any pending message 12, so no reload runs after the view is gone.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Each of the four shortcut buttons opens one fixed activity; the click reaches this method
     * through the debouncing listeners set up in the binding class.
     */
    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_1:

                openActivity(LeaveActivity.class);

                break;
            case R.id.btn_2:

                openActivity(AttendanceActivity.class);

                break;
            case R.id.btn_3:

                openActivity(HealthyActivity.class);

                break;
            case R.id.btn_4:

                openActivity(StepCountActivity.class);

                break;
        }
    }


    MdlMenu mGradeMenu;

    /**
     * Builds the menu from scratch on each call and replaces the adapter and its click listener.
     * The order is: three fixed entries, an optional entry at index 3, then three more fixed
     * entries.
     */
    public void initMenu() {

        // rvMenu is null before binding and after unbind, so calls made then, for example from a
        // late handler message, do nothing.
        if (rvMenu == null)
            return;

        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));

        List<MdlMenu> menuList = new ArrayList<>();
        menuList.add(new MdlMenu(R.drawable.icon_my05, "宝贝资料"));
        menuList.add(new MdlMenu(R.drawable.icon_my06, "家庭成员"));
        menuList.add(new MdlMenu(R.drawable.icon_my07, "设备管理"));


        // Only device types 3, 4 and 5 get the extra entry at index 3, which pushes the last three
        // entries down by one.
        if (DeviceHelper.instance().getCurrentDev() != null) {
            if (DeviceHelper.instance().getCurrentDev().getType() == 3) {
                menuList.add(new MdlMenu(R.drawable.icon_set, "电话设置"));
            } else if (DeviceHelper.instance().getCurrentDev().getType() == 4) {
                menuList.add(new MdlMenu(R.drawable.icon_set, "电话设置"));
            } else if (DeviceHelper.instance().getCurrentDev().getType() == 5) {
                menuList.add(new MdlMenu(R.drawable.icon_set, "电话设置"));
            }
        }


        menuList.add(new MdlMenu(R.drawable.icon_my11, "设置"));

        menuList.add(new MdlMenu(R.drawable.icon_my09, "在线教育"));
        menuList.add(new MdlMenu(R.drawable.icon_my10, "商家合作"));
        // A new adapter is created on each call, because the list can differ between calls.
        menuListAdapter = new MenuListAdapter(R.layout.item_my_menu, menuList);


        rvMenu.setAdapter(menuListAdapter);
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setHasFixedSize(true);
        rvMenu.setFocusable(false);
        menuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = null;

                //添加位置自动上移
                if (DeviceHelper.instance().getCurrentDev() != null) {
                    // The switch below assumes the extra entry is present, so positions above 2
                    // are shifted up by one when it is missing. For example, with device type 1,
                    // tapping 设置 at position 3 becomes 4 and opens SettingActivity; with type 3
                    // the same tap stays at 3 and opens SchoolKaActivity.
                    if (DeviceHelper.instance().getCurrentDev().getType() != 3
                            && DeviceHelper.instance().getCurrentDev().getType() != 4
                            && DeviceHelper.instance().getCurrentDev().getType() != 5
                            && position > 2) {
                        position = position + 1;
                    }
                } else {
                    // With no current device the extra entry was not added either, so the same
                    // shift applies.
                    if (position > 2) {
                        position = position + 1;
                    }
                }
                // After the shift, positions 0 to 6 always mean the same entries; case 3 can only
                // be reached when the extra entry is shown.
                switch (position) {

                    case 0:

                        // BabyDataActivity receives a "bundle_type" extra whose value marks this
                        // launch as editing student info.
                        bundle = new Bundle();
                        bundle.putString("bundle_type", "bundle_modify_studenginfo");
                        openActivity(BabyDataActivity.class, bundle);

                        break;
                    case 1:

                        openActivity(MemberActivity.class);

                        break;
                    case 2:

                        openActivity(DeviceManagerActivity.class);

                        break;
                    case 3:

                        openActivity(SchoolKaActivity.class);

                        break;
                    case 4: {

                        openActivity(SettingActivity.class);
                    }

                    break;
                    case 5: {

                        openActivity(EducationActivity.class);
                    }

                    break;
                    case 6:

                        openActivity(BusinessMainActivity.class);

                        break;
                }
            }
        });
    }


}
