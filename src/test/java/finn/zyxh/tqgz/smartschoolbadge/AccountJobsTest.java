/*
 * Robolectric tests that drive the account screens through AppHost, finding views by id name and
 * occurrence number, typing into fields and clicking. Each test checks where the app ends up by
 * the current activity's simple class name, and checks errors through the latest toast or the open
 * window's name. Waits give delayed screens and background calls time to finish. Every test sets
 * up accounts through the Accounts helpers.
 */
package finn.zyxh.tqgz.smartschoolbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Start, sign up, sign in and the account, each run from the app's launcher. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own host object.
     */
    private AppHost host = new AppHost();

    private String screen() {
        return host.activity().getClass().getSimpleName();
    }

    private void login(String phone, String password) {
        Accounts.login(host, phone, password);
    }

    private void register(String phone, String password) {
        Accounts.register(host, phone, password);
    }

    private void openSettings() {
        // Several entries share the tv_name id, so indexOf picks the one whose text is 设置.
        host.click("tab5_ll", 1);
        host.click("tv_name", host.indexOf("tv_name", "设置"));
        assertEquals("SettingActivity", screen());
    }

    @Test
    public void autoLoginGoesHomeWithSavedAccountAndToLoginWithout() {
        host.launch();
        // With no saved account, the start screen must lead to login.
        host.waitMs(700);
        assertEquals("LoginActivity", screen());

        login("13800138000", "123456");
        // The login above must be kept, so a restart skips the login screen.
        host.restart();
        host.waitMs(700);
        assertEquals("HomeActivity", screen());
    }

    @Test
    public void privacyPolicyShowsItsTextFromLoginAndSettings() {
        host.launch();
        host.waitMs(700);
        // The privacy text opens from the login screen's checkbox as well as from settings.
        host.click("cb_ys_look", 1);
        assertTrue(((TextView) host.find("tv_privacy", 1)).getText().toString().startsWith("隐私政策\n\n我们重视"));
        host.back();
        login("13800138000", "123456");
        openSettings();
        host.click("v_ysq", 1);
        assertEquals("PrivacyActivity", screen());
        assertTrue(((TextView) host.find("tv_privacy", 1)).getText().length() > 200);
    }

    @Test
    public void loginWithGoodAndWrongPasswordAndTheLockedAccountDialog() {
        register("13700000001", "pass1234");
        assertEquals("LoginActivity", screen());
        host.type("et_phone", "13700000001");
        host.type("et_password", "wrong999");
        host.click("yc_check", 1);
        // Each of the first four wrong tries stays on login and shows a password-error toast.
        for (int i = 0; i < 4; i++) {
            host.click("tv_login", 1);
            host.waitMs(200);
            assertEquals("LoginActivity", screen());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("密码错误"));
        }
        // The fifth wrong try opens a dialog window that contains view_dialog_yes.
        host.click("tv_login", 1);
        host.waitMs(200);
        assertTrue(host.windowName().startsWith("dialog"));
        host.find("view_dialog_yes", 1);
        host.back();

        // even the right password is refused until the account is unlocked by SMS
        host.type("et_password", "pass1234");
        host.click("tv_login", 1);
        host.waitMs(200);
        assertEquals("LoginActivity", screen());
        assertTrue(host.windowName().startsWith("dialog"));
        host.back();

        // A different account is not affected by the lock.
        login("13800138000", "123456");
        assertEquals("HomeActivity", screen());
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        register("13700000002", "abcd1234");
        assertEquals("LoginActivity", screen());
        login("13700000002", "abcd1234");
        assertEquals("HomeActivity", screen());
    }

    @Test
    public void resetForgottenPassword() {
        register("13700000003", "first123");
        host.click("tv_forget_pwd", 1);
        assertEquals("ForgetPwdActivity", screen());
        host.type("et_phone", "13700000003");
        host.click("tv_get_code", 1);
        host.waitMs(300);
        // The code defined by Accounts is typed in, not one read from the screen.
        host.type("et_code", Accounts.SMS_CODE);
        host.type("et_new_pwd", "second12");
        host.type("et_confirm_pwd", "second12");
        host.click("tv_complete", 1);
        host.waitMs(300);
        login("13700000003", "second12");
        assertEquals("HomeActivity", screen());
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        register("13700000004", "old12345");
        login("13700000004", "old12345");
        openSettings();
        host.click("v_reset_pwd", 1);
        host.type("et_old_pwd", "notmine1");
        host.type("et_new_pwd", "new12345");
        host.type("et_confirm_pwd", "new12345");
        host.click("tv_complete", 1);
        // The wrong old password is refused at once, before any wait.
        assertEquals("旧密码输入不对", ShadowToast.getTextOfLatestToast());
        host.type("et_old_pwd", "old12345");
        host.click("tv_complete", 1);
        host.waitMs(300);
        // A successful change returns to login, where the new password works.
        assertEquals("LoginActivity", screen());
        login("13700000004", "new12345");
        assertEquals("HomeActivity", screen());
    }

    @Test
    public void changeNameRefusesAnEmptyOne() {
        register("13700000005", "name1234");
        login("13700000005", "name1234");
        openSettings();
        host.click("v_userinfo", 1);
        host.click("v_name", 1);
        host.type("et_name", "");
        host.click("right_text", 1);
        // An empty name shows the namenotnull string as a toast.
        assertEquals(host.activity().getString(R.string.namenotnull), ShadowToast.getTextOfLatestToast());
        host.type("et_name", "李四");
        host.click("right_text", 1);
        host.waitMs(300);
        // Saving returns to UserInfoActivity, which shows the new name.
        assertEquals("UserInfoActivity", screen());
        assertEquals("李四", ((TextView) host.find("tv_name", 1)).getText().toString());
    }

    @Test
    public void logOutAndCancelAccountReturnToLogin() {
        login("13800138000", "123456");
        openSettings();
        host.click("ll_logout", 1);
        // tv_complete confirms the dialog each settings entry opens; logging out and cancelling
        // the account both end on the login screen.
        host.click("tv_complete", 1);
        assertEquals("LoginActivity", screen());

        login("13800138000", "123456");
        openSettings();
        host.click("v_user_zx", 1);
        host.click("tv_complete", 1);
        assertEquals("LoginActivity", screen());
    }
}
