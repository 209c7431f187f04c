/*
 * Presenter for LocationFragment that fetches a device's location through LocationModel. Both
 * getLocation overloads handle the reply in the same way and differ only in whether the loading
 * dialog is shown.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.LocationModel;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlLocation;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.LocationFragment;

/**
 * mvp-定位
 */

public class LocationPresenter extends PresenterImpl<LocationFragment, LocationModel> {


    public LocationPresenter(Context context) {
        super(context);
    }

    @Override
    public LocationModel initModel() {
        return new LocationModel();
    }

    /**
     * 获取定位信息
     */
    public void getLocation(String deviceId) {
        // A null or empty deviceId returns at once, with no dialog and no callback to the view.
        if (TextUtils.isEmpty(deviceId)) return;
        getView().showLoadDialog();
        getModel().getLocation(deviceId, new BaseResponseListener<MdlLocation>() {
            @Override
            public void onResponse(MdlLocation mdlLocation) {
                super.onResponse(mdlLocation);
                // A successful reply with no data counts as a failure: the message is shown first
                // and showGetLocationFail follows, whereas a request failure calls
                // showGetLocationFail before showMsg.
                if (mdlLocation == null) {
                    getView().showMsg("没有定位信息", true);
                    getView().showGetLocationFail();
                } else {
                    getView().showGetLocationResult(mdlLocation);
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showGetLocationFail();
                getView().showMsg(status.msg);
            }
        });
    }

    /**
     * 获取定位信息
     * @param showLoading 如果是 true 就显示进度框
     */
    public void getLocation(String deviceId, boolean showLoading) {
        if (TextUtils.isEmpty(deviceId)) return;
        // Passing false loads without the dialog; the reply handling is the same as in the
        // one-argument form.
        if (showLoading) getView().showLoadDialog();
        getModel().getLocation(deviceId, new BaseResponseListener<MdlLocation>() {
            @Override
            public void onResponse(MdlLocation mdlLocation) {
                super.onResponse(mdlLocation);
                if (mdlLocation == null) {
                    getView().showMsg("没有定位信息", true);
                    getView().showGetLocationFail();
                } else {
                    getView().showGetLocationResult(mdlLocation);
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                // Same order as above: the fail state first, then the status message.
                getView().showGetLocationFail();
                getView().showMsg(status.msg);
            }
        });
    }


}
