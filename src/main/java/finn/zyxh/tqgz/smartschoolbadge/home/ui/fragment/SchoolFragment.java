package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.sunday.common.cache.SharePerferenceHelper;
import finn.sunday.common.event.EventAction;
import finn.sunday.common.utils.StatusBarUtil;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlMenu;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.ChildSelectAdapter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.SchoolMenuListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.LeaveRecordListActivity;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.StudentInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfoEvent;
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.SchoolFragPresenter;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.ClassworkActivity;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.HomeworkActivity;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.NoticeActivity;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.ScheduleActivity;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.StuGradeActivity;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolFragment extends BKMVPFragment<SchoolFragPresenter> {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    Unbinder unbinder;
    private PopupWindow popClass;
    private MdlGetDevice mdlGetDevice;
    private SchoolMenuListAdapter menuListAdapter;

    private int mPosition = 0;
    private String mDid = "";
    private String mSchoolName = "";
    private String mClassName = "";
    private String mStudentId = "";
    private String scheduleTitle = "";
    private String schedulePublishTime = "";
    private long mScheduleId = -1;

    public static SchoolFragment newInstance() {
        SchoolFragment fragment = new SchoolFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school3, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public SchoolFragPresenter initPresenter(Context context) {
        return new SchoolFragPresenter(context);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext());
        registerEventBus();
        initMenu();
        initPos();
    }

    public void initPos() {
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice == null) {
            ToolsLog.LogE("initPos====", "(mdlGetDevice == null");
            return;
        }
        mDid = mdlGetDevice.getDid();
        mSchoolName = mdlGetDevice.getSchoolName();
        mClassName = mdlGetDevice.getClassName();
        mStudentId = mdlGetDevice.getStudentId() + "";
        SharePerferenceHelper sph = SharePerferenceHelper.createSharePerference("childs");
        mPosition = sph.getInt("child_selected", 0);
        mHandler.sendEmptyMessageDelayed(180, 100);
        initNewData();
    }

    private void initMenu() {
        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        List<MdlMenu> data = new ArrayList<>();
        data.add(new MdlMenu(R.drawable.schoolnews01, "班级作业", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "OneHomeHea" + mDid, 0)));
        data.add(new MdlMenu(R.drawable.schoolnews02, "考试成绩", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "TwoHomeHea" + mDid, 0)));
        data.add(new MdlMenu(R.drawable.schoolnews03, "课程表", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "ThreeHomeHea" + mDid, 0)));
        data.add(new MdlMenu(R.drawable.schoolnews04, "请假审批", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "FourHomeHea" + mDid, 0)));
        data.add(new MdlMenu(R.drawable.schoolnews05, "班级通知", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "FiveHomeHea" + mDid, 0)));
        data.add(new MdlMenu(R.drawable.schoolnews06, "学校公告", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "SixHomeHea" + mDid, 0)));
        menuListAdapter = new SchoolMenuListAdapter(R.layout.item_school_menu, data);
        rvMenu.setAdapter(menuListAdapter);
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setHasFixedSize(true);
        rvMenu.setFocusable(false);
    }

    private void initNewData() {
        List<MdlMenu> datas = new ArrayList<>();
        datas.add(new MdlMenu(R.drawable.schoolnews01, "班级作业", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "OneHomeHea" + mDid, 0)));
        datas.add(new MdlMenu(R.drawable.schoolnews02, "考试成绩", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "TwoHomeHea" + mDid, 0)));
        datas.add(new MdlMenu(R.drawable.schoolnews03, "课程表", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "ThreeHomeHea" + mDid, 0)));
        datas.add(new MdlMenu(R.drawable.schoolnews04, "请假审批", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "FourHomeHea" + mDid, 0)));
        datas.add(new MdlMenu(R.drawable.schoolnews05, "班级通知", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "FiveHomeHea" + mDid, 0)));
        datas.add(new MdlMenu(R.drawable.schoolnews06, "学校公告", ToolsSharedPrefer.getIntSharedPreferences(getActivity(), SharedPreferencesManager.getString("phone") + "SixHomeHea" + mDid, 0)));
        menuListAdapter.setNewData(datas);
    }

    public void showScheduleAbstract(StudentInfo sInfo) {
        if (sInfo != null) {
            SchoolInfo schoolInfo = new SchoolInfo();
            scheduleTitle = sInfo.getTitle();
            mScheduleId = sInfo.getId();
            if (!TextUtils.isEmpty(sInfo.getPublishTime())) {
                if (sInfo.getPublishTime().contains(":") || sInfo.getPublishTime().contains("-")) {
                    schoolInfo.setPublishTime(sInfo.getPublishTime());
                } else {
                    schoolInfo.setPublishTime(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss", Long.parseLong(sInfo.getPublishTime())));
                }
                schedulePublishTime = schoolInfo.getPublishTime().split(" ")[0];
            }
        }
    }

    public void showFailure(String msg) {
        ToastUtils.showToast(getActivity(), getResources().getString(R.string.failloadagain));
    }

    public void showMsg(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            SharePerferenceHelper sph = SharePerferenceHelper.createSharePerference("childs");
            mPosition = sph.getInt("child_selected", 0);
        }

        if (isVisibleToUser && isVisible()) {
            MdlGetDevice getDevice = DeviceHelper.instance().getCurrentDev();
            if (getDevice == null) {
                return;
            }
            if (TextUtils.equals(getDevice.getStudentName(), tvName.getText().toString())) {
                return;
            }
            if (getDevice.getOnlineType() == 0) {
                tvName.setText(getDevice.getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");
            } else {
                tvName.setText(getDevice.getStudentName());
            }
            if (!TextUtils.isEmpty(getDevice.getStudentHeadimg())) {
                mdlGetDevice = getDevice;
                mHandler.removeMessages(12);
                mHandler.sendEmptyMessageDelayed(12, 1000);
            } else {
                ToolsLog.LogE("mdlGetDevice==null", "civHead====1");
                civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        menuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("did", mDid);
                bundle.putString("studentId", mStudentId);
                bundle.putString("schoolName", mSchoolName);
                bundle.putString("className", mClassName);
                bundle.putInt("position", mPosition);
                //作业
                boolean hmhomework = SharedPreferencesManager.getBoolean("hmhomework" + mDid, false);
                //通知
                boolean hmnotice = SharedPreferencesManager.getBoolean("hmnotice" + mDid, false);
                //成绩单
                boolean hmgrade = SharedPreferencesManager.getBoolean("hmgrade" + mDid, false);
                //课程表
                boolean hmschedule = SharedPreferencesManager.getBoolean("hmschedule" + mDid, false);
                switch (position) {
                    //班级作业
                    case 0:
                        ToolsSharedPrefer.setSharedPreferencesAll(getActivity(), SharedPreferencesManager.getString("phone") + "OneHomeHea" + mDid, 0);
                        bundle.putString("title", "班级作业");
                        if (hmhomework) {
                            SharedPreferencesManager.putBoolean("hmhomework" + mDid, false);
                        }
                        openActivity(HomeworkActivity.class, bundle);
                        break;
                    //考试成绩
                    case 1:
                        ToolsSharedPrefer.setSharedPreferencesAll(getActivity(), SharedPreferencesManager.getString("phone") + "TwoHomeHea" + mDid, 0);
                        bundle.putString("title", "考试成绩");
                        if (hmgrade) {
                            SharedPreferencesManager.putBoolean("hmgrade" + mDid, false);
                        }
                        openActivity(StuGradeActivity.class, bundle);
                        break;
                    //课程表
                    case 2:
                        ToolsSharedPrefer.setSharedPreferencesAll(getActivity(), SharedPreferencesManager.getString("phone") + "ThreeHomeHea" + mDid, 0);
                        bundle.putString("title", "课程表");
                        if (hmschedule) {
                            SharedPreferencesManager.putBoolean("hmschedule" + mDid, false);
                        }
                        bundle.putString("scheduleid", mScheduleId + "");
                        bundle.putString("title", scheduleTitle);
                        bundle.putString("time", schedulePublishTime);
                        openActivity(ScheduleActivity.class, bundle);
                        break;
                    //请假审批
                    case 3:
                        ToolsSharedPrefer.setSharedPreferencesAll(getActivity(), SharedPreferencesManager.getString("phone") + "FourHomeHea" + mDid, 0);
                        bundle.putString("title", "请假批准");
                        openActivity(LeaveRecordListActivity.class);
                        break;
                    //班级通知
                    case 4:
                        ToolsSharedPrefer.setSharedPreferencesAll(getActivity(), SharedPreferencesManager.getString("phone") + "FiveHomeHea" + mDid, 0);
                        bundle.putString("title", "班级通知");
                        openActivity(ClassworkActivity.class, bundle);
                        break;
                    //公告
                    case 5:
                        ToolsSharedPrefer.setSharedPreferencesAll(getActivity(), SharedPreferencesManager.getString("phone") + "SixHomeHea" + mDid, 0);
                        bundle.putString("title", "公告");
                        if (hmnotice) {
                            SharedPreferencesManager.putBoolean("hmnotice" + mDid, false);
                        }
                        openActivity(NoticeActivity.class, bundle);
                        break;
                }
                initNewData();
                send(Action.ACTION_SCHOOLE_CONENT);
            }
        });
    }

    public void showData(List<SchoolInfo> beans) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SystemInfoEvent event) {
        initPos();
    }

    @Override
    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onMessageEvent(EventAction action) {
        super.onMessageEvent(action);
        if (action == Action.ACTION_REFRESH_DEVICEMDOEL) {
            if (DeviceHelper.instance().isDevsEmpty()) {
                tvName.setText(getResources().getString(R.string.adddevicefirst));
                civHead.setImageResource(R.drawable.head_portrait);
            } else {
                mdlGetDevice = DeviceHelper.instance().getCurrentDev();
                if (mdlGetDevice != null) {
                    if (!TextUtils.isEmpty(mdlGetDevice.getStudentName())) {
                        if (mdlGetDevice.getOnlineType() == 0) {
                            tvName.setText(mdlGetDevice.getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");
                        } else {
                            tvName.setText(mdlGetDevice.getStudentName());
                        }
                    }
                    if (!TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())) {
                        mHandler.removeMessages(12);
                        mHandler.sendEmptyMessageDelayed(12, 1000);
                    } else {
                        ToolsLog.LogE("mdlGetDevice==null", "civHead====2");
                        civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                    }

                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 180:
                    if (getPresenter() != null) {
                        getPresenter().getStudentInfo("" + mStudentId);
                    }
                    break;
                case 12:
                    ImageUtils.showImage(getActivity().getApplicationContext(), mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {

                        }

                        @Override
                        public void onFail() {

                        }
                    });
                    break;
            }
        }
    };

    @OnClick({R.id.civ_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击切换
            case R.id.civ_head:
                popupWindowProj(view);
                break;

        }
    }

    protected void popupWindowProj(View view) {
        List<MdlGetDevice> list = DeviceHelper.instance().getDevices();
        if (list == null || list.size() == 0) {
            return;
        }
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.popup_child_select, null);
        popClass = new PopupWindow(dialogView, (int) (TDevice.getWindowsWidth(getActivity()) * .4), ViewGroup.LayoutParams.WRAP_CONTENT);
        popClass.setOutsideTouchable(true);
        popClass.setBackgroundDrawable(new BitmapDrawable());
        popClass.setFocusable(true);
        popClass.showAsDropDown(view, 0, 30);
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_content);
        String old = tvName.getText().toString();
        final ChildSelectAdapter mPopupWindowFirAdapter = new ChildSelectAdapter(old, getActivity());
        mPopupWindowFirAdapter.setData(DeviceHelper.instance().getDevices());
        listView.setAdapter(mPopupWindowFirAdapter);
        SharePerferenceHelper sph = SharePerferenceHelper.createSharePerference("childs");
        listView.setSelection(sph.getInt("child_selected", 0));
        // 选择孩子后切换当前设备
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharePerferenceHelper sph = SharePerferenceHelper.createSharePerference("childs");
                sph.putInt("child_selected", position);
                mdlGetDevice = (MdlGetDevice) mPopupWindowFirAdapter.getItem(position);
                if (mdlGetDevice != null) {
                    if (mdlGetDevice.getStudentName() != null) {
                        if (mdlGetDevice.getOnlineType() == 0) {
                            tvName.setText(mdlGetDevice.getStudentName() + "(" + getResources().getString(R.string.deviceoffline) + ")");
                        } else {
                            tvName.setText(mdlGetDevice.getStudentName());
                        }
                    }
                    if (mdlGetDevice.getStudentHeadimg() != null && !TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())) {
                        mHandler.removeMessages(12);
                        mHandler.sendEmptyMessageDelayed(12, 1000);
                    } else {
                        civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                        ToolsLog.LogE("mdlGetDevice==null", "civHead====3");
                    }
                }
                if (popClass != null && popClass.isShowing()) {
                    popClass.dismiss();
                    popClass = null;
                }
                initPos();
            }

        });
        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        backgroundAlpha(1.0f);
    }


    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
}
