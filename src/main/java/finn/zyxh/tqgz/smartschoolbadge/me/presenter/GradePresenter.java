/*
 * Fetches grade analysis results for one student, semester and exam, and hands the resulting list
 * to the grade screen. The caller chooses whether a loading dialog wraps the request. The same
 * flag later decides whether that dialog is dismissed, so showing and dismissing stay paired.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.GradeModel;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.GradeInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.GradeActivity;

import java.util.List;

public class GradePresenter extends PresenterImpl<GradeActivity, GradeModel> {

    public GradePresenter(Context context) {
        super(context);
    }

    @Override
    public GradeModel initModel() {
        return new GradeModel();
    }

    /**
     * 成绩分析
     */
    public void getGrade(String studentId, String semesterId, String examId, boolean isShowAnim) {
        if (isShowAnim) {
            getView().showAddLoading();
        }
        getModel().getGrade(studentId, semesterId, examId, new ResponseListener<List<GradeInfo>>() {
            @Override
            public void onResponse(List<GradeInfo> gradeInfos) {
                getView().showData(gradeInfos);
                if (isShowAnim)
                    getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                // Only the status message reaches the view, and it is passed before the dialog
                // closes.
                getView().showFailure(errorStatus.msg);
                if (isShowAnim)
                    getView().dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
