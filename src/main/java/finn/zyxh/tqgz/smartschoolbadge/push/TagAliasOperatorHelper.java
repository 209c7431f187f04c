/*
 * Registers the signed-in phone number as this device's JPush alias and removes it on logout,
 * using one process-wide instance from getInstance. Each setAlias or delAlias call passes JPush a
 * fresh sequence number. Each call also replaces or clears the weak reference to the activity that
 * set the alias, which getAliasActivity hands back until then.
 */
package finn.zyxh.tqgz.smartschoolbadge.push;

import android.app.Activity;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

import java.lang.ref.WeakReference;

/**
 * 极光推送别名：登录后以手机号为别名接收推送，退出时删除
 */
public class TagAliasOperatorHelper {
    private static TagAliasOperatorHelper instance;
    /**
     * Incremented before every JPush call, so the first request uses 1; it is never reset while
     * the instance lives.
     */
    private int sequence;
    /** 设置别名的界面（首页），收到的 SOS 报警在它上面提示 */
    private WeakReference<Activity> aliasActivity;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * 设置别名；推送开关（push_msg）打开时恢复推送
     */
    public void setAlias(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        aliasActivity = new WeakReference<>(activity);
        // push_msg counts as on when it has never been stored.
        if (SharedPreferencesManager.getBoolean("push_msg", true)) {
            JPushInterface.resumePush(activity.getApplicationContext());
        }
        JPushInterface.setAlias(activity.getApplicationContext(), ++sequence, phone);
    }

    /**
     * 删除别名（手机号 phone 的推送不再送到本机）
     */
    public void delAlias(Activity activity, String phone) {
        aliasActivity = null;
        JPushInterface.deleteAlias(activity.getApplicationContext(), ++sequence);
    }

    public Activity getAliasActivity() {
        return aliasActivity == null ? null : aliasActivity.get();
    }
}
