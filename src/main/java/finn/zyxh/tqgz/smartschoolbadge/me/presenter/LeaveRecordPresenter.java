/*
 * Loads a student's leave records by student number and shows them as a list on the leave record
 * screen. A loading dialog opens before the request. It is closed on both the success and the
 * failure path, after the view has received the data or the error message.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.LeaveRecordModel;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.LeaveRecordInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.LeaveRecordListActivity;

import java.util.List;

public class LeaveRecordPresenter extends PresenterImpl<LeaveRecordListActivity, LeaveRecordModel> {
    public LeaveRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public LeaveRecordModel initModel() {
        return new LeaveRecordModel();
    }

    /**
     * studentNum goes to the model unchanged. On failure the view receives only the status
     * message, not the status itself.
     */
    public void getLeaveRecord(String studentNum) {
        getView().showAddLoading();
        getModel().getLeaveRecord(studentNum, new BaseResponseListener<List<LeaveRecordInfo>>() {
            @Override
            public void onResponse(List<LeaveRecordInfo> leaveRecordInfos) {
                super.onResponse(leaveRecordInfos);
                getView().showData(leaveRecordInfos);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showFailure(status.msg);
                getView().dismissDialog();
            }
        });
    }
}
