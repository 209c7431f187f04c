/*
 * Reads and changes a device's location mode setting for the location mode screen.
 * getLocationModel fetches the current setting by location id, and updateLocationModel writes a
 * new mode string together with an isHigh integer flag. Both calls open a loading dialog before
 * the request. Both close it on success and on failure, after the view has been updated, and both
 * send failure messages to showMsg.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.LocationModelInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.LocationModelModel;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.LocationModelActivity;

public class LocationModelPresenter extends PresenterImpl<LocationModelActivity, LocationModelModel> {

    public LocationModelPresenter(Context context) {
        super(context);
    }

    @Override
    public LocationModelModel initModel() {
        return new LocationModelModel();
    }

    /**
     * locationModel and isHigh are forwarded to the model exactly as given; nothing here checks
     * their values. The reply body is ignored, and success is reported only through setSuccess.
     */
    public void updateLocationModel(String locationModel, int isHigh) {
        getView().showAddLoading();
        getModel().updateLocationModel(locationModel, isHigh, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().setSuccess();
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

    /**
     * The fetched LocationModelInfo is handed to showLocationModel unchanged.
     */
    public void getLocationModel(long locationId) {
        getView().showAddLoading();
        getModel().getLocationModel(locationId, new BaseResponseListener<LocationModelInfo>() {
            @Override
            public void onResponse(LocationModelInfo locationModelInfo) {
                super.onResponse(locationModelInfo);
                getView().showLocationModel(locationModelInfo);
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
