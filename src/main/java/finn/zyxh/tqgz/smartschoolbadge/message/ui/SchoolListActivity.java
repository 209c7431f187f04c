/*
 * Shows a fixed menu of four school-message categories for one device, marking each row whose
 * new-message flag is set in storage. Tapping a row clears that category's flag, hides the row's
 * marker and opens the homework, grade, schedule or notice screen. When all four flags are then
 * clear, the school-wide flag for the device is cleared and a SystemInfoEvent of type "7" carrying
 * the caller's list position is posted. Meanwhile getStudentInfo fetches the latest schedule,
 * whose id, title and date are stored for the schedule row's Intent.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlSchoolMenu;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter.SchoolListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.StudentInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfoEvent;
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.SchoolInfoPresenter;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SchoolListActivity extends BKMVPActivity<SchoolInfoPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SchoolListAdapter adapter;
    private String mDid = "";
    private String mSchoolName = "";
    private String mClassName = "";
    private String mStudentId = "";
    private String scheduleTitle = "";
    private String schedulePublishTime = "";
    /**
     * Stays -1 until showScheduleAbstract gets a non-null reply; tapping the schedule row earlier
     * sends "-1" with an empty title and time.
     */
    private long mScheduleId = -1;

    /**
     * Four rows in fixed order; the click handler maps a row index to its category by this order.
     */
    List<MdlSchoolMenu> mList;
    /**
     * Position given by the opener and echoed back in the posted event; -1 when the extra is
     * absent.
     */
    private int mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoollist);
        ButterKnife.bind(this);
    }

    @Override
    public SchoolInfoPresenter initPresenter(Context mContext) {
        return new SchoolInfoPresenter(mContext);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(getResources().getString(R.string.schoolinfo));
        mDid = getIntent().getStringExtra("did");
        mSchoolName = getIntent().getStringExtra("schoolName");
        mClassName = getIntent().getStringExtra("className");
        mStudentId = getIntent().getStringExtra("studentId");
        mPosition = getIntent().getIntExtra("position", -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(SchoolListActivity.this));
        mList = new ArrayList<>();

        // Per-device flags: each key is a category prefix plus the device id.
        boolean hasNewHw = SharedPreferencesManager.getBoolean("hmhomework" + mDid);//作业
        boolean hasNewGrade = SharedPreferencesManager.getBoolean("hmgrade" + mDid);//成绩
        boolean hasNewSchedule = SharedPreferencesManager.getBoolean("hmschedule" + mDid);//日程安排
        boolean hasNewNotice = SharedPreferencesManager.getBoolean("hmnotice" + mDid);//通知公告

        String hmmsg1 = SharedPreferencesManager.getString("smsghk" + mDid);//作业
        String hmsmg2 = SharedPreferencesManager.getString("smsg_grade" + mDid);//成绩
        String hmsmg3 = SharedPreferencesManager.getString("smsgschedule" + mDid);//日程安排
        String hmsmg4 = SharedPreferencesManager.getString("smsgnotice" + mDid);//通知公告

        // These time keys carry no device id, so every device shows the same times.
        String time1 = SharedPreferencesManager.getString("smsghktime");//作业
        String time2 = SharedPreferencesManager.getString("smsg_gradetime");//成绩
        String time3 = SharedPreferencesManager.getString("smsgscheduletime");//日程安排
        String time4 = SharedPreferencesManager.getString("smsgnoticetime");//通知公告
        // Rows 0 to 2 are titled with the class name and row 3 with the school name; every row
        // carries mDid.
        mList.add(new MdlSchoolMenu(R.drawable.schoolnews01, mClassName + getResources().getString(R.string.schhomework), getResources().getString(R.string.noabstract), time1, hasNewHw, mDid, mSchoolName, hmmsg1));
        mList.add(new MdlSchoolMenu(R.drawable.schoolnews02, mClassName + getResources().getString(R.string.schgrade), getResources().getString(R.string.noabstract), time2, hasNewGrade, mDid, mSchoolName, hmsmg2));
        mList.add(new MdlSchoolMenu(R.drawable.schoolnews03, mClassName + getResources().getString(R.string.schschedule), getResources().getString(R.string.noabstract), time3, hasNewSchedule, mDid, mSchoolName, hmsmg3));
        mList.add(new MdlSchoolMenu(R.drawable.schoolnews04, mSchoolName + getResources().getString(R.string.schnotice), getResources().getString(R.string.noabstract), time4, hasNewNotice, mDid, mSchoolName, hmsmg4));
        adapter = new SchoolListAdapter(R.layout.item_schoollist, mList, SchoolListActivity.this, mSchoolName);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hides the marker directly on the clicked view instead of rebinding the row.
                if (mList.get(position).isHasNewMsg()) {
                    mList.get(position).setHasNewMsg(false);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_newmsg);
                    imageView.setVisibility(View.GONE);
                }
                // With exactly four rows, position % 4 equals the position: 0 homework, 1 grade, 2
                // schedule, 3 notice.
                int type = position % 4;
                String did = mList.get(position).getDid();

                Bundle bundle = new Bundle();
                bundle.putString("did", did);
                bundle.putString("studentId", mStudentId);
                bundle.putString("schoolName", mList.get(position).getSchoolName());
                // The schedule branch overwrites this title with the fetched schedule title.
                bundle.putString("title", mList.get(position).getTitle());

                // Flags are read again from storage with a default of false, so the all-clear
                // check below sees current values for all four categories, not only the tapped
                // one.
                boolean hasNewHw = SharedPreferencesManager.getBoolean("hmhomework" + did, false);
                boolean hasNewGrade = SharedPreferencesManager.getBoolean("hmgrade" + did, false);
                boolean hasNewSchedule = SharedPreferencesManager.getBoolean("hmschedule" + did, false);
                boolean hasNewNotice = SharedPreferencesManager.getBoolean("hmnotice" + did, false);
                if (type == 0) {
                    if (hasNewHw) {
                        SharedPreferencesManager.putBoolean("hmhomework" + did, false);
                        hasNewHw = false;
                    }
                    openActivity(HomeworkActivity.class, bundle);
                } else if (type == 1) {
                    if (hasNewGrade) {
                        SharedPreferencesManager.putBoolean("hmgrade" + did, false);
                        hasNewGrade = false;
                    }
                    openActivity(StuGradeActivity.class, bundle);

                } else if (type == 2) {
                    if (hasNewSchedule) {
                        SharedPreferencesManager.putBoolean("hmschedule" + did, false);
                        hasNewSchedule = false;
                    }
                    // Schedule details come from showScheduleAbstract, and the time holds the date
                    // only.
                    bundle.putString("scheduleid", mScheduleId + "");
                    bundle.putString("title", scheduleTitle);
                    bundle.putString("time", schedulePublishTime);
                    openActivity(ScheduleActivity.class, bundle);
                } else if (type == 3) {
                    if (hasNewNotice) {
                        SharedPreferencesManager.putBoolean("hmnotice" + did, false);
                        hasNewNotice = false;
                    }
                    openActivity(NoticeActivity.class, bundle);

                }
                // Uses the flags after the tapped one was cleared, e.g. if only the grade flag was
                // set, tapping grade makes all four false and the event is posted; if homework
                // were still set, nothing is posted.
                if (!hasNewHw && !hasNewGrade && !hasNewSchedule && !hasNewNotice) {
                    // This branch also runs on every tap once all flags are already clear, so the
                    // event can be posted repeatedly.
                    SharedPreferencesManager.putBoolean("hmsgschool" + did, false);
                    SystemInfoEvent schoolMsg = new SystemInfoEvent();
                    schoolMsg.setType("7");
                    schoolMsg.setPosition(mPosition);
                    EventBus.getDefault().post(schoolMsg);
                }
            }
        });
        // Fetches the schedule summary that showScheduleAbstract stores for the schedule row.
        getPresenter().getStudentInfo(mStudentId + "");
    }

    public void showScheduleAbstract(StudentInfo info) {
        // Closes the progress dialog first, whether or not a reply came back; a null reply leaves
        // the schedule fields unchanged.
        dismissDialog();
        if (info != null) {
            // The SchoolInfo only holds the formatted publish time and is not added to any list.
            SchoolInfo schoolInfo = new SchoolInfo();
            scheduleTitle = info.getTitle();
            mScheduleId = info.getId();
            if (!TextUtils.isEmpty(info.getPublishTime())) {
                // Same rule as the other list: text with ':' or '-' is kept, otherwise it is
                // parsed as a long and formatted, and non-numeric text throws
                // NumberFormatException.
                if (info.getPublishTime().contains(":") || info.getPublishTime().contains("-")) {
                    schoolInfo.setPublishTime(info.getPublishTime());
                } else {
                    schoolInfo.setPublishTime(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss", Long.parseLong(info.getPublishTime())));
                }
                // Keeps the part before the first space, which is the date in the yyyy-MM-dd
                // HH:mm:ss pattern.
                schedulePublishTime = schoolInfo.getPublishTime().split(" ")[0];
            }
        }
    }

    public void showFailure(String failMsg) {
        // Shows the fixed failure text from resources in place of failMsg.
        showFailureView(getResources().getString(R.string.failloadagain), true);
    }

    public void showMsg(String msg) {
        // Only shows the toast; no further request follows.
        ToastUtils.showToast(this, msg);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    public void showData(List<SchoolInfo> infoslist) {
    }
}
