/*
 * Shows a paged, pull-to-refresh list of homework entries for one student, using the shared
 * common-list layout. initView reads the intent extras, sets up the list and the refresh layout,
 * then calls loadData, which asks the presenter for page currPage of type "3". The presenter
 * answers through showData, showFailure and the loading methods. Pull-down refresh and reloadData
 * both reset currPage to 1 and empty the adapter before loading, so the next showData call either
 * builds the adapter or appends to it.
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
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.HomeworkPresenter;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter.HomeworkAdapter;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.List;

/**
 * BKMVPActivity supplies getPresenter, mTitleBar and the loading, failure and no-data views used
 * here, and initPresenter tells it which presenter to create.
 */
public class HomeworkActivity extends BKMVPActivity<HomeworkPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filled in by ButterKnife.bind in onCreate, so these views can be used from then on but not
     * before.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    /**
     * Created on the first non-empty result and then reused; refreshes clear its data rather than
     * replacing it.
     */
    private HomeworkAdapter homeworkAdapter;
    /**
     * loadData needs this: while it is null or empty, no request is sent.
     */
    private String mDid = "";
    private String mSchoolName = "";
    private String mTitle = "";
    private String mStudentId = "";
    /**
     * One-based page index sent to the presenter: reset to 1 on refresh and reload, and raised by
     * one on each load-more.
     */
    private int currPage = 1;

    @Override
    public HomeworkPresenter initPresenter(Context context) {
        return new HomeworkPresenter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before binding so ButterKnife can find recyclerView and
        // refreshLayout in it.
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        super.initView();
        // getStringExtra returns null for a missing extra, so each of these fields can end up null
        // even though it starts as "".
        mDid = getIntent().getStringExtra("did");
        mSchoolName = getIntent().getStringExtra("schoolName");
        mStudentId = getIntent().getStringExtra("studentId");
        mTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleBar.setTitleText(mTitle);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 1dp converted to pixels and truncated, so a density of 2.75 gives 2 px.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, (int) (1 * TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3)));
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refresh = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refresh);
        refreshLayout.setIsShowLoadingMoreView(false);
        loadData();
    }

    /**
     * Called with each fetched page. The list is kept if the adapter already holds items or the
     * page is non-empty, and the no-data view is shown only when both are empty. For example, page
     * 1 with 10 items creates the adapter; page 2 with 0 items keeps those 10 and adds nothing; a
     * refresh that clears the adapter and then gets 0 items shows the no-data view.
     */
    public void showData(List<NoticeInfo> result) {
        // Ended first so the pull-down indicator stops on every outcome, including the empty one.
        refreshLayout.endRefreshing();
        if ((homeworkAdapter != null && homeworkAdapter.getData() != null && homeworkAdapter.getData().size() != 0) || (result != null && result.size() != 0)) {
            if (homeworkAdapter == null) {
                // The first non-empty page becomes the adapter's initial data.
                homeworkAdapter = new HomeworkAdapter(R.layout.item_homework, result, this, mSchoolName);
                recyclerView.setAdapter(homeworkAdapter);
                homeworkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
            } else if (result != null && result.size() != 0) {
                homeworkAdapter.addData(result);
            }
        } else {
            showNoDataView(getResources().getString(R.string.nosysteminfo));
        }
    }

    /**
     * The error text passed in is not shown; the user always sees the generic retry message.
     */
    public void showFailure(String erro) {
        showFailureView(getResources().getString(R.string.failloadagain), true);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    /**
     * Restarts from page 1 with an emptied list, the same as a pull-down refresh.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        currPage = 1;
        if (homeworkAdapter != null) {
            homeworkAdapter.clearData();
        }
        loadData();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before loading means the next showData sees an empty adapter, so an empty first
        // page falls through to the no-data view.
        currPage = 1;
        if (homeworkAdapter != null) {
            homeworkAdapter.clearData();
        }
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances to the next page and fetches it, and showData then appends the result to the
        // existing adapter.
        currPage++;
        loadData();
        return false;
    }

    /**
     * Sends a request only when a device id is set and a user is logged in. Each early return
     * still ends the refresh, so the pull-down indicator does not keep spinning.
     */
    private void loadData() {
        // Both null and "" count as empty here, and the user is shown a toast.
        if (TextUtils.isEmpty(mDid)) {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
            refreshLayout.endRefreshing();
            return;
        }
        if (UserHelper.instance().getUser() == null) {
            refreshLayout.endRefreshing();
            return;
        }
        // type "3" selects homework, 10 items per page
        getPresenter().getNotice( mStudentId, "3", currPage, 10);
    }
}
