/*
 * Fetches paged notice lists for the notice screen through the notice model. Each page, or the
 * failure message, is passed to the activity.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.NoticeModel;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.NoticeInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.NoticeActivity;

import java.util.List;

/**
 * 通知
 */

public class NoticePresenter extends PresenterImpl<NoticeActivity, NoticeModel> {
    public NoticePresenter(Context context) {
        super(context);
    }

    @Override
    public NoticeModel initModel() {
        return new NoticeModel();
    }

    /**
     * With page 1, showAddLoading runs here and dismissDialog runs in whichever callback fires.
     * With page 2 or later, neither runs. page is final so the listener sees the same value as
     * this check.
     */
    public void getNotice(String studentId, String deviceId, final int page, int pageSize) {
        if (page == 1) {
            getView().showAddLoading();
        }
        getModel().getNotice(studentId, deviceId, page, pageSize, new ResponseListener<List<NoticeInfo>>() {
            @Override
            public void onResponse(List<NoticeInfo> list) {
                getView().showData(list);
                if (page == 1) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                // Failures are shown for every page; only a first-page failure also closes the
                // dialog.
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
