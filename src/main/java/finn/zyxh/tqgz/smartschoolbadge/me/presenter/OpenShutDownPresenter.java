/*
 * Sends a device's timed start and end settings, each with its own operation type code, and
 * reports the outcome to the screen. A loading dialog surrounds the request. It is closed after
 * the view has been told of success or shown the failure message.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.OpenShutDownModel;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.OpenShutDownActivity;

public class OpenShutDownPresenter extends PresenterImpl<OpenShutDownActivity, OpenShutDownModel> {
    public OpenShutDownPresenter(Context context) {
        super(context);
    }

    @Override
    public OpenShutDownModel initModel() {
        return new OpenShutDownModel();
    }

    /**
     * All five values are forwarded to the model in the same order, unchanged. The time strings
     * and the operation type codes are not checked here.
     */
    public void openShutDownSet(String deviceId, String startTime, int startOperateType, String endTime, int endOperateType) {
        getView().showAddLoading();
        getModel().openShutDownSet(deviceId, startTime, startOperateType, endTime, endOperateType, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().OpenShutDownSetSuccess();
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
                getView().dismissDialog();
            }
        });
    }
}
