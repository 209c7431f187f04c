/*
 * Runs the app's main screen, which hosts four tab pages in a NoScrollViewPager and acts as the
 * view for HomePresenter. Tab clicks, page changes and event-bus Actions all become presenter
 * requests: device list, step and help counts, message lists, join requests, health reports and
 * the version check. The presenter's results come back through the show* methods, which store data
 * in DeviceHelper or preferences and then broadcast an Action so the fragments reload. A Handler
 * on the main thread runs delayed work: the push alias is set after setup, and a version check
 * runs 500 ms after each onStart. onResume also keeps per-device model flags and hot-patch restart
 * bookkeeping in preferences.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tinkerpatch.sdk.TinkerPatch;

import finn.sunday.common.adapter.PagerAdapter;
import finn.sunday.common.cache.SharePerferenceHelper;
import finn.sunday.common.event.EventAction;
import finn.sunday.common.utils.AppUtil;
import finn.sunday.common.utils.StatusBarUtil;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import finn.zyxh.tqgz.smartschoolbadge.appLoadup.UpDownloadService;
import finn.zyxh.tqgz.smartschoolbadge.appupload.ui.UpDaterVersionDialog;
import finn.zyxh.tqgz.smartschoolbadge.appupload.ui.bean.DownLoadBean;
import finn.zyxh.tqgz.smartschoolbadge.appupload.updata.AppUpdater;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.HelpNumberInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SelectFootsizeInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SellateqInfo;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.listener.OnPageSelectedListener;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.HealthReporInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.VersionInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.HomePresenter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.LocationFragment;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.MessageFragment;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.MyFragment;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.SchoolFragment;
import finn.zyxh.tqgz.smartschoolbadge.login.ui.LoginActivity;
import finn.zyxh.tqgz.smartschoolbadge.media.MusicControl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.DynamicInfo;
import finn.zyxh.tqgz.smartschoolbadge.push.TagAliasOperatorHelper;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsTimer;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;
import finn.zyxh.tqgz.smartschoolbadge.utils.ReopenAppUtils;
import finn.zyxh.tqgz.smartschoolbadge.view.CheckImageView;
import finn.zyxh.tqgz.smartschoolbadge.view.NoScrollViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BKMVPActivity<HomePresenter> implements View.OnClickListener {

    /**
     * Page index matches the position of the tab view in tableViews, so tab1_ll shows page 0 and
     * tab5_ll shows page 3.
     */
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.menu_ll)
    LinearLayout menuLl;

    /**
     * These three are not bound by ButterKnife; ShowAdminAlert reassigns them from a freshly
     * inflated alert layout on every call.
     */
    TextView tvTitle;
    TextView tvMessage;
    TextView tvBtnClean;

    /**
     * Scratch holder that many methods overwrite with DeviceHelper's current device before use, so
     * it holds no lasting selection.
     */
    private MdlGetDevice mdlGetDevice;
    /**
     * Keys 0 to 3 are the pager positions that initFragments fills; PagerAdapter reads pages from
     * this array.
     */
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
    private PagerAdapter pagerAdapter;
    private List<View> tableViews;
    /**
     * These four are kept so tab clicks and page changes can call into them directly; each call
     * site checks for null.
     */
    LocationFragment locationFragment;
    MessageFragment messageFragment;
    SchoolFragment schoolFragment;
    MyFragment myFragment;
    /**
     * Only assigned when handler message 110 plays the alarm; ShowAdminAlert's button reaches the
     * same singleton through getIntance.
     */
    MusicControl musicControl;

    /**
     * Badge shown when the summed message counters in showPoint are above zero.
     */
    @BindView(R.id.rl_info_point)
    RelativeLayout rlInfoPoint;

    /**
     * Badge shown when the summed health counters in showPoint are above zero.
     */
    @BindView(R.id.rl_home_heal)
    RelativeLayout homeheaPoint;

    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_page_msg)
    TextView tvPageMsg;

    /**
     * Location state that other components read and write through the getters and setters below;
     * the coordinates are only defaults until a setter replaces them.
     */
    private String mCity = "";
    /**
     * Holds the last device id read in onResume or showPoint; showPoint builds its counter keys
     * from it.
     */
    private String did = "";
    /**
     * Last selected page; showMsg(String) returns the pager to it and initFragments starts from
     * it, so the first page is 0.
     */
    private int postionView = 0;
    private double mLatitude = 39.9065759877;
    private double mLongitude = 116.3984298706;

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // @BindView id in that layout.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        // onStart runs each time the screen becomes visible, so the device list, badges and
        // version check refresh on every return.
        super.onStart();
        //获取设备列表
        refreshDeviceList();
        // Badges are drawn from stored counters right away, before the device list request has
        // answered.
        showPoint();

        checkNewVersion();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mHandler != null) {
            // Only message 10 is removed, so a pending alias message 0 still runs even while the
            // activity is stopped.
            mHandler.removeMessages(10); // 撤销检查更新的延时消息
        }
    }

    @Override
    public HomePresenter initPresenter(Context context) {
        return new HomePresenter(context);
    }

    @Override
    protected void initView() {
        // initTabs must run before initFragments, because initFragments calls setTabSelected,
        // which does nothing while tableViews is null.
        super.initView();
        hiddenTitleBar();

        initTabs();
        initPermission();
        initFragments();
        registerEventBus();
        // Makes the status bar translucent so the fragments can draw under it.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        // Message 0 sets the push alias half a second after setup; see the handler below.
        mHandler.sendEmptyMessageDelayed(0, 500);
    }


    private void checkNewVersion() {
        // Posting through the handler, rather than calling the presenter directly, lets onStop
        // cancel the check by removing message 10.
        mHandler.sendEmptyMessageDelayed(10, 500);
    }

    /**
     * Created with the no-argument constructor on the UI thread, so every case runs on the main
     * looper. The what codes are 0 for the push alias, 10 for the version request (answered in
     * showVersionInfo), and 110 and 120 for the SOS alert; only 110 adds sound.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The alias is the logged-in user's phone number, so UserHelper must already
                    // hold a user when this message runs.
                    TagAliasOperatorHelper.getInstance().setAlias(HomeActivity.this,
                            UserHelper.instance().getUser().getPhone());
                    break;
                case 10:
                    getPresenter().getVersionInfo();
                    break;
                case 110:
                    ShowAdminAlert("SOS", "您的孩子李小二触发了紧急报警求助请及时与其联系");

                    musicControl = MusicControl.getIntance(HomeActivity.this);
                    // The alarm plays only when MusicControl returns a non-empty asset path and
                    // prepare on that path returns true; otherwise the alert stays silent.
                    if (!TextUtils.isEmpty(musicControl.getAlarmAssets(HomeActivity.this))) {
                        //准备播放音乐
                        if (musicControl.prepare(musicControl.getAlarmAssets(HomeActivity.this))) {
                            //播放
                            musicControl.play();
                        }
                    }
                    break;
                case 120:
                    ShowAdminAlert("SOS", "您的孩子万小二触发了紧急报警求助请及时与其联系");
                    break;
            }
        }
    };


    //自定义通知栏样式
    private void initChangeJPushLogo() {
        // Builds the JPush notification style with the logo icon and default sound, vibration and
        // lights, and registers it under builder id 1.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //点击后自动消失并显示呼吸灯
        //设置为铃声、震动与呼吸灯都要
        builder.notificationDefaults = Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        //设置通知
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read by showMsg(String), which shows its toast only while this flag is true.
        isVisible = true;
        SharePerferenceHelper perference = SharePerferenceHelper.createSharePerference("childs");
        String date = perference.getString("first_time", "");
        String current = CalendarUtil.getCurrentTime();
        // The stored value and the current value from CalendarUtil are compared as plain strings;
        // any difference runs the block once and then stores the new value.
        if (!TextUtils.equals(date, current)) {
            perference.putString("first_time", current);
            List<MdlGetDevice> childList = DeviceHelper.instance().getDevices();
            // These returns leave onResume entirely, so the hot-patch check below is skipped on a
            // pass where the device list is null or empty.
            if (childList == null) {
                return;
            }
            if (childList.size() == 0) {
                return;
            }
            for (int i = 0; i < childList.size(); i++) {
                mdlGetDevice = childList.get(i);
                if (mdlGetDevice == null) {
                    continue;
                }
                if (TextUtils.isEmpty(mdlGetDevice.getDid())) {
                    continue;
                }
                // After the loop, did holds the last device in the list that has a non-empty id.
                did = mdlGetDevice.getDid();
                // Sets the flag for every device that has an id, with the key built as
                // "model_selected" plus the device id.
                perference.putInt("model_selected" + mdlGetDevice.getDid(), 1);
            }

        }

        //热更新代码是否需重启
        int currentVersion = TinkerPatch.with().getPatchVersion();
        // Example: stored 0 and patch 3 takes the first branch, which stores 3, sets tupdated and
        // fetches. A later resume with patch 3 and stored 3 finds tupdated true, clears it and
        // reopens the app. If the patch version stays 0, the stored value stays 0, so every resume
        // fetches again.
        int oldVersion = SharedPreferencesManager.getInt("tversion", 0);

        if (oldVersion == 0) {
            //旧版本为0，说明不存在历史版本，本次请求更新，并记录版本号
            SharedPreferencesManager.putInt("tversion", currentVersion);
            SharedPreferencesManager.putBoolean("tupdated", true);
            TinkerPatch.with().fetchPatchUpdate(true);
        } else {
            //旧版本不为0，说明存在旧版本
            if (currentVersion != oldVersion) {
                //旧版本与本次更新版本不同，说明需要更新，记录版本号，请求更新
                SharedPreferencesManager.putInt("tversion", currentVersion);
                SharedPreferencesManager.putBoolean("tupdated", true);
                TinkerPatch.with().fetchPatchUpdate(true);
            } else {
                //旧版本与本次更新版本相同，判断是否需要重启
                if (SharedPreferencesManager.getBoolean("tupdated", false)) {
                    // The flag is cleared before the app is reopened, so the reopened process does
                    // not restart a second time for the same version.
                    SharedPreferencesManager.putBoolean("tupdated", false);
                    //重新打开程序
                    ReopenAppUtils.reopenApp(this);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so isVisible is false whenever another screen covers this one.
        isVisible = false;
    }

    private boolean isVisible = true;

    public boolean getVisible() {
        return isVisible;
    }


    /**
     * Returns true when the permission is already granted or a rationale should be shown. Returns
     * false and appends it to permissionList only when it is neither granted nor in need of a
     * rationale. checkSelfPermission needs API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备大批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    /**
     * 初始化
     */
    private void initTabs() {
        // List order defines the page index used by onClick through indexOf: tab1_ll is 0, tab2_ll
        // is 1, tab4_ll is 2 and tab5_ll is 3. Arrays.asList gives a fixed-size list.
        tableViews = Arrays.asList(findViewById(R.id.tab1_ll),
                findViewById(R.id.tab2_ll),
                findViewById(R.id.tab4_ll),
                findViewById(R.id.tab5_ll));

        for (View item : tableViews) {
            // This activity is the shared click listener; onClick tells the tabs apart by view id.
            item.setOnClickListener(this);
        }
    }

    /**
     * 申请相关权限
     */
    private void initPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission object for each of the four permissions, so accept runs
        // once per permission.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {//申请成功
                } else if (permission.shouldShowRequestPermissionRationale) {//未授权
                } else {//未授权且必须要（点击不再询问）

                }
            }
        });
        //悬浮窗权限不能运行时申请，要到系统设置里开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // ShowAdminAlert draws its alert as an overlay window, which needs this setting to be
            // on.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    }

    public void permissionDialog(String title, String message) {
        // A non-cancelable prompt whose positive button opens this app's system details page,
        // where permissions can be turned on.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }

    /**
     * 初始化Fragments
     */
    private void initFragments() {
        locationFragment = LocationFragment.newInstance();
        messageFragment = MessageFragment.newInstance();
        schoolFragment = SchoolFragment.newInstance();
        myFragment = MyFragment.newInstance();

        // The position passed to append must match the order in tableViews, because a tab's index
        // becomes the pager item.
        fragments.append(0, locationFragment);
        fragments.append(1, messageFragment);
        fragments.append(2, schoolFragment);
        fragments.append(3, myFragment);

        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        // With a limit equal to the page count (4), every page stays created while switching, so
        // direct calls such as myFragment.initMenu reach a live fragment.
        vpHome.setOffscreenPageLimit(fragments.size());
        vpHome.setAdapter(pagerAdapter);
        vpHome.addOnPageChangeListener(mOnPageChangeListener);
        // Marks the tab for the starting page, position 0 unless postionView was already changed.
        setTabSelected(postionView);
    }

    OnPageSelectedListener mOnPageChangeListener = new OnPageSelectedListener() {
        @Override
        public void onPageSelected(int position) {
            // Saving the position lets showMsg(String) later restore the same page after a failed
            // request.
            postionView = position;
            setTabSelected(position);
            // Position 3 is MyFragment, so its menu is rebuilt each time that page comes into
            // view.
            if (position == 3 && myFragment != null) {
                myFragment.initMenu();
            }
        }
    };

    /**
     * 切换界面
     *
     * @param position
     */
    private void setTabSelected(int position) {
        if (tableViews == null) {
            return;
        }
        for (int i = 0; i < tableViews.size(); i++) {
            // Example: for position 2 only i == 2 gets checked and enabled text, and the other
            // three are cleared. A position outside 0 to 3 clears every tab.
            boolean isSelected = i == position;
            ViewGroup tabView = (ViewGroup) tableViews.get(i);
            // Tabs 1 and 2 find their icon by id, while the others use child 0. In every tab child
            // 1 must be the TextView, or these casts fail.
            if (i == 1) {
                CheckImageView ibtn = (CheckImageView) tabView.findViewById(R.id.checkImageView);
                TextView tv = (TextView) tabView.getChildAt(1);
                ibtn.setChecked(isSelected);
                // The label's enabled state is what marks it as selected, so text colours must
                // come from an enabled-state selector.
                tv.setEnabled(isSelected);
            } else if (i == 2) {
                CheckImageView ibtn = (CheckImageView) tabView.findViewById(R.id.home_heal);
                TextView tv = (TextView) tabView.getChildAt(1);
                ibtn.setChecked(isSelected);
                tv.setEnabled(isSelected);
            } else {
                CheckImageView ibtn = (CheckImageView) tabView.getChildAt(0);
                TextView tv = (TextView) tabView.getChildAt(1);
                ibtn.setChecked(isSelected);
                tv.setEnabled(isSelected);
            }
        }
    }

    public void showGetDateLoading() {
        showCustomLoading("加载数据");
    }


    public void showMsg(String msg) {
        // Resets the pager and tab marks to the saved page, disables the location page's
        // functions, shows the toast only while visible, and then asks listeners to refresh the
        // device model.
        if (vpHome != null) {
            vpHome.setCurrentItem(postionView);
        }
        if (locationFragment != null) {
            locationFragment.setFunDisable();
        }
        setTabSelected(postionView);
        if (isVisible) {
            toast(msg);
        }

        dismissProgressDialog();
        send(Action.ACTION_REFRESH_DEVICEMDOEL);
    }

    public void showAgreeSuccess() {
        toast(getResources().getString(R.string.agreed));
        // After an accept succeeds, the join-request list is fetched again so the handled entry
        // leaves the screen.
        refreshDynamic();
    }

    public void showRejectSuccess() {
        toast(getResources().getString(R.string.rejected));
        // Same reload as showAgreeSuccess, after a rejection succeeds.
        refreshDynamic();
    }

    /**
     * Shows the bottom menu, closes the loading dialog and broadcasts a device model refresh.
     */
    public void showGetDataResult() {
        if (menuLl.getVisibility() != View.VISIBLE) {
            menuLl.setVisibility(View.VISIBLE);
        }
        dismissProgressDialog();
        send(Action.ACTION_REFRESH_DEVICEMDOEL);
    }

    /**
     * Same as showGetDataResult but without the device model broadcast.
     */
    public void showGetDataResult1() {
        if (menuLl.getVisibility() != View.VISIBLE) {
            menuLl.setVisibility(View.VISIBLE);
        }
        dismissProgressDialog();
    }


    /**
     * 刷新下拉列表
     */
    public void refreshDeviceList() {
        getPresenter().getDeviceList();
    }

    /**
     * 刷新uuid下拉列表
     */
    public void UpDeviceList() {
        getPresenter().getUpDeviceList();
    }

    /**
     * 刷新 步数信息 另外重载提示
     */
    public void refreshStepInAlert() {
        // The four counters are zeroed first, so screens show 0 if no device is selected or until
        // the presenter's results overwrite them.
        ToolsSharedPrefer.setSharedPreferencesAll(this, "CountGo", 0);
        ToolsSharedPrefer.setSharedPreferencesAll(this, "CountOut", 0);
        ToolsSharedPrefer.setSharedPreferencesAll(this, "HelpCount", 0);
        ToolsSharedPrefer.setSharedPreferencesAll(this, "Footsize", 0);

        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice == null) {
            return;
        }
        // Numeric ids are turned into strings by appending "", so a missing id is sent as its
        // default numeric text.
        getPresenter().getSelectHelpNumber(mdlGetDevice.getStudentId() + "", mdlGetDevice.getId() + "");
        getPresenter().getSelectDayFootSize(mdlGetDevice.getStudentId() + "");
    }

    /**
     * Message type last requested. ACTION_MSG_ONE sets it to 1 and ACTION_MSG_TWO sets it to 2,
     * and ACTION_SELECT_FG reuses it. It starts at 1.
     */
    private int tepy = 1;

    /**
     * 刷新消息
     */
    public void refreshMsg_All(int tepy_r) {
        ToolsLog.LogE("消息发送指令", tepy_r + "========refreshMsg_All");

        //获取当前用户id
        long longValue = SharedPreferencesManager.getLong("userid", -1);
        // -1 is the read default, so no request is sent when no user id has been stored.
        if (longValue == -1) {
            return;
        }

        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice == null) {
            return;
        }
        // Only types 1 and 2 trigger a request; any other value returns without doing anything.
        if (tepy_r == 1) {
            getPresenter().getsellateq(mdlGetDevice.getDid(), tepy_r, longValue + "");
        } else if (tepy_r == 2) {
            getPresenter().getsellateq2(mdlGetDevice.getDid(), tepy_r, longValue + "");
        }


    }

    /**
     * 同意添加申请
     **/
    public void refreshAgreeToAdd() {
        String studentId = ToolsSharedPrefer.getStringSharedPreferences(HomeActivity.this, "DynDelID", "");
        // The id comes from the "DynDelID" preference, so a request is sent only after another
        // screen has stored one.
        if (!TextUtils.isEmpty(studentId)) {
            getPresenter().agreeToAdd(studentId);
        }
    }

    /**
     * 拒绝添加申请
     **/
    public void refreshRejectToAdd() {
        String studentId = ToolsSharedPrefer.getStringSharedPreferences(HomeActivity.this, "DynDelID", "");
        if (!TextUtils.isEmpty(studentId)) {
            getPresenter().rejectToAdd(studentId);
        }
    }

    /**
     * 刷新申请列表
     **/
    public void refreshDynamic() {
        //设备
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice == null) {
            return;
        }
        // An empty device id produces a toast instead of a request; a missing current device
        // returns silently.
        if (!TextUtils.isEmpty(mdlGetDevice.getDid())) {
            getPresenter().getDynamicInfo(mdlGetDevice.getDid());
        } else {
            ToastUtils.showToast(this, getResources().getString(R.string.device_id_null));
        }
    }


    public void getHealthInfoDate(String zdateNew) {
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice == null) {
            return;
        }
        // The request is keyed only by the current device's student id.
        getPresenter().getHealthInfo(mdlGetDevice.getStudentId() + "");
    }

    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);
        // Events are matched by identity with ==, so only the Action constants themselves trigger
        // a branch.
        if (event == Action.ACTION_LOGOUT) {
            //注销登录
            openActivity(LoginActivity.class);
            // The login screen is started before this one closes, so the task always has a screen
            // on top.
            back();
        } else if (event == Action.ACTION_EXIT) {
            System.exit(0);
        } else if (event == Action.ACTION_ADD_DEVICE_SUCCESS) {
            //绑定学生成功
            refreshDeviceList();
        } else if (event == Action.ACTION_DELETE_DEVICE_SUCCESS) {
            //删除学生成功
            SharePerferenceHelper perference = SharePerferenceHelper.createSharePerference("childs");
            // The selected child index is reset to 0 before reloading, so the selection points to
            // the first entry of the reloaded list.
            perference.putInt("child_selected", 0);
            refreshDeviceList();
        } else if (event == Action.ACTION_UPDATE_STUDENTINFO_SUCCESS) {
            refreshDeviceList();
        } else if (event == Action.ACTION_NETWORKCHANGE) {
            refreshDeviceList();
        } else if (event == Action.ACTION_SELECT_FG) {
            // Switching device refreshes counts, the last requested message type and the
            // join-request list together.
            refreshStepInAlert();
            ToolsLog.LogE("消息发送指令", tepy + "更新步数 sos 签到次数========");
            refreshMsg_All(tepy);
            refreshDynamic();
        } else if (event == Action.ACTION_MSG_ONE) {
            ToolsLog.LogE("消息发送指令", tepy + "请求考勤========");
            // The type is stored before the request, so a later ACTION_SELECT_FG repeats the
            // attendance list.
            tepy = 1;
            refreshMsg_All(tepy);
        } else if (event == Action.ACTION_MSG_TWO) {
            ToolsLog.LogE("消息发送指令", tepy + "请求警示消息========");
            // Type 2 is stored, so a later ACTION_SELECT_FG repeats this list.
            tepy = 2;
            refreshMsg_All(tepy);
        } else if (event == Action.ACTION_MSG_THREE) {
            refreshDynamic();
        } else if (event == Action.ACTION_UPMSG_DYNAM) {
            //同意添加
            refreshAgreeToAdd();
        } else if (event == Action.ACTION_UPMSG_DELETE) {
            //拒绝添加
            refreshRejectToAdd();
        } else if (event == Action.ACTION_UPMSG_JKSF) {
            String zdateNew = ToolsSharedPrefer.getStringSharedPreferences(HomeActivity.this, "DKDate", "");
            // Both health events end up in getHealthInfoDate; they differ only in where the date
            // string comes from.
            getHealthInfoDate(zdateNew);
        } else if (event == Action.ACTION_UPMSG_JKSFNEW) {
            String zdateNew = ToolsTimer.getTodayDate();
            getHealthInfoDate(zdateNew);
        } else if (event == Action.ACTION_UP_APP) {
            // Shows the bean that showVersionInfo last filled; before any version reply it holds
            // only its defaults.
            UpDaterVersionDialog.show(this, bean);
        }
    }

    @Override
    public void onClick(View v) {
        // Badges are recomputed from stored counters on every tab click, before the page changes.
        showPoint();
        switch (v.getId()) {
            case R.id.tab1_ll:
                //刷新uuid
                UpDeviceList();
                // The tab1 page refreshes the device id list before it is shown.
                vpHome.setCurrentItem(tableViews.indexOf(v));
                break;
            case R.id.tab2_ll:
                //刷新模式 与步数信息
                refreshStepInAlert();
                // The message page gets fresh step and help counts, and its inner fragments are
                // notified.
                vpHome.setCurrentItem(tableViews.indexOf(v));
                if (messageFragment != null) {
                    messageFragment.NotiFragments();
                }
                break;
            case R.id.tab4_ll:
                // The school page's position is reset before the switch, so it opens from its
                // start.
                if (schoolFragment != null) {
                    schoolFragment.initPos();
                }
                vpHome.setCurrentItem(tableViews.indexOf(v));
                break;
            case R.id.tab5_ll:
                vpHome.setCurrentItem(tableViews.indexOf(v));
                break;
        }
    }

    //双击退出
    private long exitTime = 0;

    /**
     * Two presses within 2000 ms close the app. Example: a press at t stores t, and a second press
     * at t+1500 gives 1500, which is not above 2000, so the app finishes and the process exits. A
     * press at t+2500 only shows the toast again.
     */
    private void exit() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            toast("再按一次返回桌面");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Null until the download service connects; onServiceConnected casts the binder to this type,
     * so the service must return a DownloadBinder.
     */
    private UpDownloadService.DownloadBinder downloadBinder = null;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (UpDownloadService.DownloadBinder) service;
        }
    };

    /*应用更新*/
    //新版本号
    int newVer = 0;
    //当前版本号
    int Ver = 0;


    /**
     * Shared between showVersionInfo, which fills it, and the ACTION_UP_APP event, which shows it
     * in a dialog.
     */
    private DownLoadBean bean = new DownLoadBean();

    public void showVersionInfo(VersionInfo info) {
        if (info == null) {
            return;
        }
        bean.title = info.getEdition();
        bean.content = "是否更新当前最新版本";
        // The download URL is the configured HTTP base plus "/" plus the edition name from the
        // reply.
        bean.url = SSApplication.getInstance().getBuildConfig().getHttpBaseUrl() + "/" + info.getEditionName();
        bean.md5 = "";
        bean.versionCode = "";
        // Dots are removed before parsing, so "1.2.3" becomes 123. A parse failure is only printed
        // and leaves the previous numbers, which are used just for the log line below.
        String info_1 = info.getEdition().replace(".", "");
        String info_2 = AppUtil.getVersionName(this).replace(".", "");
        try {
            newVer = Integer.parseInt(info_1);
            Ver = Integer.parseInt(info_2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //当前版本小于新版本执行更新操作
        ToolsLog.LogD("更新", newVer + "====" + Ver);
        // The update decision comes from AppUtil.compareVersion on the raw version strings, not
        // from the parsed numbers.
        if (AppUtil.compareVersion(info.getEdition(), AppUtil.getVersionName(this)) > 0) {
            Intent intent = new Intent(this, UpDownloadService.class);
            // The service is both started and bound, so it keeps running after an unbind; binding
            // gives the activity a handle to start the download.
            startService(intent);
            bindService(intent, connection, BIND_AUTO_CREATE);

            // Binding completes asynchronously, so the download starts one second later. If the
            // service has not connected by then, only a toast appears and no retry follows.
            // onDestroy removes this runnable if the screen closes first.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (downloadBinder == null) {
                        toast("downloadBinder == null");
                        return;
                    }
                    downloadBinder.startDownload("" + bean.url);
                }
            }, 1000);
        }
    }

    /**
     * 获取步数闹钟信息
     *
     * @param helpNumberInfo
     */
    public void showHelpNumber(HelpNumberInfo helpNumberInfo) {
        if (helpNumberInfo == null) {
            // A null reply writes zeros, so screens never keep counts from the previously selected
            // device.
            ToolsSharedPrefer.setSharedPreferencesAll(this, "CountGo", 0);
            ToolsSharedPrefer.setSharedPreferencesAll(this, "CountOut", 0);
            ToolsSharedPrefer.setSharedPreferencesAll(this, "HelpCount", 0);
        } else {
            ToolsSharedPrefer.setSharedPreferencesAll(this, "CountGo", helpNumberInfo.getCountGo());
            ToolsSharedPrefer.setSharedPreferencesAll(this, "CountOut", helpNumberInfo.getCountOut());
            ToolsSharedPrefer.setSharedPreferencesAll(this, "HelpCount", helpNumberInfo.getHelpCount());
        }

        // Listeners read the three counters back from preferences after this broadcast.
        send(Action.ACTION_HELP_NUMBER);
    }

    public void showSelectDayFootSize(SelectFootsizeInfo selectFootsizeInfo) {
        if (selectFootsizeInfo == null) {
            ToolsSharedPrefer.setSharedPreferencesAll(this, "Footsize", 0);
        } else {
            ToolsSharedPrefer.setSharedPreferencesAll(this, "Footsize", selectFootsizeInfo.getFootSize());
        }
        // Sends the same broadcast as showHelpNumber, so listeners reload both step and help
        // counters.
        send(Action.ACTION_HELP_NUMBER);
    }

    public void showSellateq(List<SellateqInfo> sellateqInfo) {
        // The attendance list is stored in the DeviceHelper singleton, and the broadcast tells the
        // message page to read it.
        DeviceHelper.instance().setSellateqInfo(sellateqInfo);
        send(Action.ACTION_UPMSG_ONE);
    }

    public void showSellateq2(List<SellateqInfo> sellateqInfo) {
        // The alert list goes into a separate DeviceHelper slot from the attendance list and has
        // its own broadcast.
        DeviceHelper.instance().setSellateqInfoalert(sellateqInfo);
        send(Action.ACTION_UPMSG_TWO);
    }

    /**
     * 消息info点
     */
    public void showPoint() {
        // Returns before ButterKnife binding or without a current device id, leaving badges as
        // they were.
        if (rlInfoPoint == null) {
            return;
        }
        if (homeheaPoint == null) {
            return;
        }
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice == null || TextUtils.isEmpty(mdlGetDevice.getDid())) {
            ToolsLog.LogE("DeviceHelper==", "did=====null");
            return;
        }
        did = mdlGetDevice.getDid();
        // Each counter key is the stored phone, then a counter name, then the device id; for
        // example phone P and device D give "P" + "SOSBatt" + "D". Missing keys read as 0.
        int inOutShool = ToolsSharedPrefer.getIntSharedPreferences(this,
                SharedPreferencesManager.getString("phone") + "InOutShool" + did, 0);
        int sOSBatt = ToolsSharedPrefer.getIntSharedPreferences(this,
                SharedPreferencesManager.getString("phone") + "SOSBatt" + did, 0);
        int dYing = ToolsSharedPrefer.getIntSharedPreferences(this,
                SharedPreferencesManager.getString("phone") + "DYing" + did, 0);
        // The three message counters drive the message badge; the six health counters below drive
        // the health badge.
        int num_2 = inOutShool + sOSBatt + dYing;
        int oneHomeHea = ToolsSharedPrefer.getIntSharedPreferences(this,
                SharedPreferencesManager.getString("phone") + "OneHomeHea" + did, 0);
        int twoHomeHea = ToolsSharedPrefer.getIntSharedPreferences(this,
                SharedPreferencesManager.getString("phone") + "TwoHomeHea" + did, 0);
        int threeHomeHea = ToolsSharedPrefer.getIntSharedPreferences(this,
                SharedPreferencesManager.getString("phone") + "ThreeHomeHea" + did, 0);
        int fourHomeHea = ToolsSharedPrefer.getIntSharedPreferences(this,
                SharedPreferencesManager.getString("phone") + "FourHomeHea" + did, 0);
        int fiveHomeHea = ToolsSharedPrefer.getIntSharedPreferences(this,
                SharedPreferencesManager.getString("phone") + "FiveHomeHea" + did, 0);
        int sixHomeHea = ToolsSharedPrefer.getIntSharedPreferences(this,
                SharedPreferencesManager.getString("phone") + "SixHomeHea" + did, 0);
        int num_1 = oneHomeHea + twoHomeHea + threeHomeHea + fourHomeHea + fiveHomeHea + sixHomeHea;

        //数量显示
        if (num_1 > 0) {
            //健康显示
            if (homeheaPoint.getVisibility() != View.VISIBLE) {
                homeheaPoint.setVisibility(View.VISIBLE);
            }
        } else {
            if (homeheaPoint.getVisibility() != View.GONE) {
                homeheaPoint.setVisibility(View.GONE);
            }
        }

        if (num_2 > 0) {
            if (rlInfoPoint.getVisibility() != View.VISIBLE) {
                rlInfoPoint.setVisibility(View.VISIBLE);
            }
        } else {
            if (rlInfoPoint.getVisibility() != View.GONE) {
                rlInfoPoint.setVisibility(View.GONE);
            }
        }
        if (tvPageMsg == null) {
            return;
        }
        int num_Btatt = inOutShool + dYing + sOSBatt;

        // The count is capped for display: 120 shows "99" and 42 shows "42".
        if (num_Btatt >= 100) {
            tvPageMsg.setText("99");
        } else {
            tvPageMsg.setText("" + num_Btatt);
        }

    }

    /**
     * Both showMsg() and clearMsg() only redraw the badges from the stored counters; whatever
     * changed those counters did so before the call.
     */
    public void showMsg() {
        showPoint();
    }

    public void clearMsg() {
        showPoint();
    }

    public void showData(List<DynamicInfo> dynamicInfoList) {
        // The join-request list is kept in DeviceHelper, and ACTION_UPMSG_THREE tells the page
        // showing it to reload.
        DeviceHelper.instance().setDynamicInfos(dynamicInfoList);
        send(Action.ACTION_UPMSG_THREE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens the home screen instead of finishing, so this activity stays alive in the
            // background, and returning true consumes the key.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The builder is kept across alerts, while close() clears the dialog, so every alert builds a
     * new dialog from the same builder.
     */
    private AlertDialog.Builder builders = null;
    private AlertDialog dialogs = null;

    @SuppressLint("NewApi")
    public void ShowAdminAlert(String title, String content) {
        // Locks on the activity, so two callers cannot build and show alerts at the same time.
        synchronized (this) {
            // Any earlier alert is dismissed and dropped first, so only one SOS alert is on screen
            // and the null check below always creates a fresh dialog.
            close();
            if (builders == null) {
                builders = new AlertDialog.Builder(getApplicationContext());
            }
            View vViews = LayoutInflater.from(this).inflate(R.layout.alert_view, null);
            if (dialogs == null) {
                dialogs = builders.setView(vViews).create();
            }
            // API 26 and later require TYPE_APPLICATION_OVERLAY for overlay windows, and older
            // levels use TYPE_SYSTEM_ALERT; both need the overlay permission asked for in
            // initPermission.
            if (Build.VERSION.SDK_INT > 25) {
                dialogs.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialogs.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            dialogs.setCanceledOnTouchOutside(false);
            dialogs.setCancelable(false);
            // The window size is set after show, once the dialog's window has its attributes.
            if (!dialogs.isShowing()) {
                dialogs.show();
            }
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lay = dialogs.getWindow().getAttributes();
            // Example: a 1920 by 1080 display gives a height of 1152 and a width of 756, which is
            // 60% and 70%.
            lay.height = (int) (display.getHeight() * 0.6);
            lay.width = (int) (display.getWidth() * 0.7);
            dialogs.getWindow().setAttributes(lay);

            tvTitle = (TextView) vViews.findViewById(R.id.tvTitle);
            tvMessage = (TextView) vViews.findViewById(R.id.tvMessage);
            tvBtnClean = (TextView) vViews.findViewById(R.id.tvBtnClean);

            tvTitle.setText(title);
            // The message is prefixed with the time string from ToolsTimer.getTime4.
            tvMessage.setText(ToolsTimer.getTime4() + content);

            // Closing needs this button, since outside touches and back are disabled; it also
            // pauses any alarm that message 110 started.
            tvBtnClean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //停止铃声
                    MusicControl.getIntance(HomeActivity.this).pause();
                    dialogs.dismiss();
                }
            });

        }
    }

    private void close() {
        if (dialogs != null) {
            dialogs.dismiss();
            // Setting the field to null makes the next ShowAdminAlert create a new dialog rather
            // than reuse a dismissed one.
            dialogs = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every message and posted runnable, including the delayed
            // download start from showVersionInfo.
            mHandler.removeCallbacksAndMessages(null); // 撤销所有的延时更新操作
        }
        // Cancels the update manager's network work registered for this activity.
        AppUpdater.getInstance().getmNetManager().cancel(this);
    }


    /**
     * 获取电源锁，保持屏幕常亮（变暗）
     */
    @SuppressLint("InvalidWakeLockTag")
    @SuppressWarnings("deprecation")
    private void acquireWakeLock() {
        // Acquires only when no lock is held, so repeated calls do not stack locks.
        // SCREEN_DIM_WAKE_LOCK keeps the screen on but dimmed, tagged with this class's canonical
        // name.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, getClass().getCanonicalName());
            wakeLock.acquire();
        }
    }

    /**
     * 释放电源锁
     */
    @SuppressWarnings("deprecation")
    private void releaseWakeLock() {
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
            // Set to null after release so that acquireWakeLock can create a new lock later.
            wakeLock = null;
        }
    }

    /**
     * 电源锁
     */
    private PowerManager.WakeLock wakeLock;

    public void showHealthInfo(List<HealthReporInfo> healthReporInfos) {
    }

}
