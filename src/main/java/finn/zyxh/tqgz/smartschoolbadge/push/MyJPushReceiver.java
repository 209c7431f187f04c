/*
 * Turns JPush broadcasts into app state. A received message or notification is parsed from its
 * extra JSON, bumps a per-device unread counter in shared preferences, and is posted on EventBus.
 * An opened notification brings the home screen forward. onReceive picks the text source by
 * action, onPush parses the push and orders the steps, addUnread maps type and subtype to a
 * counter key and flags, and showSos alerts only while the home activity is alive.
 */
package finn.zyxh.tqgz.smartschoolbadge.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.HomeActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.constans.MessageConstants;
import finn.zyxh.tqgz.smartschoolbadge.media.MusicControl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfoEvent;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送接收：推送的附加字段（EXTRA_EXTRA）为 JSON {"type", "childType", "did", "content"}。
 * type（MessageConstants.JP_*）：1 系统消息（进出校），2 学校消息（childType 1 作业 / 2 成绩 / 3 课程表 / 4 通知公告），
 * 3 动态（添加申请），5 成绩，6 请假审批，8 添加申请已同意、刷新设备；MessageConstants 空着的 4 是 SOS 报警
 * （首页 handler 110 的全屏报警和报警声）。
 * 收到后累加该设备对应的未读数，SOS 在首页弹出报警并响铃，然后把消息作为 SystemInfoEvent 发到 EventBus。
 * 点击通知打开首页。
 */
public class MyJPushReceiver extends BroadcastReceiver {
    /**
     * Compared as a string against the push type, the same way as the MessageConstants values.
     */
    public static final String TYPE_SOS = "4";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            // A custom message supplies its body as the fallback content; a notification supplies
            // its alert text.
            onPush(context, intent.getStringExtra(JPushInterface.EXTRA_EXTRA), intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onPush(context, intent.getStringExtra(JPushInterface.EXTRA_EXTRA), intent.getStringExtra(JPushInterface.EXTRA_ALERT));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            Intent home = new Intent(context, HomeActivity.class);
            // NEW_TASK is required when starting an activity from a receiver's context. CLEAR_TOP
            // together with SINGLE_TOP brings back an existing home instance instead of stacking a
            // new one.
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(home);
        }
    }

    private void onPush(Context context, String extras, String text) {
        // Without extras there is nothing to classify, so no counter changes and no event is
        // posted.
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        SystemInfoEvent event = new SystemInfoEvent();
        try {
            JSONObject json = new JSONObject(extras);
            event.setType(json.optString("type"));
            event.setChildType(json.optString("childType"));
            event.setDid(json.optString("did"));
            // Missing keys read as empty strings, except content, which falls back to the
            // broadcast text.
            event.setContent(json.optString("content", text));
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed extras drop the push entirely: no counter, no alert and no event.
            return;
        }
        // Counters are stored before any event is posted, so a subscriber that rereads them sees
        // the new value.
        addUnread(context, event);
        if (TextUtils.equals(event.getType(), TYPE_SOS)) {
            showSos(event.getContent());
            // For SOS, ACTION_MSG_TWO is posted before the event itself.
            EventBus.getDefault().post(Action.ACTION_MSG_TWO);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * 未读数：进出校 InOutShool、动态 DYing、SOS SOSBatt，学校各栏目 One(作业)/Two(成绩)/Three(课程表)/Four(请假)/Six(公告)HomeHea；
     * 同时标记消息页和学校消息页的新消息（hmsg*、hm*）
     */
    private void addUnread(Context context, SystemInfoEvent event) {
        String did = event.getDid();
        // Counters and flags are kept per device, so a push without a did changes nothing.
        if (TextUtils.isEmpty(did)) {
            return;
        }
        String type = event.getType();
        String name = null;
        if (TextUtils.equals(type, MessageConstants.JP_SYSTEM)) {
            name = "InOutShool";
            SharedPreferencesManager.putBoolean(MessageConstants.HAS_MSG_SYSTEM + did, true);
        } else if (TextUtils.equals(type, MessageConstants.JP_DYNAMIC)) {
            name = "DYing";
            SharedPreferencesManager.putBoolean(MessageConstants.HAS_MSG_DYNAMIC + did, true);
        } else if (TextUtils.equals(type, TYPE_SOS)) {
            name = "SOSBatt";
        } else if (TextUtils.equals(type, MessageConstants.JP_PLSE)) {
            name = "FourHomeHea";
        } else if (TextUtils.equals(type, MessageConstants.JP_SCHOOL) || TextUtils.equals(type, MessageConstants.JP_GRADE)) {
            // A JP_GRADE push is counted like a school push with subtype 2, whatever its own
            // childType is, so it lands on TwoHomeHea.
            String childType = TextUtils.equals(type, MessageConstants.JP_GRADE) ? "2" : event.getChildType();
            String flag;
            if (TextUtils.equals(childType, "1")) {
                name = "OneHomeHea";
                flag = MessageConstants.HAS_SCHMSG_HOMEWORK;
            } else if (TextUtils.equals(childType, "2")) {
                name = "TwoHomeHea";
                flag = MessageConstants.HAS_SCHMSG_GRADE;
            } else if (TextUtils.equals(childType, "3")) {
                name = "ThreeHomeHea";
                flag = MessageConstants.HAS_SCHMSG_SCHEDULE;
            } else if (TextUtils.equals(childType, "4")) {
                name = "SixHomeHea";
                flag = MessageConstants.HAS_SCHMSG_NOTICE;
            } else {
                // An unknown subtype sets no flag and counts nothing.
                return;
            }
            SharedPreferencesManager.putBoolean(flag + did, true);
            SharedPreferencesManager.putBoolean(MessageConstants.HAS_MSG_SCHOOL + did, true);
        }
        // Any other type leaves name null and counts nothing.
        if (name == null) {
            return;
        }
        // The key joins the stored phone, the counter name and the did. For example, phone P and
        // did 7 on an SOS give P + SOSBatt + 7, so counts stay separate per account and device.
        String key = SharedPreferencesManager.getString("phone") + name + did;
        int count = ToolsSharedPrefer.getIntSharedPreferences(context, key, 0);
        // The read defaults to 0, so the first push for a key stores 1.
        ToolsSharedPrefer.setSharedPreferencesAll(context, key, count + 1);
    }

    /**
     * 首页在时弹出 SOS 报警并播放报警声
     */
    private void showSos(String content) {
        Activity activity = TagAliasOperatorHelper.getInstance().getAliasActivity();
        // Only a home activity that is still running shows the alert. Otherwise the SOS is only
        // counted and posted.
        if (!(activity instanceof HomeActivity) || activity.isFinishing()) {
            return;
        }
        HomeActivity home = (HomeActivity) activity;
        home.ShowAdminAlert("SOS", content);
        MusicControl musicControl = MusicControl.getIntance(home);
        String alarm = musicControl.getAlarmAssets(home);
        // The sound plays only if an alarm asset name exists and prepare succeeds.
        if (!TextUtils.isEmpty(alarm) && musicControl.prepare(alarm)) {
            musicControl.play();
        }
    }
}
