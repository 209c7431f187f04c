/*
 * Posts one student health report to the server as a JSON body and hands the parsed list result to
 * a ResponseListener. The request runs on the IO scheduler, and the result is delivered on the
 * Android main thread. The subscription is registered with the model's composite disposable, so it
 * can be disposed along with the model's other requests.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.HealthReporInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.AddDeviceService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthReporModel extends ModelImpl{
    public void getInsertStudentDate(int  studentId, int  pretype,String  predegrees,String  preQuestion,  ResponseListener<List<HealthReporInfo>> listing) {
        JSONObject json = new JSONObject();
        // Keys are fixed non-null strings, so these puts do not throw here. A null String value
        // removes the key, so it is left out of the body rather than sent as null.
        try {
            json.put("studentId", studentId);
            json.put("pretype", pretype);
            json.put("predegrees", predegrees);
            json.put("preQuestion", preQuestion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as-is, with content type application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        createRetorfitService(AddDeviceService.class)
                .getAInsertStudentDate(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<HealthReporInfo>>(getCompositeDisposable(), listing) {
                    @Override
                    public void onResponse(BaseResponse<List<HealthReporInfo>> homeWorkeralfMode) {
                        // The server's success flag picks the path: the data goes to the listener,
                        // or the server message is converted by ErrorEngine into a failure.
                        if (homeWorkeralfMode.isSuccess()){
                            dispatchListenerResponse(homeWorkeralfMode.getData());
                        }else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(homeWorkeralfMode.getMessage()));
                        }
                    }
                });
    }
}
