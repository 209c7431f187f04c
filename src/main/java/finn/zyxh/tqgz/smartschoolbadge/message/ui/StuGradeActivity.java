/*
 * Shows a paged list of grade records for a student whose id, device id, school name and title all
 * come from the launching intent. initView sets up the list and the refresh layout, then calls
 * loadData. loadData is the one request path for first load, pull-down refresh, retry and
 * load-more, and each of these sends currPage and a fixed 10 to the presenter. Refresh and retry
 * reset currPage to 1 and clear the adapter, while load-more only advances currPage. showData
 * creates the adapter from the first non-empty page and appends every later page to it.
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
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.GradeInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.GradePresenter;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter.StuGradeAdapter;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.List;

/**
 * 查看学生成绩
 */
public class StuGradeActivity extends BKMVPActivity<GradePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private StuGradeAdapter gradeAdapter;
    private String mDid = "";
    private String mSchoolName = "";
    private String mStudentId = "";
    private String mTitle = "";
    /**
     * Page sent by loadData; load-more adds one before requesting, so the first load-more asks for
     * page 2.
     */
    private int currPage = 1;

    @Override
    public GradePresenter initPresenter(Context context) {
        return new GradePresenter(context);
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
        mStudentId = getIntent().getStringExtra("studentId");
        mTitle = getIntent().getStringExtra("title");
        // The title bar text is changed only when a non-empty title extra was passed.
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleBar.setTitleText(mTitle);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 0, (int) (TDevice.getDensity(this) * 1f), getResources().getColor(R.color.textColor_level3)));
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(false);
        loadData();
    }

    public void showData(List<GradeInfo> data) {
        // Only the refresh header is ended here: load-more never enters a loading state, because
        // its handler returns false.
        refreshLayout.endRefreshing();
        // Existing rows or new rows keep the list on screen; the no-data view appears only when
        // both are empty.
        if ((gradeAdapter != null && gradeAdapter.getData() != null && gradeAdapter.getData().size() != 0) || (data != null && data.size() != 0)) {
            if (gradeAdapter == null) {
                // Built on the first non-empty page and given the school name extra along with the
                // data.
                gradeAdapter = new StuGradeAdapter(R.layout.item_grade, data, this, mSchoolName);
                recyclerView.setAdapter(gradeAdapter);
                gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            } else {
                if (data != null && data.size() != 0) {
                    // Later pages are appended; refresh and retry depend on clearData having
                    // emptied the adapter first.
                    gradeAdapter.addData(data);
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
        if (gradeAdapter != null) gradeAdapter.clearData();
        loadData();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currPage = 1;
        if (gradeAdapter != null) gradeAdapter.clearData();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        currPage += 1;
        loadData();
        // Returning false means the layout does not wait for endLoadingMore, which is why showData
        // never calls it.
        return false;
    }

    private void loadData() {
        // Only the device id is checked; the student id extra is passed on as received.
        if (TextUtils.isEmpty(mDid)){
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
            return;
        }
        getPresenter().getGarde(mStudentId, currPage, 10);
    }
}
