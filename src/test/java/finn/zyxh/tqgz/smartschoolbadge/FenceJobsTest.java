/*
 * Robolectric tests for the electronic-fence screens: circle and polygon fences made from map
 * taps, viewing, switching and deleting them, publishing a labelled fence another account joins,
 * filtering nearby public fences by range, label and a picked centre, the form's checks, and
 * screens opened directly by intent. Each test first creates its own account and badge at the
 * backend with signInWithBadge, which also replaces host, and then drives the app through it.
 * Helpers post JSON to the backend both to set things up and to read back what the app saved. Map
 * taps, tabs and grid cells are reached through their own APIs because host.click does not reach
 * them.
 */
package finn.zyxh.tqgz.smartschoolbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.google.gson.Gson;

import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewFenceListInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.FenceAlarmWayActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.FenceNewAlarmWayActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.FenceSettingActivity;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.AlarmDetailActivity;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Electronic fences, run from the app's launcher. Map taps are handed to the map click
 * listener the screen set on its AMap (the screen itself), as the SDK would on a touch.
 */
@RunWith(RobolectricTestRunner.class)
public class FenceJobsTest {
    /** The app's default centre when no position is known (ElectronicFenceActivity.getlocation). */
    private static final double LAT = 39.9065759877, LNG = 116.3984298706;

    /**
     * Replaced by signIn, so the helpers always read this field rather than keeping a host of
     * their own.
     */
    private AppHost host = new AppHost();

    /**
     * Simple class name of the top activity, compared against screen names throughout.
     */
    private String screen() {
        return host.activity().getClass().getSimpleName();
    }

    /** Until the backend's answers (and the screens they open) have replaced the loading dialog. */
    private void answered() {
        // The first round always runs; up to four more follow while a loading dialog shows, since
        // one answer can open a screen that starts another request and its dialog.
        for (int i = 0; i < 5 && (i == 0 || host.windowName().contains("LoadingDialog")); i++) {
            AppHost.await(() -> !host.windowName().contains("LoadingDialog"));
            host.frames();
        }
    }

    /**
     * setDoOutput makes HttpURLConnection send a POST; the whole reply is parsed, and unlike
     * HealthJobsTest.post no success flag is checked.
     */
    private static JSONObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.backend().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes Scanner return the entire stream as a single token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    /** The badge's fences as the backend keeps them. */
    private static JSONArray fences(String badge) throws Exception {
        // The badge's fences are in the reply's data array.
        return post("app/enclosure/SelectAllEnclosureUser", "{\"did\":\"" + badge + "\"}").getJSONArray("data");
    }

