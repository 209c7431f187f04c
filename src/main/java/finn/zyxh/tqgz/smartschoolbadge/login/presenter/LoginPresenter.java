/*
 * Drives the login screen. login and Rellogin check the account with StringUtils.isPhone, show the
 * loading dialog and call the matching LoginModel method, while getSmsCode checks with
 * StringUtils.isMobileNum and shows no dialog. Each method routes success and failure to its own
 * LoginActivity handlers, so the view can tell the normal login, the Rellogin path and the SMS
 * code result apart. An invalid number ends at a toast and the model is never called.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.sunday.common.utils.StringUtils;
import finn.zyxh.tqgz.smartschoolbadge.login.model.LoginModel;
import finn.zyxh.tqgz.smartschoolbadge.login.model.bean.MdlUser;
import finn.zyxh.tqgz.smartschoolbadge.login.ui.LoginActivity;

public class LoginPresenter extends PresenterImpl<LoginActivity, LoginModel> {

    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public LoginModel initModel() {
        return new LoginModel();
    }

    /**
     * The account must pass isPhone; the password is forwarded without any check.
     */
    public void login(String account,String password) {
        if (!StringUtils.isPhone(account)) {
            getView().toastMsg("请输入正确的手机号");
            return;
        }
        getView().showLoadingDialog();
        getModel().login(account, password, new BaseResponseListener<MdlUser>() {
            @Override
            public void onResponse(MdlUser t) {
                super.onResponse(t);
                getView().showRegisterResult();
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                // Passes the whole ErrorStatus rather than error.msg as getSmsCode does, so the
                // toastMsg overload that takes an ErrorStatus chooses the text shown.
                getView().toastMsg(error);
            }
        });
    }

    public void Rellogin(String account,String password) {
        if (!StringUtils.isPhone(account)) {
            getView().toastMsg("请输入正确的手机号");
            return;
        }
        getView().showLoadingDialog();
        getModel().Rellogin(account, password, new BaseResponseListener<MdlUser>() {
            @Override
            public void onResponse(MdlUser t) {
                super.onResponse(t);
                // Success goes to showRollResult and failure to toastMsgRoll instead of the login
                // handlers, which keeps the results of the two flows separate in the view.
                getView().showRollResult();
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                getView().toastMsgRoll(error);
            }
        });
    }

    /**
     * Uses isMobileNum rather than the isPhone check of the two login methods, and requests the
     * code without a loading dialog.
     */
    public void getSmsCode(String account ) {
        if (!StringUtils.isMobileNum(account)) {
            getView().toastMsg("请输入正确的手机号");
            return;
        }
        getModel().getSmsCode(account, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String t) {
                super.onResponse(t);
                getView().showCodeSuccessResult();
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                getView().toastMsg(error.msg);
            }
        });
    }



}
