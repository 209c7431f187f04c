/*
 * Posts a paged system-information query keyed by the did and userId values as JSON, then passes
 * the returned list to a listener. Work is subscribed on the IO scheduler and observed on the main
 * thread, and the observer is tied to the model's composite disposable. When the response's
 * success flag is false the listener gets null instead of data.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model;

import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.request.SystemInfoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoModel extends ModelImpl {
    public void getSystemInfo(String did, String userId, int page, int size, final ResponseListener<List<SystemInfo>> listener){
        JSONObject jsonObject = new JSONObject();

        // A JSONException is printed and ignored, so the body may be sent without the fields after
        // the one that failed.
        try {
            jsonObject.put("did", did);
            jsonObject.put("userId", userId);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        createRetorfitService(SystemInfoService.class)
                .getSystemInfo(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<SystemInfo>>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<List<SystemInfo>> response) {
                        // Callers should read null as a failed request, distinct from an empty
                        // list.
                        if (response.isSuccess())
                            dispatchListenerResponse(response.getData());
                        else
                            dispatchListenerResponse(null);
                    }
                });
    }
}
