/*
 * Lets a logged-in user change the password. A shared text watcher enables the complete button
 * only while all three fields hold at least four characters. Pressing the button checks, in order,
 * that no field is empty, that the old password equals the "pwd" value in the "childs"
 * preferences, and that the new and confirmed entries match. It then asks the presenter to reset
 * the password for the current user id. On success, showResetResult opens the login screen and
 * closes this one.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.sunday.common.cache.SharePerferenceHelper;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.listener.AfterTextWatcher;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.login.ui.LoginActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.ResetPwdPresenter;

public class ResetPwdActivity extends BKMVPActivity<ResetPwdPresenter> {
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
    }

    @Override
    public ResetPwdPresenter initPresenter(Context context) {
        return new ResetPwdPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("重置密码");
        // All three fields share one watcher, so any edit rechecks the whole form.
        etOldPwd.addTextChangedListener(textWatcher);
        etNewPwd.addTextChangedListener(textWatcher);
        etConfirmPwd.addTextChangedListener(textWatcher);
    }

    /**
     * Created when the field is initialised, before initView attaches it.
     */
    private AfterTextWatcher textWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // A length of at least four also rules out empty text. With 1234, abcd and abc, the
            // confirm field is too short and the button stays disabled.
            if (!TextUtils.isEmpty(getViewText(etOldPwd)) && getViewText(etOldPwd).length() >= 4
                    && !TextUtils.isEmpty(getViewText(etNewPwd)) && getViewText(etNewPwd).length() >= 4
                    && !TextUtils.isEmpty(getViewText(etConfirmPwd)) && getViewText(etConfirmPwd).length() >= 4) {
                tvComplete.setEnabled(true);
            } else {
                tvComplete.setEnabled(false);
            }
        }
    };

    /**
     * Also hides the progress dialog, so a message ends any loading state.
     */
    public void toastMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    public void showLoadingDialog() {
        showCustomLoading("正在加载");
    }

    /**
     * Opens the login screen and closes this one, so login is the next screen the user sees.
     */
    public void showResetResult() {
        dismissProgressDialog();
        toastMsg("修改成功");
        openActivity(LoginActivity.class);
        back();
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_complete:
                // These checks catch empty fields, each with its own message, and stop at the
                // first failure. The four-character rule is enforced only through the button's
                // enabled state.
                if (TextUtils.isEmpty(etOldPwd.getText().toString())){
                    ToastUtils.showToast(this, "请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(etNewPwd.getText().toString())){
                    ToastUtils.showToast(this, "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(etConfirmPwd.getText().toString())){
                    ToastUtils.showToast(this, "请再次输入新密码");
                    return;
                }
                // The old password is compared on the device with the value stored under pwd,
                // before any request is made.
                String pwd = SharePerferenceHelper.createSharePerference("childs").getString("pwd", "");
                if (!TextUtils.equals(etOldPwd.getText().toString(), pwd)) {
                    ToastUtils.showToast(this, "旧密码输入不对");
                    return;
                }
                if(!TextUtils.equals(etNewPwd.getText().toString(), etConfirmPwd.getText().toString())) {
                    ToastUtils.showToast(this, "两次输入密码不一致");
                    return;
                }
                // The user id is turned into a string by concatenation. The confirmed entry is
                // sent, and after the check above it equals the new one.
                getPresenter().resetPwd(UserHelper.instance().getUser().getId() + "", etConfirmPwd.getText().toString());
                break;
        }
    }
}
