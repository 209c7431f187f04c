package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.bean.SleepMode;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.LeaveService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LooperSetModel extends ModelImpl {

    /**
     * 查询睡眠模式
     */
    public void SelctSleepState(int did, final ResponseListener<SleepMode> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(LeaveService.class)
                .SelectEquimentSleepTime(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<SleepMode>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<SleepMode> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }

    /**
     * 设置睡眠模式：时间段 HH:mm-HH:mm，1 开启，2 关闭
     */
    public void AddSleepState(int did, String turnOffTime, int turnOffstop, final ResponseListener<SleepMode> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
            jsonObject.put("turnOffTime", turnOffTime);
            jsonObject.put("turnOffstop", turnOffstop);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(LeaveService.class)
                .InsertEquimentSleepTime(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<SleepMode>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<SleepMode> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
