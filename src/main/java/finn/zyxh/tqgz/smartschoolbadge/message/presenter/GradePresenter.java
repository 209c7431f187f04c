/*
 * Loads a student's grade list one page at a time for the grade screen. Each page, or the failure
 * message, is handed to the activity. A loading dialog covers only the first page.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.GradeModel;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.GradeInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.StuGradeActivity;

import java.util.List;

/**
 * 成绩
 */

public class GradePresenter extends PresenterImpl<StuGradeActivity, GradeModel> {
    public GradePresenter(Context context) {
        super(context);
    }

    @Override
    public GradeModel initModel() {
        return new GradeModel();
    }

    /**
     * For page 1 the dialog is opened here and closed in whichever callback runs. For later pages
     * neither happens, so further pages load without a blocking dialog. page is final so the
     * anonymous listener can read it.
     */
    public void getGarde(String studentId, final int page, int pageSize) {
        if (page == 1) {
            getView().showAddLoading();
        }
        getModel().getGarde(studentId, page, pageSize, new ResponseListener<List<GradeInfo>>() {
            @Override
            public void onResponse(List<GradeInfo> list) {
                getView().showData(list);
                if (page == 1) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                // The failure message is shown for every page, including pages after the first.
                getView().showFailure(status.msg);
                if (page == 1) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
