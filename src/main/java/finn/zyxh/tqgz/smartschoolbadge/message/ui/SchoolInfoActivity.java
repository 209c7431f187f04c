/*
 * Lists school information for one device, with a schedule summary as the first row followed by
 * paged school-info items. initView takes the device id and school name from the Intent, finds the
 * matching device to fill the student, class and fclass ids, then asks the presenter for student
 * info. showScheduleAbstract turns that reply into the first row, installs a new adapter and calls
 * loadData, which requests a page of 10 items; showData appends such pages to mList. Pull-down
 * refresh and reloadData clear mList and restart from getStudentInfo, so the schedule row is added
 * first again.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.base.RecycleViewDivider;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.StudentInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.SchoolInfoPresenter;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter.SchoolInfoAdapter;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh delegate, so pull-down and load-more gestures arrive in the two
 * BGARefreshLayout callbacks below.
 */
public class SchoolInfoActivity extends BKMVPActivity<SchoolInfoPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private SchoolInfoAdapter schoolInfoAdapter;
    /**
     * Stays -1 until a schedule summary arrives; it is sent to ScheduleActivity as a string, so a
     * tap before that would pass "-1".
     */
    private long mScheduleId = -1;
    /**
     * Backing rows for the list: index 0 is the schedule row once showScheduleAbstract has run,
     * and later indexes are appended pages.
     */
    private List<SchoolInfo> mList = new ArrayList<>();
    private String mDid = "";
    private String mSchoolName = "";
    /**
     * Ids are kept as strings because every request passes them as text; they stay empty when no
     * device matches mDid.
     */
    private String mStudentId = "";
    private String mClassId = "";
    private String mFClassId = "";
    private String scheduleTitle = "";
    private String schedulePublishTime = "";
    /**
     * Page number for getSchoolInfo: pull-down refresh sets it to 1 and each load-more raises it
     * by one.
     */
    private int currPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolinfo);
        ButterKnife.bind(this);
    }

    @Override
    public SchoolInfoPresenter initPresenter(Context mContext) {
        return new SchoolInfoPresenter(mContext);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(R.string.schoolinfo);
        mDid = getIntent().getStringExtra("did");
        mSchoolName = getIntent().getStringExtra("schoolName");

        recyclerView.setLayoutManager(new LinearLayoutManager(SchoolInfoActivity.this));
        // The divider is 1 dp converted to pixels, e.g. a density of 3.0 gives a 3 px line.
        recyclerView.addItemDecoration(new RecycleViewDivider(SchoolInfoActivity.this, LinearLayoutManager.HORIZONTAL, (int) (1.0f * TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3)));
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(false);

        // Without a device id nothing is requested, so the list stays empty and only the toast
        // appears.
        if (TextUtils.isEmpty(mDid)) {
            ToastUtils.showToast(SchoolInfoActivity.this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        List<MdlGetDevice> devices = DeviceHelper.instance().getDevices();
        // Scans every device; if several share mDid the last one's ids win, and with no match the
        // ids stay empty strings.
        for (int i = 0; i < devices.size(); i++) {
            MdlGetDevice mdlGetDevice = devices.get(i);
            if (TextUtils.equals(mDid, mdlGetDevice.getDid())) {
                mStudentId = mdlGetDevice.getStudentId() + "";
                mClassId = mdlGetDevice.getClassId() + "";
                mFClassId = mdlGetDevice.getFclassId() + "";
            }
        }
        getPresenter().getStudentInfo(mStudentId + "");
    }

    public void showData(List<SchoolInfo> infoslist) {
        // Ends the pull-down spinner before anything else, so it stops even for an empty page.
        refreshLayout.endRefreshing();
        // An empty or null page only closes the progress dialog; rows already shown are kept.
        if (infoslist == null || infoslist.size() == 0) {
            dismissDialog();
        } else {
            Log.e("tag", "test");
            if (mList != null) {
                mList.addAll(infoslist);
            }
            // The first non-empty page creates the adapter if showScheduleAbstract has not; later
            // pages only notify the existing one.
            if (schoolInfoAdapter != null) {
                schoolInfoAdapter.notifyDataSetChanged();
            } else {
                schoolInfoAdapter = new SchoolInfoAdapter(R.layout.item_schoolinfo, mList, SchoolInfoActivity.this, mSchoolName);
                recyclerView.setAdapter(schoolInfoAdapter);
            }
        }
    }

    public void showScheduleAbstract(StudentInfo info) {
        // A null reply adds no schedule row but still falls through to loadData at the end, so
        // school info is loaded anyway.
        if (info == null) {
            dismissDialog();
        } else {
            SchoolInfo schoolInfo = new SchoolInfo();
            scheduleTitle = info.getTitle();
            schoolInfo.setJobTitle(info.getTitle());
            schoolInfo.setPublishContent("无摘要");
            mScheduleId = info.getId();

            // Times containing ':' or '-' are kept as given; anything else is parsed as a long and
            // formatted, so non-numeric text such as "abc" throws NumberFormatException.
            if (!TextUtils.isEmpty(info.getPublishTime())) {
                if (info.getPublishTime().contains(":") || info.getPublishTime().contains("-")) {
                    schoolInfo.setPublishTime(info.getPublishTime());
                } else {
                    schoolInfo.setPublishTime(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss", Long.parseLong(info.getPublishTime())));
                }
                // Keeps only the part before the first space, e.g. a yyyy-MM-dd HH:mm:ss value
                // keeps its yyyy-MM-dd date, which is sent to ScheduleActivity.
                schedulePublishTime = schoolInfo.getPublishTime().split(" ")[0];
            } else {
                // With no publish time a fixed fallback text is shown, and schedulePublishTime
                // keeps its previous value.
                schoolInfo.setPublishTime("2019-05-16 9:00");
            }
            if (!TextUtils.isEmpty(info.getSchoolName())) {
                schoolInfo.setSchoolName(info.getSchoolName());
            }
            // mList is empty here on first load and after a refresh, so this row lands at index 0,
            // which the click handler relies on.
            mList.add(schoolInfo);
            // Each summary that arrives gets a new adapter, which replaces any earlier one and
            // receives the click listener.
            schoolInfoAdapter = new SchoolInfoAdapter(R.layout.item_schoolinfo, mList, SchoolInfoActivity.this, mSchoolName);
            recyclerView.setAdapter(schoolInfoAdapter);
            schoolInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the schedule row opens a screen; rows from later pages do nothing on
                    // tap.
                    if (position == 0) {
                        Intent intent = new Intent(SchoolInfoActivity.this, ScheduleActivity.class);
                        intent.putExtra("scheduleid", mScheduleId + "");
                        intent.putExtra("schoolName", mSchoolName);
                        intent.putExtra("title", scheduleTitle);
                        intent.putExtra("time", schedulePublishTime);
                        startActivity(intent);
                    }
                }
            });
        }
        // Chains the first page request after the summary, whether or not a summary came back.
        loadData();
    }

    public void showFailure(String failMsg) {
        // Shows the fixed failure text from resources instead of failMsg.
        showFailureView(getResources().getString(R.string.failloadagain), true);
    }

    public void showMsg(String msg) {
        // The page request still runs after the toast, so the list keeps loading after any message
        // shown here.
        ToastUtils.showToast(this, msg);
        loadData();
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        // Same restart as pull-down refresh, except that currPage is left at its current value.
        super.reloadData();
        if (TextUtils.isEmpty(mDid)) {
            ToastUtils.showToast(SchoolInfoActivity.this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        if (mList != null) {
            mList.clear();
        }
        if (schoolInfoAdapter != null) {
            schoolInfoAdapter.clearData();
        }
        getPresenter().getStudentInfo(mStudentId + "");
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets paging before the did check, so the page is 1 even when the early return skips
        // the request.
        currPage = 1;
        if (TextUtils.isEmpty(mDid)) {
            ToastUtils.showToast(SchoolInfoActivity.this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        if (mList != null) {
            mList.clear();
        }
        if (schoolInfoAdapter != null) {
            schoolInfoAdapter.clearData();
        }
        getPresenter().getStudentInfo(mStudentId + "");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances the page before requesting it; the loading-more view is hidden in initView.
        currPage++;
        loadData();
        return false;
    }

    private void loadData() {
        if (TextUtils.isEmpty(mDid)) {
            ToastUtils.showToast(SchoolInfoActivity.this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        // Requests by class and fclass id, 10 items per page; the device id is only checked, not
        // sent.
        getPresenter().getSchoolInfo(mClassId + "", mFClassId + "", currPage, 10);
    }
}
