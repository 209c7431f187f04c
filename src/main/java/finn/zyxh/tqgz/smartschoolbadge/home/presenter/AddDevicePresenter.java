/*
 * Presenter for AddDeviceActivity that creates an AddDeviceModel and forwards school, address and
 * device lookups to it. Each method hands the model an anonymous ResponseListener; of the three
 * methods, only deviceIdAdded relays its outcome to the view.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.AddDeviceModel;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.AddressInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.DeviceAddedInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.AddDeviceActivity;

import java.util.List;

public class AddDevicePresenter  extends PresenterImpl<AddDeviceActivity,AddDeviceModel>{
    public AddDevicePresenter(Context context) {
        super(context);
    }

    @Override
    public AddDeviceModel initModel() {
        return new AddDeviceModel();
    }

    /**
     * Passes groupName to the model's school query unchanged.
     */
    public void getSchool(String groupName){
        getModel().getSchool(groupName, new ResponseListener<List<SchoolInfo>>() {
            @Override
            public void onResponse(List<SchoolInfo> schoolInfos) {

            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getAddress(String rfId){
        // The model method is spelled getAdress, and the presenter passes it the RFID value
        // unchanged.
        getModel().getAdress(rfId, new ResponseListener<List<AddressInfo>>() {
            @Override
            public void onResponse(List<AddressInfo> addressInfos) {

            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void deviceIdAdded(String deviceId){
        // No loading dialog is shown here. A successful reply goes to reponseData, while a failure
        // goes to deviceNoAdded, which receives no error details; onComplete does nothing.
        getModel().deviceIdAdded(deviceId, new ResponseListener<DeviceAddedInfo>() {

            @Override
            public void onResponse(DeviceAddedInfo deviceAddedInfo) {

                getView().reponseData(deviceAddedInfo);

            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                getView().deviceNoAdded();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
