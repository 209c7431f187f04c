/*
 * Robolectric checks that the app starts with its own manifest and resources, and that a model
 * call reaches its listener on both success and failure. It also checks that the phone-number
 * helpers accept and reject the expected inputs.
 */
package finn.sunday.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.utils.StringUtils;
import finn.zyxh.tqgz.smartschoolbadge.AppHost;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import finn.zyxh.tqgz.smartschoolbadge.login.model.SplashModel;
import finn.zyxh.tqgz.smartschoolbadge.login.model.bean.MdlUser;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    @Test
    public void applicationStartsWithManifestAndResources() {
        assertTrue(AppHost.app() instanceof SSApplication);
        Intent launch = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        assertEquals("finn.zyxh.tqgz.smartschoolbadge.login.ui.SplashActivity", launch.getComponent().getClassName());
        assertEquals("Smart School Badge", AppHost.app().getString(R.string.app_name));
        // The library's app_name must resolve to the same text as the app's own.
        assertEquals(AppHost.app().getString(R.string.app_name), AppHost.app().getString(com.sunday.common.R.string.app_name));
    }

    @Test
    public void modelCallReachesTheListenerForSuccessAndFailure() {
        AppHost.backend();
        // Slot 0 receives the success value and slot 1 the failure, so each path can be checked on
        // its own.
        final Object[] got = new Object[2];
        ResponseListener<MdlUser> listener = new ResponseListener<MdlUser>() {
            @Override
            public void onResponse(MdlUser user) {
                got[0] = user;
            }

            @Override
            public void onFailed(ErrorStatus status) {
                got[1] = status;
            }

            @Override
            public void onComplete() {
            }
        };
        // autoLogin must use these saved values: the right pair yields a user, and changing only
        // the password yields a failure.
        SharedPreferencesManager.putString("phone", "13800138000");
        SharedPreferencesManager.putString("passwd", "123456");
        new SplashModel().autoLogin(listener);
        assertTrue(AppHost.await(() -> got[0] != null));
        assertEquals("张爸爸", ((MdlUser) got[0]).getName());
        assertNull(got[1]);

        // Cleared so that the assertNull below shows the second call did not succeed.
        got[0] = null;
        SharedPreferencesManager.putString("passwd", "wrong-password");
        new SplashModel().autoLogin(listener);
        assertTrue(AppHost.await(() -> got[1] != null));
        assertNull(got[0]);
        // A failure must carry a non-empty message.
        assertFalse(((ErrorStatus) got[1]).msg.isEmpty());
    }

    @Test
    public void phoneNumberRules() {
        assertTrue(StringUtils.isPhone("13800138000"));
        // Ten digits are rejected, as is a leading 2, and null returns false instead of throwing.
        assertFalse(StringUtils.isPhone("1380013800"));
        assertFalse(StringUtils.isPhone("23800138000"));
        assertFalse(StringUtils.isPhone(null));
        assertTrue(StringUtils.isMobileNum("15912345678"));
        // isMobileNum rejects an 11-digit number starting with 12.
        assertFalse(StringUtils.isMobileNum("12912345678"));
    }
}
