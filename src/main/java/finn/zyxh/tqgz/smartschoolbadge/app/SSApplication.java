/*
 * Holds process-wide state for the app: a static instance set in onCreate, the panorama engine
 * field, an AppConfig created with the object, and a Bitmap handed from one screen to another.
 * onCreate stores the instance, initializes LitePal and JPush, then registers a receiver for
 * connectivity changes. The static accessors getInstance, getContext and getPreferences all read
 * instance, which is null until onCreate has run, so they must not be called before then.
 */
package finn.zyxh.tqgz.smartschoolbadge.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;

import finn.zyxh.tqgz.smartschoolbadge.receiver.NetworkConnectChangeReceiver;

import org.litepal.LitePal;

import cn.jpush.android.api.JPushInterface;

public class SSApplication extends Application {
    /**
     * Null until onCreate assigns it; every static accessor below depends on it.
     */
    private static SSApplication instance;

    /** 百度全景的引擎，PanoActivity 第一次打开时创建 */
    public BMapManager mBMapManager = null;

    private AppConfig buildConfig = new AppConfig();
    /** 拍照页拍下的照片，交给人脸识别页 */
    private Bitmap bitmap;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code running during the rest of onCreate can already use the static
        // accessors.
        instance = this;
        LitePal.initialize(this);
        JPushInterface.init(this);
        // 网络恢复时刷新设备列表（Android 7+ 只把网络变化发给代码里注册的接收者）
        registerReceiver(new NetworkConnectChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static SSApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    public AppConfig getBuildConfig() {
        return buildConfig;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * 百度全景授权结果。
     */
    public static class MyGeneralListener implements MKGeneralListener {
        @Override
        public void onGetPermissionState(int iError) {
            // Zero is treated as granted and ignored; any other code is only logged as a warning,
            // with no retry.
            if (iError != 0) {
                Log.w("SSApplication", "BMapManager permission state: " + iError);
            }
        }
    }
}
