/*
 * Returns the app's own files directory, preferring external storage and falling back to internal
 * storage when external gives null; creates the directory if it is missing.
 */
package finn.sunday.common.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /**
     * 应用自己的文件目录（外部存储可用时在外部存储上）。
     */
    public static File getAppFileDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
