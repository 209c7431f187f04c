/*
 * Shows a paged list of grade records for the student of the selected device, with pull-down
 * refresh. initView sets up the list and refresh layout and asks the presenter for page 1, and the
 * presenter answers through showData, showFailure and dismissDialog. currPage is shared by the
 * refresh callbacks, reloadData and loadData. A refresh or reload resets it to 1 and clears the
 * adapter before loading, while load-more increments it. showData appends each returned page to
 * the single adapter.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.GradeInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.GradePresenter;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter.GradeAdapter;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.List;

public class GradeActivity extends BKMVPActivity<GradePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private GradeAdapter mGradeAdapter;
    private GradeAdapter gradeAdapter;
    /**
     * Page number sent as the second argument of getGrade; it starts at 1 and goes back to 1
     * whenever the list is rebuilt.
     */
    private int currPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(R.string.grade);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider height is one density-independent pixel turned into pixels: at a density of
        // 3.0 it is (int)(1.0f * 3.0) = 3 px.
        recyclerView.addItemDecoration(new RecycleViewDivider(this,0,(int)(1.0f * TDevice.getDensity(this)),getResources().getColor(R.color.textColor_level3)));

        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down refresh is enabled, but the load-more footer view is hidden.
        refreshLayout.setIsShowLoadingMoreView(false);

        // Without a selected device there is no student id, so only a toast is shown and no
        // request is sent.
        if (null!= DeviceHelper.instance().getCurrentDev()){
            getPresenter().getGrade(""+ DeviceHelper.instance().getCurrentDev().getStudentId(),"1","6",true);
        }else{
            ToastUtils.showToast(GradeActivity.this,getResources().getString(R.string.adddevicefirst));
        }
    }

    @Override
    public GradePresenter initPresenter(Context context) {
        return new GradePresenter(context);
    }

    public void showData(List<GradeInfo> gradeInfos) {
        refreshLayout.endRefreshing();
        // The no-data view appears only when the adapter holds nothing and the new page is also
        // empty. An empty later page on a filled list leaves the shown rows in place.
        if ((gradeAdapter == null|| gradeAdapter.getData()==null||gradeAdapter.getData().size()==0)&&(gradeInfos==null||gradeInfos.size()==0)){
            showNoDataView(getResources().getString(R.string.nograde));
            return;
        }
        // The first non-empty result creates the adapter around that list. Later results are
        // appended with addData, which is why a reload must clear the adapter first.
        if (gradeAdapter==null){
            gradeAdapter = new GradeAdapter(R.layout.item_grade_me,gradeInfos,GradeActivity.this);
            recyclerView.setAdapter(gradeAdapter);
            gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }else{
            if (gradeInfos != null && gradeInfos.size() != 0) {
                gradeAdapter.addData(gradeInfos);
            }
        }
    }

    public void showFailure(String msg) {
        showFailureView(getResources().getString(R.string.failloadagain),true);
        refreshLayout.endRefreshing();
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Resetting the page and clearing the rows before loading stops page 1 from being appended
        // after the old rows.
        currPage = 1;
        if (null != gradeAdapter) {
            gradeAdapter.clearData();
        }
        loadData();
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Same reset as reloadData: back to page 1 with an empty adapter, so the refreshed first
        // page replaces the list instead of extending it.
        currPage = 1;
        if (null != gradeAdapter) {
            gradeAdapter.clearData();
        }
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves to the next page before requesting it; after pages 1 and 2 have loaded, the next
        // call asks for page 3.
        currPage++;
        loadData();
        return false;
    }

    /**
     * Shared by reload, refresh and load-more; it sends the current page with the same fixed third
     * argument and flag as the first request in initView.
     */
    private void loadData(){
        if (null!= DeviceHelper.instance().getCurrentDev()){
            getPresenter().getGrade(""+ DeviceHelper.instance().getCurrentDev().getStudentId(),""+currPage,"6",true);
        }else{
            refreshLayout.endRefreshing();
            ToastUtils.showToast(GradeActivity.this,getResources().getString(R.string.adddevicefirst));
        }
    }
}
