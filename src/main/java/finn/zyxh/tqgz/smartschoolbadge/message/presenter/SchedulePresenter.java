/*
 * Loads a student's timetable and hands it to the schedule screen. The result is a list of lists
 * of ScheduleInfo, which goes to showData exactly as received.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.ScheduleModel;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.ScheduleInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.ScheduleActivity;

import java.util.List;

/**
 * 课程表
 */

public class SchedulePresenter extends PresenterImpl<ScheduleActivity, ScheduleModel> {
    public SchedulePresenter(Context context) {
        super(context);
    }

    @Override
    public ScheduleModel initModel() {
        return new ScheduleModel();
    }

    /**
     * Every call shows the loading dialog. Both callbacks update the view and then dismiss it, so
     * the dialog is closed on success and on failure alike.
     */
    public void getSchedule(String studentId) {
        getView().showAddLoading();
        getModel().getSchedule(studentId, new BaseResponseListener<List<List<ScheduleInfo>>>() {
            @Override
            public void onResponse(List<List<ScheduleInfo>> lists) {
                super.onResponse(lists);
                getView().showData(lists);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                // On failure the message goes to showFailure before the dialog is dismissed.
                getView().showFailure(status.msg);
                getView().dismissDialog();
            }
        });
    }
}
