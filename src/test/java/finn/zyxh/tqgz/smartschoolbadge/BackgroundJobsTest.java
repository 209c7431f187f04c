/*
 * Robolectric tests for behaviour the app runs without a direct tap: a connectivity broadcast
 * reloading the bound badges, the home screen restarting the app once a newer hot-patch version
 * appears, the back key sending the launcher home, runtime permission requests, the step
 * database's one-row-per-key upsert, and the image cache dropping a truncated file. The first four
 * tests sign in through the shared AppHost, either with HealthJobsTest.signUp, which creates the
 * account at the backend, or with Accounts.login on a seeded account. After each action,
 * host.waitMs or host.frames runs the posted work so the assertions see its effects.
 */
package finn.zyxh.tqgz.smartschoolbadge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.KeyEvent;

import com.google.gson.JsonObject;
import com.tinkerpatch.sdk.TinkerPatch;

import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.db.MyDataBase;
import finn.zyxh.tqgz.smartschoolbadge.db.StepInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.filecache.ImageUtil;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** What runs by itself: network receiver, hot patch, step database, image cache, back key, permissions. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own host.
     */
    private AppHost host = new AppHost();

    /**
     * Builds a Wi-Fi NetworkInfo in the requested state and broadcasts it as CONNECTIVITY_ACTION,
     * then waits 300 ms so the app's receiver has handled it before the caller asserts.
     */
    private void network(NetworkInfo.State state) {
        // Any state other than CONNECTED gets the DISCONNECTED detailed state, which keeps the
        // pair consistent for the two states the tests pass.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        host.waitMs(300);
    }

    @Test
    public void badgesReloadWhenTheNetworkComesBack() throws Exception {
        // Signing up without badges leaves the device list empty, the starting point the next line
        // confirms.
        HealthJobsTest.signUp(host, "13700090101");
        assertTrue(DeviceHelper.instance().isDevsEmpty());
        JsonObject q = new JsonObject();   // a badge bound meanwhile on another phone
        q.addProperty("userId", SharedPreferencesManager.getLong("userid", -1));
        q.addProperty("did", "909101");
        q.addProperty("studentName", "网宝");
        q.addProperty("relationship", "妈妈");
        // The badge is bound at the backend only, so the app cannot show it until something makes
        // it reload its list.
        HealthJobsTest.post("app/user/insertschedu", q);

        // Losing the network must not fill the list; only the reconnect that follows is expected
        // to fetch the new badge.
        network(NetworkInfo.State.DISCONNECTED);
        assertTrue(DeviceHelper.instance().isDevsEmpty());
        network(NetworkInfo.State.CONNECTED);
        host.waitMs(800);   // the Me tab redraws its children a second after the reload
        assertEquals("网宝", DeviceHelper.instance().getCurrentDev().getStudentName());
        // indexOf throws when no tv_name shows the student name, so this line is itself an
        // assertion that the Me tab lists the badge.
        host.click("tab5_ll", 1);
        host.indexOf("tv_name", "网宝");
    }

    @Test
    public void aHotPatchOnceInRestartsTheAppOnce() throws Exception {
        HealthJobsTest.signUp(host, "13700090102");
        Activity home = host.activity();
        try {
            // Sets the SDK object's patchVersion field by reflection so the app reads patch 2 as
            // installed.
            ReflectionHelpers.setField(TinkerPatch.with(), "patchVersion", 2);   // the patch service installed patch 2
            reopenHome();   // resumes: the new version is noted
            assertEquals(2, SharedPreferencesManager.getInt("tversion", 0));
            // The first resume after the change only records the version under tversion; the same
            // home activity stays on top.
            assertSame(home, host.activity());
            reopenHome();   // resumes again: the app restarts from the launcher (which logs in again)
            host.waitMs(700);
            // The second resume finds the recorded version and restarts: the old home finishes and
            // the launcher logs in again, so the test waits for its loading dialog before taking
            // the new home activity.
            assertTrue(home.isFinishing());
            HealthJobsTest.loaded(host);
            home = host.activity();
            assertEquals("HomeActivity", home.getClass().getSimpleName());
            // With the version already handled, a third resume must leave the same activity in
            // place.
            reopenHome();
            assertSame(home, host.activity());
        } finally {
            // Reset in finally so that a failed assertion still leaves the reported version at 0
            // for later tests.
            ReflectionHelpers.setField(TinkerPatch.with(), "patchVersion", 0);
        }
    }

    /**
     * Makes the home activity resume: opens the Me tab, opens the row found by its settings text,
     * then backs out to home.
     */
    private void reopenHome() {
        host.click("tab5_ll", 1);
        host.click("tv_name", host.indexOf("tv_name", "设置"));
        host.back();
    }

    @Test
    public void backKeyGoesToTheLauncherHomeAndKeepsTheApp() {
        Accounts.login(host, "13900139000", "123456");
        // Both halves of a key press are sent so the activity gets the back key whether it acts on
        // key down or key up.
        host.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // peekNextStartedActivity reads the started intent without consuming it; it must be the
        // system home screen while the app's own activity is not finishing.
        Intent next = shadowOf(AppHost.app()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(host.activity().isFinishing());
    }

    @Test
    public void permissionsNotYetGrantedAreAskedFor() {
        // The launcher runs for 700 ms before permissions are denied, and the request is expected
        // from the home screen reached by the login that follows.
        host.launch();
        host.waitMs(700);
        // assertArrayEquals checks order as well as content, so home must ask for these four in
        // this order.
        String[] home = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(AppHost.app()).denyPermissions(home);
        // Camera is denied as well but must not be part of the request at login.
        shadowOf(AppHost.app()).denyPermissions(Manifest.permission.CAMERA);
        Accounts.login(host, "13900139000", "123456");
        ShadowActivity.PermissionsRequest asked = shadowOf(host.activity()).getLastRequestedPermission();
        assertArrayEquals(home, asked.requestedPermissions);
        // the overlay for an SOS is allowed in the system's settings, not at run time
        assertTrue(host.outsideActions.contains(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));

        // The add icon on the Me tab opens the add-device screen, which asks for the camera alone.
        host.click("tab5_ll", 1);
        host.click("right_image", 1);
        assertEquals("AddDeviceActivity", host.activity().getClass().getSimpleName());
        asked = shadowOf(host.activity()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is delivered by calling onRequestPermissionsResult with the recorded request
        // code; the screen must stay open afterwards.
        host.activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        host.frames();
        assertEquals("AddDeviceActivity", host.activity().getClass().getSimpleName());
    }

    @Test
    public void stepDatabaseKeepsOneRowPerUserBadgeTypeAndDay() {
        MyDataBase db = MyDataBase.getInstance(AppHost.app());
        // A one-element array lets the anonymous listener count calls.
        final int[] changes = {0};
        MyDataBase.InotifyDBhasChange counter = new MyDataBase.InotifyDBhasChange() {
            @Override
            public void onChange(Object... info) {
                changes[0]++;
            }

            @Override
            public void err(int... errcode) {
            }
        };
        db.InsertStep(new StepInfo("13700090103", "AA:BB", 1, 1200, "2025-03-01", 0), counter);
        // Same user, badge, type and day as the row before, with a higher count: it replaces that
        // row, leaving 3400.
        db.InsertStep(new StepInfo("13700090103", "AA:BB", 1, 3400, "2025-03-01", 0), counter);
        db.InsertStep(new StepInfo("13700090103", "AA:BB", 1, 500, "2025-03-02", 0), counter);
        // Three inserts report three changes even though only two rows remain.
        assertEquals(3, changes[0]);
        // The probe's step count of 0 does not filter; user, badge, type and day pick the row.
        List<StepInfo> day = db.QueryListStep(new StepInfo("13700090103", "AA:BB", 1, 0, "2025-03-01", 0));
        assertEquals(1, day.size());
        assertEquals(3400, day.get(0).getStepint());
        // One row per day remains for the pair, two in all.
        assertEquals(2, db.QueryStep("13700090103", "AA:BB").size());
        // Deleting the device removes every row of that user and badge.
        db.DeletDevice("13700090103", "AA:BB");
        assertEquals(0, db.QueryStep("13700090103", "AA:BB").size());
    }

    @Test
    public void imageCacheKeepsAWholeDownloadAndDropsAShortOne() throws Exception {
        String url = AppHost.backend().baseUrl() + "img/notice.jpg";
        File file = new File(AppHost.app().getCacheDir(), "notice.jpg");
        // The first load downloads from the backend into the cache file.
        Bitmap web = ImageUtil.loadBitmapFromWeb(AppHost.app(), url, file);
        assertNotNull(web);
        // decodeFile reads the file that loadBitmapFromWeb just wrote.
        assertNotNull(ImageUtil.decodeFile(AppHost.app(), url, file));
        assertTrue(file.exists());

        // Ten zero bytes stand for a download cut short, too few to decode.
        try (FileOutputStream out = new FileOutputStream(file)) {   // an interrupted download
            out.write(new byte[10]);
        }
        // decodeFile returns null for the short file and leaves no file behind.
        assertNull(ImageUtil.decodeFile(AppHost.app(), url, file));
        assertFalse(file.exists());
    }
}
