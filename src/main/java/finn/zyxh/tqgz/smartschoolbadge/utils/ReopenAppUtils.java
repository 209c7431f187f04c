/*
 * Restarts the app at its launcher activity in a new task and finishes the caller; without a
 * launch intent it does nothing.
 */
package finn.zyxh.tqgz.smartschoolbadge.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 重新打开应用：清空任务栈，从启动页重新进入
 */
public class ReopenAppUtils {

    public static void reopenApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            return;
        }
        // CLEAR_TASK takes effect only with NEW_TASK and removes the task's existing activities
        // first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
