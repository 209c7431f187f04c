/*
 * Drives the Message, School and Me tabs under Robolectric for a seeded parent, reading counters,
 * lists and unread marks. Pushes are delivered through JPushInterface.deliverMessage to check how
 * each type shows up and what clears its mark. Views are found by id name and a 1-based index
 * through the host. until polls in 50 ms steps for up to five seconds and names what it waited for
 * in its failure message. Most tests log in the seed parent and wait for its badge list first; two
 * sign in other accounts, one with two badges and one freshly registered.
 */
package finn.zyxh.tqgz.smartschoolbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.zyxh.tqgz.smartschoolbadge.business.bean.SellateqInfo;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.media.MusicControl;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Message and School tabs and push, from the app's launcher. The seed's parent
 * 13800138000 (badge 10001, child 张小明 of 东城区实验小学 二年级一班) is only read here.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * The seed parent's badge; pushes carrying any other id are for a badge this account does not
     * hold.
     */
    private static final String DID = "10001";
    private final AppHost host = new AppHost();

    private String screen() {
        return host.activity().getClass().getSimpleName();
    }

    /** Lets the app run until the condition holds (at most five seconds). */
    private void until(String what, BooleanSupplier condition) {
        // 100 checks × 50 ms gives five seconds. The last check after the loop feeds the
        // assertion.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            host.waitMs(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private void until(String activity) {
        // The activity's simple name serves both as the failure message and as the screen to wait
        // for.
        until(activity, () -> screen().equals(activity));
    }

    private boolean shows(String id, String text) {
        return texts(id).contains(text);
    }

    private void loginSeedParent() {
        Accounts.login(host, "13800138000", "123456");
        until("HomeActivity");
        // The tabs' requests need a bound badge, so the test waits until DeviceHelper has one.
        until("the badge", () -> !DeviceHelper.instance().isDevsEmpty());
    }

    private void openMessageTab() {
        host.click("tab2_ll", 1);
        // The seeded step count appearing shows the tab's request has been answered.
        until("today's steps", () -> text("step_cun").equals("9672"));
    }

    /** Taps a message tab (its TabView selects on performClick; it has no click listener for host.click). */
    private void selectTab(String title) {
        // indexOf gives the 1-based position of the "textview" whose text is the title. Its
        // grandparent is the tab view that selects on performClick.
        View text = host.find("textview", host.indexOf("textview", title));
        ((View) text.getParent().getParent()).performClick();
        host.frames();
    }

    /** The number on a message tab, "" when its badge is hidden. */
    private String tabBadge(String title) {
        View item = (View) host.find("textview", host.indexOf("textview", title)).getParent();
        // The badge sits beside badgeview_target in the same parent, as its second child.
        ViewGroup frame = (ViewGroup) item.findViewById(R.id.badgeview_target).getParent();
        TextView badge = (TextView) frame.getChildAt(1);
        // Hidden gives "", visible gives its number with spaces trimmed.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString().trim() : "";
    }

    private List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        try {
            // Counts up from 1 until host.find throws IllegalArgumentException for an index past
            // the last view. The result holds every text of that id, in order.
            for (int n = 1; ; n++) {
                out.add(((TextView) host.find(id, n)).getText().toString());
            }
        } catch (IllegalArgumentException end) {
            return out;
        }
    }

    private String text(String id) {
        return ((TextView) host.find(id, 1)).getText().toString();
    }

    /** School menu rows showing "新消息". */
    private List<String> schoolNews() {
        // Waits until no dialog is on top and the menu's rows have loaded.
        until("the school tab's answer", () -> !host.windowName().startsWith("dialog") && shows("tv_name", "班级作业"));
        List<String> out = new ArrayList<>();
        RecyclerView menu = (RecyclerView) host.find("rv_menu", 1);
        // Only rows attached to the RecyclerView are seen, which covers the menu as laid out on
        // screen.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            // A visible tv_content is the row's "新消息" mark.
            if (row.findViewById(R.id.tv_content).getVisibility() == View.VISIBLE) {
                out.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<SellateqInfo> shownMessages() {
        // The adapter's data holds every loaded message, including rows scrolled out of view.
        return ((BaseQuickAdapter<SellateqInfo, ?>) ((RecyclerView) host.find("rv_message", 1)).getAdapter()).getData();
    }

    private boolean push(String type, String childType, String did, String content) {
        // The extras JSON is built by concatenation, so content must not contain quotes. The
        // returned flag is what the push-off test asserts on.
        boolean sent = JPushInterface.deliverMessage(AppHost.app(), "智慧校牌", content,
                "{\"type\":\"" + type + "\",\"childType\":\"" + childType + "\",\"did\":\"" + did + "\",\"content\":\"" + content + "\"}");
        // Frames run so the app handles the message before the caller checks.
        host.frames();
        return sent;
    }

    private static String today() {
        // Default time zone, compared with the start of each message's date and time.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void messageTabShowsTodaysCountsAttendanceWithPhotosAndAlertsWithTheirPlace() {
        loginSeedParent();
        openMessageTab();
        // Three tabs, in this order.
        assertEquals(Arrays.asList("全部消息", "考勤消息", "警示消息"), texts("textview"));

        // attendance: today's in/out counter agrees with the list, each row with its gate photo, zoomed on a tap
        selectTab("考勤消息");
        until("attendance", () -> shows("tv_title", "张小明已离开校园"));
        int in = 0, out = 0;
        for (SellateqInfo x : shownMessages()) {
            in += x.getDateTime().startsWith(today()) && x.getLoginType() == 1 ? 1 : 0;
            out += x.getDateTime().startsWith(today()) && x.getLoginType() == 2 ? 1 : 0;
        }
        assertEquals(in + "/" + out, text("out_on"));
        // Final so the lambda below can read it.
        final ImageView photo = (ImageView) host.find("pic_location", 1);
        until("the photo", () -> photo.getDrawable() != null);
        host.click("pic_location", 1);
        // The tapped photo opens zoomed in a dialog, and back closes it.
        assertTrue(host.windowName().startsWith("dialog"));
        host.back();

        // alerts: today's SOS counter agrees with the list; only an SOS opens where it happened
        selectTab("警示消息");
        until("alerts", () -> shows("tv_title", "张小明触发了SOS紧急求救"));
        int sos = 0;
        for (SellateqInfo x : shownMessages()) {
            // In the alert list, loginType 2 marks an SOS; the counter shows today's total.
            sos += x.getDateTime().startsWith(today()) && x.getLoginType() == 2 ? 1 : 0;
        }
        assertEquals(String.valueOf(sos), text("alert_cun"));
        // Tapping a low-battery alert opens nothing, so home stays in front.
        host.click("tv_title", host.indexOf("tv_title", "设备电量低于20%，请及时充电"));
        host.waitMs(200);
        assertEquals("HomeActivity", screen());
        int row = host.indexOf("tv_title", "张小明触发了SOS紧急求救");
        // tv_content rows line up with tv_title rows. indexOf is 1-based and the list 0-based,
        // hence row - 1.
        String alertTime = texts("tv_content").get(row - 1);
        host.click("tv_title", row);
        until("AddressDetail2Activity");
        assertEquals("报警位置", text("bar_title"));
        assertTrue(text("tv_address"), text("tv_address").matches(".+附近 \\| 距北京市.+小于\\d+米"));
        String placeTime = text("tv_time").replace("时间：", "");
        // Time strings compared lexically: the reported place's time must not be after the
        // alert's.
        assertTrue(placeTime + " after " + alertTime, placeTime.compareTo(alertTime) <= 0);
    }

    @Test
    public void systemMessagesPageToTheEndAndTheSchoolHubOpensItsFourLists() {
        loginSeedParent();
        openMessageTab();
        host.click("tv_title", host.indexOf("tv_title", "小明的系统消息"));
        until("SystemInfoActivity");
        final RecyclerView list = (RecyclerView) host.find("recyclerView", 1);
        // The first page holds 10 items, and reaching the end loads 2 more for 12.
        until("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        host.end("recyclerView");
        until("page 2", () -> list.getAdapter().getItemCount() == 12);
        host.end("recyclerView");
        // A third end gets 300 ms to load anything; the count stays 12, so the list has no third
        // page.
        host.waitMs(300);
        assertEquals(12, list.getAdapter().getItemCount());
        // Pulling to refresh reloads only the first page, back to 10.
        host.pull("recyclerView");
        until("page 1 again", () -> list.getAdapter().getItemCount() == 10);
        host.back();

        host.click("tv_title", host.indexOf("tv_title", "小明的学校消息"));
        until("SchoolListActivity");
        // Each entry gives the hub row, the screen it opens and a title that screen shows.
        String[][] entries = {{"二年级一班作业", "HomeworkActivity", "语文作业"}, {"二年级一班成绩", "StuGradeActivity", "二年级一班数学第三单元测验"},
                {"二年级一班课程表", "ScheduleActivity", "二年级一班课程表"}, {"东城区实验小学通知公告", "NoticeActivity", "关于举行校运动会的通知"}};
        for (final String[] e : entries) {
            host.click("tv_title", host.indexOf("tv_title", e[0]));
            until(e[1]);
            until(e[2], () -> shows("tv_title", e[2]));
            host.back();
        }
    }

    @Test
    public void schoolTabOpensItsSixEntriesWithTheirLists() {
        loginSeedParent();
        host.click("tab4_ll", 1);
        String[][] entries = {{"班级作业", "HomeworkActivity", "tv_title", "语文作业"},
                {"考试成绩", "StuGradeActivity", "tv_student_grade", "100分"},
                {"课程表", "ScheduleActivity", "tv_course_name1", "语文"},
                {"请假审批", "LeaveRecordListActivity", "tv_leave_reason", "发烧，去医院看病"},
                {"班级通知", "ClassworkActivity", "tv_title", "班级值日安排"},
                {"学校公告", "NoticeActivity", "tv_title", "作息时间调整"}};
        for (final String[] e : entries) {
            // After each back, waits for the home menu before tapping the next row.
            until("the school menu", () -> host.windowName().endsWith("HomeActivity") && shows("tv_name", e[0]));
            host.click("tv_name", host.indexOf("tv_name", e[0]));
            until(e[1]);
            until(e[0] + " " + e[3], () -> shows(e[2], e[3]));
            host.back();
        }
        // class notifications merge both kinds of class notice
        until("the school menu", () -> host.windowName().endsWith("HomeActivity"));
        host.click("tv_name", host.indexOf("tv_name", "班级通知"));
        until("both kinds", () -> texts("tv_title").containsAll(Arrays.asList("家长会通知", "班级值日安排")));
    }

    @Test
    public void pushTypesRaiseTheirUnreadMarksAndOpeningClearsThem() {
        loginSeedParent();
        // For type 2, childType picks the school row: 1 gives homework and 4 the notice. Types 5
        // and 6 mark grades and leave.
        push("2", "1", DID, "语文作业已布置");
        push("2", "4", DID, "校运动会通知");
        push("5", "", DID, "期中成绩已公布");
        push("6", "", DID, "请假已批准");
        push("1", "", DID, "张小明已进入校园");
        push("1", "", DID, "张小明已离开校园");
        push("3", "", DID, "李奶奶申请关注张小明");
        // A push for a badge the account does not hold must raise no mark.
        push("1", "", "99999", "别的孩子的消息");
        assertEquals(View.VISIBLE, host.find("rl_home_heal", 1).getVisibility());
        // Three unread on the message pages: the two attendance pushes (type 1) and the type-3
        // request; the push for the other badge is left out.
        assertEquals("3", text("tv_page_msg"));

        host.click("tab4_ll", 1);
        // The four school pushes mark four rows.
        assertEquals(Arrays.asList("班级作业", "考试成绩", "请假审批", "学校公告"), schoolNews());
        for (final String[] e : new String[][]{{"班级作业", "语文作业"}, {"学校公告", "作息时间调整"}}) {
            host.click("tv_name", host.indexOf("tv_name", e[0]));
            until(e[1], () -> shows("tv_title", e[1]));
            host.back();
        }
        until("HomeActivity");
        // Opening homework and the notice clears those two marks only.
        assertEquals(Arrays.asList("考试成绩", "请假审批"), schoolNews());

        // the page shown (全部消息) is read by showing it; the others keep their number
        host.click("tab2_ll", 1);
        assertEquals("", tabBadge("全部消息"));
        assertEquals("2", tabBadge("考勤消息"));
        assertEquals("", tabBadge("警示消息"));
        // 3 − 1 = 2: showing 全部消息 cleared the type-3 push, and the two attendance pushes remain.
        assertEquals("2", text("tv_page_msg"));
        selectTab("考勤消息");
        assertEquals("", tabBadge("考勤消息"));
        // Once attendance is read as well, the tab's red point is gone.
        assertEquals(View.GONE, host.activity().findViewById(R.id.rl_info_point).getVisibility());

        // the school hub keeps the mark of what wasn't opened yet
        selectTab("全部消息");
        host.click("tv_title", host.indexOf("tv_title", "小明的学校消息"));
        until("SchoolListActivity");
        List<String> marked = new ArrayList<>();
        RecyclerView hub = (RecyclerView) host.find("recyclerView", 1);
        for (int i = 0; i < hub.getChildCount(); i++) {
            if (hub.getChildAt(i).findViewById(R.id.iv_newmsg).getVisibility() == View.VISIBLE) {
                marked.add(((TextView) hub.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
            }
        }
        // Homework and the notice were opened from the School tab and leave has no row in this
        // hub, so only grades stays marked.
        assertEquals(Arrays.asList("二年级一班成绩"), marked);
    }

    @Test
    public void aPushForTheSecondChildShowsOnThatChildsRow() {
        Accounts.login(host, "13900139000", "123456");
        until("HomeActivity");
        // This account holds two badges; the test waits until both are loaded.
        until("both badges", () -> DeviceHelper.instance().getDevices().size() == 2);
        openMessageTab();
        push("1", "", "10003", "刘小红已离开校园（推送）");
        // Swipes the child list to the second child, whose rows replace the first child's.
        host.swipe("grv_user", 2);
        until("小红's rows", () -> texts("tv_title").contains("小红的系统消息"));
        // The push's text shows as the content of that child's system row, one index below its
        // 1-based position.
        assertEquals("刘小红已离开校园（推送）", texts("tv_content").get(host.indexOf("tv_title", "小红的系统消息") - 1));
    }

    @Test
    public void pushShowsUpSosRaisesTheAlarmWithSoundAndPushCanBeTurnedOff() {
        // Gives every media source a 60 s length in the shadow player, so the alarm sound can
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        loginSeedParent();
        // Waits until the push alias is the account's phone before any push is delivered.
        until("the alias", () -> "13800138000".equals(JPushInterface.currentAlias()));
        openMessageTab();
        assertTrue(push("1", "", DID, "张小明已离开校园（推送）"));
        int system = host.indexOf("tv_title", "小明的系统消息");
        assertEquals("张小明已离开校园（推送）", texts("tv_content").get(system - 1));
        // The system row shows its unread dot.
        assertEquals(View.VISIBLE, host.find("v_info_point", system).getVisibility());

        // Type 4 is the SOS alarm: a dialog plus sound from MusicControl's player.
        push("4", "", DID, "您的孩子张小明触发了紧急报警求助请及时与其联系");
        assertTrue(host.windowName().startsWith("dialog"));
        assertTrue(text("tvMessage").endsWith("您的孩子张小明触发了紧急报警求助请及时与其联系"));
        MediaPlayer player = ReflectionHelpers.getField(MusicControl.getIntance(AppHost.app()), "mMediaPlayer");
        assertTrue(player.isPlaying());
        host.click("tvBtnClean", 1);
        assertFalse(host.windowName().startsWith("dialog"));
        assertFalse(player.isPlaying());
        // Dismissing the alarm leaves one unread alert on the alert tab.
        assertEquals("1", tabBadge("警示消息"));

        host.click("tab5_ll", 1);
        host.click("tv_name", host.indexOf("tv_name", "设置"));
        host.click("v_user_push", 1);
        assertEquals("PushMsgActivity", screen());
        host.click("tv_push_msg", 1);
        // The toggle stores push_msg as false.
        assertFalse(SharedPreferencesManager.getBoolean("push_msg", true));
        // While push is off, delivery is refused and the call returns false.
        assertFalse(push("1", "", DID, "不会送达"));
        host.click("tv_push_msg", 1);
        assertTrue(push("1", "", DID, "又能收到了"));
    }

    @Test
    public void reloadPushBringsInABadgeBoundElsewhere() throws Exception {
        Accounts.register(host, "13700070001", "push1234");
        Accounts.login(host, "13700070001", "push1234");
        until("HomeActivity");

        // the badge is bound to this account on another phone
        long userId = SharedPreferencesManager.getLong("userid", -1);
        // Binds the badge on the backend directly, the way another phone would, so the app is not
        // told.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.backend().baseUrl() + "app/user/insertschedu").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"userId\":" + userId + ",\"did\":\"7000708\",\"studentName\":\"小七\",\"schoolId\":1001,\"classId\":3003,"
                    + "\"relationship\":\"爸爸\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and confirms the bind was accepted.
        assertEquals(200, c.getResponseCode());
        // After 200 ms the app still shows no new child, so it does not learn of the bind by
        // itself.
        host.waitMs(200);
        assertFalse(text("tv_name").startsWith("小七"));

        // A type-8 push makes the app reload its badges, and the new child then appears.
        push("8", "", "7000708", "您的申请已通过");
        until("the new badge", () -> text("tv_name").startsWith("小七"));
    }

    @Test
    public void unreachedSportsAndGradeScreensShowTheirLists() {
        loginSeedParent();
        // Screens not reached from the UI, started by class name under the app's package with the
        // same two extras.
        final String[][] screens = {{"message.ui.SportInfoActivity", "tv_stepcount", "9672"},
                {"me.ui.GradeActivity", "tv_title", "第三单元测验数学"}};
        for (final String[] s : screens) {
            Intent intent = new Intent().setClassName(AppHost.app(), "finn.zyxh.tqgz.smartschoolbadge." + s[0]);
            host.start(intent.putExtra("did", DID).putExtra("schoolName", "东城区实验小学"));
            until(s[0] + ": " + s[2], () -> shows(s[1], s[2]));
            host.back();
        }
    }
}
