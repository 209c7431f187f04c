// Stand-in for JPush's BasicPushNotificationBuilder (push SDK not served): the notification look the
// app picks (icon, flags, defaults), kept as plain fields.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    protected final Context mContext;

    public BasicPushNotificationBuilder(Context context) {
        this.mContext = context;
    }
}
