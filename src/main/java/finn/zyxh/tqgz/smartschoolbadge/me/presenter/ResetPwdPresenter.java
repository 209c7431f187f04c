/*
 * Changes the account password by sending the old and new passwords through the model, then tells
 * the reset screen the outcome. A loading dialog is shown before the request. The success path
 * calls showResetResult, and the failure path toasts the server's message.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.ResetPwdModel;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.ResetPwdActivity;

public class ResetPwdPresenter extends PresenterImpl<ResetPwdActivity, ResetPwdModel> {


    public ResetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    public ResetPwdModel initModel() {
        return new ResetPwdModel();
    }

    /**
     * Any reply counts as success, and its body is not passed on to the view.
     */
    public void resetPwd(String oldPwd, String newPwd) {
        getView().showLoadingDialog();
        getModel().resetPwd(oldPwd, newPwd, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                getView().showResetResult();
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                super.onFailed(errorStatus);
                getView().toastMsg(errorStatus.msg);
            }
        });
    }
}
