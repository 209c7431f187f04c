/*
 * Shows the leave records of the current device's student. initView sets a vertical layout manager
 * and asks the presenter for the records, which return to showData or showFailure; reloadData
 * repeats the request. Each successful answer swaps in a new adapter built on that list, so the
 * screen always shows the latest full result.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.LeaveRecordInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.LeaveRecordPresenter;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter.LeaveRecordListAdatper;

import java.util.List;

public class LeaveRecordListActivity extends BKMVPActivity<LeaveRecordPresenter> {

    @BindView(R.id.rv_leave_record)
    RecyclerView rvLeaveRecord;

    private LeaveRecordListAdatper recordListAdatper;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_record);
        ButterKnife.bind(this);

    }

    @Override
    public LeaveRecordPresenter initPresenter(Context context) {
        return new LeaveRecordPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();

        mTitleBar.setTitleText("请假记录");

        linearLayoutManager = new LinearLayoutManager(LeaveRecordListActivity.this);
        rvLeaveRecord.setLayoutManager(linearLayoutManager);

        // Asks for records only when a device is selected and its did is not empty; otherwise a
        // toast is shown and the list stays empty.
        if (null!= DeviceHelper.instance().getCurrentDev()&&!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())){
            getPresenter().getLeaveRecord(""+ DeviceHelper.instance().getCurrentDev().getStudentId());
        }else{
            ToastUtils.showToast(this,getResources().getString(R.string.adddevicefirst));
        }
    }

    public void showData(List<LeaveRecordInfo> recordInfos) {
        // A null answer and an empty answer both show the no-data view and leave any adapter
        // already set in place.
        if (null == recordInfos||recordInfos.size()==0) {
            showNoDataView(getResources().getString(R.string.noleaveinfo));
            return;
        }

        // A new adapter is made for each answer, so nothing has to be cleared before a reload.
        recordListAdatper = new LeaveRecordListAdatper(R.layout.item_leave_record, recordInfos, LeaveRecordListActivity.this);
        rvLeaveRecord.setAdapter(recordListAdatper);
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
        // Before asking again, this only checks that a device exists.
        if (null== DeviceHelper.instance().getCurrentDev()){
            ToastUtils.showToast(this,getResources().getString(R.string.adddevicefirst));
            return;
        }
        getPresenter().getLeaveRecord(""+DeviceHelper.instance().getCurrentDev().getStudentId());
    }

    public void showAddLoading() {
        showCustomLoading("正在加载");
    }
}
