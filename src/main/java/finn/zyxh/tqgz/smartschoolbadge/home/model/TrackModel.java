package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.TrackInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.GetTrackService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackModel extends ModelImpl {

    /**
     * 时间段内的轨迹点（两个时间谁早谁晚都可以）
     */
    public void getTrack(String did, String beginDate, String endDate, ResponseListener<List<TrackInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("did", did);
            json.put("beginDate", beginDate);
            json.put("endDate", endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(GetTrackService.class).getTrack(jsonBody(json)), listener);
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
