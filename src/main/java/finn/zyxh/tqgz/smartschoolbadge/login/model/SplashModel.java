/*
 * Reads the saved phone and password from SharedPreferences and, when the phone passes
 * StringUtils.isPhone, posts them as a JSON body to the login endpoint through LoginService,
 * running the request on an IO thread and handling the reply on the Android main thread. A
 * successful reply writes the user id and name back into preferences, hands the user to UserHelper
 * and passes it on to the listener. An unsuccessful reply is turned into a failure callback by
 * ErrorEngine. hasLogined only checks that a phone has been saved.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.model;

import android.text.TextUtils;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.sunday.common.utils.StringUtils;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.login.model.bean.MdlUser;
import finn.zyxh.tqgz.smartschoolbadge.login.model.request.LoginService;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashModel extends ModelImpl {


    /**
     * Counts the user as logged in as soon as a non-empty "phone" value is stored; the stored
     * password plays no part here.
     */
    public boolean hasLogined() {
        return !TextUtils.isEmpty(SharedPreferencesManager.getString("phone"));
    }

    public void autoLogin(ResponseListener<MdlUser> listener) {
        String phone = SharedPreferencesManager.getString("phone");
        String password = SharedPreferencesManager.getString("passwd");
        LoginService loginService = createRetorfitService(LoginService.class);
        // When the stored phone fails this check, no request is built and the listener gets
        // neither a response nor a failure callback.
        if (StringUtils.isPhone(phone)) {
            JSONObject json = new JSONObject();
            try {
                json.put("phone", phone);
                json.put("password", password);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());

            // The network call runs on Schedulers.io() and the result is observed on the main
            // thread, so the listener callbacks may update the UI directly.
            loginService.login(body).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpObserver<MdlUser>(getCompositeDisposable(), listener) {
                        @Override
                        public void onResponse(BaseResponse<MdlUser> t) {
                            if (t.isSuccess()) {
                                // Preferences are written only when data is present, but
                                // UserHelper and the listener still receive the possibly null
                                // data; the name falls back to "" so null is never stored.
                                if(t.getData() != null){
                                    SharedPreferencesManager.putLong("userid", t.getData().getId());
                                    SharedPreferencesManager.putString("username",t.getData().getName() != null?t.getData().getName():"");
                                }
                                UserHelper.instance().autoLogin(t.getData());
                                dispatchListenerResponse(t.getData());
                            } else {
                                dispatchListenerFailed(ErrorEngine.handleServiceResultError(t.getMessage()));
                            }
                        }
                    });
        }
    }

}
