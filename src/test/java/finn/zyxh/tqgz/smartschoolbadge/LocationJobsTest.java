/*
 * Drives the app under Robolectric through the Location tab, its map modes and panorama, the
 * navigation hand-off and the track screens, checking what they show against what the backend
 * holds. Most tests begin with loginBound, which registers and binds a badge by posting straight
 * to the backend. It then logs in through the screens and waits until the tab has either placed
 * the child or toasted that it has none. Helpers read private fields of fragments and activities
 * through reflection, so they depend on those field names. Every wait goes through until, which
 * fails the test if its condition never holds.
 */
package finn.zyxh.tqgz.smartschoolbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import finn.zyxh.tqgz.smartschoolbadge.home.ui.RectiTrackActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.InfoWinAdapter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.LocationFragment;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.NewLocationFragment;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.TestFragment;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The child's position, map modes, panorama, navigation, track replay and list, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {
    /** Badge 10051's seed: positions the day before yesterday (one), yesterday (five) and today. */
    private static final String PHONE = "13700050001", BADGE = "10051", CHILD = "王小五";
    /** A badge nobody has bound before: no positions at all. */
    private static final String PHONE_NO_FIX = "13700050002", BADGE_NO_FIX = "10052";
    /**
     * Both accounts register and log in with this one password.
     */
    private static final String PASSWORD = "pass5555";
    /** 金融街中心, 武定侯街6号, of Amap's stand-in gazetteer (stubs/amap/places.tsv): the place nearest to the child. */
    private static final LatLng SPOT = new LatLng(39.911300, 116.362400);

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own host.
     */
    private AppHost host = new AppHost();

    // ---------------------------------------------------------------- helpers

    /** POSTs to the replacement backend as the app does; returns the answer's envelope. */
    private static JsonObject post(String path, String json) throws Exception {
        // Opening the connection sends nothing yet; the request goes out when the body is written
        // below.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.backend().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Try-with-resources closes the output stream, which ends the body before the answer is
        // read.
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // With the "\A" delimiter, next() returns the whole body as one token. A status of 400 or
        // more makes getInputStream throw, so such an answer ends the test with that exception.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** Lets the app run until the condition holds (at most five seconds). */
    private void until(java.util.function.BooleanSupplier condition) {
        // At most 100 checks with 50 ms of app time between them, 100 × 50 ms = 5 s. The condition
        // is checked once more after the loop, so the assertion sees the final state.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            host.waitMs(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * An account of ours with the badge bound through the backend's paths (repeats are refused harmlessly),
     * then logged in through the screens; returns when the Location tab has shown the position or its lack.
     */
    private void loginBound(String phone, String did) throws Exception {
        // Set before any request, and adduser below posts the same Accounts.SMS_CODE.
        System.setProperty("backend.smsCode", Accounts.SMS_CODE);
        post("other/sms/sendSmsCode", "{\"phone\":\"" + phone + "\"}");
        post("app/user/adduser", "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\",\"code\":\"" + Accounts.SMS_CODE + "\"}");
        // Only this answer is read: its data.id is the user id that insertschedu needs.
        long id = post("app/user/loginuser", "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}")
                .getAsJsonObject("data").get("id").getAsLong();
        // CHILD is the name the Location tab later shows in tv_name.
        post("app/user/insertschedu", "{\"userId\":" + id + ",\"did\":\"" + did + "\",\"studentName\":\"" + CHILD
                + "\",\"relationship\":\"爸爸\"}");
        // The screen login gives the app its own session, apart from the raw posts above.
        Accounts.login(host, phone, PASSWORD);
        // the tab asks by itself at its start only if the badge list reached it first; else the person taps refresh
        until(() -> screen().equals("HomeActivity") && ReflectionHelpers.getField(locationTab(), "mdlGetDevice") != null);
        // One more round of frames, so isAutoRefreshed reflects the tab's start before it is read.
        host.frames();
        // Tapping refresh only when the tab did not ask by itself keeps one request per login.
        // That is why the no-position test can expect exactly one "没有定位信息" toast.
        if (!ReflectionHelpers.<Boolean>getField(locationTab(), "isAutoRefreshed")) {
            host.click("iv_location", 1);
        }
        // Either outcome ends the wait; each test tells them apart by what it asserts next.
        until(() -> (ReflectionHelpers.<Boolean>getField(locationTab(), "studentLocated")
                || toasts("没有定位信息") > 0));
    }

    /** How many times the app has toasted that text (other screens' toasts may come in between). */
    private static int toasts(String text) {
        int n = 0;
        // Counts over every toast shown since the app started, so a count is cumulative for the
        // whole test.
        for (android.widget.Toast t : shadowOf(AppHost.app()).getShownToasts()) {
            // The toast's text is read from its shadow's private field, not from the Toast itself.
            n += text.equals(ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(t), "text")) ? 1 : 0;
        }
        return n;
    }

    private String screen() {
        // The bare simple name, which the assertions compare with strings such as "HomeActivity".
        return host.activity().getClass().getSimpleName();
    }

    private String text(String id) {
        // Index 1 takes the first view whose id has that name.
        return ((TextView) host.find(id, 1)).getText().toString();
    }

    private LocationFragment locationTab() {
        // Scans the current activity's support fragments, which assumes that activity is a
        // FragmentActivity such as the home screen. Throws AssertionError when no LocationFragment
        // is attached.
        for (Fragment f : ((FragmentActivity) host.activity()).getSupportFragmentManager().getFragments()) {
            if (f instanceof LocationFragment) {
                return (LocationFragment) f;
            }
        }
        throw new AssertionError("no Location tab");
    }

    private AMap map(Object screen) {
        // The Location tab and the track activities all keep their map in a field named aMap, so
        // one helper serves both.
        return ReflectionHelpers.getField(screen, "aMap");
    }

    /** The child's newest position, as the backend keeps it. */
    private static JsonObject now() throws Exception {
        // Read straight from the backend, so a test can compare the screen with the source data
        // independently of the app.
        return post("app/address/nowlocation", "{\"did\":\"" + BADGE + "\"}").getAsJsonObject("data");
    }

    /** Whole metres from the point to SPOT, as Amap's reverse geocoding gives its street number's distance. */
    private static int toSpot(double lat, double lng) {
        // The cast truncates: a line distance of 123.9 m becomes 123, matching the whole metres in
        // the address text.
        return (int) AMapUtils.calculateLineDistance(new LatLng(lat, lng), SPOT);
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Formatted in the default time zone, the same form as the dates the screens show.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** In the open calendar: pages back to the day's month if needed, then taps the day. */
    private void pickDay(final int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Only months are compared. For offset -1 on the 1st of a month, the day falls in the
        // month before, so last_month is tapped once. The offsets used here are at most two days
        // back, so one page is always enough, including across a year's end.
        if (c.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            host.click("last_month", 1);
        }
        // The nth "text1" cell is taken to be day n of the month shown.
        host.click("text1", c.get(Calendar.DAY_OF_MONTH));
        // Returns only when the drawn track's last time lies on the chosen day.
        until(() -> trackTime().startsWith(day(offset)));
    }

    /** The time of the track's last point, shown once a track is drawn. */
    private String trackTime() {
        // Read through the current activity's findViewById rather than host.find.
        return ((TextView) host.activity().findViewById(R.id.tv_trackdetail_time)).getText().toString();
    }

    private void openTrack() throws Exception {
        loginBound(PHONE, BADGE);
        // The trajectory button opens TrackActivity in the same step, checked right after.
        host.click("iv_trajectory", 1);
        assertEquals("TrackActivity", screen());
        // The time stays empty until today's track has been drawn.
        until(() -> !trackTime().isEmpty());
    }

    // ---------------------------------------------------------------- position

    @Test
    public void locationTabShowsTheChildsMarkerWithBatteryTimeWearAndDistance() throws Exception {
        JsonObject now = now();
        double lat = now.get("latitude").getAsDouble(), lng = now.get("longitude").getAsDouble();
        // the phone 1.5 km north of the child: the tab's location client reports it when the tab starts
        host.gps(lat + 0.0135, lng);
        loginBound(PHONE, BADGE);
        assertEquals(CHILD, text("tv_name"));
        // Compared as strings, so the stored coordinates must keep the backend's exact digits.
        assertEquals(now.get("latitude").getAsString(), SharedPreferencesManager.getString("mLat"));
        assertEquals(now.get("longitude").getAsString(), SharedPreferencesManager.getString("mLong"));
        // Zero such toasts means the map's reverse geocoding did not fail.
        assertEquals(0, toasts("地图反编译异常1804"));

        // Amap's address of the child: the place nearest to it, and its street number's distance
        LocationFragment tab = locationTab();
        Marker marker = ReflectionHelpers.getField(tab, "marker");
        assertEquals(new LatLng(lat, lng), marker.getPosition());
        // The title joins battery, last time online and a trailing field with "%". The info window
        // below shows the first two of them.
        assertEquals("60%" + now.get("online").getAsString() + "%1", marker.getTitle());
        // The snippet reads the nearest place, then the distance to the phone in kilometres with
        // one decimal (1.5 here), then the street number's distance computed by toSpot.
        assertEquals("西城区金融街街道金融街中心附近\n距您1.5公里 | 距北京市西城区武定侯街6号" + toSpot(lat, lng) + "米",
                marker.getSnippet());

        // Built from the adapter directly rather than by tapping the marker, so the check does not
        // depend on the map opening the window.
        View info = new InfoWinAdapter(host.activity()).getInfoWindow(marker);
        assertEquals("60%", ((TextView) info.findViewById(R.id.tv_percent)).getText().toString());
        assertEquals(now.get("online").getAsString(), ((TextView) info.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(marker.getSnippet(), ((TextView) info.findViewById(R.id.tv_address)).getText().toString());

        // the refresh button asks again: a new marker with the same address
        host.click("iv_location", 1);
        // An identity comparison: a new Marker object proves a fresh answer arrived, even though
        // its text is unchanged.
        until(() -> ReflectionHelpers.getField(tab, "marker") != marker);
        assertEquals(marker.getSnippet(), ((Marker) ReflectionHelpers.getField(tab, "marker")).getSnippet());
        // Home is still the top window: no dialog or popup remains in front.
        assertTrue(host.windowName().endsWith("HomeActivity"));
    }

    @Test
    public void badgeWithoutPositionShowsNoPositionAndRefusesPanoramaAndNavigation() throws Exception {
        loginBound(PHONE_NO_FIX, BADGE_NO_FIX);
        // Exactly one, because loginBound made exactly one request.
        assertEquals(1, toasts("没有定位信息"));

        // iv_map opens the map-mode chooser, and ll_pano inside it asks for the panorama.
        host.click("iv_map", 1);
        host.click("ll_pano", 1);
        assertEquals(1, toasts("设备当前没有定位"));
        assertEquals("HomeActivity", screen());

        // iv_navi opens the navigation chooser, and gaode_btn is its Amap choice.
        host.click("iv_navi", 1);
        host.click("gaode_btn", 1);
        assertEquals(1, toasts("没有获取到设备位置"));
    }

    // ---------------------------------------------------------------- map modes and panorama

    @Test
    public void mapModesChangeTheMapAndThePanoramaOpensAtTheChild() throws Exception {
        loginBound(PHONE, BADGE);
        AMap map = map(locationTab());
        // Each pick closes the chooser, so it is reopened before every mode.
        host.click("iv_map", 1);
        host.click("ll_satellite", 1);
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());
        host.click("iv_map", 1);
        // The first child of each chooser row is a Checkable that marks the current mode.
        assertTrue(((android.widget.Checkable) ((ViewGroup) host.find("ll_satellite", 1)).getChildAt(0)).isChecked());
        assertFalse(((android.widget.Checkable) ((ViewGroup) host.find("ll_base", 1)).getChildAt(0)).isChecked());
        host.click("ll_transit", 1);
        assertEquals(AMap.MAP_TYPE_BUS, map.getMapType());
        host.click("iv_map", 1);
        host.click("ll_thrD", 1);
        // The 3D row puts the map back to the normal type and turns rotation gestures off.
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());
        assertFalse(map.getUiSettings().isRotateGesturesEnabled());

        host.click("iv_map", 1);
        host.click("ll_pano", 1);
        assertEquals("PanoActivity", screen());
        View pano = host.find("panorama", 1);
        // The panorama must open at the child's stored position, shifted only by the coordinate
        // conversion.
        double lat = Double.parseDouble(SharedPreferencesManager.getString("mLat"));
        double lng = Double.parseDouble(SharedPreferencesManager.getString("mLong"));
        // Baidu's panorama takes BD-09: about 0.006 east and north of Amap's GCJ-02 around Beijing
        double dx = (double) ReflectionHelpers.getField(pano, "mLongitude") - lng;
        double dy = (double) ReflectionHelpers.getField(pano, "mLatitude") - lat;
        // The offsets are put in the failure message.
        assertTrue(dx + "," + dy, dx > 0.0060 && dx < 0.0070 && dy > 0.0055 && dy < 0.0070);
    }

    // ---------------------------------------------------------------- navigation

    @Test
    public void navigationOpensTencentMapOrItsMarketPage() throws Exception {
        JsonObject now = now();
        // the phone 300 m north of the child: nearer than a kilometre the distance is in whole metres
        host.gps(now.get("latitude").getAsDouble() + 0.0027, now.get("longitude").getAsDouble());
        loginBound(PHONE, BADGE);
        // Takes the "距您N米" part of the snippet. It must be within 3 m of 300.
        Matcher m = Pattern.compile("距您(\\d+)米").matcher(((Marker) ReflectionHelpers.getField(locationTab(), "marker")).getSnippet());
        assertTrue(m.find());
        assertTrue(m.group(1), Math.abs(Integer.parseInt(m.group(1)) - 300) <= 3);

        host.click("iv_navi", 1);
        // performClick on the found view, not host.click.
        host.find("tencent_btn", 1).performClick();
        // With the map app absent, the tap starts a market page for its package instead.
        Intent market = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("market://details?id=com.tencent.map", market.getDataString());
        assertEquals(1, toasts("尚未安装腾讯地图"));
        // Lets the toast and chooser settle before the second round.
        host.frames();

        PackageInfo tencent = new PackageInfo();
        tencent.packageName = "com.tencent.map";
        // Registers a package record in the shadow package manager, so the app now finds the map
        // app installed.
        shadowOf(AppHost.app().getPackageManager()).installPackage(tencent);
        host.click("iv_navi", 1);
        host.find("tencent_btn", 1).performClick();
        Intent navi = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("com.tencent.map", navi.getPackage());
        assertTrue(navi.getDataString(), navi.getDataString().startsWith("qqmap://map/routeplan?"));
        // Trailing zeros are stripped from the stored strings, for example "39.911300" becomes
        // "39.9113", because the route URL carries them without.
        assertTrue(navi.getDataString(), navi.getDataString().contains("tocoord=" + SharedPreferencesManager.getString("mLat")
                .replaceAll("0+$", "") + "," + SharedPreferencesManager.getString("mLong").replaceAll("0+$", "")));
    }

    // ---------------------------------------------------------------- track replay

    @Test
    public void trackOfAChosenDayIsDrawnAndPlayed() throws Exception {
        openTrack();
        JsonObject now = now();
        // The track screen opens on today's date.
        assertEquals(day(0), text("tv_track_time"));
        assertEquals(now.get("online").getAsString(), text("tv_trackdetail_time"));
        double lat = now.get("latitude").getAsDouble(), lng = now.get("longitude").getAsDouble();
        // On the track screen the address says "小于" (less than) before the street number's
        // distance, unlike the tab's snippet.
        assertEquals("西城区金融街街道金融街中心附近 | 距北京市西城区武定侯街6号小于" + toSpot(lat, lng) + "米", text("tv_address"));

        host.click("ll_time_select", 1);
        pickDay(-1);
        assertEquals(day(-1), text("tv_track_time"));
        assertTrue(text("tv_trackdetail_time").startsWith(day(-1)));
        // The test treats the list's last entry as the day's first point.
        List<LatLng> points = ReflectionHelpers.getField(host.activity(), "latLngs");
        assertTrue(points.size() >= 5);
        LatLng first = points.get(points.size() - 1);
        // The seed's first point for yesterday.
        assertEquals(new LatLng(39.915130, 116.366470), first);

        // right_text starts the replay.
        host.click("right_text", 1);
        SmoothMoveMarker mover = ReflectionHelpers.getField(host.activity(), "smoothMarker");
        assertNotNull(mover.getMarker());
        // After 600 ms the moving marker must have left the start point.
        host.waitMs(600);
        assertFalse(first.equals(mover.getPosition()));
    }

    @Test
    public void replayNeedsTwoPointsAndOnlyPastDaysSince20161010CanBeChosen() throws Exception {
        openTrack();
        host.click("ll_time_select", 1);
        pickDay(-2);
        // The day before yesterday holds a single seeded point.
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(host.activity(), "latLngs")).size());
        host.click("right_text", 1);
        // With one point, the replay never creates a moving marker.
        assertNull(ReflectionHelpers.getField(host.activity(), "smoothMarker"));

        host.click("ll_time_select", 1);
        host.click("next_month", 1);
        // Next month's days lie in the future: they are disabled, and tapping one leaves the popup
        // open.
        host.click("text1", 1);
        assertTrue(host.windowName().startsWith("popup"));
        assertFalse(host.find("text1", 1).isEnabled());
        // Pages back at most 200 months until the title reads October 2016.
        for (int i = 0; i < 200 && !text("title").equals("2016年10月"); i++) {
            host.find("last_month", 1).performClick();
        }
        assertEquals("2016年10月", text("title"));
        // 9 October is disabled and 10 October is enabled, the first day that can be chosen.
        assertFalse(host.find("text1", 9).isEnabled());
        assertTrue(host.find("text1", 10).isEnabled());
        // Twenty taps from October 2016, yet the title stops at January 2016, nine months back, so
        // paging has a floor there.
        for (int i = 0; i < 20; i++) {
            host.find("last_month", 1).performClick();
        }
        assertEquals("2016年1月", text("title"));
        // Back closes the popup without a choice, so the day picked earlier (two days back) stays.
        host.back();
        assertEquals(day(-2), text("tv_track_time"));
    }

    // ---------------------------------------------------------------- track list

    @Test
    public void trackListShowsTheDaysPointsAndOneOpensOnItsOwnMap() throws Exception {
        openTrack();
        String newest = text("tv_trackdetail_time");
        host.click("iv_list", 1);
        // The top window is named after the activity itself only when no popup or dialog covers
        // it.
        until(() -> host.windowName().equals(host.activity().getClass().getName()));
        assertEquals("TrackListActivity", screen());
        assertEquals(day(0), text("bar_title"));
        // The list's first row carries the track's newest time, so the list is newest first.
        assertEquals(newest, text("tv_time"));

        // The row's location button opens its point on a map of its own.
        host.click("iv_location", 1);
        assertEquals("AddressDetailActivity", screen());
        double lat = Double.parseDouble(SharedPreferencesManager.getString("mLat"));
        double lng = Double.parseDouble(SharedPreferencesManager.getString("mLong"));
        assertEquals("西城区金融街街道金融街中心附近 | 距北京市西城区武定侯街6号小于" + toSpot(lat, lng) + "米", text("tv_address"));
    }

    // ---------------------------------------------------------------- other track and location views

    @Test
    public void alternativeTrackAndLocationViewsOpen() throws Exception {
        loginBound(PHONE, BADGE);
        FragmentActivity home = (FragmentActivity) host.activity();
        // commitNow runs the transaction at once, so both fragments have started before frames
        // runs.
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewLocationFragment.newInstance())
                .add(android.R.id.content, TestFragment.newInstance()).commitNow();
        host.frames();
        assertEquals("HomeActivity", screen());

        // Started directly with the badge id in the "did" extra, bypassing the home screen.
        host.start(new Intent(AppHost.app(), RectiTrackActivity.class).putExtra("did", BADGE));
        assertEquals("RectiTrackActivity", screen());
        assertEquals(day(0), text("tv_track_time"));
    }
}
