package finn.zyxh.tqgz.smartschoolbadge;

import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

/** Signing up and in through the app's own screens, for the job tests. */
public final class Accounts {
    /** The SMS code the replacement server issues during tests (it logs it, as it would text it). */
    public static final String SMS_CODE = "1357";

    private Accounts() {
    }

    /** From the launcher (or the login screen on top) through the register screen; ends on the login screen. */
    public static void register(AppHost host, String phone, String password) {
        System.setProperty("backend.smsCode", SMS_CODE);
        toLoginScreen(host);
        host.click("tv_register", 1);
        host.type("et_phone", phone);
        host.click("tv_get_code", 1);
        host.waitFor(() -> !host.find("tv_get_code", 1).isEnabled()); // the countdown starts once the code is sent
        host.type("et_code", SMS_CODE);
        host.type("et_password", password);
        host.type("et_confirm_pwd", password);
        host.click("tv_register", 1);
        host.waitFor(() -> onLoginScreen(host));
    }

    /** Logs in on the login screen (started from the launcher if it isn't on top). */
    public static void login(AppHost host, String phone, String password) {
        toLoginScreen(host);
        host.type("et_phone", phone);
        host.type("et_password", password);
        if (!((CheckBox) host.find("yc_check", 1)).isChecked()) {
            host.click("yc_check", 1);
        }
        int toasts = shadowOf(AppHost.app()).getShownToasts().size();
        host.click("tv_login", 1);
        host.waitFor(() -> !onLoginScreen(host) || host.windowName().startsWith("dialog")
                || shadowOf(AppHost.app()).getShownToasts().size() > toasts);
        host.waitMs(300);
    }

    private static boolean onLoginScreen(AppHost host) {
        return host.activity() != null && host.activity().getClass().getSimpleName().equals("LoginActivity");
    }

    private static void toLoginScreen(AppHost host) {
        if (!onLoginScreen(host)) {
            host.launch();
            host.waitFor(() -> host.activity() != null
                    && !host.activity().getClass().getSimpleName().equals("SplashActivity"));
        }
    }
}
