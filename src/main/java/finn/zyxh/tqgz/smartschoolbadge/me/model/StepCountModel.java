package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.StepCountInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.StepCountParams;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.StepCountService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StepCountModel extends ModelImpl {

    /**
     * 一周 7 天（周日到周六）的步数
     */
    public void getStepCountOfWeek(StepCountParams params, final ResponseListener<List<StepCountInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId", params.getStudentId());
            jsonObject.put("updateDates", new JSONArray(params.getUpdateDates()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(StepCountService.class)
                .getStepCountOfWeek(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<StepCountInfo>>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<List<StepCountInfo>> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
