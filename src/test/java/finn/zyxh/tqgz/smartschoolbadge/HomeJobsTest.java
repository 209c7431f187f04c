/*
 * Robolectric tests that drive the app's home screen and badge flows through an AppHost, clicking
 * and typing into views found by id name and position, then checking the current activity, the
 * toasts shown and the backend's own records. Log-in and log-out walk the real screens. Set-up
 * state that a test only starts from, such as accounts, already bound badges and pending join
 * requests, is posted straight to the backend as JSON through post. Each test signs up its own
 * phone numbers and badge ids, distinct from those of the other tests; the first test also uses a
 * pre-seeded account. assertToast clears the toast record after each match, so every check sees
 * only toasts shown since the previous one.
 */
package finn.zyxh.tqgz.smartschoolbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import finn.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.DynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's badges and current child, binding a badge, joining one, approving
 * requests, family members, the relation and unbinding, each run from the app's launcher. Accounts and
 * badges that a job only starts from are made through the replacement server's paths.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Password for every account that account() signs up, and for logging those accounts in.
     */
    private static final String PASSWORD = "pass4444";
    /**
     * JUnit 4 creates a new instance for each test method, so every test gets its own AppHost.
     */
    private AppHost host = new AppHost();

    /**
     * Simple class name of the foreground activity, which the assertions compare with names such
     * as "HomeActivity".
     */
    private String screen() {
        return host.activity().getClass().getSimpleName();
    }

    /**
     * n picks one of several views sharing the id, counting from 1, as in the first and second
     * member rows read with 1 and 2.
     */
    private String text(String id, int n) {
        return ((TextView) host.find(id, n)).getText().toString();
    }

    /**
     * Relies on host.find throwing IllegalArgumentException when no matching view exists; any
     * other exception still propagates.
     */
    private boolean shown(String id) {
        try {
            host.find(id, 1);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The app showed this toast since the last check (other toasts, e.g. the update check's, may come between). */
    private static void assertToast(String text) {
        // The expected text doubles as the failure message, so a failed check names the missing
        // toast; resetting means a later check for the same text needs a new toast.
        assertTrue(text, ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    private static String str(int res) {
        // Resolves string resources through the application, so assertions compare against the
        // text the app really shows.
        return AppHost.app().getString(res);
    }

    /**
     * Waits for the loading dialog before checking that the home screen is up.
     */
    private void login(String phone, String password) {
        Accounts.login(host, phone, password);
        untilLoaded();
        assertEquals("HomeActivity", screen());
    }

    /** Until the loading dialog (badge list, position) has gone with the answer. */
    private void untilLoaded() {
        // Polls at most 30 times, 100 ms apart (about 3 s), and stops early once the top window's
        // name no longer starts with "dialog"; on timeout it just returns and leaves failure to
        // the caller's assertions.
        for (int i = 0; i < 30 && host.windowName().startsWith("dialog"); i++) {
            host.waitMs(100);
        }
    }

    /** Settings' log-out: the next log-in starts from the login screen. */
    private void logout() {
        // ll_logout asks for confirmation, and tv_complete accepts it.
        openMenu("设置");
        host.click("ll_logout", 1);
        host.click("tv_complete", 1);
        assertEquals("LoginActivity", screen());
    }

    private void openMenu(String label) {
        // Goes to the Me tab first, then clicks the menu row whose tv_name matches the label; the
        // short wait gives the opened screen time to load.
        host.click("tab5_ll", 1);
        host.click("tv_name", host.indexOf("tv_name", label));
        host.waitMs(200);
    }

    private void chooseRelation(String relation) {
        // Opens the relation picker, clicks the entry with this label, and confirms with
        // right_text.
        host.click("v_relation_bg", 1);
        host.click("tv_relation", host.indexOf("tv_relation", relation));
        host.click("right_text", 1);
    }

    /** Province, city, district and school, then 完成. */
    private void chooseSchool() {
        host.click("v_school_bg", 1);
        host.waitMs(200);
        // Takes the first entry at each of the four levels; with the backend's data this ends at
        // 东城区实验小学, as the bind test checks.
        for (int level = 0; level < 4; level++) {
            host.click("tv_name", 1);
            host.waitMs(200);
        }
        host.click("tv_finish", 1);
    }

    /**
     * Uses a fixed student number and accepts the default in both the grade and class pickers; the
     * bind test later finds these saved as 一年级 and 一班.
     */
    private void fillWearer(String name) {
        host.type("et_name", name);
        host.type("et_id_number", "20250001");
        host.click("ll_id_class", 1);
        host.click("tv_complate", 1);
        host.waitMs(200);
        host.click("ll_id_stu", 1);
        host.click("tv_complate", 1);
        host.click("right_text", 1);
    }

    // ---------------------------------------------------------------- the replacement server, for set-ups

    private static JsonObject post(String path, Object... kv) {
        // Keys and values alternate, so kv must have an even length; String.valueOf makes every
        // value, numbers included, a JSON string.
        JsonObject q = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            q.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppHost.backend().baseUrl() + path).openConnection();
            // Writing a request body turns the HttpURLConnection request into a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(q.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            // Any IOException, including an HTTP error status raised by getInputStream, becomes
            // unchecked so the test fails at once; the answer must parse as a JSON object.
            throw new IllegalStateException(e);
        }
    }

    /** Signs a phone up and returns its user id. */
    private static long account(String phone) {
        // Sets backend.smsCode before the code is requested, then signs up with the same
        // Accounts.SMS_CODE; the returned id is read from the log-in answer's data.id.
        System.setProperty("backend.smsCode", Accounts.SMS_CODE);
        post("other/sms/sendSmsCode", "phone", phone);
        post("app/user/adduser", "phone", phone, "password", PASSWORD, "code", Accounts.SMS_CODE);
        return post("app/user/loginuser", "phone", phone, "password", PASSWORD).getAsJsonObject("data").get("id").getAsLong();
    }

    /** Binds a new badge (as its admin) or asks to join a bound one. */
    private static JsonObject bind(long userId, String did, String child, String relation) {
        // Tests pass an empty child name when asking to join, and the admin's repeat call is
        // answered with a message instead of binding again.
        return post("app/user/insertschedu", "userId", userId, "did", did, "studentName", child, "relationship", relation);
    }

    private static JsonArray requests(String did) {
        // Pending join requests for the badge; tests read their count, or pass the first one's id
        // to agressplease to approve it.
        return post("app/user/sllpleaseId", "did", did).getAsJsonArray("data");
    }

    private static JsonArray badgesOf(long userId) {
        return post("app/address/selectalldid", "userId", userId).getAsJsonArray("data");
    }

    private static String relations(String did) {
        // Each member is written as its relationship followed by its type number, separated by
        // spaces; for example an admin 爸爸 and an approved 奶奶 give "爸爸1 奶奶2", and a badge with no
        // members gives "".
        StringBuilder out = new StringBuilder();
        for (JsonElement m : post("app/user/allreship", "did", did).getAsJsonArray("data")) {
            out.append(m.getAsJsonObject().get("relationship").getAsString()).append(m.getAsJsonObject().get("type").getAsInt()).append(' ');
        }
        return out.toString().trim();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void homeLoadsBadgesSwitchesTabsAndTheCurrentChild() {
        // A fresh account has no badge, so home prompts to add one and hides the map, fence and
        // trajectory buttons.
        account("13700040001");
        login("13700040001", PASSWORD);
        assertToast(str(R.string.adddevicefirst));
        assertFalse(shown("iv_map") || shown("iv_fence") || shown("iv_trajectory"));

        // 13900139000 holds badge 10001 (小明, two members) and 10003 (小红, one); the Me tab's gallery and the
        // Location tab's popup write child_selected, and the Me screen's members are those of the chosen child's badge
        logout();
        login("13900139000", "123456");
        assertTrue(text("tv_name", 1).startsWith("小明"));
        assertTrue(shown("iv_map") && shown("iv_fence") && shown("iv_trajectory"));
        // The tabs do not map one-to-one onto pages: tab2_ll shows page 1 and tab4_ll shows page
        // 2.
        ViewPager tabs = (ViewPager) host.find("vp_home", 1);
        host.click("tab2_ll", 1);
        assertEquals(1, tabs.getCurrentItem());
        host.click("tab4_ll", 1);
        assertEquals(2, tabs.getCurrentItem());
        host.click("tab5_ll", 1);
        // The swipe on grv_user changes the chosen child, which is why the member list below has
        // one row instead of 10001's two.
        host.swipe("grv_user", 2);
        openMenu("家庭成员");
        assertEquals("MemberActivity", screen());
        assertEquals("刘妈妈(妈妈)", text("tv_name", 1));
        assertEquals("13900139000", text("tv_phone", 1));
        assertEquals(1, ((SwipeMenuRecyclerView) host.find("rv_member", 1)).getAdapter().getItemCount());

        host.back();
        // Choosing 小明 again from the head popup on the first tab switches back, and the member
        // list then holds the two rows of that badge.
        host.click("tab1_ll", 1);
        host.click("civ_head", 1);
        host.click("tv_name", host.indexOf("tv_name", "小明"));
        assertTrue(text("tv_name", 1).startsWith("小明"));
        openMenu("家庭成员");
        assertEquals(2, ((SwipeMenuRecyclerView) host.find("rv_member", 1)).getAdapter().getItemCount());
    }

    /**
     * Full binding of an unbound badge: a scanned id, then school, wearer, relation and phone,
     * then the child's name edited before completing; the server record is checked afterwards.
     */
    @Test
    public void bindNewBadgeScannedThroughSchoolWearerRelationAndChildData() throws Exception {
        long me = account("13700040002");
        login("13700040002", PASSWORD);
        host.click("ib_add", 1);
        host.click("iv_scan", 1);
        // The scan result lands in the device id field, which the next assertion checks.
        host.qr("4094002");
        assertEquals("4094002", text("et_device_id", 1));
        host.click("tv_next", 1);
        host.waitMs(300);
        assertEquals("RelationActivity", screen());
        chooseSchool();
        assertEquals("东城区实验小学", text("tv_school", 1));
        host.click("v_wearer_bg", 1);
        host.waitMs(200);
        fillWearer("王小华");
        assertEquals("王小华", text("tv_wearer", 1));
        chooseRelation("爸爸");
        host.type("et_phone", "13700040002");
        host.click("tv_next", 1);
        assertEquals("BabyDataActivity", screen());
        assertEquals("王小华", text("tv_name", 1));
        // The child's name is edited on BabyDataActivity, and the home title afterwards shows the
        // edited name, not the wearer's.
        host.click("tv_name", 1);
        host.type("et_content", "王华华");
        host.click("tv_positive", 1);
        host.click("tv_complete", 1);
        host.waitMs(300);
        assertEquals("BindDeviceResultActivity", screen());
        host.click("btn_back_home", 1);
        host.waitMs(300);
        assertEquals("HomeActivity", screen());
        assertTrue(text("tv_name", 1).startsWith("王华华"));

        // The account's only badge, so index 0 is the one just bound.
        JsonObject badge = badgesOf(me).get(0).getAsJsonObject();
        assertEquals("4094002", badge.get("did").getAsString());
        assertEquals("东城区实验小学", badge.get("schoolName").getAsString());
        assertEquals("一年级", badge.get("fclassName").getAsString());
        assertEquals("一班", badge.get("className").getAsString());
        // The binder is the only member, shown with type 1.
        assertEquals("爸爸1", relations("4094002"));
    }

    /**
     * Checks that validation follows this order: the device id first, then school before wearer on
     * the relation screen, then the wearer form's name, number, grade and class, and finally the
     * phone.
     */
    @Test
    public void badgeIdSchoolWearerAndPhoneAreChecked() {
        account("13700040003");
        login("13700040003", PASSWORD);
        host.click("ib_add", 1);
        // Next stays disabled while the id field is empty; a 16-digit id and an id of only spaces
        // are refused with different toasts.
        assertFalse(host.find("tv_next", 1).isEnabled());
        host.type("et_device_id", "1234567890123456");
        host.click("tv_next", 1);
        assertToast("输入的设备编号有问题");
        host.type("et_device_id", "   ");
        host.click("tv_next", 1);
        assertToast("请扫描或输入设备编号");
        assertEquals("AddDeviceActivity", screen());

        host.type("et_device_id", "4094003");
        host.click("tv_next", 1);
        host.waitMs(300);
        host.click("v_wearer_bg", 1);
        // The wearer form will not open until a school is chosen.
        assertToast("请选择学校");
        assertEquals("RelationActivity", screen());
        chooseRelation("妈妈");
        host.click("tv_next", 1);
        assertToast("请选择学校");
        chooseSchool();
        host.click("tv_next", 1);
        assertToast("请输入佩戴人姓名");

        host.click("v_wearer_bg", 1);
        host.waitMs(200);
        host.click("right_text", 1);
        assertToast("请输入姓名");
        host.type("et_name", "李小雨");
        host.click("right_text", 1);
        assertToast("请输入学号");
        host.type("et_id_number", "20250003");
        host.click("right_text", 1);
        assertToast("请选择年级");
        host.click("ll_id_class", 1);
        host.click("tv_complate", 1);
        host.waitMs(200);
        host.click("right_text", 1);
        assertToast("请选择班级");
        host.click("ll_id_stu", 1);
        host.click("tv_complate", 1);
        // Once every field is filled, right_text returns to the relation screen, where a
        // seven-digit phone is refused.
        host.click("right_text", 1);

        host.type("et_phone", "1370004");
        host.click("tv_next", 1);
        assertToast("请输入正确的手机号码");
        assertEquals("RelationActivity", screen());
    }

    /**
     * For a badge that is already bound, the relation screen hides school, wearer and phone, and
     * submitting only files a join request; a second request is refused while the first is
     * pending.
     */
    @Test
    public void askToJoinABoundBadgeOnceAndBindingItTwiceIsRefused() {
        long admin = account("13700040004");
        bind(admin, "4094004", "赵小雪", "妈妈");
        long me = account("13700040005");
        login("13700040005", PASSWORD);
        host.click("ib_add", 1);
        host.type("et_device_id", "4094004");
        host.click("tv_next", 1);
        host.waitMs(300);
        assertEquals("RelationActivity", screen());
        assertFalse(shown("tv_school_text") || shown("tv_wearer_text") || shown("ll_phone"));
        chooseRelation("爷爷");
        host.click("tv_next", 1);
        host.waitMs(300);
        assertToast(str(R.string.applicationforaddingdevice));
        assertEquals("AddDeviceActivity", screen());
        // The request is pending, so the badge is not in the applicant's list yet.
        assertEquals(1, requests("4094004").size());
        assertEquals(0, badgesOf(me).size());

        // The device id is still filled in on AddDeviceActivity, so the same request can be
        // submitted again without retyping.
        host.click("tv_next", 1);
        host.waitMs(300);
        chooseRelation("爷爷");
        host.click("tv_next", 1);
        host.waitMs(300);
        assertToast("已提交申请，请等待管理员同意");
        assertEquals(1, requests("4094004").size());

        // the admin going through the same screens for the badge is told it is already his
        assertEquals("您已绑定该设备", bind(admin, "4094004", "赵小雪", "妈妈").get("message").getAsString());
    }

    /**
     * Requests are listed in the order they were made, each by default name and phone; the names
     * are 用户 followed by the last four digits of the phone, e.g. 13700040007 gives 用户0007.
     */
    @Test
    public void adminApprovesOneRequestAndRejectsAnotherBySwiping() {
        long admin = account("13700040006");
        bind(admin, "4094006", "孙小北", "爸爸");
        long grandma = account("13700040007");
        bind(grandma, "4094006", "", "奶奶");
        long stranger = account("13700040008");
        bind(stranger, "4094006", "", "叔叔");
        login("13700040006", PASSWORD);
        // Opens the request screen directly with the badge id as the "did" extra instead of going
        // through the menus.
        host.start(new Intent(AppHost.app(), DynamicInfoActivity.class).putExtra("did", "4094006"));
        host.waitMs(300);
        assertEquals("用户0007(13700040007)", text("tv_name", 1));
        assertEquals("用户0008(13700040008)", text("tv_name", 2));

        host.click("tv_gree", 1);
        host.waitMs(300);
        assertToast(str(R.string.agreed));
        assertEquals("4094006", badgesOf(grandma).get(0).getAsJsonObject().get("did").getAsString());

        // Swiping the second row exposes its menu_item, which rejects that request; after that no
        // request is pending and only the admin and the approved member remain.
        host.swipe("recyclerView", 2);
        host.click("menu_item", 1);
        host.waitMs(300);
        assertToast(str(R.string.rejected));
        assertEquals(0, requests("4094006").size());
        assertEquals(0, badgesOf(stranger).size());
        assertEquals("爸爸1 奶奶2", relations("4094006"));
    }

    /**
     * Approves the aunt through agressplease, then checks that she gets no swipe menu and that the
     * admin gets none on his own first row but can remove the second.
     */
    @Test
    public void onlyTheAdminRemovesFamilyMembersAndNeverHimself() {
        long admin = account("13700040009");
        bind(admin, "4094009", "周小南", "爸爸");
        long aunt = account("13700040010");
        bind(aunt, "4094009", "", "阿姨");
        post("app/user/agressplease", "id", requests("4094009").get(0).getAsJsonObject().get("id").getAsLong());

        login("13700040010", PASSWORD);
        openMenu("家庭成员");
        assertEquals("用户0009(爸爸)", text("tv_name", 1));
        assertEquals("用户0010(阿姨)", text("tv_name", 2));
        SwipeMenuRecyclerView members = (SwipeMenuRecyclerView) host.find("rv_member", 1);
        // A null from openMenu on row 0 means no swipe menu opens for that row.
        assertNull(members.openMenu(0, SwipeMenuRecyclerView.RIGHT_DIRECTION));

        host.back();
        logout();
        login("13700040009", PASSWORD);
        openMenu("家庭成员");
        members = (SwipeMenuRecyclerView) host.find("rv_member", 1);
        assertNull(members.openMenu(0, SwipeMenuRecyclerView.RIGHT_DIRECTION));
        host.swipe("rv_member", 2);
        host.click("menu_item", 1);
        host.waitMs(300);
        assertToast(str(R.string.deletesuccess));
        // members is the list found before the removal, and its adapter already counts one row.
        assertEquals(1, members.getAdapter().getItemCount());
        assertEquals("爸爸1", relations("4094009"));
        assertEquals(0, badgesOf(aunt).size());
    }

    /**
     * Tapping one's own member row opens the relation picker with the current relation marked; the
     * new relation shows on return and on the server.
     */
    @Test
    public void changeMyRelationFromMyFamilyMemberRow() {
        long me = account("13700040011");
        bind(me, "4094011", "吴小东", "爸爸");
        login("13700040011", PASSWORD);
        openMenu("家庭成员");
        host.click("tv_name", 1);
        assertEquals("ChoiceRelationActivity", screen());
        assertEquals("爸爸", text("tv_relation", 1));
        host.click("tv_relation", host.indexOf("tv_relation", "舅舅"));
        host.click("right_text", 1);
        host.waitMs(300);
        assertEquals("MemberActivity", screen());
        assertEquals("用户0011(舅舅)", text("tv_name", 1));
        assertEquals("舅舅1", relations("4094011"));
    }

    /**
     * A member's unbind removes only that member, while the admin's unbind, after a cancel that
     * changes nothing, leaves the badge with no members.
     */
    @Test
    public void memberUnbindingLeavesTheBadgeAndAdminUnbindingClearsIt() {
        long admin = account("13700040012");
        bind(admin, "4094012", "郑小西", "妈妈");
        long uncle = account("13700040013");
        bind(uncle, "4094012", "", "叔叔");
        post("app/user/agressplease", "id", requests("4094012").get(0).getAsJsonObject().get("id").getAsLong());

        login("13700040013", PASSWORD);
        openMenu("设备管理");
        assertEquals("DeviceManagerActivity", screen());
        host.click("ll_unbind", 1);
        host.click("tv_complete", 1);
        host.waitMs(300);
        assertToast(str(R.string.deleteDeviceSuccess));
        assertEquals("HomeActivity", screen());
        assertEquals(0, badgesOf(uncle).size());
        assertEquals("妈妈1", relations("4094012"));

        host.waitMs(1000);   // the Me menu follows the new badge list
        logout();
        login("13700040012", PASSWORD);
        openMenu("设备管理");
        host.click("ll_unbind", 1);
        host.click("tv_cancle", 1);
        assertEquals(1, badgesOf(admin).size());
        host.click("ll_unbind", 1);
        host.click("tv_complete", 1);
        host.waitMs(300);
        // Checked without a reset because assertToast on the next line clears every recorded
        // toast; the admin's home has no badge left, so the add-a-badge prompt appears as well.
        assertTrue(ShadowToast.showedToast(str(R.string.adddevicefirst)));
        assertToast(str(R.string.deleteDeviceSuccess));
        assertEquals(0, badgesOf(admin).size());
        assertEquals("", relations("4094012"));
    }
}
