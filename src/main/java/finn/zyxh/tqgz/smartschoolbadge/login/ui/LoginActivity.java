/*
 * Runs the login screen. It restores the saved phone number, and the saved password too when the
 * remember-password box was ticked. The login button is enabled only while the phone is non-empty,
 * the password has at least 4 characters and the agreement box is ticked. On login it removes the
 * push alias of the previously stored phone, rotates the typed phone into a three-entry history
 * that feeds the autocomplete list, and asks LoginPresenter to log in. The presenter answers
 * through toastMsg, showRegisterResult and the roll methods, and error code 2001 opens an unlock
 * dialog that first requests an SMS code and then submits it.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import finn.sunday.common.cache.SharePerferenceHelper;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.utils.StatusBarUtil;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.listener.AfterTextWatcher;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.HomeActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.PrivacyActivity;
import finn.zyxh.tqgz.smartschoolbadge.login.presenter.LoginPresenter;
import finn.zyxh.tqgz.smartschoolbadge.push.TagAliasOperatorHelper;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.utils.MySharedPreferencesUtil;

public class LoginActivity extends BKMVPActivity<LoginPresenter> {
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.et_phone)
    AutoCompleteTextView etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_f_pwd)
    CheckBox tv_f_pwd;
    @BindView(R.id.yc_check)
    CheckBox ycCheck;
    @BindView(R.id.cb_ys_look)
    TextView cbYsLook;
    /**
     * Holds the three remembered phone numbers, newest first, as read in onCreate; phones()
     * compares the typed number against this array, while only storage is rewritten.
     */
    String[] phoneArr;

    /**
     * Unlock dialog, created lazily in quitDialog and reset to null by dismisDialog, so each lock
     * error builds a fresh one.
     */
    private Dialog dialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
        vStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        phoneArr = new String[3];
        // Each stored number becomes a non-null String; the adapter offers them in this order as
        // suggestions.
        phoneArr[0]=MySharedPreferencesUtil.getPhone1(this)+"";
        phoneArr[1]=MySharedPreferencesUtil.getPhone2(this)+"";
        phoneArr[2]=MySharedPreferencesUtil.getPhone3(this)+"";
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.layout_dropdown, phoneArr);
        etPhone.setAdapter(adapter);
        // Suggestions appear only after at least two characters are typed.
        etPhone.setThreshold(2);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferencesManager.putBoolean("uxer_xy",false);
    }
    @Override
    public LoginPresenter initPresenter(Context context) {
        return new LoginPresenter(context);
    }

    @Override
    protected void initView() {
        hiddenTitleBar();
        etPhone.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);

        // The remember-password flag decides whether the password is refilled or cleared; the
        // phone is refilled in both cases. The watchers are attached first so these setText calls
        // update the login button.
        if(SharedPreferencesManager.getBooleanPsw("AutoPswd")){
            tv_f_pwd.setChecked(true);
            etPhone.setText(SharedPreferencesManager.getString("phone"));
            etPassword.setText(SharedPreferencesManager.getString("passwd"));
        }else {
            tv_f_pwd.setChecked(false);
            etPhone.setText(SharedPreferencesManager.getString("phone"));
            etPassword.setText("");
        }
    }
    /**
     * Records phone as the newest of three history slots unless it already equals one of them. The
     * new number goes to slot 1, old slot 1 moves to slot 2 and old slot 2 to slot 3. Example:
     * history [A,B,C] and login with D gives [D,A,B], dropping C; login with B leaves [A,B,C]
     * unchanged, order included. phone must be non-null and phones must have at least three
     * elements.
     */
    public static void phones(Context context,String phones[] ,String phone){
        boolean cz = true;
        if (phone.equals(phones[0])||phone.equals(phones[1])||phone.equals(phones[2])){
            cz =false;
        }
        if (cz){
            MySharedPreferencesUtil.setPhone3(phones[1],context);
            MySharedPreferencesUtil.setPhone2(phones[0],context);
            MySharedPreferencesUtil.setPhone1(phone,context);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        // The show-password box switches the password between plain and masked display, and the
        // cursor is then put back at the end of the text.
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                etPassword.setSelection(getViewText(etPassword).length());
            }
        });
    }

    public void toastMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }
    /**
     * Error path from the presenter: shows the message and hides the progress indicator; code 2001
     * additionally opens the unlock dialog.
     */
    public void toastMsg(ErrorStatus errorStatus) {
        toast(errorStatus.msg);
        dismissProgressDialog();
        if (errorStatus.code == 2001) {
            quitDialog("由于您输入错误密码超过5次，您的账号已经被锁定，需手机验证解锁","获取验证码","取消");
        }
    }
    public void showLoadingDialog() {
        showCustomLoading("正在登录");
    }

    public void showRegisterResult() {
        // The typed password is written under key pwd of the childs preferences before
        // HomeActivity opens; then ACTION_LOGIN_SUCCESS is passed to send and back() leaves this
        // screen.
        SharePerferenceHelper.createSharePerference("childs").putString("pwd",etPassword.getText().toString());
        dismissProgressDialog();
        openActivity(HomeActivity.class);
        send(Action.ACTION_LOGIN_SUCCESS);
        back();
    }

    public void showCodeSuccessResult() {
    }

    /**
     * Closes the unlock dialog and the progress indicator before the success toast; toastMsgRoll
     * is the failure counterpart and toasts the error message instead.
     */
    public void showRollResult() {
        dismisDialog();
        dismissProgressDialog();
        toast("验证成功");
    }

    public void toastMsgRoll(ErrorStatus errorStatus) {
        dismisDialog();
        dismissProgressDialog();
        toast(errorStatus.msg);
    }
    /**
     * One handler serves seven views wired by the binding class, and it dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_register,R.id.yc_check,R.id.cb_ys_look,R.id.tv_f_pwd})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.tv_forget_pwd:
                openActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_f_pwd:
                // The click arrives after the CheckBox has toggled, so isChecked is the new state,
                // saved as the remember-password flag that initView reads.
                if (tv_f_pwd.isChecked() == true) {
                    SharedPreferencesManager.putBooleanPsw("AutoPswd", true);
                } else {
                    SharedPreferencesManager.putBooleanPsw("AutoPswd", false);
                }
                break;
            case R.id.cb_ys_look:
                openActivity(PrivacyActivity.class);
                break;
            case R.id.tv_login:
                // Before a new login, the alias of the previously saved phone is removed and push
                // is stopped; this is skipped when no phone was saved.
                if(!TextUtils.isEmpty(SharedPreferencesManager.getString("phone"))){
                    TagAliasOperatorHelper.getInstance().delAlias(this, SharedPreferencesManager.getString("phone"));
                    //解除推送激活
                    JPushInterface.stopPush(getApplicationContext());
                }
                // History is updated before the presenter call, so a number is remembered even if
                // the login then fails.
                phones(LoginActivity.this,phoneArr,etPhone.getText().toString());
                getPresenter().login(getViewText(etPhone), getViewText(etPassword));
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                back();
                break;
            case R.id.yc_check:
                // Same enabling rule as textWatcher, repeated because ticking the agreement box
                // changes no text; the tick is also saved so onStart can restore it.
                if(TextUtils.isEmpty(getViewText(etPassword)) ||getViewText(etPassword).length() < 4 ||!ycCheck.isChecked() || TextUtils.isEmpty(getViewText(etPhone))){
                    tvLogin.setEnabled(false);
                }else{
                    tvLogin.setEnabled(true);
                }
                SharedPreferencesManager.putBoolean("uxer_rx_ysqx",ycCheck.isChecked());
                break;
            default:
                break;
        }
    }
    /**
     * Enables login only if the phone is non-empty, the password has at least 4 characters and the
     * agreement box is ticked. Example: phone filled, password abcd, box ticked enables it;
     * password abc disables it.
     */
    private AfterTextWatcher textWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(getViewText(etPassword)) ||getViewText(etPassword).length() < 4 ||!ycCheck.isChecked() || TextUtils.isEmpty(getViewText(etPhone))) {
                tvLogin.setEnabled(false);
            } else {
                tvLogin.setEnabled(true);
            }
        }
    };
    @Override
    protected void onStart() {
        super.onStart();
        // Restores the agreement tick on every start, then applies the enabling rule again,
        // because setChecked does not run onViewClicked.
        if(SharedPreferencesManager.getBoolean("uxer_rx_ysqx")){
            ycCheck.setChecked(true);
        }else{
            ycCheck.setChecked(false);
        }
        if (TextUtils.isEmpty(getViewText(etPassword)) ||getViewText(etPassword).length() < 4 ||!ycCheck.isChecked() || TextUtils.isEmpty(getViewText(etPhone))) {
            tvLogin.setEnabled(false);
        } else {
            tvLogin.setEnabled(true);
            return;
        }
    }
    /**
     * Unlock dialog step: 1 means the yes button still requests an SMS code, 2 means it submits
     * the entered code.
     */
    private int tped = 1;
    private void quitDialog(String con, final String up, final String down)
    {
        // Reset so each new dialog starts at the SMS-request step.
        tped= 1;
        if (dialog == null)
        {
            dialog = new Dialog(mContext, R.style.dialog);
        }
        // A new view is inflated on each call, so the code field and button start from their
        // layout state.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_yes_or_not, null);

        TextView contentText = view.findViewById(R.id.view_dialog_content);
        final Button yes = view.findViewById(R.id.view_dialog_yes);
        final EditText edcode = view.findViewById(R.id.view_dialog_code);
        yes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The first press requests a code for the phone in the login form, reveals the
                // code field and relabels the button; later presses send the phone and the entered
                // code to Rellogin.
                if (tped==1) {
                    getPresenter().getSmsCode(getViewText(etPhone));
                    tped = 2;
                    yes.setText("确定");
                    edcode.setVisibility(View.VISIBLE);
                }else {
                    getPresenter().Rellogin(getViewText(etPhone), edcode.getText().toString());
                }
            }
        });
        Button no = view.findViewById(R.id.view_dialog_no);
        no.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismisDialog();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
    private void dismisDialog()
    {
        // Acts only while the dialog is showing; setting it to null makes quitDialog create a new
        // Dialog next time.
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }
}
