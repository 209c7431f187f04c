/*
 * Changes a user's password and stores the new password locally, but only after the server reports
 * success. Unlike the other models, it subscribes to the Retrofit observable itself. The request
 * runs on the IO scheduler, the result is observed on the Android main thread, and a
 * BaseHttpObserver tied to the composite disposable routes the outcome.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.cache.SharePerferenceHelper;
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

public class ResetPwdModel extends ModelImpl {

    /**
     * 修改密码，成功后更新保存的密码
     */
    public void resetPwd(String userId, String password, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built directly as application/json text from the JSON object, instead of
        // through the inherited body helper.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(RegisterService.class)
                .updatePwd(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            // The password is written to both preference stores before dispatch,
                            // so the listener already sees the new value in each.
                            SharedPreferencesManager.putString("passwd", password);
                            SharePerferenceHelper.createSharePerference("childs").putString("pwd", password);
                            dispatchListenerResponse(response.getData());
                        } else {
                            // On failure nothing is stored; ErrorEngine converts the server
                            // message, which is then passed on as a failure.
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
