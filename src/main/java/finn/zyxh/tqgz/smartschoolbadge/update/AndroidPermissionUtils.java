/*
 * Checks and requests Android runtime permissions. A fixed set of four permissions (read and write
 * external storage, plus coarse and fine location) is checked against a Context and requested from
 * an Activity under a caller-chosen request code. The varargs overload checks any list the caller
 * passes and counts every permission as held below API 23. requesPermissions builds an all-granted
 * result and passes it to an internal callback, but only when every requested permission is
 * already held.
 */
package finn.zyxh.tqgz.smartschoolbadge.update;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class AndroidPermissionUtils {

    public final static String permission1 = Manifest.permission.READ_EXTERNAL_STORAGE;
    public final static String permission2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public final static String permission3 = Manifest.permission.CAMERA;
    public final static String permission4 = Manifest.permission.SEND_SMS;
    public final static String permission5 = Manifest.permission.CALL_PHONE;
    public final static String permission6 = Manifest.permission.SYSTEM_ALERT_WINDOW;
    public final static String permission7 = Manifest.permission.READ_PHONE_STATE;
    public final static String permission8 = Manifest.permission.ACCESS_COARSE_LOCATION;
    public final static String permission9 = Manifest.permission.READ_PHONE_STATE;
    public final static String permission10 = Manifest.permission.ACCESS_NOTIFICATION_POLICY;
    public final static String permission11 = Manifest.permission.ACCESS_COARSE_LOCATION;
    public final static String permission12 = Manifest.permission.ACCESS_FINE_LOCATION;
    public final static String permission13 = Manifest.permission.READ_PHONE_STATE;

    /**
     * The only set that the Context overload of hasAndroidPermission and requestAndroidPermission
     * use; none of the other constants appear in it.
     */
    public final static String permission[] = {permission1, permission2, permission11, permission12};

    public static boolean hasAndroidPermission(Context context) {
        // Returns false at the first permission that is not granted, so the result is true only
        // when all four entries are held; this overload makes no SDK version check.
        for (String permission : permission) {
            //所有权限返回值是PackageManager.PERMISSTION_GRANTED;
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }




    /**
     * 请求权限
     * @param requestCode  唯一代码，用于在onRequestPermissionsResult()时辨别不同的请求
     */
    public static void requestAndroidPermission(Activity activity, int requestCode){
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }


        // The request is asynchronous: the user's answer arrives in the Activity's
        // onRequestPermissionsResult with this same requestCode, which the caller matches to tell
        // requests apart.
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }

    /**
     * 判断某些权限是否包含在Activity中
     * @param activity  要判断的Activity
     * @param requestPermissions  请求的权限 ，如果未传入权限，那么默认返回true
     * @return  是否拥有权限
     */
    public static boolean hasAndroidPermission(Activity activity, String... requestPermissions){
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }

        // Before API 23 permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < 23){
            return true;
        }

        // An empty requestPermissions list skips the loop and the method returns true, as the doc
        // comment states.
        for (String permission : requestPermissions){
            //所有权限返回值是PackageManager.PERMISSTION_GRANTED;
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }

        return true;
    }

    /**
     * 方便从Activity的请求权限回调处理权限申请结果
     * @param activity 告之哪个Activity要处理权限的请求回调
     * @param requestCode 要回调哪个请求
     * @param requestPermission 请求的权限
     */
    public static void requesPermissions(Activity activity, String tips, int requestCode, String... requestPermission){
        // If any requested permission is missing, this method returns without requesting or
        // reporting anything.
        if (hasAndroidPermission(activity, requestPermission)){
            notifyHasPermissions(activity, requestCode, requestPermission);
        }
    }

    /**
     * 对已经申请权限成功释放回调
     * @param requestCode
     * @param requestPermission
     */
    private static void notifyHasPermissions(final Activity activity, final int requestCode, String[] requestPermission) {
        // Builds one result per requested permission, each set to PERMISSION_GRANTED. For example,
        // two permissions give the array {GRANTED, GRANTED}, the same shape the framework passes
        // to onRequestPermissionsResult.
        int[] grantResults = new int[requestPermission.length];
        for (int i = 0; i < grantResults.length; i++) {
            grantResults[i] = PackageManager.PERMISSION_GRANTED;
        }
        onRequestPermissionResult(requestCode, requestPermission, grantResults, activity);
    }

    private static void onRequestPermissionResult(int requestCode, String[] requestPermission, int[] grantResults, Activity activity) {

    }
}
