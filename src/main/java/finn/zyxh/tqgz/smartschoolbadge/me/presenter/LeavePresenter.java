/*
 * Backs the leave request screen with two independent server calls. One submits a filled-in
 * LeaveParams application; the other looks up a teacher by number so the screen can show that
 * teacher's details. Neither call shows a loading dialog, and both send a failure's message to the
 * same showMsg hook.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.LeaveModel;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.LeaveParams;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.TeacherInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.LeaveActivity;

public class LeavePresenter extends PresenterImpl<LeaveActivity, LeaveModel> {
    public LeavePresenter(Context context) {
        super(context);
    }

    @Override
    public LeaveModel initModel() {
        return new LeaveModel();
    }

    /**
     * The reply body is ignored; the arrival of a response alone triggers showApplySuccess.
     */
    public void pleaseLeave(LeaveParams leaveParams) {
        getModel().pleaseLeave(leaveParams, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().showApplySuccess();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    /**
     * The TeacherInfo from the reply is handed to showTeacherInfo unchanged.
     */
    public void queryTeacher(String teacherNum) {
        getModel().queryTeacher(teacherNum, new BaseResponseListener<TeacherInfo>() {
            @Override
            public void onResponse(TeacherInfo teacherInfo) {
                super.onResponse(teacherInfo);
                getView().showTeacherInfo(teacherInfo);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }
}
