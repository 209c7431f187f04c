/*
 * Decides where the splash screen leads. waitSpalish posts a check to the presenter's handler
 * after SPALISH_WAIT_TIME, and autoLogin asks SplashModel to log in with the stored credentials.
 * On both paths the home screen is chosen only when a non-empty "passwd" is stored; the guide
 * screen is chosen when it is empty, on login failure, or when a null user comes back. The
 * isLoginEnd flag is shared between the delayed check and the login callbacks.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.login.model.SplashModel;
import finn.zyxh.tqgz.smartschoolbadge.login.model.bean.MdlUser;
import finn.zyxh.tqgz.smartschoolbadge.login.ui.SplashActivity;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

public class SplashPresenter extends PresenterImpl<SplashActivity, SplashModel> {
    /**
     * Delay in milliseconds before the check in waitSpalish runs.
     */
    private final long SPALISH_WAIT_TIME = 500L;
    private boolean isWaitEnd;
    private boolean isLoginEnd;

    public SplashPresenter(Context context) {
        super(context);
    }

    @Override
    public SplashModel initModel() {
        return new SplashModel();
    }

    /**
     * With a stored phone, the choice is made at once from "passwd": for example, a stored phone
     * with an empty "passwd" leads to goGuideActivity. Without a stored phone, navigation depends
     * on isLoginEnd; if it is still false, the runnable only sets isWaitEnd and leads nowhere.
     */
    public void waitSpalish() {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getModel().hasLogined()) {
                    if (TextUtils.isEmpty(SharedPreferencesManager.getString("passwd"))) {
                        getView().goGuideActivity();
                    } else {
                        getView().goHomeActivity();
                    }
                } else {
                    if (isLoginEnd) {
                        if (TextUtils.isEmpty(SharedPreferencesManager.getString("passwd"))) {
                            getView().goGuideActivity();
                        } else {
                            getView().goHomeActivity();
                        }
                    } else {
                        isWaitEnd = true;
                    }
                }

            }
        }, SPALISH_WAIT_TIME);

    }
    public void autoLogin() {
        // Set before the request, so a delayed check in waitSpalish that runs after this call
        // takes its isLoginEnd branch.
        isLoginEnd = true;
        // SplashModel sends nothing when the stored phone fails isPhone, and then neither callback
        // below runs.
        getModel().autoLogin(new BaseResponseListener<MdlUser>() {
            @Override
            public void onResponse(MdlUser t) {
                super.onResponse(t);
                isLoginEnd = true;
                // A successful response carrying no user still leads to the guide screen.
                if (t == null) {
                    getView().goGuideActivity();
                } else {
                    // The choice reads "passwd" from preferences again rather than using anything
                    // in t.
                    if (TextUtils.isEmpty(SharedPreferencesManager.getString("passwd"))) {
                        getView().goGuideActivity();
                    } else {
                        getView().goHomeActivity();
                    }
                }
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                isLoginEnd = true;
                getView().goGuideActivity();
            }
        });
    }

}
