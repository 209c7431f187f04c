// Stand-in for JPush's JPushMessageReceiver (push SDK not served): the app subclasses it and declares
// it in the manifest with action "cn.jpush.android.intent.RECEIVE_MESSAGE"; the stand-in JPushInterface
// broadcasts alias results to it, handed on to onAliasOperatorResult.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            onAliasOperatorResult(context, JPushInterface.aliasResultOf(intent));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
