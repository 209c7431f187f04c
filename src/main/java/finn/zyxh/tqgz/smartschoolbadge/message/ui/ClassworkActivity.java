/*
 * Lists class notices for a student, paging ten at a time and merging two message types into one
 * list. initView reads did, schoolName, studentId and title from the intent and sets up the list
 * and pull-to-refresh. It then calls loadData, which asks the presenter for type "2" and type "4"
 * notices for the current page. The results arrive in showData and showData2, which share one
 * adapter: the first non-empty response creates it and later ones append. Refresh and reloadData
 * reset currPage to 1 and clear the adapter before loading; load-more raises the page.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.NoticeInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.ClassworkPresenter;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter.HomeworkAdapter;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.List;

public class ClassworkActivity extends BKMVPActivity<ClassworkPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private HomeworkAdapter homeworkAdapter;
    private String mDid = "";
    private String mSchoolName = "";
    private String mTitle = "";
    private String mStudentId = "";
    /**
     * The page number is 1-based and is sent with both notice requests. Refresh and reload reset
     * it to 1, and each load-more adds one.
     */
    private int currPage = 1;//默认是第一页

    @Override
    public ClassworkPresenter initPresenter(Context context) {
        return new ClassworkPresenter(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mDid = getIntent().getStringExtra("did");
        mSchoolName = getIntent().getStringExtra("schoolName");
        mStudentId=getIntent().getStringExtra("studentId");
        mTitle=getIntent().getStringExtra("title");
        // The title bar keeps its default text when the intent carries no title.
        if(!TextUtils.isEmpty(mTitle)){
            mTitleBar.setTitleText(mTitle);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider height is one dp in pixels. On a screen where TDevice.getDensity returns 3.0
        // the line is 3 px, truncated to int.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, (int) (TDevice.getDensity(this) * 1), getResources().getColor(R.color.textColor_level3)));
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(viewHolder);
        refreshLayout.setIsShowLoadingMoreView(false);
        loadData();
    }


    public void showData(List<NoticeInfo> homeworkInfo) {
        refreshLayout.endRefreshing();
        // The no-data view appears only when the adapter holds nothing and this response is also
        // empty. An empty page after rows are already shown leaves the list unchanged.
        if ((homeworkAdapter == null || homeworkAdapter.getData() == null || homeworkAdapter.getData().size() == 0) && (homeworkInfo == null || homeworkInfo.size() == 0)) {
            showNoDataView(getResources().getString(R.string.nosysteminfo));
        } else {
            // The adapter is built lazily from the first non-empty response. Whichever notice
            // request answers first with items creates it, and the other appends through addData.
            if(homeworkAdapter ==null){
                homeworkAdapter = new HomeworkAdapter(R.layout.item_homework, homeworkInfo,this,mSchoolName);
                recyclerView.setAdapter(homeworkAdapter);
                // Item clicks are registered but do nothing.
                homeworkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            }else {
                if (homeworkInfo != null && homeworkInfo.size() != 0) {
                    homeworkAdapter.addData(homeworkInfo);
                }
            }
        }
    }


    /**
     * Identical handling to showData, as a second entry point. Both feed the same adapter in the
     * order responses arrive.
     */
    public void showData2(List<NoticeInfo> homeworkInfo) {
        refreshLayout.endRefreshing();
        if ((homeworkAdapter == null || homeworkAdapter.getData() == null || homeworkAdapter.getData().size() == 0) && (homeworkInfo == null || homeworkInfo.size() == 0)) {
            showNoDataView(getResources().getString(R.string.nosysteminfo));
        } else {
            if(homeworkAdapter ==null){
                homeworkAdapter = new HomeworkAdapter(R.layout.item_homework, homeworkInfo,this,mSchoolName);
                recyclerView.setAdapter(homeworkAdapter);
                homeworkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            }else {
                if (homeworkInfo != null && homeworkInfo.size() != 0) {
                    homeworkAdapter.addData(homeworkInfo);
                }
            }
        }
    }

    /**
     * msg is ignored; the failure view always shows the fixed reload text with the flag set to
     * true.
     */
    public void showFailure(String msg) {
        showFailureView(getResources().getString(R.string.failloadagain), true);//网络加载失败
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Resetting the page and clearing old rows first keeps page 1 from being appended after
        // what was already shown.
        currPage = 1;
        if (homeworkAdapter != null) {
            homeworkAdapter.clearData();
        }
        loadData();
    }

    public void showAddLoading() {
        showCustomLoading("\u6b63\u5728\u52a0\u8f7d");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currPage = 1;
        if (homeworkAdapter != null) {
            homeworkAdapter.clearData();
        }
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Each load-more requests the next page of both types, so a currPage of 2 becomes 3 and
        // both requests ask for page 3.
        currPage = currPage + 1;
        loadData();
        return false;
    }

    private void loadData() {
        // An empty or null device id only shows a toast, although the requests themselves are sent
        // with mStudentId.
        if (TextUtils.isEmpty(mDid))
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
        else {
            // With no logged-in user, no request is sent.
            if(UserHelper.instance().getUser()==null){
                return;
            }
            // Both requests use page size 10 and the same currPage, so each page can add up to 20
            // rows.
            getPresenter().getNotice(mStudentId, "2", currPage, 10);//加载类型为2的消息
            getPresenter().getNotice2(mStudentId, "4", currPage, 10);//加载类型为4的消息
        }
    }
}
