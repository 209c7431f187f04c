/*
 * Routes three device-management actions through DeviceManagerModel and back to
 * DeviceManagerActivity: unbinding a device, reading its battery level and switching it off
 * remotely. None of these methods shows or dismisses a loading indicator. Each success has its own
 * view callback, while every failure goes to showMsg with status.msg.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.DeviceManagerModel;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.ElectricQuantityInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.DeviceManagerActivity;

public class DeviceManagerPresenter extends PresenterImpl<DeviceManagerActivity, DeviceManagerModel> {

    public DeviceManagerPresenter(Context context) {
        super(context);
    }

    @Override
    public DeviceManagerModel initModel() {
        return new DeviceManagerModel();
    }

    /**
     * The equipment id is a long here but a String for remoteShutDown, so callers pass it
     * differently per action; the server's String reply is not used.
     */
    public void deleteDevice(String userId, long equipmentId) {
        getModel().deleteDevice(userId, equipmentId, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().deleteDeviceSuccess();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    /**
     * A student id, not an equipment id, selects the device here, and the ElectricQuantityInfo
     * goes straight to showData.
     */
    public void getElectricQuantity(String studentId) {
        getModel().getElectricQuantity(studentId, new BaseResponseListener<ElectricQuantityInfo>() {
            @Override
            public void onResponse(ElectricQuantityInfo info) {
                super.onResponse(info);
                getView().showData(info);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);

            }
        });
    }


    /**
     * Success only triggers the confirmation callback; the reply text is not shown.
     */
    public void remoteShutDown(String equipmentId) {
        getModel().remoteShutDown(equipmentId, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().remoteShutDownSuccess();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);


            }
        });
    }

}
