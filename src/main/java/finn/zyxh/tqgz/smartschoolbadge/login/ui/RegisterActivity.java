/*
 * Registration screen with the same structure as the password-reset screen. A shared watcher gates
 * the register button, and clicks go to RegisterPresenter for an SMS code or the register request.
 * After a code is sent, a 60-second CountDownTimer locks the get-code button. Every way out runs
 * backToLogin, which opens LoginActivity before leaving: the title bar's back icon, the system
 * back key and a successful registration.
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
import finn.zyxh.tqgz.smartschoolbadge.login.presenter.RegisterPresenter;

/**
 * 注册：手机号、短信验证码、密码。登录页打开注册时已关闭，返回或注册成功后重新打开登录页
 */
public class RegisterActivity extends BKMVPActivity<RegisterPresenter> implements View.OnClickListener {
    private static final long CODE_WAIT_TIME = 60 * 1000L;

    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private EditText etConfirmPwd;
    private TextView tvGetCode;
    private TextView tvRegister;
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    public RegisterPresenter initPresenter(Context context) {
        return new RegisterPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("注册");
        // Reroutes the title bar's left icon so it reopens the login screen, as the other exits
        // do.
        mTitleBar.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToLogin();
            }
        });
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        etConfirmPwd = (EditText) findViewById(R.id.et_confirm_pwd);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvRegister = (TextView) findViewById(R.id.tv_register);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // These views are assigned in initView, which must have run first, or these calls hit null
        // fields.
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etConfirmPwd.addTextChangedListener(textWatcher);
        tvGetCode.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    private AfterTextWatcher textWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The password needs at least 4 characters and the other fields need any text. Whether
            // the two passwords match is checked on the click, not here.
            tvRegister.setEnabled(!TextUtils.isEmpty(getViewText(etPhone)) && !TextUtils.isEmpty(getViewText(etCode))
                    && getViewText(etPassword).length() >= 4 && !TextUtils.isEmpty(getViewText(etConfirmPwd)));
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                getPresenter().getSmsCode(getViewText(etPhone));
                break;
            case R.id.tv_register:
                if (!TextUtils.equals(getViewText(etPassword), getViewText(etConfirmPwd))) {
                    toast("两次输入密码不一致");
                    return;
                }
                // The arguments go in the order name, code, phone, password. The name is always
                // sent empty, and the SMS code fills the request's account slot.
                getPresenter().register("", getViewText(etCode), getViewText(etPhone), getViewText(etPassword));
                break;
            default:
                break;
        }
    }

    /**
     * Closes the progress dialog as well, so a failed request does not leave the spinner showing.
     */
    public void toastMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }

    public void showLoadingDialog() {
        showCustomLoading("正在注册");
    }

    /**
     * 验证码已发送：按钮倒计时 60 秒后才能再次获取
     */
    public void showCodeSuccessResult() {
        toast("验证码已发送");
        tvGetCode.setEnabled(false);
        // The button is disabled for the whole countdown, so a new timer can only start after
        // onFinish re-enables it.
        timer = new CountDownTimer(CODE_WAIT_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: with 1 ms left, (1 + 999) / 1000 = 1, so the label counts from 60
                // down to 1 and never shows 0.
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
        toast("注册成功，请登录");
        backToLogin();
    }

    private void backToLogin() {
        // Opens LoginActivity first and then leaves, so every exit from this screen ends on the
        // login screen.
        openActivity(LoginActivity.class);
        back();
    }

    @Override
    public void onBackPressed() {
        backToLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown from updating tvGetCode once the screen is destroyed. timer is null
        // if no code was requested.
        if (timer != null) {
            timer.cancel();
        }
    }
}