    /**
     * Returns the first fence with exactly that name, or null, in which case the caller's next
     * getInt or getString throws.
     */
    private static JSONObject fence(String badge, String name) throws Exception {
        JSONArray all = fences(badge);
        for (int i = 0; i < all.length(); i++) {
            if (name.equals(all.getJSONObject(i).getString("enclosureName"))) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** A new account with a badge of its own, both left in the backend as sign-up and binding leave them; then signed in. */
    private void signInWithBadge(String phone, String badge) throws Exception {
        // Sets the SMS code for the backend so the code sent with sign-up below is the one it
        // expects.
        System.setProperty("backend.smsCode", Accounts.SMS_CODE);
        post("other/sms/sendSmsCode", "{\"phone\":\"" + phone + "\"}");
        post("app/user/adduser", "{\"phone\":\"" + phone + "\",\"password\":\"fence123\",\"code\":\"" + Accounts.SMS_CODE + "\"}");
        // This backend login serves only to get the new user's id for binding; the app logs in
        // separately.
        long id = post("app/user/loginuser", "{\"phone\":\"" + phone + "\",\"password\":\"fence123\"}").getJSONObject("data").getLong("id");
        // The student name is a fixed prefix followed by the badge id, which the dormant-screen
        // test later reads back.
        post("app/equipment/addequipment", "{\"userId\":" + id + ",\"did\":\"" + badge + "\",\"studentName\":\"小" + badge + "\",\"relationship\":\"爸爸\"}");
        signIn(phone);
    }

    /** From the app's start on a phone where nobody is signed in. */
    private void signIn(String phone) {
        // Clearing the stored credentials makes the app start at login instead of signing the
        // previous account back in; a fresh host then starts the app anew.
        SharedPreferencesManager.putString("phone", "");
        SharedPreferencesManager.putString("passwd", "");
        host = new AppHost();
        Accounts.login(host, phone, "fence123");
        assertEquals("HomeActivity", screen());
    }

    private void openFences() {
        // The fence screen loads its lists from the backend, hence the wait before checking the
        // screen.
        host.click("iv_fence", 1);
        answered();
        assertEquals("ElectronicFenceActivity", screen());
    }

    /** A tap on a tab (the host's click reaches no TabLayout tab: its tab views have no click listener). */
    private void tab(int i) {
        ((TabLayout) host.find("tabLayout", 1)).getTabAt(i).select();
        // Selecting a tab reloads its list from the backend, so this waits as for any request.
        answered();
    }

    /**
     * Calls the activity's onMapClick as the map SDK would for a touch there, then runs pending UI
     * work so markers and title update.
     */
    private void tap(double lat, double lng) {
        ((AMap.OnMapClickListener) host.activity()).onMapClick(new LatLng(lat, lng));
        host.frames();
    }

    /** A tap on a grid cell (an AdapterView item: the host's click reaches no item listener). */
    private void pickLabel(String label) {
        GridView grid = (GridView) host.find("gd_tabel", 1);
        // indexOf counts matches from 1 and grid positions from 0, hence the minus one; this holds
        // only while the grid's labels are the first tv_name views on screen and the cell is
        // shown, since getChildAt covers visible children only.
        int i = host.indexOf("tv_name", label) - 1;
        grid.performItemClick(grid.getChildAt(i), i, 0);
        host.frames();
    }

    /**
     * indexOf signals absence with IllegalArgumentException, which this turns into false.
     */
    private boolean shows(String id, String text) {
        try {
            host.indexOf(id, text);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Same test for the mere presence of a view with that id.
     */
    private boolean shows(String id) {
        try {
            host.find(id, 1);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private String text(String id) {
        return ((TextView) host.find(id, 1)).getText().toString();
    }

    /** A view's text in the list row of the fence with that name. */
    private String inRow(String name, String id) {
        // Takes the row's position among user_item_calss views and uses the same occurrence of the
        // other id, which holds only when every row has both views.
        return ((TextView) host.find(id, host.indexOf("user_item_calss", name))).getText().toString();
    }

    private void clickRow(String name, String id) {
        // Clicks the view with that id in the named fence's row, matched the same way as inRow.
        host.click(id, host.indexOf("user_item_calss", name));
    }

    private String toast() {
        // A missing toast becomes the text null, which no expected message equals.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** From the fence screen's add icon: the points tapped, then name, label (public) and save. */
    private void addFence(String name, String label, double[]... points) {
        // Starts from the add icon on the fence list and must be back on that list once the save
        // has been answered.
        host.click("right_image", 1);
        for (double[] p : points) {
            tap(p[0], p[1]);
        }
        host.click("btn_next", 1);
        assertEquals("FenceNewAlarmWayActivity", screen());
        host.type("tv_leave_person", name);
        // Only the published-fences form asks for a label; on the badge's own tab null skips it.
        if (label != null) {
            pickLabel(label);
        }
        host.click("btn_makesure", 1);
        answered();
        assertEquals("ElectronicFenceActivity", screen());
    }

    @Test
    public void createCircleAndPolygonFencesViewOneSwitchOneOffAndDeleteOne() throws Exception {
        signInWithBadge("13700060001", "60001");
        openFences();
        // One tapped point gives a circle with the 500 m default radius and the 08:00 to 18:00
        // default times shown in its row.
        addFence("学校", null, new double[]{39.9070, 116.3990});
        addFence("小区", null, new double[]{39.9070, 116.3990}, new double[]{39.9080, 116.3990}, new double[]{39.9080, 116.4000});
        assertTrue(shows("user_item_calss", "学校") && shows("user_item_calss", "小区"));
        assertEquals("08:00---18:00", inRow("学校", "user_item_ren"));
        JSONObject circle = fence("60001", "学校"), polygon = fence("60001", "小区");
        // The backend keeps attribute 1 for a circle and 2 for a polygon, and points as lat,lng
        // pairs joined by semicolons, with trailing zeros dropped: 39.9070 is stored as 39.907 and
        // 116.4000 as 116.4.
        assertEquals(1, circle.getInt("enclosureAttribute"));
        assertEquals("39.907,116.399", circle.getString("enclosureCoordinate"));
        assertEquals(500, circle.getInt("enclosureRadius"));
        assertEquals(2, polygon.getInt("enclosureAttribute"));
        assertEquals("39.907,116.399;39.908,116.399;39.908,116.4", polygon.getString("enclosureCoordinate"));

        // the fence on the map, read-only
        clickRow("学校", "user_item_calss");
        // Opening a row shows the fence read-only: no next, zoom or clean controls.
        assertEquals("FenceSetMapActivity", screen());
        assertEquals("围栏不可编辑修改\n半径：500米", text("iv_titled"));
        assertFalse(shows("btn_next") || shows("zoom_add") || shows("btn_clean"));
        host.back();

        // The checkbox switches only this fence's enclosureState, from 1 to 2 and back.
        clickRow("学校", "user_item_checkbox");
        answered();
        assertEquals(2, fence("60001", "学校").getInt("enclosureState"));
        assertEquals(1, fence("60001", "小区").getInt("enclosureState"));
        clickRow("学校", "user_item_checkbox");
        answered();
        assertEquals(1, fence("60001", "学校").getInt("enclosureState"));

        // On the badge's own tab the join control removes the fence from the list and from the
        // backend.
        clickRow("小区", "user_item_join");
        answered();
        assertFalse(shows("user_item_calss", "小区"));
        assertTrue(shows("user_item_calss", "学校"));
        assertEquals(1, fences("60001").length());
    }

    @Test
    public void publishALabelledFenceAnotherParentNearbyJoinsItAndTheCreatorRemovesIt() throws Exception {
        signInWithBadge("13700060002", "60002");
        openFences();
        tab(2);
        // The point is 0.001 degrees of latitude, about 111 m, north of the default centre, inside
        // the 1000 m search of any account at that centre.
        addFence("河边", "水域", new double[]{LAT + 0.001, LNG});
        tab(2);
        assertEquals("水域", inRow("河边", "user_item_tabel"));
        assertEquals("加入人数：0", inRow("河边", "user_item_ren"));

        // The second account has no position either, so its nearby tab searches around the same
        // default centre and finds the fence.
        signInWithBadge("13700060003", "60003");
        openFences();
        tab(1);
        clickRow("河边", "user_item_join");
        answered();
        // Joining raises the count to 1; the second join below is refused with a toast.
        assertTrue(inRow("河边", "user_item_ren").endsWith("加入人数：1"));
        clickRow("河边", "user_item_join");
        answered();
        assertEquals("围栏已在列表", toast());
        clickRow("河边", "user_item_calss");
        assertEquals("PublicFenceSetMapActivity", screen());
        assertEquals("围栏不可编辑修改\n半径：500米", text("iv_titled"));
        host.back();
        // The joined fence now appears in this badge's list on tab 0 with its label.
        tab(0);
        assertEquals("水域", inRow("河边", "user_item_tabel"));

        // Back as the creator, the count reads 1; the creator's checkbox on tab 2 removes the
        // fence, which also leaves the joiner's badge with no fences at the backend.
        signIn("13700060002");
        openFences();
        tab(2);
        assertEquals("加入人数：1", inRow("河边", "user_item_ren"));
        clickRow("河边", "user_item_checkbox");
        answered();
        assertFalse(shows("user_item_calss", "河边"));
        assertEquals(0, fences("60003").length());
    }

    @Test
    public void publicFencesNearAPickedCentreWithinTheRangeAndLabel() throws Exception {
        signInWithBadge("13700060004", "60004");
        openFences();
        tab(1);
        // seed fences around the default centre: 星空网吧 ~0.4 km, 故宫筒子河 (水域) ~1.1 km; 外滩江边 (水域) in Shanghai
        assertEquals("搜索附近：1000 m", text("shang_tv"));
        // At 1000 m only the nearest seed is listed.
        assertTrue(shows("user_item_calss", "星空网吧"));
        assertFalse(shows("user_item_calss", "故宫筒子河") || shows("user_item_calss", "外滩江边"));

        host.click("shang_tv", 1);
        // The range picker's second option, 2000 m, brings the fence at about 1.1 km into range.
        host.click("lin_ben_ont", 2);
        answered();
        assertEquals("搜索附近：2000m", text("shang_tv"));
        assertTrue(shows("user_item_calss", "星空网吧") && shows("user_item_calss", "故宫筒子河"));
        // The first label filter leaves only the labelled seed in range.
        host.click("tabel_tv1", 1);
        answered();
        assertTrue(shows("user_item_calss", "故宫筒子河"));
        assertFalse(shows("user_item_calss", "星空网吧"));

        // Picking a centre moves the search: a tap in Shanghai resolves to an address in
        // tv_center, and confirming reloads the list around it.
        host.click("loca_fence", 1);
        assertEquals("PublicFenceSelectMapActivity", screen());
        tap(31.2405, 121.4905);
        assertEquals("上海市黄浦区外滩街道外滩", text("tv_center"));
        host.click("btn_makesure", 1);
        answered();
        assertEquals("ElectronicFenceActivity", screen());
        assertTrue(shows("user_item_calss", "外滩江边"));
        // Around the new centre the fence by the default centre drops out.
        assertFalse(shows("user_item_calss", "故宫筒子河"));
    }

    @Test
    public void theMapMakesACircleOfOneOrTwoPointsAPolygonOfMoreWithinRadiusBounds() throws Exception {
        signInWithBadge("13700060005", "60005");
        openFences();
        host.click("right_image", 1);
        host.click("btn_next", 1);
        // With no point tapped, next is refused with a toast.
        assertEquals("请设置围栏", toast());

        tap(39.9000, 116.4000);
        // One point makes a circle with the 500 m default radius in the title.
        assertEquals("点击地图选取围栏定位点\n半径：500米", text("iv_titled"));
        // Six presses up end at 1000 m and ten presses down at 100 m, not beyond, so the radius is
        // held within these bounds.
        for (int i = 0; i < 6; i++) {
            host.click("zoom_add", 1);
        }
        assertEquals("点击地图选取围栏定位点\n半径：1000米", text("iv_titled"));
        for (int i = 0; i < 10; i++) {
            host.click("zoom_j", 1);
        }
        assertEquals("点击地图选取围栏定位点\n半径：100米", text("iv_titled"));
        ((SeekBar) host.find("iv_seekbar", 1)).setProgress(20);
        // Setting the seek bar low still leaves the radius at the 100 m floor.
        host.frames();
        assertEquals("点击地图选取围栏定位点\n半径：100米", text("iv_titled"));

        // two points: the circle across them; three: a polygon, without radius
        tap(39.9090, 116.4000);
        // Two points make a circle whose radius is half their distance; the cast truncates before
        // the integer halving, and 0.009 degrees of latitude, about 1000 m, gives about 500 m.
        int across = (int) AMapUtils.calculateLineDistance(new LatLng(39.9000, 116.4000), new LatLng(39.9090, 116.4000)) / 2;
        assertEquals("点击地图选取围栏定位点\n半径：" + across + "米", text("iv_titled"));
        // The seek bar hides once two points set the radius.
        assertFalse(shows("iv_seekbar"));
        tap(39.9090, 116.4100);
        // A third point makes a polygon, whose title shows no radius.
        assertEquals("点击地图选取围栏定位点", text("iv_titled"));
        host.click("btn_makesure", 1);
        // btn_makesure takes off the last point, back to the two-point circle; btn_clean then
        // removes them all.
        assertEquals("点击地图选取围栏定位点\n半径：" + across + "米", text("iv_titled"));
        host.click("btn_clean", 1);
        assertEquals("点击地图选取围栏定位点", text("iv_titled"));
        host.click("btn_next", 1);
        // With the points cleared, next is refused again and the map screen stays.
        assertEquals("FenceSetMapActivity", screen());

        // the search box finds a place by its name (Amap's POI search stand-in and its gazetteer)
        host.type("tv_content", "故宫");
        // poiResult is a private field of the screen read by reflection; it is filled by the time
        // type returns.
        PoiItem found = ((PoiResult) ReflectionHelpers.getField(host.activity(), "poiResult")).getPois().get(0);
        assertEquals("故宫博物院 景山前街4号", found.getTitle() + " " + found.getSnippet());
        assertEquals("FenceSetMapActivity", screen());

        tap(39.9000, 116.4000);
        tap(39.9090, 116.4000);
        tap(39.9090, 116.4100);
        host.click("btn_next", 1);
        // The intent of the screen next opens carries polygon mode 2 and the three points in the
        // stored lat,lng form.
        Intent next = host.activity().getIntent();
        assertEquals(2, next.getIntExtra("fence_dan_duo", 0));
        assertEquals("39.9,116.4;39.909,116.4;39.909,116.41", next.getStringExtra("newlatLngStr"));
    }

    @Test
    public void theFenceFormChecksNameTimesAndLabel() throws Exception {
        signInWithBadge("13700060006", "60006");
        openFences();
        host.click("right_image", 1);
        tap(39.9000, 116.4000);
        host.click("btn_next", 1);
        host.click("btn_makesure", 1);
        // Saving without a name is refused first.
        assertEquals("请输入围栏名称", toast());
        host.type("tv_leave_person", "补习班");
        host.click("tv_start_date", 1);
        host.type("picker_hour", "18");
        // button1 is the dialog's positive button, which confirms the picked hour.
        host.click("button1", 1);
        assertEquals("18:00", text("tv_start_date"));
        host.click("btn_makesure", 1);
        // Only the start was set, to 18:00, so it equals the default end of 18:00 and the span is
        // refused.
        assertEquals("请设置准确时间段", toast());
        host.click("tv_end_date", 1);
        host.type("picker_hour", "20");
        host.click("button1", 1);
        host.click("btn_makesure", 1);
        answered();
        // With 18:00 to 20:00 the save goes through and the backend keeps both times.
        assertEquals("ElectronicFenceActivity", screen());
        assertEquals("18:00", fence("60006", "补习班").getString("enclosureStarTime"));
        assertEquals("20:00", fence("60006", "补习班").getString("enclosureEndTime"));

        tab(2);
        host.click("right_image", 1);
        tap(39.9000, 116.4000);
        host.click("btn_next", 1);
        // The published-fences form has no time fields but requires a label.
        assertFalse(shows("tv_start_date"));
        host.type("tv_leave_person", "网吧一");
        host.click("btn_makesure", 1);
        assertEquals("请选取围栏标签", toast());
        assertEquals("FenceNewAlarmWayActivity", screen());
    }

    @Test
    public void dormantFenceScreensOpenByIntent() throws Exception {
        signInWithBadge("13700060007", "60007");
        // A 300 m circle fence made at the backend gives the edit screen something to load.
        post("app/enclosure/InsertEnclosureUser", "{\"did\":\"60007\",\"enclosureName\":\"家\",\"enclosureCoordinate\":\"39.9,116.4\","
                + "\"enclosureRadius\":300,\"enclosureAttribute\":1,\"enclosureStarTime\":\"08:00\",\"enclosureEndTime\":\"18:00\"}");

        // editing a fence of mine
        Intent edit = new Intent(host.activity(), FenceNewAlarmWayActivity.class)
                .putExtra("newupInType", 1)
                .putExtra("newlatinfo", new Gson().fromJson(fence("60007", "家").toString(), NewFenceListInfo.class));
        // newupInType 1 with the backend fence parsed into NewFenceListInfo opens the form in edit
        // mode, filled from that fence.
        host.start(edit);
        assertEquals("修改我的围栏", text("bar_title"));
        assertEquals("家", text("tv_leave_person"));
        host.type("tv_leave_person", "老家");
        host.click("btn_makesure", 1);
        answered();
        assertEquals("ElectronicFenceActivity", screen());
        // Renaming keeps the stored 300 m radius rather than setting the 500 m default.
        assertEquals(300, fence("60007", "老家").getInt("enclosureRadius"));

        // the old circle fence screens
        host.start(new Intent(host.activity(), FenceSettingActivity.class));
        tap(39.9000, 116.4000);
        // The older circle screen has to take a map tap and stay open.
        assertEquals("FenceSettingActivity", screen());
        host.start(new Intent(host.activity(), FenceAlarmWayActivity.class).putExtra("newlatLngStr", "39.9,116.4"));
        // Without edit extras the older form shows the student name given at binding.
        assertEquals("小60007", text("tv_child_name"));
        host.start(new Intent(host.activity(), FenceAlarmWayActivity.class).putExtra("newupInType", 1)
                .putExtra("newlatinfo", new Gson().fromJson(fence("60007", "老家").toString(), NewFenceListInfo.class)));
        // In edit mode it fills the end time from the fence.
        assertEquals("18:00", text("tv_end_in"));

        // an alarm's fence and the badge's position (this badge has none)
        post("app/eqmentlocation/addlocation", "{\"did\":\"60007\",\"latitudes\":\"39.9\",\"longitudes\":\"116.4\",\"radius\":\"300\"}");
        // The id of the location record just added at the backend opens the alarm detail for it.
        long fenceId = post("app/eqmentlocation/selectlocation", "{\"did\":\"60007\"}").getJSONArray("data").getJSONObject(0).getLong("id");
        host.start(new Intent(host.activity(), AlarmDetailActivity.class).putExtra("did", 60007L).putExtra("fenceId", fenceId));
        // await polls because the answer arrives later; with no badge position the screen toasts
        // and stays open.
        assertTrue(AppHost.await(() -> "没有定位信息".equals(toast())));
        assertEquals("AlarmDetailActivity", screen());
    }
}
