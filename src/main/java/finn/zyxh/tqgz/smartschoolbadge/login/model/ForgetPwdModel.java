/*
 * Sends the two password-reset requests: one asks the server for an SMS code for a phone, and the
 * other submits the code, phone and new password. The reset path subscribes on its own instead of
 * using call(). That way, on success, it can overwrite the password saved under "passwd" when the
 * phone matches the one LoginModel saved under "phone". This keeps the stored login in step with
 * the new password.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.model;

import android.text.TextUtils;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.login.model.request.RegisterService;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdModel extends ModelImpl {

    /**
     * 获取找回密码的短信验证码
     */
    public void getSmsCode(String phone, final ResponseListener<String> listener) {
        // The catch only logs, and the request is still sent with whatever fields were put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // call() and jsonBody() come from ModelImpl; the server's answer reaches listener without
        // any local handling.
        call(createRetorfitService(RegisterService.class).getSmsCodeResetPwd(jsonBody(jsonObject)), listener);
    }

    /**
     * 用短信验证码（account）重设密码；重设的是已保存的帐号时更新保存的密码
     */
    public void resetPwd(String account, String phone, String password, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Network work runs on the io scheduler and onResponse runs on the main thread, so the
        // listener's callbacks run there as well.
        createRetorfitService(RegisterService.class)
                .resetPwd(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            // TextUtils.equals accepts null, so when no phone has been saved the
                            // update is simply skipped.
                            if (TextUtils.equals(phone, SharedPreferencesManager.getString("phone"))) {
                                SharedPreferencesManager.putString("passwd", password);
                            }
                            // The saved password is updated before the listener hears of success.
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
