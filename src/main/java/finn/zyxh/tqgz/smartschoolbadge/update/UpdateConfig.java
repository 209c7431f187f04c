/*
 * Fixed location of the downloaded update APK: a folder under the external storage root and the
 * file name inside it.
 */
package finn.zyxh.tqgz.smartschoolbadge.update;

import android.os.Environment;

public class UpdateConfig {
    public static final String LOCAL_UPDATE_PATH =  Environment.getExternalStorageDirectory().getPath() + "/com/examplevendor/smartschoolbadge/update/";
    public static final String LOCAL_UPDATE_NAME = "smartschoolbadge.apk";
}
