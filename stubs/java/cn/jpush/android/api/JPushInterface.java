// Stand-in for JPush's JPushInterface (push SDK not served): a local push service with no server.
// It keeps the alias and the stopped state in memory, reports alias operations to the app's
// JPushMessageReceiver (or an older-style TagAliasCallback), and lets a test or the console deliver a
// push to the app the way the SDK does: a broadcast with ACTION_MESSAGE_RECEIVED,
// ACTION_NOTIFICATION_RECEIVED or ACTION_NOTIFICATION_OPENED and the EXTRA_* keys below.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    /** Alias results for the app's JPushMessageReceiver. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    private static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    private static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";

    private static boolean sStopped;
    private static String sAlias;
    private static String sRegistrationId;
    private static final Map<Integer, BasicPushNotificationBuilder> sBuilders = new HashMap<>();
    private static final AtomicInteger sMsgId = new AtomicInteger(1000);

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        if (sRegistrationId == null) {
            sRegistrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
    }

    public static String getRegistrationID(Context context) {
        return sRegistrationId == null ? "" : sRegistrationId;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        sBuilders.put(builderId, builder);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
        sendAliasResult(context, alias, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
        sendAliasResult(context, null, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        sendAliasResult(context, sAlias, sequence);
    }

    /** Older form: the result comes to the callback on the main thread. */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        sAlias = alias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, null);
                }
            });
        }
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

    private static void sendAliasResult(Context context, String alias, int sequence) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ALIAS, alias);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }

    /** Reads an alias result broadcast (used by JPushMessageReceiver). */
    public static JPushMessage aliasResultOf(Intent intent) {
        return new JPushMessage(intent.getStringExtra(EXTRA_ALIAS),
                intent.getIntExtra(EXTRA_SEQUENCE, 0), intent.getIntExtra(EXTRA_ERROR_CODE, 0));
    }
}
