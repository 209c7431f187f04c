/*
 * Screen for resetting a forgotten password. One shared text watcher enables the complete button
 * only while every field is filled and the new password has at least 4 characters. Clicks go to
 * ForgetPwdPresenter, which either asks for an SMS code or submits the reset. The public methods
 * below are the view's hooks for showing progress, errors and results. After a code is sent, a
 * CountDownTimer locks the get-code button for 60 seconds, and onDestroy cancels that timer.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.listener.AfterTextWatcher;
import finn.zyxh.tqgz.smartschoolbadge.login.presenter.ForgetPwdPresenter;

/**
 * 忘记密码：手机号、短信验证码、新密码，重置后回到登录页
 */
public class ForgetPwdActivity extends BKMVPActivity<ForgetPwdPresenter> implements View.OnClickListener {
    /**
     * The wait is 60,000 ms; with a 1000 ms tick, the label counts down from 60 to 1.
     */
    private static final long CODE_WAIT_TIME = 60 * 1000L;

    private EditText etPhone;
    private EditText etCode;
    private EditText etNewPwd;
    private EditText etConfirmPwd;
    private TextView tvGetCode;
    private TextView tvComplete;
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    public ForgetPwdPresenter initPresenter(Context context) {
        return new ForgetPwdPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("忘记密码");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etConfirmPwd = (EditText) findViewById(R.id.et_confirm_pwd);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvComplete = (TextView) findViewById(R.id.tv_complete);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The fields are assigned in initView, which must already have run, or these calls hit
        // null.
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etNewPwd.addTextChangedListener(textWatcher);
        etConfirmPwd.addTextChangedListener(textWatcher);
        tvGetCode.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
    }

    /**
     * Created as a field initializer, so it already exists when initListener attaches it. All four
     * fields share it, so any edit rechecks the whole form.
     */
    private AfterTextWatcher textWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Only the new password's length (at least 4) is checked here. Whether the two
            // passwords match is checked on the click, so the user gets a toast instead of a
            // button that stays disabled with no explanation.
            tvComplete.setEnabled(!TextUtils.isEmpty(getViewText(etPhone)) && !TextUtils.isEmpty(getViewText(etCode))
                    && getViewText(etNewPwd).length() >= 4 && !TextUtils.isEmpty(getViewText(etConfirmPwd)));
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                getPresenter().getSmsCode(getViewText(etPhone));
                break;
            case R.id.tv_complete:
                if (!TextUtils.equals(getViewText(etNewPwd), getViewText(etConfirmPwd))) {
                    toast("两次输入密码不一致");
                    return;
                }
                // The arguments go in the order code, phone, password; the code ends up in the
                // request's account field.
                getPresenter().resetPwd(getViewText(etCode), getViewText(etPhone), getViewText(etNewPwd));
                break;
            default:
                break;
        }
    }

    /**
     * Also closes the progress dialog, so it can end a request that failed after
     * showLoadingDialog.
     */
    public void toastMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    public void showLoadingDialog() {
        showCustomLoading("正在提交");
    }

    /**
     * 验证码已发送：按钮倒计时 60 秒后才能再次获取
     */
    public void showCodeSuccessResult() {
        toast("验证码已发送");
        // While disabled, the button ignores taps, so no second timer starts during the countdown.
        tvGetCode.setEnabled(false);
        timer = new CountDownTimer(CODE_WAIT_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: at 59,400 ms left, (59,400 + 999) / 1000 = 60, and at 400 ms it shows
                // 1. So 0 never appears before onFinish resets the text.
                tvGetCode.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    public void showRegisterResult() {
        dismissProgressDialog();
        toast("密码重置成功，请重新登录");
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching tvGetCode after the screen is gone. timer is null
        // if no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
    }
}
