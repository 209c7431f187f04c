/*
 * Splash screen that starts an automatic login and a wait together in initData, and lets
 * SplashPresenter choose the next screen. goHomeActivity leads to HomeActivity, and
 * goGuideActivity leads to LoginActivity. Both check isFinishing, so a call that arrives after the
 * activity has begun finishing does nothing.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.HomeActivity;
import finn.zyxh.tqgz.smartschoolbadge.login.presenter.SplashPresenter;

/**
 * 启动页：用保存的帐号自动登录，等待结束后进入首页或登录页
 */
public class SplashActivity extends BKMVPActivity<SplashPresenter> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public SplashPresenter initPresenter(Context context) {
        return new SplashPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        hiddenTitleBar();
    }

    @Override
    protected void initData() {
        super.initData();
        // The two run without waiting on each other, and either may report first.
        getPresenter().autoLogin();
        getPresenter().waitSpalish();
    }

    /**
     * 等待和自动登录都会通知结果，只跳转第一次
     */
    public void goHomeActivity() {
        if (isFinishing()) {
            return;
        }
        openActivity(HomeActivity.class);
        back();
    }

    public void goGuideActivity() {
        // Same guard as goHomeActivity; this path opens LoginActivity.
        if (isFinishing()) {
            return;
        }
        openActivity(LoginActivity.class);
        back();
    }
}
