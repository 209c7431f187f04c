/*
 * Validates the phone number for the registration screen, then forwards SMS-code and registration
 * requests to RegisterModel and reports each outcome to RegisterActivity, toasting error.msg on
 * failure. A number that fails StringUtils.isMobileNum ends at a toast before the model is called.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.sunday.common.utils.StringUtils;
import finn.zyxh.tqgz.smartschoolbadge.login.model.RegisterModel;
import finn.zyxh.tqgz.smartschoolbadge.login.ui.RegisterActivity;

public class RegisterPresenter extends PresenterImpl<RegisterActivity, RegisterModel> {

    public RegisterPresenter(Context context) {
        super(context);
    }

    @Override
    public RegisterModel initModel() {
        return new RegisterModel();
    }

    /**
     * Shows no loading dialog; on success the view is told through showCodeSuccessResult.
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
     * Only the phone is checked; name, account and password go to the model unchanged, so empty
     * values reach the request as entered. The dialog is shown only once validation passes.
     */
    public void register(String name,String account,String phone,String password){
        if(!StringUtils.isMobileNum(phone)){
            getView().toastMsg("请输入正确的手机号");
            return;
        }
        getView().showLoadingDialog();
        getModel().register(name,account,phone, password, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String t) {
                super.onResponse(t);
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
