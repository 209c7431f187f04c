package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.request.DynamicInfoService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiModle extends ModelImpl {

    /**
     * 设置设备的家庭 Wi-Fi
     */
    public void getSetWifi(String did, String mac, String ssid, String password, ResponseListener<String> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("did", did);
            json.put("mac", mac);
            json.put("ssid", ssid);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(DynamicInfoService.class).getSetWifi(jsonBody(json)), listener);
    }

    private RequestBody jsonBody(JSONObject json) {
        return RequestBody.create(MediaType.parse("application/json"), json.toString());
    }

    private <T> void call(Observable<BaseResponse<T>> observable, ResponseListener<T> listener) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<T>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<T> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
