/*
 * Feeds the school news fragment. One request loads a page of school news, and another loads a
 * student's info for the schedule summary. Both go through the school info model, with callbacks
 * that update the fragment. Neither method opens a loading dialog, yet getSchoolInfo calls
 * dismissDialog on both its paths.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.common.constans.HttpConstant;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.SchoolFragment;
import finn.zyxh.tqgz.smartschoolbadge.message.model.SchoolInfoModel;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.StudentInfo;

import java.util.List;

/**
 * 校讯
 */

public class SchoolFragPresenter extends PresenterImpl<SchoolFragment, SchoolInfoModel> {
    public SchoolFragPresenter(Context context) {
        super(context);
    }

    @Override
    public SchoolInfoModel initModel() {
        return new SchoolInfoModel();
    }

    /**
     * page and pageSize pass straight through to the model with no first-page test. Success and
     * failure both end in dismissDialog.
     */
    public void getSchoolInfo(String studentId, String deviceId, int page, int pageSize) {
        getModel().getSchoolInfo(studentId, deviceId, page, pageSize, new BaseResponseListener<List<SchoolInfo>>() {
            @Override
            public void onResponse(List<SchoolInfo> schoolInfos) {
                super.onResponse(schoolInfos);
                getView().showData(schoolInfos);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().dismissDialog();
            }
        });
    }

    /**
     * No dialog is shown or dismissed here. The info goes to showScheduleAbstract as received.
     */
    public void getStudentInfo(String studentId) {
        getModel().getStudentInfo(studentId, new BaseResponseListener<StudentInfo>() {
            @Override
            public void onResponse(StudentInfo studentInfo) {
                super.onResponse(studentInfo);
                getView().showScheduleAbstract(studentInfo);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                // Errors are split by code: anything other than HttpConstant.SERVERERROR goes to
                // showMsg, and a server error goes to showFailure. For example, a status whose
                // code equals SERVERERROR ends in showFailure(status.msg).
                if (status.code != HttpConstant.SERVERERROR) {
                    getView().showMsg(status.msg);
                } else {
                    getView().showFailure(status.msg);
                }
            }
        });
    }
}
