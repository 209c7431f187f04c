package finn.zyxh.tqgz.smartschoolbadge.message.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.FenceInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlLocation;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.ElectronicFenceService;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.GetLocationService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmDetailModel extends ModelImpl {
    /**
     * 告警对应的围栏
     */
    public void getFence(String id, final ResponseListener<List<FenceInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(ElectronicFenceService.class)
                .getFence(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<FenceInfo>>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<List<FenceInfo>> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }

    /**
     * 设备当前位置
     */
    public void getLocation(String did, final ResponseListener<MdlLocation> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(GetLocationService.class)
                .getLocation(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<MdlLocation>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<MdlLocation> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
