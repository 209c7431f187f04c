/*
 * Sends the cooperation form to the server. The five values become keys of one JSON object, which
 * is posted as an application/json body through AddDeviceService.getAInsertCooperat. The call runs
 * on the io scheduler and its result is observed on the Android main thread, with the observer
 * registered in the model's composite disposable. A reply reaches the listener's onResponse when
 * isSuccess holds, and otherwise becomes an error status for onFailed.
 */
package finn.zyxh.tqgz.smartschoolbadge.business;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.AddDeviceService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessModel extends ModelImpl {
    /**
     * 提交商家合作信息
     */
    public void getAInsertCooperat(String coname, String phone, String companyName, String adressXiang, String prepare, final ResponseListener<List<BusinessInfo>> listener) {

        JSONObject jsonObject = new JSONObject();
        try {

            // Keys match the parameter names one for one; with org.json a null value removes the
            // key rather than sending null.
            jsonObject.put("coname", coname);
            jsonObject.put("phone", phone);
            jsonObject.put("companyName", companyName);
            jsonObject.put("adressXiang", adressXiang);
            jsonObject.put("prepare", prepare);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody params = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(AddDeviceService.class)
                .getAInsertCooperat(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<BusinessInfo>>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<List<BusinessInfo>> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            // For example, a failed reply's message goes through
                            // ErrorEngine.handleServiceResultError, and the presenter's onFailed
                            // then passes error.msg to the activity's toast.
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }

}
