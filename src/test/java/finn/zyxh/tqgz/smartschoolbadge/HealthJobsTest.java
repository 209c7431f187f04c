/*
 * Robolectric tests for the health area reached from the Me tab: temperature check-in and its
 * grades, BMI per child, the weekly step chart with distance and calories, face photos from the
 * gallery or the camera, the business cooperation form, and two screens opened directly. signUp
 * creates the account and binds badges over HTTP before the app logs in through AppHost; signUp,
 * post and loaded are also used by the background tests. Each action that reaches the backend is
 * followed by answered or loaded, which wait for the loading dialog to close and then run pending
 * frames, so assertions see refreshed views.
 */
package finn.zyxh.tqgz.smartschoolbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import finn.zyxh.tqgz.smartschoolbadge.business.HealthSucessMainActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.HealthyFragment;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsTimer;
import finn.zyxh.tqgz.smartschoolbadge.utils.StepCountUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Health, temperature check-in, steps, face photo and business cooperation, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {
    /**
     * The password of every account signUp creates.
     */
    static final String PASSWORD = "heal1234";

    private AppHost host = new AppHost();

    private String screen() {
        return host.activity().getClass().getSimpleName();
    }

    private String text(String id) {
        return ((TextView) host.find(id, 1)).getText().toString();
    }

    /** Signs up and binds the badges (did, child, height, weight) at the backend, then logs in through the app. */
    static void signUp(AppHost host, String phone, Object[]... badges) throws Exception {
        System.setProperty("backend.smsCode", Accounts.SMS_CODE);
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        // The same object grows between calls: the code request carries only the phone, sign-up
        // and the backend login also the password and code.
        post("other/sms/sendSmsCode", user);
        user.addProperty("password", PASSWORD);
        user.addProperty("code", Accounts.SMS_CODE);
        post("app/user/adduser", user);
        // The backend login serves only to get the user id for binding the badges.
        long userId = post("app/user/loginuser", user).getAsJsonObject("data").get("id").getAsLong();
        for (Object[] b : badges) {
            JsonObject q = new JsonObject();
            q.addProperty("userId", userId);
            // Each badge array holds did, name, height and weight in that order; the name must be
            // a String for the cast, the rest are sent as strings, and every badge gets the same
            // school and class ids.
            q.addProperty("did", String.valueOf(b[0]));
            q.addProperty("studentName", (String) b[1]);
            q.addProperty("relationship", "爸爸");
            q.addProperty("height", String.valueOf(b[2]));
            q.addProperty("weight", String.valueOf(b[3]));
            q.addProperty("schoolId", 1001);
            q.addProperty("classId", 3003);
            post("app/user/insertschedu", q);
        }
        // The app then logs in on its own and must reach home once its loading dialog has gone.
        Accounts.login(host, phone, PASSWORD);
        loaded(host);
        assertEquals("HomeActivity", host.activity().getClass().getSimpleName());
    }

    private void answered() {
        // The 300 ms first give a request started by the last action time to show its dialog
        // before loaded waits for it to close.
        host.waitMs(300);
        loaded(host);
    }

    /** Waits until the loading dialog is gone (the backend has answered). */
    static void loaded(AppHost host) {
        // The dialog is matched by the window name's prefix; asserting await's result fails the
        // test when the dialog never closes.
        assertTrue(AppHost.await(() -> !host.windowName().startsWith("dialog finn.sunday.common.widget.LoadingDialog")));
        host.frames();
    }

    static JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.backend().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Any reply whose success flag is not true fails the test, with the reply as the
            // message.
            assertTrue(answer.toString(), answer.get("success").getAsBoolean());
            return answer;
        }
    }

    private void openHealth() {
        host.click("tab5_ll", 1);
        host.click("btn_3", 1);
        answered();
        assertEquals("HealthyActivity", screen());
    }

    /** Taps the row showing that text in the list on top (a list row, as a finger would). */
    private void tapRow(String text) {
        // Taps the row holding the first text1 view with that text.
        View row = host.find("text1", host.indexOf("text1", text));
        tapRow(row);
    }

    private void tapRow(View row) {
        View child = row;
        // Climbs from the view to the child directly under the AdapterView, since performItemClick
        // needs the row and its position; the view must sit inside some AdapterView.
        while (!(child.getParent() instanceof AdapterView)) {
            child = (View) child.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) child.getParent();
        // Position and item id come from the list itself so they match its adapter.
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
        host.frames();
    }

    @Test
    public void temperatureCheckInIsGradedAndOnTheWeeklyChart() throws Exception {
        signUp(host, "13700090001", new Object[]{909001, "小健", 150, 45});
        openHealth();
        // No check-in yet today shows the placeholder.
        assertEquals("---", text("tv_tmp"));

        host.click("lin_da_ka", 1);
        assertEquals("HealthReporActivity", screen());
        assertEquals("小健", text("tv_name"));
        // Typing alone grades the value, 36.8 falling in the good band.
        host.type("et_tmp", "36.8");
        assertEquals("良好", text("tv_health_state"));
        host.click("tv_complete", 1);
        answered();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        assertEquals("HealthyActivity", screen());
        assertEquals("36.8", text("tv_tmp"));
        assertEquals("良好", text("tv_healthy"));
        assertEquals("手机录入", text("tv_data"));
        // X values are indexed by the weekday from ToolsTimer.getWeek, so today's slot must hold
        // today's date and 36.8.
        LineData week = ((LineChart) host.find("chart", 1)).getData();
        int today = ToolsTimer.getWeek();
        assertEquals(ToolsTimer.getMon_Day(0), week.getXVals().get(today));
        assertEquals(36.8f, week.getDataSet().getEntries().get(today).getVal(), 0.001f);
        // The daily flag is stored under phone, badge id, Health and today's date joined together.
        assertTrue(ToolsSharedPrefer.getBooleanSharedPreferences(host.activity(),
                "13700090001" + "909001" + "Health" + ToolsTimer.getTodayDate(), false));
    }

    @Test
    public void temperatureGradesAndRefusedInput() throws Exception {
        signUp(host, "13700090002");
        openHealth();
        host.click("lin_da_ka", 1);
        // With no badge the check-in screen still opens, with a toast that no device is added.
        assertEquals("未添加设备", ShadowToast.getTextOfLatestToast());

        // The pairs trace the bands: 36.2 is low, 36.3 through 37.3 are good, 37.4 is high; the
        // typed value serves as the failure message.
        String[][] grades = {{"36.2", "体温偏低"}, {"36.3", "良好"}, {"37.3", "良好"}, {"37.4", "体温偏高"}};
        for (String[] g : grades) {
            host.type("et_tmp", g[0]);
            assertEquals(g[0], g[1], text("tv_health_state"));
        }
        // A lone dot is refused while typing and again on submit; reset clears the first toast so
        // the second check sees a new one.
        host.type("et_tmp", ".");
        assertEquals("输入数值有误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        host.click("tv_complete", 1);
        assertEquals("输入数值有误", ShadowToast.getTextOfLatestToast());
        // A valid value still cannot be sent without a badge, and the screen stays.
        host.type("et_tmp", "36.6");
        host.click("tv_complete", 1);
        assertEquals("未添加设备", ShadowToast.getTextOfLatestToast());
        assertEquals("HealthReporActivity", screen());
    }

    @Test
    public void bmiAndItsCategoryFollowTheChildPickedInThePopup() throws Exception {
        signUp(host, "13700090003",
                new Object[]{909003, "大宝", 150, 54}, new Object[]{909004, "二宝", 160, 46});
        openHealth();
        assertEquals("大宝", text("tv_name"));
        assertEquals("150", text("tv_sg"));
        assertEquals("54", text("tv_tz"));
        // BMI is weight over height in metres squared: 54 / 1.5² = 24.0, in the higher band.
        assertEquals("24.0", text("tv_bim"));
        assertEquals("偏胖", text("tv_tx"));

        // The head image opens a popup listing the children; tapping one switches every figure to
        // that child.
        host.click("civ_head", 1);
        tapRow(host.find("tv_name", host.indexOf("tv_name", "二宝")));
        answered();
        // 46 / 1.6² = 17.97 for the second child.
        assertEquals("二宝", text("tv_name"));
        assertEquals("18.0", text("tv_bim"));   // 17.97: the category goes by the unrounded value
        assertEquals("偏瘦", text("tv_tx"));
    }

    @Test
    public void weekOfStepsWithDistanceAndCaloriesPerDay() throws Exception {
        Accounts.login(host, "13800138000", "123456");   // read only: the seed badge's steps
        host.click("tab5_ll", 1);
        host.click("btn_4", 1);
        answered();
        assertEquals("StepCountActivity", screen());
        // Today's totals: 9672 steps with the distance and calories the next test derives from
        // them.
        assertEquals("9672", text("tv_stepcount"));
        assertEquals("5.57", text("tv_distance"));
        assertEquals("150.1", text("tv_consume"));

        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;   // bars run Sunday to Saturday
        // Bar 0 is Sunday, today days back, so on a Wednesday the seed entry for three days ago is
        // expected; on a Sunday bar 1 is tomorrow, which has no steps.
        int bar = today == 0 ? 1 : 0;
        View chart = host.find("chart", 1);
        // The bars' rectangles live in an inner chart object, both reached by reflection to find
        // where to touch.
        List<?> bars = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(chart, "chart"), "getPositionRecordset");
        RectF r = null;
        for (Object b : bars) {
            if ((int) ReflectionHelpers.callInstanceMethod(b, "getDataChildID") == bar) {
                r = ReflectionHelpers.callInstanceMethod(b, "getRectF");
            }
        }
        long t = SystemClock.uptimeMillis();
        // A down and up at the bar's bottom centre, 1 px inside it, make a tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.bottom - 1, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.bottom - 1, 0));
        host.frames();
        long steps = today == 0 ? 0 : seedSteps(5001, today);
        assertEquals(String.valueOf(steps), text("tv_stepcount"));
        // 128 and 26 are the height and weight the step test passes to StepCountUtil for this
        // badge.
        assertEquals(String.valueOf(StepCountUtil.getDistance(steps, 128)), text("tv_distance"));
        assertEquals(String.valueOf(StepCountUtil.getCalorie(steps, 128, 26)), text("tv_consume"));
    }

    private static long seedSteps(long studentId, int daysAgo) throws Exception {
        // Reads the backend's seed file relative to the working directory; the match is on student
        // id and a date placeholder of the form today minus N, with 0 when no row matches.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("steps")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("studentId").getAsLong() == studentId && s.get("date").getAsString().equals("${today-" + daysAgo + "}")) {
                return s.get("footSize").getAsLong();
            }
        }
        return 0;
    }

    @Test
    public void stepsToDistanceAndCalories() throws Exception {
        // 0.45 × 128 cm is 57.6 cm a step, and 9672 steps × 0.576 m is 5571 m, shown as 5.57 km.
        assertEquals(5.57, StepCountUtil.getDistance(9672, 128), 0);   // step = 0.45 x height
        // With the unrounded 5.571 km, 1.036 × 26 × 5.571 ≈ 150.06, shown as 150.1.
        assertEquals(150.1, StepCountUtil.getCalorie(9672, 128, 26), 0);   // 1.036 kcal per kg and km
        // Zero weight gives zero calories.
        assertEquals(0.0, StepCountUtil.getCalorie(9672, 128, 0), 0);

        // A badge without height and weight makes the step screen ask for them by toast and show
        // 0.0 distance.
        signUp(host, "13700090005", new Object[]{909005, "小步", 0, 0});
        host.click("tab5_ll", 1);
        host.click("btn_4", 1);
        answered();
        Activity a = host.activity();
        assertEquals(a.getString(R.string.uninputbaby) + a.getString(R.string.height) + "、" + a.getString(R.string.weight)
                + a.getString(R.string.info), ShadowToast.getTextOfLatestToast());
        assertEquals("0.0", text("tv_distance"));
    }

    /** A photo as the gallery app would hand it over: a content URI the resolver opens. */
    private static Uri galleryPhoto(int color) {
        // A solid 400×300 JPEG at quality 90, under a content URI that ends in the colour value;
        // the supplier hands out a fresh stream on every open.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://media/external/images/media/" + color);
        shadowOf(AppHost.app().getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(jpeg.toByteArray()));
        return uri;
    }

    private Bitmap shownPhoto() {
        // Null when the image view holds no drawable; a drawable of another type would fail the
        // cast.
        BitmapDrawable d = (BitmapDrawable) ((ImageView) host.find("civ_head", 1)).getDrawable();
        return d == null ? null : d.getBitmap();
    }

    @Test
    public void facePhotoPickedFromTheGalleryIsUploadedAndShownNextTime() throws Exception {
        signUp(host, "13700090006", new Object[]{909006, "小脸", 130, 28});
        openHealth();
        host.click("civ_head_dd", 1);
        answered();
        assertEquals("FaceRecognitionActivity", screen());
        // What shows before a photo is picked, compared by identity below.
        Bitmap none = shownPhoto();

        host.click("tv_complete", 1);   // no photo yet: the photo menu opens
        host.click("tv_select_photo", 1);
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // receiveResult delivers the picked URI as the result of the gallery intent the screen
        // started, matched by that intent.
        shadowOf(host.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPhoto(Color.RED)));
        host.frames();
        assertTrue(shownPhoto() != none);
        host.click("tv_complete", 1);
        answered();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("HealthyActivity", screen());

        host.click("civ_head_dd", 1);
        // Reopening loads the uploaded photo from the backend, so await polls until the shown
        // bitmap changes.
        assertTrue(AppHost.await(() -> shownPhoto() != none));
    }

    @Test
    public void facePhotoTakenWithTheCameraIsUploaded() throws Exception {
        signUp(host, "13700090007", new Object[]{909007, "小照", 130, 28});
        openHealth();
        host.click("civ_head_dd", 1);
        // Here the head image opens the photo menu, and taking a photo opens the app's camera
        // screen, whose result brings the bitmap in the data extra.
        host.click("civ_head", 1);
        host.click("tv_take_photo", 1);
        assertEquals("CameraActivity", screen());
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        shadowOf(host.activity()).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
                new Intent().putExtra("data", photo));
        host.frames();
        assertEquals("FaceRecognitionActivity", screen());
        assertNotNull(shownPhoto());
        host.click("tv_complete", 1);
        answered();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("HealthyActivity", screen());
    }

    @Test
    public void cooperationRequestRefusesEachEmptyRequiredField() throws Exception {
        signUp(host, "13700090008");
        host.click("tab5_ll", 1);
        host.click("tv_name", host.indexOf("tv_name", "商家合作"));
        assertEquals("BusinessMainActivity", screen());

        // Fields are filled one at a time, and before each a submit must toast and stay, so each
        // required field is checked alone.
        String[][] fields = {{"et_name", "王经理"}, {"et_phone", "13812345678"}, {"et_comp", "星光文具"}};
        for (String[] f : fields) {
            ShadowToast.reset();
            host.click("et_comfri", 1);
            assertNotNull(f[0], ShadowToast.getLatestToast());
            assertEquals("BusinessMainActivity", screen());
            host.type(f[0], f[1]);
        }
        ShadowToast.reset();
        host.click("et_comfri", 1);   // no region yet
        assertNotNull(ShadowToast.getLatestToast());

        // The region picker lists provinces and then cities; two row taps fill the field with both
        // joined.
        host.click("et_ads", 1);
        tapRow("广东省");
        tapRow("深圳市");
        assertEquals("广东省深圳市", text("et_ads"));
        host.click("et_comfri", 1);
        answered();
        // A complete request goes back to home.
        assertEquals("HomeActivity", screen());
    }

    @Test
    public void healthTabFragmentAndCheckInSuccessPageOpen() throws Exception {
        signUp(host, "13700090009");
        host.start(new Intent(AppHost.app(), HealthSucessMainActivity.class));
        assertEquals("上报体温打卡", text("bar_title"));

        HealthSucessMainActivity page = (HealthSucessMainActivity) host.activity();
        // commitNow attaches the fragment at once, so its views can be found right away.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HealthyFragment.newInstance()).commitNow();
        host.frames();
        int today = ToolsTimer.getWeek();
        // find counts from 1, so today's weekday index plus one picks today's cell.
        View day = host.find("tv_day", today + 1);
        assertEquals(ToolsTimer.getDay(0) + "", ((TextView) day).getText().toString());
        tapRow(day);
        // Tapping today stores its full date under DKDate.
        assertEquals(ToolsTimer.getYea_Mon_Day(0), ToolsSharedPrefer.getStringSharedPreferences(page, "DKDate", ""));
    }
}
