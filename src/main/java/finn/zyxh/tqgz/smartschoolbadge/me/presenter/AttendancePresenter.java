/*
 * Drives the attendance screen by asking AttendanceModel for one student's attendance on a date.
 * It forwards either the AttendanceInfo or the failure message to AttendanceActivity. A loading
 * indicator is shown before the request and dismissed on both outcomes.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.AttendanceModel;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.AttendanceInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.AttendanceActivity;

public class AttendancePresenter extends PresenterImpl<AttendanceActivity, AttendanceModel> {
    public AttendancePresenter(Context context) {
        super(context);
    }

    @Override
    public AttendanceModel initModel() {
        return new AttendanceModel();
    }

    /**
     * Both callbacks run the base listener first, then update the view, and call dismissDialog
     * last, so the indicator closes whether the request succeeds or fails.
     */
    public void getAttendance(String studentId, String date) {
        getView().showAddLoading();
        getModel().getAttendance(studentId, date, new BaseResponseListener<AttendanceInfo>() {
            @Override
            public void onResponse(AttendanceInfo attendanceInfo) {
                super.onResponse(attendanceInfo);
                getView().showData(attendanceInfo);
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
