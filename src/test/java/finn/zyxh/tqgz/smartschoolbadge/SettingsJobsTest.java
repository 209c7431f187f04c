/*
 * Drives the app end to end under Robolectric against the shared test backend. Each test signs up
 * a new phone number over HTTP, binds a badge when one is given, and saves the credentials so the
 * launched app signs in by itself. It then walks Me-tab screens through AppHost, checking labels,
 * toasts and what the backend stored. post and get reach the backend directly for setup and
 * read-back, signIn, menu, pick and swipeDelete wrap recurring UI steps, and text and texts read
 * views by id and 1-based index.
 */
package finn.zyxh.tqgz.smartschoolbadge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import finn.sunday.common.helper.ImgSetHelper;
import finn.zyxh.tqgz.smartschoolbadge.appupload.updata.AppUpdater;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;

/** The Me tab and the badge's settings, each run from the app's launcher with an account of its own. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Every account made here signs up with this password, and signIn saves it for the app's
     * automatic sign-in.
     */
    private static final String PASSWORD = "set12345";
    /**
     * JUnit builds a new test instance for each test method, so each test drives its own AppHost.
     */
    private AppHost host = new AppHost();

    /**
     * Sends a JSON body to a path relative to the backend's base URL and parses the whole reply as
     * one JSON object; HttpURLConnection throws an IOException from getInputStream on an error
     * status, so a refused request fails the test.
     */
    private static JSONObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.backend().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Asking for the output stream with doOutput set makes the request a POST; the body must
        // be written before the reply is read.
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes the first token the entire stream, so s.next() returns the full
        // body; an empty body would throw NoSuchElementException.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    /**
     * Returns the raw bytes served at a backend path, such as the update APK or an uploaded head
     * image, with no JSON parsing.
     */
    private static byte[] get(String path) throws Exception {
        try (InputStream in = new URL(AppHost.backend().baseUrl() + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies one byte at a time until read returns -1 at end of stream.
            for (int b; (b = in.read()) >= 0; ) out.write(b);
            return out.toByteArray();
        }
    }

    /** A new account (signed up and bound on another phone when a badge is given), signed in at the app's start, on the Me tab. */
    private void signIn(String phone, String badge) throws Exception {
        // Sets the property before the SMS request, and the same code is then sent with the
        // sign-up.
        System.setProperty("backend.smsCode", Accounts.SMS_CODE);
        post("other/sms/sendSmsCode", "{\"phone\":\"" + phone + "\"}");
        post("app/user/adduser", "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\",\"code\":\"" + Accounts.SMS_CODE + "\"}");
        // A null badge leaves the account with no bound badge, as the update, feedback and
        // no-badge tests need.
        if (badge != null) {
            // Signs in over HTTP only to learn the user id that the badge binding requires.
            long id = post("app/user/loginuser", "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}")
                    .getJSONObject("data").getLong("id");
            // The student name is 小 plus the badge id, for example 小80003, which the child-profile
            // test reads back.
            post("app/user/insertschedu", "{\"userId\":" + id + ",\"did\":\"" + badge + "\",\"studentName\":\"小" + badge
                    + "\",\"schoolId\":1001,\"classId\":3003,\"relationship\":\"爸爸\"}");
        }
        // the app was signed in before: it starts with the saved account
        SharedPreferencesManager.putString("phone", phone);
        SharedPreferencesManager.putString("passwd", PASSWORD);
        // Launches only after the preferences are written, so the app finds the saved account at
        // start.
        host.launch();
        // Gives the automatic sign-in time to reach HomeActivity before the screen is checked.
        host.waitMs(700);
        assertEquals("HomeActivity", screen());
        // Opens the Me tab, where the menu rows that menu() clicks are listed.
        host.click("tab5_ll", 1);
    }

    /**
     * The current activity's simple class name, for example HomeActivity, identifies the screen in
     * assertions.
     */
    private String screen() {
        return host.activity().getClass().getSimpleName();
    }

    private void menu(String label) {
        AppHost.await(() -> !host.windowName().startsWith("dialog"));   // the badge list reloading
        // Finds the tv_name row whose text equals the label and clicks it by its 1-based index.
        host.click("tv_name", host.indexOf("tv_name", label));
        host.waitMs(300);
    }

    private String text(String id) {
        return text(id, 1);
    }

    /**
     * n counts from 1; text(id) is the first view with that id.
     */
    private String text(String id, int n) {
        return ((TextView) host.find(id, n)).getText().toString();
    }

    /**
     * Reads indices 1, 2, 3 and so on until host.find throws IllegalArgumentException, which is
     * the only way out of the loop. The list ends at the first missing index and is empty when
     * there is no such view.
     */
    private List<String> texts(String id) {
        List<String> found = new ArrayList<>();
        for (int n = 1; ; n++) {
            try {
                found.add(text(id, n));
            } catch (IllegalArgumentException e) {
                return found;
            }
        }
    }

    /**
     * Resolves the app's own string resource, so assertions compare against the app's text rather
     * than a copied literal.
     */
    private String string(int id) {
        return host.activity().getString(id);
    }

    /**
     * True if a toast with exactly this text was shown at any point in the test, not only the
     * latest one. It is used where the screen closes or more toasts may follow.
     */
    private boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Types the values into the date-time dialog's fields (the last ones: time only, or date and time) and confirms. */
    private void pick(int... values) {
        // Values fill the last fields in order. pick(22, 0) has length 2 and starts at index 5 - 2
        // = 3, setting hour 22 and minute 0, while pick(2030, 3, 10, 8, 0) sets all five. More
        // than five values would give a negative index.
        String[] fields = {"picker_year", "picker_month", "picker_day", "picker_hour", "picker_minute"};
        for (int i = 0; i < values.length; i++) {
            host.type(fields[fields.length - values.length + i], String.valueOf(values[i]));
        }
        // Confirms the dialog through its button1 view.
        host.click("button1", 1);
    }

    /**
     * row counts from 0 but host.swipe counts from 1, so row 0 swipes the first item. The click
     * then takes the first menu_item revealed, and the wait lets the deletion land.
     */
    private void swipeDelete(int row) {
        host.swipe("recyclerView", row + 1);
        host.click("menu_item", 1);
        host.waitMs(400);
    }

    @Test
    public void leaveIsCheckedSubmittedAndListedAndAttendanceShown() throws Exception {
        // Badge 10081's attendance for the current month is expected to be one day each of
        // present, late and early leave.
        signIn("13700080001", "10081");
        host.click("btn_2", 1);
        host.waitMs(200);
        assertEquals("AttendanceActivity", screen());
        assertEquals(Arrays.asList("出勤 1 天", "迟到 1 天", "早退 1 天"),
                Arrays.asList(text("tv_go_school_day"), text("tv_late_day"), text("tv_early_day")));
        assertEquals(Arrays.asList("08:12", "16:20"), Arrays.asList(text("tv_enter_time"), text("tv_out_time")));
        // The previous month has no attendance, so the count drops to 0.
        host.click("tv_prev_month", 1);
        host.waitMs(200);
        assertEquals("出勤 0 天", text("tv_go_school_day"));
        host.back();

        host.click("btn_1", 1);
        host.waitMs(200);
        assertEquals("王老师", text("tv_auditor"));
        // An empty form is checked field by field: start time first, then end time, then reason.
        host.click("tv_complete", 1);
        assertEquals(string(R.string.pleaseleavestarttime), ShadowToast.getTextOfLatestToast());
        host.click("v_start_bg", 1);
        pick(2030, 3, 10, 8, 0);
        host.click("tv_complete", 1);
        assertEquals(string(R.string.pleaseleaveendtime), ShadowToast.getTextOfLatestToast());
        host.click("v_end_bg", 1);
        // An end of 2030-03-09 17:30 lies before the start of 2030-03-10 08:00.
        pick(2030, 3, 9, 17, 30);
        // a sick leave needs its reason; the server refuses an end before the start
        host.click("tv_complete", 1);
        assertEquals(string(R.string.pleaseinputleavereason), ShadowToast.getTextOfLatestToast());
        host.type("et_leave_reason", "发烧");
        host.click("tv_complete", 1);
        host.waitMs(200);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());

        // a personal leave goes without a reason
        host.type("et_leave_reason", "");
        host.click("ll_leave_type", 1);
        // Wheel row 2 is 事假, confirmed by the label check below.
        host.wheel("wheelPicker", 2);
        host.click("dl_btn_sure", 1);
        assertEquals("事假", text("tv_leave_type"));
        host.click("v_end_bg", 1);
        // The new end of 2030-03-11 17:30 follows the start, and the reason is now empty.
        pick(2030, 3, 11, 17, 30);
        host.click("tv_complete", 1);
        host.waitMs(200);
        // toasted is used because the form closes to HomeActivity after submitting.
        assertTrue(toasted(string(R.string.leavesubmitted)));
        assertEquals("HomeActivity", screen());

        host.click("btn_1", 1);
        host.click("right_text", 1);
        host.waitMs(200);
        assertEquals("LeaveRecordListActivity", screen());
        // Only the personal leave is listed, because the refused sick leave was never stored.
        assertEquals(Arrays.asList("事假"), texts("tv_leave_type"));
        // A new leave starts out pending approval, shown as 待审批.
        assertEquals(Arrays.asList("2030-03-10 08:00:00", "2030-03-11 17:30:00", "待审批"),
                Arrays.asList(text("tv_start_date"), text("tv_end_date"), text("tv_adopt_status")));
    }

    @Test
    public void childProfileAndPhotoAreSavedAndReadBack() throws Exception {
        signIn("13700080003", "80003");
        menu("宝贝资料");
        assertEquals("小80003", text("tv_name"));
        // Tapping the name opens the dialog whose et_content takes the new name.
        host.click("tv_name", 1);
        host.type("et_content", "八宝");
        host.click("tv_positive", 1);
        host.click("v_sex_bg", 1);
        host.wheel("wheelPicker", 2);
        host.click("dl_btn_sure", 1);
        assertEquals("女", text("tv_sex"));
        // Eyesight wheel row 1 is the value later read back as 近视 and stored as stuMyopia 1.
        host.click("v_shil_bg", 1);
        host.wheel("wheelPicker", 1);
        host.click("dl_btn_sure", 1);
        host.click("v_age_bg", 1);
        // Row 4 of the age wheel reads back as 4岁.
        host.wheel("lv_wheel", 4);
        host.click("tv_complate", 1);
        assertEquals("4岁", text("tv_age"));
        host.type("et_address", "北京市东城区一号");

        // the camera hands back its picture
        host.click("civ_head", 1);
        host.click("tv_take_photo", 1);
        // Mimics a camera thumbnail result: a 400 by 300 bitmap under the data extra.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        // Delivers the result straight to the activity, as if the camera had returned.
        shadowOf(host.activity()).callOnActivityResult(ImgSetHelper.REQUEST_TAKE_PHOTO, Activity.RESULT_OK, photo);
        host.click("tv_complete", 1);
        // Saving runs asynchronously, so the toast is awaited rather than read at once.
        assertTrue(AppHost.await(() -> toasted("更改宝贝信息成功")));
        host.waitMs(1100);
        assertEquals("HomeActivity", screen());
        // The home screen's first tv_name shows the new name.
        assertEquals("八宝", text("tv_name", 1));

        menu("宝贝资料");
        assertEquals(Arrays.asList("八宝", "女", "4岁", "北京市东城区一号", "近视"),
                Arrays.asList(text("tv_name"), text("tv_sex"), text("tv_age"), text("et_address"), text("tv_shil")));
        // saved again as it stands, the eyesight stays the stored one
        host.click("tv_complete", 1);
        assertTrue(AppHost.await(() -> screen().equals("HomeActivity")));
        // Saving the form unchanged keeps the stored eyesight, so stuMyopia stays 1.
        assertEquals(1, post("app/user/selbaby", "{\"did\":\"80003\"}").getJSONObject("data").getInt("stuMyopia"));
        String head = post("app/user/selbaby", "{\"did\":\"80003\"}").getJSONObject("data").getString("studentHeadimg");
        // Drops the first character of the stored path so it joins the base URL the way the other
        // paths here do.
        byte[] jpeg = get(head.substring(1));
        // Bytes FF D8 are the JPEG start-of-image marker, so the uploaded photo was stored as a
        // JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    /**
     * Returns the first model name whose row shows a visible check mark, or null when none does.
     */
    private String checkedLocationModel() {
        for (String name : texts("tv_model_name")) {
            View row = (View) host.find("tv_model_name", host.indexOf("tv_model_name", name)).getParent();
            // Climbs from the label's parent until an ancestor holds an iv_checked, because the
            // check sits beside the name at some depth in the row.
            while (row.findViewById(R.id.iv_checked) == null) {
                row = (View) row.getParent();
            }
            if (row.findViewById(R.id.iv_checked).getVisibility() == View.VISIBLE) {
                return name;
            }
        }
        return null;
    }

    @Test
    public void badgeStatusLocationModeAndSleepTimesAreStoredAndReadBack() throws Exception {
        signIn("13700080002", "10082");
        menu("设备管理");
        // These are badge 10082's stored values; 未设置 means no home Wi-Fi is set yet.
        assertEquals(Arrays.asList("81", "864512040082082", "2025-10-08 09:30:00", "2027-10-08 09:30:00", "未设置"),
                Arrays.asList(text("tv_eq"), text("tv_dev_imei"), text("tv_activation_time"), text("tv_expire_time"), text("tv_relation")));

        host.click("ll_loaction", 1);
        host.waitMs(200);
        assertEquals("普通模式", checkedLocationModel());
        // Choosing 省电模式 and saving, then reopening the page, shows that the choice is stored and
        // read back.
        host.click("tv_model_name", host.indexOf("tv_model_name", "省电模式"));
        host.click("tv_complete", 1);
        host.waitMs(200);
        assertEquals(string(R.string.setsuccess), ShadowToast.getTextOfLatestToast());
        host.click("ll_loaction", 1);
        host.waitMs(200);
        assertEquals("省电模式", checkedLocationModel());
        host.back();

        // The sleep-time form checks in order: start missing, end missing, then start equal to
        // end.
        host.click("ll_tupe_lock", 1);
        host.click("right_text", 1);
        assertEquals("请设置开始时间", ShadowToast.getTextOfLatestToast());
        host.click("v_start_bg", 1);
        pick(22, 0);
        host.click("right_text", 1);
        assertEquals("请设置结束时间", ShadowToast.getTextOfLatestToast());
        host.click("v_end_bg", 1);
        pick(22, 0);
        host.click("right_text", 1);
        assertEquals("时间不得重复", ShadowToast.getTextOfLatestToast());
        host.click("v_end_bg", 1);
        // An end of 06:30 after a start of 22:00 spans midnight and is accepted.
        pick(6, 30);
        host.click("right_text", 1);
        host.waitMs(200);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("DeviceManagerActivity", screen());
        host.click("ll_tupe_lock", 1);
        host.waitMs(200);
        assertEquals(Arrays.asList("22:00", "06:30"), Arrays.asList(text("tv_start_date"), text("tv_end_date")));
    }

    @Test
    public void powerTimesHomeWifiAndRemoteShutdownAreSent() throws Exception {
        // The scanned networks are set before sign-in so the Wi-Fi list shows them.
        host.wifi("Home-5G", "aa:bb:cc:00:00:01");
        host.wifi("Neighbour", "aa:bb:cc:00:00:02");
        signIn("13700080004", "80004");
        menu("设备管理");
        // sleep mode is for badges of type 5 only
        assertEquals(View.GONE, host.activity().findViewById(R.id.ll_tupe_lock).getVisibility());

        // Power-on is set to 07:00 and power-off to 21:30, then read back after reopening.
        host.click("ll_open_shutdown", 1);
        host.click("ll_open_time", 1);
        pick(7, 0);
        host.click("ll_close_time", 1);
        pick(21, 30);
        host.click("right_text", 1);
        host.waitMs(200);
        assertEquals(string(R.string.openshutdownsetsuccess), ShadowToast.getTextOfLatestToast());
        host.click("ll_open_shutdown", 1);
        assertEquals(Arrays.asList("07:00", "21:30"), Arrays.asList(text("tv_open_time"), text("tv_close_time")));
        host.back();

        host.click("ll_member", 1);
        // Submitting with no network chosen is refused.
        host.click("btn_submit", 1);
        assertEquals("请选择Wi-Fi", ShadowToast.getTextOfLatestToast());
        host.click("tv_title", host.indexOf("tv_title", "Home-5G"));
        host.type("et_password", "secret88");
        host.click("btn_submit", 1);
        host.waitMs(200);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        host.back();
        // Reopening device management reloads it, so tv_relation reflects the Wi-Fi just stored.
        menu("设备管理");
        assertEquals("已设置", text("tv_relation"));

        host.click("ll_shutdown_away", 1);
        // Confirms the remote shutdown in the dialog.
        host.click("tv_positive", 1);
        host.waitMs(200);
        assertEquals(string(R.string.sendremoteshutdownsuccess), ShadowToast.getTextOfLatestToast());
    }

    /**
     * tv_add_clean is labelled 添加 below three numbers and 全部删除 at three, so this helper only adds
     * while fewer than three are stored.
     */
    private void addFamilyNumber(String number) {
        host.click("tv_add_clean", 1);
        host.type("view_dialog_content", number);
        host.click("view_dialog_yes", 1);
        host.waitMs(200);
    }

    @Test
    public void familyNumbersAreElevenDigitsAtMostThreeAndDeletable() throws Exception {
        signIn("13700080005", "80005");
        menu("电话设置");
        host.click("schoolk_tv_1", 1);
        host.waitMs(200);
        // Ten digits are rejected; a number needs eleven.
        addFamilyNumber("1380013800");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        host.back();
        addFamilyNumber("13800138001");
        addFamilyNumber("13800138002");
        // The button still reads 添加 at two numbers and switches to 全部删除 at the third, which caps
        // the list at three.
        assertEquals("添加", text("tv_add_clean"));
        addFamilyNumber("13800138003");
        assertEquals(Arrays.asList("13800138001", "13800138002", "13800138003"), texts("tv_name"));
        assertEquals("全部删除", text("tv_add_clean"));

        // edit the second, swipe the first away
        host.click("tv_name", 2);
        host.type("view_dialog_content", "13900139002");
        host.click("view_dialog_yes", 1);
        host.waitMs(200);
        // Swiping row 0 removes 13800138001, and with two left the button reads 添加 again.
        swipeDelete(0);
        assertEquals("添加", text("tv_add_clean"));
        host.back();
        host.click("schoolk_tv_1", 1);
        host.waitMs(200);
        // Reopening the page shows that the edit and the deletion were stored.
        assertEquals(Arrays.asList("13900139002", "13800138003"), texts("tv_name"));

        addFamilyNumber("13800138004");
        // With three numbers the button deletes all of them once confirmed.
        host.click("tv_add_clean", 1);
        host.click("view_dialog_yes", 1);
        host.waitMs(200);
        assertEquals(new ArrayList<String>(), texts("tv_name"));
    }

    @Test
    public void doNotDisturbPresetsWeekdaysSaveAndDelete() throws Exception {
        signIn("13700080006", "80006");
        menu("电话设置");
        host.click("schoolk_tv_3", 1);
        host.waitMs(200);
        // Saving with no periods only toasts.
        host.click("tv_add_clean", 1);
        assertEquals("请添加免打扰时间段", ShadowToast.getTextOfLatestToast());
        // Each add appends the next preset: 08–12, 14–18, then 22–06, each on workdays.
        for (int i = 0; i < 3; i++) {
            host.click("tv_add", 1);
        }
        assertEquals(Arrays.asList("08:00", "14:00", "22:00"), texts("start_timer_tv"));
        assertEquals(Arrays.asList("12:00", "18:00", "06:00"), texts("end_timer_tv"));
        assertEquals(Arrays.asList("工作日", "工作日", "工作日"), texts("cd_content"));
        // The add button hides once three periods exist.
        assertEquals(View.GONE, host.activity().findViewById(R.id.tv_add).getVisibility());

        // the weekend joins the third period; the second starts earlier
        host.click("view_3", 3);
        // The sixth and seventh day rows are the two days missing from 工作日, so ticking them turns
        // the label into 每天.
        host.click("tv_name", 6);
        host.click("tv_name", 7);
        host.click("left_image", 1);
        // The second period's start moves from 14:00 to 13:30.
        host.click("lin_start_timer", 2);
        pick(13, 30);
        assertEquals(Arrays.asList("工作日", "工作日", "每天"), texts("cd_content"));
        // Saving switches the button to delete-all.
        host.click("tv_add_clean", 1);
        host.waitMs(200);
        assertEquals("全部删除", text("tv_add_clean"));

        host.back();
        host.click("schoolk_tv_3", 1);
        host.waitMs(200);
        assertEquals(Arrays.asList("08:00", "13:30", "22:00"), texts("start_timer_tv"));
        assertEquals(Arrays.asList("工作日", "工作日", "每天"), texts("cd_content"));
        // Swiping the first period away leaves the 13:30 and 22:00 starts.
        swipeDelete(0);
        assertEquals(Arrays.asList("13:30", "22:00"), texts("start_timer_tv"));

        // three saved: the button deletes them all
        host.click("tv_add", 1);
        // The first tap saves the re-added third period and turns the button into delete-all; the
        // second tap deletes them all.
        host.click("tv_add_clean", 1);
        host.waitMs(200);
        host.click("tv_add_clean", 1);
        host.waitMs(200);
        assertEquals(new ArrayList<String>(), texts("start_timer_tv"));
    }

    @Test
    public void updateIsFoundComparedAndDownloadedFromTheServer() throws Exception {
        // Reads the APK the backend serves, so the downloads can be compared byte for byte.
        byte[] served = get("smartschoolbadge_1.0.1.apk");
        File apk = AppUpdater.getApkFile();
        // Deleting the file first means isFile can only become true through a new download.
        apk.delete();
        // home checks by itself and downloads in the background
        signIn("13700080007", null);
        host.waitMs(1600);
        assertTrue(AppHost.await(apk::isFile));
        // Gives the download a moment to finish writing after the file first appears.
        host.waitMs(100);
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

        apk.delete();
        menu("设置");
        // The settings row shows NEW while the server offers a newer version.
        assertEquals("NEW", text("tv_new"));
        host.click("v_check_update", 1);
        assertEquals("发现新版本 1.0.1", text("tv_title"));
        host.click("tv_complete", 1);
        assertTrue(AppHost.await(() -> toasted("新版本已下载：" + apk.getPath())));
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

        // the app's own version is no update
        Object version = ReflectionHelpers.getField(ReflectionHelpers.getField(AppHost.backend(), "st"), "version");
        ReflectionHelpers.setField(version, "edition", "1.0.0");
        // The finally block restores 1.0.1 even if an assertion fails, because the backend is
        // shared with the other tests.
        try {
            host.back();
            menu("设置");
            assertEquals(View.GONE, host.activity().findViewById(R.id.tv_new).getVisibility());
            host.click("v_check_update", 1);
            // With no newer version, the check opens no dialog window.
            assertFalse(host.windowName().startsWith("dialog"));
        } finally {
            ReflectionHelpers.setField(version, "edition", "1.0.1");
        }
    }

    @Test
    public void feedbackOncePerFourHoursAboutUsAndPush() throws Exception {
        signIn("13700080008", null);
        menu("设置");
        host.click("v_feedback", 1);
        // Submit stays disabled while the feedback text is empty.
        assertFalse(host.find("tv_complete", 1).isEnabled());
        host.type("et_feedback", "希望增加夜间模式");
        host.click("tv_complete", 1);
        host.waitMs(200);
        assertEquals(string(R.string.submitsuccess), ShadowToast.getTextOfLatestToast());
        // A second submit straight away falls inside the four-hour window.
        host.click("tv_complete", 1);
        assertEquals("每四小时只能反馈一次", ShadowToast.getTextOfLatestToast());
        // Writing a time 5 × 3600 × 1000 = 18,000,000 ms in the past under NowTim puts the last
        // feedback outside the window, so the next submit goes through.
        String fiveHoursAgo = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - 5 * 3600 * 1000L));
        ToolsSharedPrefer.setSharedPreferencesAll(host.activity(), "NowTim", fiveHoursAgo);
        host.click("tv_complete", 1);
        host.waitMs(200);
        assertEquals(string(R.string.submitsuccess), ShadowToast.getTextOfLatestToast());
        host.back();

        host.click("v_about_us", 1);
        assertEquals("版本 1.0.0", text("tv_version"));
        host.back();
        host.click("v_user_push", 1);
        // Push starts enabled, and the switched-off state survives reopening the page.
        assertTrue(((Checkable) host.find("tv_push_msg", 1)).isChecked());
        host.click("tv_push_msg", 1);
        host.back();
        host.click("v_user_push", 1);
        assertFalse(((Checkable) host.find("tv_push_msg", 1)).isChecked());
    }

    @Test
    public void withoutABadgeTheMenuSkipsPhoneSettingsAndAsksForOne() throws Exception {
        signIn("13700080009", null);
        List<String> rows = texts("tv_name");
        // The last six rows contain no 电话设置, the phone-settings row that needs a badge.
        assertEquals(Arrays.asList("宝贝资料", "家庭成员", "设备管理", "设置", "在线教育", "商家合作"), rows.subList(rows.size() - 6, rows.size()));
        menu("设置");
        assertEquals("SettingActivity", screen());
        host.back();
        menu("在线教育");
        assertEquals("EducationActivity", screen());
        host.back();
        // Without a badge, the leave button asks the user to add a device first.
        host.click("btn_1", 1);
        assertEquals(string(R.string.adddevicefirst), ShadowToast.getTextOfLatestToast());
    }
}
