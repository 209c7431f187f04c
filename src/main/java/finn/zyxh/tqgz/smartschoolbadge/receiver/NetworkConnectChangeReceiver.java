/*
 * Listens for connectivity-change broadcasts and checks the network info attached to the intent.
 * When that info reports a connected, available Wi-Fi or mobile link, it posts
 * Action.ACTION_NETWORKCHANGE on the default EventBus so subscribers can react. Disconnections and
 * other link types post nothing.
 */
package finn.zyxh.tqgz.smartschoolbadge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other action delivered to this receiver is ignored.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            NetworkInfo mNetworkInfo = intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // The extra can be absent, and then nothing is posted.
            if (null != mNetworkInfo) {
                if (NetworkInfo.State.CONNECTED == mNetworkInfo.getState() && mNetworkInfo.isAvailable()) {
                    if(mNetworkInfo.getType()==ConnectivityManager.TYPE_WIFI||mNetworkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
                        EventBus.getDefault().post(Action.ACTION_NETWORKCHANGE);
                    }
                }
            }
        }
    }
    /**
     * 网路类型
     */
    private String getConnectionType(int type) {
        // Maps the mobile and Wi-Fi types to display labels; any other type gives an empty string.
        return type == ConnectivityManager.TYPE_MOBILE ? "3G网络数据" : type == ConnectivityManager.TYPE_WIFI ? "WIFI网络" : "";
    }
}
