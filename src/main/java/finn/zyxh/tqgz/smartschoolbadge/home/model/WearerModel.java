package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.SchoolClassInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.AddDeviceService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WearerModel extends ModelImpl {

    /**
     * 学校的年级
     */
    public void getClass(int schoolId, ResponseListener<List<SchoolClassInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("schoolId", schoolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).getClass(jsonBody(json)), listener);
    }

    /**
     * 年级下的班级
     */
    public void getStud(int schoolId, int fclassId, ResponseListener<List<SchoolClassInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("schoolId", schoolId);
            json.put("fclassId", fclassId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).getStud(jsonBody(json)), listener);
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
