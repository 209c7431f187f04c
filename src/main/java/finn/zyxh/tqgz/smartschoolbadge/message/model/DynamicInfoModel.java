/*
 * Handles add requests for a device: it lists them by did, and accepts or rejects one by id. The
 * listing goes through the base call helper. Accept and reject build their own JSON body and
 * subscribe through handle, which checks the response's success flag before passing the data on.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.DynamicInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.request.DynamicInfoService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicInfoModel extends ModelImpl {
    /**
     * 设备的添加申请列表
     */
    public void getDynamicInfo(String did, final ResponseListener<List<DynamicInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(DynamicInfoService.class).getDynamicInfo(jsonBody(jsonObject)), listener);
    }

    /**
     * 同意添加申请
     */
    public void agreeToAdd(String id, final ResponseListener<String> listener) {
        // Accept and reject share the same id body and response handling; only the service method
        // differs.
        handle(createRetorfitService(DynamicInfoService.class).agreeToAdd(idBody(id)), listener);
    }

    /**
     * 拒绝（删除）添加申请
     */
    public void rejectToAdd(String id, final ResponseListener<String> listener) {
        handle(createRetorfitService(DynamicInfoService.class).rejectToAdd(idBody(id)), listener);
    }

    private RequestBody idBody(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the object's JSON text as an application/json body, e.g. {"id":"15"} for id 15.
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }

    private void handle(Observable<BaseResponse<String>> observable, ResponseListener<String> listener) {
        // The request runs on the io scheduler and the listener is called on the main thread. The
        // observer is handed the model's composite disposable.
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        // A failed business result becomes a listener failure that ErrorEngine
                        // builds from the server message; only a success passes the data on.
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
