/*
 * Loads paged notice lists for the classwork screen through the homework model. Both request
 * methods follow one pattern. A loading dialog is shown only for the first page, the list or the
 * error message goes to the view, and the dialog is closed in whichever callback ends a first-page
 * request. They differ only in the view method that receives the list: showData or showData2.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.HomeworkModel;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.NoticeInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.ClassworkActivity;

import java.util.List;

/**
 * 通知
 */

public class ClassworkPresenter extends PresenterImpl<ClassworkActivity, HomeworkModel> {
    public ClassworkPresenter(Context context) {
        super(context);
    }

    @Override
    public HomeworkModel initModel() {
        return new HomeworkModel();
    }

    /**
     * page is final so the listener can repeat the page == 1 test. For page 1 the dialog opens
     * here, while for page 2 and later no dialog is opened or closed.
     */
    public void getNotice(String studentId, String deviceId, final int page, int pageSize) {
        if (page == 1) {
            getView().showAddLoading();
        }
        getModel().getNotice(studentId, deviceId, page, pageSize, new ResponseListener<List<NoticeInfo>>() {

            @Override
            public void onResponse(List<NoticeInfo> list) {
                getView().showData(list);
                // Dismissal uses the same page == 1 test as showAddLoading, so the dialog is
                // closed only by the request that opened it.
                if (page == 1) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                // The error text reaches the view for every page, not only the first.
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

    /**
     * This is the same flow and the same model call as getNotice. Only the success path differs:
     * it sends the list to showData2.
     */
    public void getNotice2(String studentId, String deviceId, final int page, int pageSize) {
        if (page == 1) {
            getView().showAddLoading();
        }
        getModel().getNotice(studentId, deviceId, page, pageSize, new ResponseListener<List<NoticeInfo>>() {

            @Override
            public void onResponse(List<NoticeInfo> list) {
                getView().showData2(list);
                if (page == 1) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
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
