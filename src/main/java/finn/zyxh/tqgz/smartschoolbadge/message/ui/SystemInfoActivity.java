/*
 * Shows a paged list of system notices for the device id in the launching intent and the logged-in
 * user. initView sets up the list and the refresh layout, then calls loadData. loadData serves
 * first load, pull-down refresh, retry and load-more alike, sending the device id, the user id,
 * currPage and a fixed 10 to the presenter. Refresh and retry reset currPage to 1 and clear the
 * adapter, while load-more only advances currPage. showData builds the adapter from the first
 * non-empty page and appends later pages to it.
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
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.SystemInfoPresenter;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter.SystemInfoAdapter;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.List;

/**
 * 系统通知列表
 */
public class SystemInfoActivity extends BKMVPActivity<SystemInfoPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate  {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private SystemInfoAdapter schoolInfoAdapter;
    private String mDid = "";
    private String mSchoolName = "";
    /**
     * Page sent by loadData; refresh and retry reset it to 1, and each load-more adds one before
     * its request.
     */
    private int currPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_systeminfo);
        ButterKnife.bind(this);
    }

    @Override
    public SystemInfoPresenter initPresenter(Context context) {
        return new SystemInfoPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(R.string.systeminfo);
        mDid = getIntent().getStringExtra("did");
        // The school name is read only to be handed to the adapter when it is created.
        mSchoolName = getIntent().getStringExtra("schoolName");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 0, (int) (TDevice.getDensity(this) * 1f), getResources().getColor(R.color.textColor_level3)));
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(false);
        loadData();
    }

    public void showData(List<SystemInfo> data) {
        // Only the refresh header is ended, because the load-more handler returns false and never
        // starts a loading state.
        refreshLayout.endRefreshing();
        // Existing rows or new rows keep the list on screen; the no-data view appears only when
        // both are empty.
        if ((schoolInfoAdapter != null && schoolInfoAdapter.getData() != null && schoolInfoAdapter.getData().size() != 0) || (data != null && data.size() != 0)) {
            if (schoolInfoAdapter == null) {
                // Built on the first non-empty page and used for every later page.
                schoolInfoAdapter = new SystemInfoAdapter(R.layout.item_systeminfo, data, this, mSchoolName);
                recyclerView.setAdapter(schoolInfoAdapter);
                schoolInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            } else {
                if (data != null && data.size() != 0) {
                    // Appends later pages; a refresh relies on clearData having emptied the
                    // adapter first.
                    schoolInfoAdapter.addData(data);
                }
            }
        } else {
            showNoDataView(getResources().getString(R.string.nosysteminfo));
        }
    }

    public void showFailure(String msg) {
        showFailureView(getResources().getString(R.string.failloadagain), true);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Resets to page 1 and drops the old rows so that the reload does not append a copy after
        // them.
        currPage = 1;
        if (schoolInfoAdapter != null) schoolInfoAdapter.clearData();
        loadData();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currPage = 1;
        if (schoolInfoAdapter != null) schoolInfoAdapter.clearData();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        currPage += 1;
        loadData();
        // Returning false means the layout does not wait for endLoadingMore after this request.
        return false;
    }

    private void loadData() {
        // Without a device id a toast is shown instead of a request.
        if (TextUtils.isEmpty(mDid)){
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        // With no logged-in user the request is skipped without a toast or failure view, and the
        // list stays as it is.
        if (UserHelper.instance().getUser() == null) return;
        // The user id is turned into a string, while the page and the fixed 10 are passed as ints.
        getPresenter().getSystemInfo(mDid, UserHelper.instance().getUser().getId() + "", currPage, 10);
    }
}
