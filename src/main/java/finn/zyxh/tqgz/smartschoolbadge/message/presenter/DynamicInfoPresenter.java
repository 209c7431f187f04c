/*
 * Drives the dynamic message screen: it loads a device's message list and sends agree or reject
 * replies for that device. getDynamicInfo and agreeToAdd wrap their request in a loading dialog,
 * which is closed on both success and failure, and failures appear through showFailure.
 * rejectToAdd opens no dialog and reports only success, through showRejectSuccess.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.DynamicInfoModel;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.DynamicInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.DynamicInfoActivity;

import java.util.List;

/**
 * 动态消息
 */

public class DynamicInfoPresenter extends PresenterImpl<DynamicInfoActivity, DynamicInfoModel> {
    public DynamicInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public DynamicInfoModel initModel() {
        return new DynamicInfoModel();
    }

    public void getDynamicInfo(String deviceId) {
        getView().showAddLoading();
        getModel().getDynamicInfo(deviceId, new BaseResponseListener<List<DynamicInfo>>() {
            @Override
            public void onResponse(List<DynamicInfo> list) {
                super.onResponse(list);
                // The list is shown before the dialog is dismissed, so the view is filled while
                // the dialog is still up.
                getView().showData(list);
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

    /**
     * Every call opens the dialog. Both callbacks update the view first and then call
     * dismissDialog, so the dialog is closed whether the request succeeds or fails.
     */
    public void agreeToAdd(String deviceId) {
        getView().showAddLoading();
        getModel().agreeToAdd(deviceId, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().showAgreeSuccess();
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

    /**
     * No loading dialog is shown here. onFailed only defers to the base listener, so on failure
     * this presenter makes no call on the view.
     */
    public void rejectToAdd(String deviceId) {
        getModel().rejectToAdd(deviceId, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().showRejectSuccess();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
            }
        });
    }
}
