/*
 * Fetches paged system messages for a student and device and passes each page, or the failure
 * message, to the system message screen.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.SystemInfoModel;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.SystemInfoActivity;

import java.util.List;

/**
 * 系统消息
 */

public class SystemInfoPresenter extends PresenterImpl<SystemInfoActivity, SystemInfoModel> {
    public SystemInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public SystemInfoModel initModel() {
        return new SystemInfoModel();
    }

    /**
     * Only page 1 shows the loading dialog here, and only a page 1 request dismisses it in
     * onResponse or onFailed. Later pages load without any dialog. page is final so the listener
     * can repeat the check.
     */
    public void getSystemInfo(String studentId, String deviceId, final int page, int pageSize) {
        if (page == 1) {
            getView().showAddLoading();
        }
        getModel().getSystemInfo(studentId, deviceId, page, pageSize, new ResponseListener<List<SystemInfo>>() {
            @Override
            public void onResponse(List<SystemInfo> list) {
                getView().showData(list);
                if (page == 1) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                // Failures are reported on every page; the dialog step is skipped past page 1.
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
