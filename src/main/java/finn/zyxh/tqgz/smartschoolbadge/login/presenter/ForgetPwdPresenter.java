/*
 * Validates the phone number for the forgotten-password screen, then hands the request to
 * ForgetPwdModel and maps each callback onto ForgetPwdActivity: a sent code, a finished reset, or
 * a toast showing error.msg. A number that fails StringUtils.isMobileNum stops at a toast and
 * never reaches the model.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.sunday.common.utils.StringUtils;
import finn.zyxh.tqgz.smartschoolbadge.login.model.ForgetPwdModel;
import finn.zyxh.tqgz.smartschoolbadge.login.ui.ForgetPwdActivity;

public class ForgetPwdPresenter extends PresenterImpl<ForgetPwdActivity, ForgetPwdModel> {
    public ForgetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    public ForgetPwdModel initModel() {
        return new ForgetPwdModel();
    }

    /**
     * Unlike resetPwd, this shows no loading dialog, so the code request runs without blocking the
     * screen.
     */
    public void getSmsCode(String phone) {
        if (!StringUtils.isMobileNum(phone)) {
            getView().toastMsg("请输入正确的手机号");
            return;
        }
        getModel().getSmsCode(phone, new BaseResponseListener<String>() {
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

    /**
     * Only the phone is validated; account and password go to the model as given. The loading
     * dialog opens only after validation passes, and this method never closes it itself.
     */
    public void resetPwd(String account,String phone,String password){
        if(!StringUtils.isMobileNum(phone)){
            getView().toastMsg("请输入正确的手机号");
            return;
        }
        getView().showLoadingDialog();
        getModel().resetPwd(account,phone,password, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String t) {
                super.onResponse(t);
                // A successful reset is reported through the view's showRegisterResult.
                getView().showRegisterResult();
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                getView().toastMsg(error.msg);
            }
        });
    }
}
