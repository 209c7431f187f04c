package finn.zyxh.tqgz.smartschoolbadge.login.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.login.model.request.RegisterService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterModel extends ModelImpl {

    /**
     * 获取注册的短信验证码
     */
    public void getSmsCode(String phone, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(RegisterService.class)
                .getSmsCode(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }

    /**
     * 注册（account 为短信验证码）
     */
    public void register(String name, String account, String phone, String password, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("account", account);
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(RegisterService.class)
                .register(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
