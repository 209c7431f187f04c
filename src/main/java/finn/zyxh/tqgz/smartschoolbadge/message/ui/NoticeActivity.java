/*
 * Shows a paged, pull-to-refresh list of notices for one student, using the same common-list
 * layout as the homework screen. initView reads the intent extras, sets up the list and the
 * refresh layout, and calls loadData, which requests page currPage of type "1" from the presenter.
 * The presenter replies through showData, showFailure and the loading methods. A refresh or
 * reloadData resets currPage to 1 and empties the adapter first, so showData either builds the
 * adapter or appends to it.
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
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.NoticePresenter;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter.NoticeAdapter;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.List;

/**
 * BKMVPActivity provides getPresenter, mTitleBar and the failure, no-data and loading views, and
 * initPresenter chooses the presenter it creates.
 */
public class NoticeActivity extends BKMVPActivity<NoticePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * Assigned by ButterKnife.bind in onCreate; these fields are null until then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    /**
     * Built from the first non-empty page and kept afterwards; refreshes clear its contents
     * instead of recreating it.
     */
    private NoticeAdapter noticeAdapter;
    /**
     * Without a device id, loadData shows a toast and sends nothing.
     */
    private String mDid = "";
    private String mSchoolName = "";
    private String mTitle = "";
    private String mStudentId = "";
    /**
     * One-based page index: set to 1 on refresh and reload, and increased by one for each
     * load-more.
     */
    private int currPage = 1;

    @Override
    public NoticePresenter initPresenter(Context context) {
        return new NoticePresenter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before binding, or the two views would not be found.
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Missing extras come back as null and overwrite the "" defaults.
        mDid = getIntent().getStringExtra("did");
        mSchoolName = getIntent().getStringExtra("schoolName");
        mStudentId = getIntent().getStringExtra("studentId");
        mTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleBar.setTitleText(mTitle);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A one-dp divider in whole pixels: density 3.0 gives 3 px and density 1.5 gives 1 px.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, (int) (1 * TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3)));
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refresh = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refresh);
        refreshLayout.setIsShowLoadingMoreView(false);
        loadData();
    }

    /**
     * Receives each fetched page. If the adapter already has items or the page has items, the list
     * stays; only both being empty brings up the no-data view. For example, 10 items on page 1
     * create the adapter, a later empty page adds nothing, and an empty page right after a refresh
     * cleared the adapter shows the no-data view.
     */
    public void showData(List<NoticeInfo> result) {
        // Stopped before any branch so the refresh indicator ends even when there is no data.
        refreshLayout.endRefreshing();
        if ((noticeAdapter != null && noticeAdapter.getData() != null && noticeAdapter.getData().size() != 0) || (result != null && result.size() != 0)) {
            if (noticeAdapter == null) {
                noticeAdapter = new NoticeAdapter(R.layout.item_notice, result, this, mSchoolName);
                recyclerView.setAdapter(noticeAdapter);
                noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
            } else if (result != null && result.size() != 0) {
                noticeAdapter.addData(result);
            }
        } else {
            showNoDataView(getResources().getString(R.string.nosysteminfo));
        }
    }

    /**
     * The erro argument is ignored; a fixed retry message is shown.
     */
    public void showFailure(String erro) {
        showFailureView(getResources().getString(R.string.failloadagain), true);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    /**
     * Behaves like a pull-down refresh: page 1, cleared list, new request.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        currPage = 1;
        if (noticeAdapter != null) {
            noticeAdapter.clearData();
        }
        loadData();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // After clearing, an empty reply leads showData to the no-data view instead of keeping old
        // rows.
        currPage = 1;
        if (noticeAdapter != null) {
            noticeAdapter.clearData();
        }
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves to the next page before fetching, so showData appends that page to the current
        // rows.
        currPage++;
        loadData();
        return false;
    }

    /**
     * Requests data only with a non-empty device id and a logged-in user. Unlike the homework
     * screen, these early returns do not end the refresh indicator.
     */
    private void loadData() {
        if (TextUtils.isEmpty(mDid)) {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        if (UserHelper.instance().getUser() == null) {
            return;
        }
        // type "1" selects notices, 10 items per page
        getPresenter().getNotice( mStudentId, "1", currPage, 10);
    }
}
