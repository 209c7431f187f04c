/*
 * Sends a new user name for a user through ChangeUserNameModel and reports back to
 * ChangeUserNameActivity. Loading is shown first and dismissed after either outcome, with
 * showSuccess on success and status.msg on failure.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.ChangeUserNameModel;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.ChangeUserNameActivity;

public class ChangeUsernamePresenter extends PresenterImpl<ChangeUserNameActivity, ChangeUserNameModel> {

    public ChangeUsernamePresenter(Context context) {
        super(context);
    }

    @Override
    public ChangeUserNameModel initModel() {
        return new ChangeUserNameModel();
    }

    /**
     * In both callbacks the view is told the result before dismissDialog runs, and the String
     * reply is not used.
     */
    public void changeUserName(String userId, String userName) {
        getView().showAddLoading();
        getModel().changeUserName(userId, userName, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().showSuccess();
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
                getView().dismissDialog();

            }
        });
    }
}
