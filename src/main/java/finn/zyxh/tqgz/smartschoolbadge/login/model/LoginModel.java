/*
 * Handles the login screen's server calls: password login, unlocking a locked account with an SMS
 * code, and requesting that unlock code. login subscribes on its own rather than through call()
 * because success has side effects. It saves the phone and password to SharedPreferences, saves
 * the user id and name, and starts the UserHelper session, all before the listener is told. The
 * other two methods post a JSON body through ModelImpl.call and leave all handling to the
 * listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.login.model.bean.MdlAccount;
import finn.zyxh.tqgz.smartschoolbadge.login.model.bean.MdlUser;
import finn.zyxh.tqgz.smartschoolbadge.login.model.request.LoginService;
import finn.zyxh.tqgz.smartschoolbadge.login.model.request.RegisterService;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel extends ModelImpl {

    /**
     * 手机号密码登录，成功后保存帐号（phone、passwd、userid、username）
     * 失败时带上后台的 code（2001 = 密码错误超过5次，帐号已锁定）
     */
    public void login(String phone, String password, final ResponseListener<MdlUser> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(LoginService.class)
                .login(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<MdlUser>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<MdlUser> response) {
                        if (response.isSuccess()) {
                            MdlUser user = response.getData();
                            // Phone and password are saved on any success, even when data is null.
                            // ForgetPwdModel later compares against and overwrites these same
                            // keys.
                            SharedPreferencesManager.putString("phone", phone);
                            SharedPreferencesManager.putString("passwd", password);
                            // With null data there is no id, so userid, username and the
                            // UserHelper session are left as they were.
                            if (user != null) {
                                SharedPreferencesManager.putLong("userid", user.getId());
                                // A null name is written as an empty string, so this write never
                                // stores null under username.
                                SharedPreferencesManager.putString("username", user.getName() != null ? user.getName() : "");
                                // The account is keyed by the phone used to log in and paired with
                                // the server's user id.
                                MdlAccount account = new MdlAccount();
                                account.setAccount(phone);
                                account.setUserId(user.getId());
                                UserHelper.instance().login(account, user);
                            }
                            // Dispatch comes last, so the listener sees the saved values and the
                            // UserHelper login already in place.
                            dispatchListenerResponse(response.getData());
                        } else {
                            // Unlike the reset flow, the response code is also passed to
                            // ErrorEngine, so a locked account (2001) can be told apart from other
                            // failures.
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getCode(), response.getMessage()));
                        }
                    }
                });
    }

    /**
     * 帐号锁定后用短信验证码解锁
     */
    public void Rellogin(String phone, String code, final ResponseListener<MdlUser> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Nothing is saved here, unlike in login; the result goes straight to the listener.
        call(createRetorfitService(LoginService.class).Rellogin(jsonBody(jsonObject)), listener);
    }

    /**
     * 获取解锁帐号的短信验证码
     */
    public void getSmsCode(String phone, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses RegisterService.getSmsCode2, an endpoint separate from registration's getSmsCode
        // and reset's getSmsCodeResetPwd.
        call(createRetorfitService(RegisterService.class).getSmsCode2(jsonBody(jsonObject)), listener);
    }
}
