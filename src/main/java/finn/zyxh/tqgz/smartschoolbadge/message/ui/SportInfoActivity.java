/*
 * Shows a paged list of sport records for the student tied to the device id passed in the
 * launching intent. initView looks that device id up in DeviceHelper's device list to get a
 * student id, then asks the presenter for the first page. The outcome of each request goes to the
 * public showData and showFailure methods. Pull-down refresh and retry reset currPage to 1 and
 * clear the adapter before fetching again, while load-more advances currPage and appends. The
 * adapter is created on the first non-empty result and reused afterwards, so every later page
 * joins one list.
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
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SportInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.SportInfoPresenter;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter.SportInfoAdapter;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.List;

/**
 * 运动状况
 */
public class SportInfoActivity extends BKMVPActivity<SportInfoPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private SportInfoAdapter sportInfoAdapter;
    /**
     * Page last asked for: refresh and retry set it to 1, and each load-more adds one first, so
     * after a refresh and two load-mores the request is for page 3.
     */
    private int currPage = 1;
    private String mDid = "";
    /**
     * Filled in by initView from the device list; it stays empty if no device matches the did
     * extra and is then sent to the presenter as it is.
     */
    private String mStudentId = "";
    private String mSchoolName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sportinfo);
        ButterKnife.bind(this);
    }

    @Override
    public SportInfoPresenter initPresenter(Context context) {
        return new SportInfoPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(R.string.stateofsports);
        // getStringExtra returns null for an absent extra, which replaces the empty-string
        // defaults.
        mDid = getIntent().getStringExtra("did");
        mSchoolName = getIntent().getStringExtra("schoolName");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider thickness is the screen density times 1, truncated to int: a density of 2.75
        // gives a 2 px line.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 0, (int) (TDevice.getDensity(this) * 1f), getResources().getColor(R.color.textColor_level3)));
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Hides the footer view that BGARefreshLayout would show while more items load.
        refreshLayout.setIsShowLoadingMoreView(false);
        // Without a device id nothing is requested and the list stays empty; only a toast is
        // shown.
        if (TextUtils.isEmpty(mDid)){
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        List<MdlGetDevice> devices = DeviceHelper.instance().getDevices();
        // Scans every stored device; if several share the did, the student id of the last one
        // wins.
        for (int i = 0; i < devices.size(); i++) {
            MdlGetDevice device = devices.get(i);
            if (TextUtils.equals(mDid, device.getDid())) {
                mStudentId = device.getStudentId() + "";
            }
        }
        // The first page is asked for with a literal 1, and the true flag goes only with
        // first-page requests, while load-more passes false.
        getPresenter().getSportInfo(mStudentId + "", 1 + "", "6", true);
    }

    public void showData(List<SportInfo> data) {
        // Both end calls run for every result, so neither the refresh header nor a pending
        // load-more is left running.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // Rows stay on screen when the adapter already holds items or this response has some, so a
        // load-more that returns nothing after page 1 keeps the existing rows; only when both are
        // empty does the no-data view appear.
        if ((sportInfoAdapter != null && sportInfoAdapter.getData() != null && sportInfoAdapter.getData().size() != 0) || (data != null && data.size() != 0)) {
            if (sportInfoAdapter == null) {
                // Built once, on the first non-empty response, with that response list as its
                // data.
                sportInfoAdapter = new SportInfoAdapter(R.layout.item_sportinfo, data, this);
                recyclerView.setAdapter(sportInfoAdapter);
                sportInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            } else {
                // Later responses are appended, which suits load-more; a refresh depends on
                // clearData having emptied the adapter before its request.
                if (data != null && data.size() != 0) {
                    sportInfoAdapter.addData(data);
                }
            }
        } else {
            showNoDataView(getResources().getString(R.string.nostateofsports));
        }
    }

    public void showFailure(String msg) {
        // Also ends the refresh and load-more states, as showData does, so a failed request does
        // not leave the layout stuck.
        showFailureView(getResources().getString(R.string.failloadagain), true);
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        if (TextUtils.isEmpty(mDid)){
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        currPage = 1;
        if (sportInfoAdapter != null) sportInfoAdapter.clearData();
        initSportInfo();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    private void initSportInfo() {
        getPresenter().getSportInfo(mStudentId + "", 1 + "", "6", true);
    }

    private void getMoreSportInfo(int page) {
        getPresenter().getSportInfo(mStudentId + "", page + "", "6", false);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currPage = 1;
        if (sportInfoAdapter != null) sportInfoAdapter.clearData();
        initSportInfo();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // currPage advances before the request, and returning true keeps the layout in its
        // loading-more state until showData or showFailure calls endLoadingMore.
        currPage += 1;
        getMoreSportInfo(currPage);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
