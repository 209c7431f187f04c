// Stand-in for JPush's JPushInterface (push SDK not served): a local push service with no server.
// It keeps the alias and the stopped state in memory and lets a test or the console deliver a push to
// the app the way the SDK does: a broadcast with ACTION_MESSAGE_RECEIVED, ACTION_NOTIFICATION_RECEIVED
// or ACTION_NOTIFICATION_OPENED and the EXTRA_* keys below.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static boolean sStopped;
    private static String sAlias;
    private static final Map<Integer, BasicPushNotificationBuilder> sBuilders = new HashMap<>();
    private static final AtomicInteger sMsgId = new AtomicInteger(1000);

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        sBuilders.put(builderId, builder);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /** The alias the app set last (null when none). */
    public static String currentAlias() {
        return sAlias;
    }

    /**
     * Delivers a custom message to the app as the SDK would (ACTION_MESSAGE_RECEIVED with EXTRA_TITLE,
     * EXTRA_MESSAGE, EXTRA_EXTRA = a JSON object string, EXTRA_MSG_ID). Returns false, sending nothing,
     * while push is stopped.
     */
    public static boolean deliverMessage(Context context, String title, String message, String extras) {
        if (sStopped) {
            return false;
        }
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extras);
        intent.putExtra(EXTRA_CONTENT_TYPE, "");
        intent.putExtra(EXTRA_MSG_ID, String.valueOf(sMsgId.incrementAndGet()));
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * Delivers a notification to the app as the SDK would after showing it (ACTION_NOTIFICATION_RECEIVED
     * with EXTRA_NOTIFICATION_TITLE, EXTRA_ALERT, EXTRA_EXTRA, EXTRA_NOTIFICATION_ID, EXTRA_MSG_ID).
     * Returns false, sending nothing, while push is stopped.
     */
    public static boolean deliverNotification(Context context, String title, String alert, String extras) {
        if (sStopped) {
            return false;
        }
        int id = sMsgId.incrementAndGet();
        Intent intent = new Intent(ACTION_NOTIFICATION_RECEIVED).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extras);
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        intent.putExtra(EXTRA_MSG_ID, String.valueOf(id));
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * The user tapping a shown notification, as the SDK reports it (ACTION_NOTIFICATION_OPENED with the
     * same extras as deliverNotification).
     */
    public static void openNotification(Context context, String title, String alert, String extras) {
        int id = sMsgId.incrementAndGet();
        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extras);
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        intent.putExtra(EXTRA_MSG_ID, String.valueOf(id));
        context.sendBroadcast(intent);
    }
}
