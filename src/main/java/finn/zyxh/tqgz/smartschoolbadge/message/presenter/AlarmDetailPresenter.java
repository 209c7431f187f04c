/*
 * Loads data for the alarm detail screen: a device's location and its list of fences. Each request
 * goes through the model, and its callback hands the result straight to the activity. Neither call
 * depends on the other, so the activity may issue them in any order.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.FenceInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlLocation;
import finn.zyxh.tqgz.smartschoolbadge.message.model.AlarmDetailModel;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.AlarmDetailActivity;

import java.util.List;

/**
 * 告警详情
 */

public class AlarmDetailPresenter extends PresenterImpl<AlarmDetailActivity, AlarmDetailModel> {
    public AlarmDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public AlarmDetailModel initModel() {
        return new AlarmDetailModel();
    }

    /**
     * A null or empty device id returns before any request is made, so the view gets no callback
     * at all in that case.
     */
    public void getLocation(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        getModel().getLocation(deviceId, new BaseResponseListener<MdlLocation>() {
            @Override
            public void onResponse(MdlLocation mdlLocation) {
                super.onResponse(mdlLocation);
                // A successful but null body is shown as a message and not passed on, so
                // showGetLocationResult only ever receives a non-null location.
                if (mdlLocation == null) {
                    getView().showMsg("没有定位信息", true);
                } else {
                    getView().showGetLocationResult(mdlLocation);
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
            }
        });
    }

    /**
     * Unlike getLocation, the device id is passed on without an empty check. The list goes to
     * showFence exactly as received, and failure and completion leave the view unchanged.
     */
    public void getFence(String deviceId) {
        getModel().getFence(deviceId, new ResponseListener<List<FenceInfo>>() {
            @Override
            public void onResponse(List<FenceInfo> list) {
                getView().showFence(list);
            }

            @Override
            public void onFailed(ErrorStatus status) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
