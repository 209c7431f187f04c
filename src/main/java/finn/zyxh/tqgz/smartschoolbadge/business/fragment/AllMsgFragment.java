/*
 * Builds a three-row message menu (system, school, dynamic) for the current device from
 * SharedPreferences entries keyed by device id, and rebuilds it on device refresh or selection
 * events. A SystemInfoEvent of any type other than "7" updates a row and stores its content. Type
 * "7", or a tap on a row, clears that row's unread flag. Row order matters because both setRowMsg
 * and the click handler map index 0, 1 and 2 to system, school and dynamic. The host is cast to
 * HomeActivity to show or clear the unread badge, so this fragment must live in HomeActivity.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.sunday.common.event.EventAction;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlMessageMenu;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.HomeActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.MessageListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfoEvent;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.DynamicInfoActivity;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.SchoolListActivity;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.SystemInfoActivity;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllMsgFragment extends BKMVPFragment {
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    private Unbinder unbinder;
    private View view;
    private AlarmFragmentCallBack mainCallBack;
    private MessageListAdapter adapter;
    /**
     * Holds rows in groups of three, always in the order system, school, dynamic.
     */
    private List<MdlMessageMenu> mList;
    private Context mcontext;


    public void setRunFourFrag(AlarmFragmentCallBack runFourFrag) {
        this.mainCallBack = runFourFrag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mcontext = context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_msg, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Registration also delivers the @Subscribe SystemInfoEvent handler below. It is paired
        // with the unregister in onDestroyView.
        registerEventBus();

        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        adapter = new MessageListAdapter(R.layout.item_message, mList, getActivity());
        rvMessage.setAdapter(adapter);
    }

    @Override
    public void onMessageEvent(EventAction action) {
        super.onMessageEvent(action);
        // Both actions rebuild the menu in the same way.
        if (action == Action.ACTION_REFRESH_DEVICEMDOEL) {
            reData();
        } else if (action == Action.ACTION_SELECT_FG) {
            reData();
        }
    }

    private void reData() {
        // The list is cleared in place, so the adapter keeps the same list reference and
        // notifyDataSetChanged is enough to redraw it.
        mList.clear();
        List<MdlGetDevice> currentDevs = new ArrayList<>();
        // Only the current device is added, so one loop pass builds the three rows.
        currentDevs.add(DeviceHelper.instance().getCurrentDev());
        if (currentDevs.size() > 0) {
            for (int i = 0; i < currentDevs.size(); i++) {
                // Keys are a prefix plus the device id. For did "A1" the flag key is
                // "hmsgsystemA1" and the last-content key is "msgsystemA1".
                boolean hasSysMsg = SharedPreferencesManager.getBoolean("hmsgsystem" + currentDevs.get(i).getDid());
                boolean hasSchMsg = SharedPreferencesManager.getBoolean("hmsgschool" + currentDevs.get(i).getDid());
                boolean hasDyaMsg = SharedPreferencesManager.getBoolean("hmsgdynamic" + currentDevs.get(i).getDid());
                String msgSys = SharedPreferencesManager.getString("msgsystem" + currentDevs.get(i).getDid());
                String msgSch = SharedPreferencesManager.getString("msgschool" + currentDevs.get(i).getDid());
                String msgDyn = SharedPreferencesManager.getString("msgdynamic" + currentDevs.get(i).getDid());

                String schoolName = "";
                // A null school name is turned into an empty string before it is stored in the
                // row.
                if (currentDevs.get(i).getSchoolName() == null) {
                    schoolName = "";
                } else {
                    schoolName = currentDevs.get(i).getSchoolName();
                }

                // The class label joins fclassName and className, each added only if non-empty.
                // For example "A" and "B" give "AB", and only "B" gives "B". The values are read
                // from getCurrentDev, which is the same device as the loop entry.
                String className = "";
                if (!TextUtils.isEmpty(currentDevs.get(i).getFclassName())) {
                    className = DeviceHelper.instance().getCurrentDev().getFclassName();
                }
                if (!TextUtils.isEmpty(currentDevs.get(i).getClassName())) {
                    className = className + DeviceHelper.instance().getCurrentDev().getClassName();
                }
                // Arguments in order: icon, title, default hint, empty text, unread flag, did,
                // school name, last message (null becomes ""), student id as a string, class name.
                MdlMessageMenu systemInfo = new MdlMessageMenu(R.drawable.message_system,
                        currentDevs.get(i).getStudentName() + "的系统消息", "设置家人离开或到达时提醒您 ", "",
                        hasSysMsg, currentDevs.get(i).getDid(), schoolName,
                        msgSys == null ? "" : msgSys, currentDevs.get(i).getStudentId() + "", className);
                mList.add(systemInfo);

                MdlMessageMenu schoolInfo = new MdlMessageMenu(R.drawable.message_school, currentDevs.get(i).getStudentName() + "的学校消息", "暂时没有学校消息", "", hasSchMsg
                        , currentDevs.get(i).getDid(), schoolName, msgSch == null ? "" : msgSch, currentDevs.get(i).getStudentId() + "", className);
                mList.add(schoolInfo);

                // This row uses a constructor with one extra argument, the student's head image,
                // placed before the school name.
                MdlMessageMenu dynamicInfo = new MdlMessageMenu(R.drawable.message_personal, currentDevs.get(i).getStudentName() + "的动态消息", "暂时没有动态消息", "", hasDyaMsg, currentDevs.get(i)
                        .getDid()
                        , currentDevs.get(i).getStudentHeadimg(), schoolName, msgDyn == null ? "" : msgDyn, currentDevs.get(i).getStudentId() + "", className);
                mList.add(dynamicInfo);
            }
            // The badge is updated once all rows have been built.
            setNewMsgState();

        } else {//没有设备，默认消息提示
            MdlMessageMenu systemInfo = new MdlMessageMenu(R.drawable.message_system,
                    "系统消息", "设置家人离开或到达时提醒您 ", "", false, "", "",
                    "", "", "");
            mList.add(systemInfo);

            MdlMessageMenu schoolInfo = new MdlMessageMenu(R.drawable.message_school, "学校消息", "暂时没有学校消息", "", false
                    , "", "", "", "", "");
            mList.add(schoolInfo);

            MdlMessageMenu dynamicInfo = new MdlMessageMenu(R.drawable.message_personal, "动态消息", "暂时没有动态消息", "",
                    false, "", "", "", "", "");
            mList.add(dynamicInfo);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 判断是否有新消息
     */
    private void setNewMsgState() {
        // The badge shows if any row is unread. For example, flags false, true, false lead to
        // showMsg.
        boolean isAllFalse = true;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isHasNewMsg()) {
                isAllFalse = false;
                break;
            }
        }
        if (isAllFalse) {
            ((HomeActivity) getActivity()).clearMsg();
        } else {
            ((HomeActivity) getActivity()).showMsg();//有未读消息
        }
    }

    /**
     * The row changes only if the index exists and its did matches. An event for a device that is
     * not current therefore updates only the stored preferences, not the visible rows.
     */
    private void setRowMsg(int index, String did, String content) {
        if (index < mList.size() && TextUtils.equals(did, mList.get(index).getDid())) {
            mList.get(index).setHasNewMsg(true);
            mList.get(index).setMsg(content);
        }
    }

    /**
     * 消息通知：收到新的消息时或者消息查看完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SystemInfoEvent event) {
        // Every type except "7" is treated as new content. Type "7" clears the unread flag at the
        // event's position.
        if (!TextUtils.equals(event.getType(), "7")) {
            // The device is looked up among all known devices, and an event whose did matches none
            // of them is dropped.
            List<MdlGetDevice> list = DeviceHelper.instance().getDevices();
            MdlGetDevice model = null;
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(event.getDid(), list.get(i).getDid())) {
                    model = list.get(i);
                    break;
                }
            }
            if (model == null) {
                return;
            }
            String content = event.getContent();
            String childType = event.getChildType();
            String did = model.getDid();
            // One timestamp serves every child-type time key. Those keys carry no device id, so
            // the latest write from any device replaces the earlier one.
            String time = CalendarUtil.getAllCurrentTime();
            // Type "1" updates row 0, types "2" and "5" update row 1, and type "3" updates row 2.
            // Other types only show the badge and redraw.
            if (TextUtils.equals(event.getType(), "1")) {
                //系统消息
                setRowMsg(0, did, content);
                SharedPreferencesManager.putString("msgsystem" + did, content);
            } else if (TextUtils.equals(event.getType(), "2")) {
                //学校消息
                setRowMsg(1, did, content);
                SharedPreferencesManager.putString("msgschool" + did, content);
                // School child types "1" to "4" each store the content and a time under their own
                // keys. Any other child type stores only msgschool.
                if (TextUtils.equals(childType, "1")) {
                    SharedPreferencesManager.putString("smsghk" + did, content);
                    SharedPreferencesManager.putString("smsghktime", time);
                } else if (TextUtils.equals(childType, "2")) {
                    //成绩
                    SharedPreferencesManager.putString("smsg_grade" + did, content);
                    SharedPreferencesManager.putString("smsg_gradetime", time);
                } else if (TextUtils.equals(childType, "3")) {
                    SharedPreferencesManager.putString("smsgschedule" + did, content);
                    SharedPreferencesManager.putString("smsgscheduletime", time);
                } else if (TextUtils.equals(childType, "4")) {
                   //通知提醒
                    SharedPreferencesManager.putString("smsgnotice" + did, content);
                    SharedPreferencesManager.putString("smsgnoticetime", time);
                }
            } else if (TextUtils.equals(event.getType(), "3")) {
                //动态信息
                setRowMsg(2, did, content);
                SharedPreferencesManager.putString("msgdynamic" + model.getDid(), content);
            } else if (TextUtils.equals(event.getType(), "5")) {
                setRowMsg(1, did, content);
                SharedPreferencesManager.putString("msgschool" + did, content);
                SharedPreferencesManager.putString("smsg_grade" + did, content);
                SharedPreferencesManager.putString("smsg_gradetime", time);
            }
            ((HomeActivity) getActivity()).showMsg();
            adapter.notifyDataSetChanged();
        } else {
            // The position indexes mList directly and must lie within the current list size.
            int position = event.getPosition();
            mList.get(position).setHasNewMsg(false);
            adapter.notifyDataSetChanged();
            //判断是否有新消息
            setNewMsgState();
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        // If the adapter has not been built yet, no click listener is attached.
        if (adapter == null) return;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // i % 3 gives the row kind. For example, i = 4 gives 1, which is school.
                int position = i % 3;
                // The unread flag and dot are cleared only on system and dynamic rows. A school
                // row keeps both when tapped.
                if (!(mList.get(i).isHasNewMsg()) || position == 1) {
                } else {
                    mList.get(i).setHasNewMsg(false);
                    View v = view.findViewById(R.id.v_info_point);
                    v.setVisibility(View.GONE);
                }
                String did = mList.get(i).getDid();
                Bundle b = new Bundle();
                b.putString("did", did);
                b.putString("studentId", mList.get(i).getStudentId());
                b.putString("schoolName", mList.get(i).getSchoolName());
                b.putString("className", mList.get(i).getClassName());
                // The opened screen receives the device, student, school and class, plus the row
                // index as "position".
                b.putInt("position", i);
                if (position == 0) {
                    // The stored system unread flag is cleared, so the next rebuild shows this row
                    // as read. The school flag is not cleared anywhere in this handler.
                    SharedPreferencesManager.putBoolean("hmsgsystem" + did, false);
                    openActivity(SystemInfoActivity.class, b);
                } else if (position == 1) {
                    openActivity(SchoolListActivity.class, b);
                } else if (position == 2) {
                    SharedPreferencesManager.putBoolean("hmsgdynamic" + did, false);
                    openActivity(DynamicInfoActivity.class, b);
                }
                // The badge is recomputed after a row's flag may have been cleared.
                setNewMsgState();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        // No presenter is supplied. This fragment reads only DeviceHelper and SharedPreferences.
        return null;
    }

    public interface AlarmFragmentCallBack {
        /**
         * Same shape as AlertFragment's callback, but declared separately as a different type.
         */
        void OnClickRunFourFrg(int position, String cntent);
    }

}
