package finn.zyxh.tqgz.smartschoolbadge.business.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.AlertLocationInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.AddDeviceService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertLocationModel extends ModelImpl {
    /**
     * 查询警示发生时（dateTime）设备的位置
     */
    public void getAdressLocation(String dateTime, String did, final ResponseListener<AlertLocationInfo> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dateTime", dateTime);
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(AddDeviceService.class)
                .getAdressLocation(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<AlertLocationInfo>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<AlertLocationInfo> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
