/*
 * Wraps one named SharedPreferences file, opened in private mode through the application context,
 * and offers typed reads with defaults and single-value writes.
 */
package finn.sunday.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;

/**
 * 按名字打开应用的一个 SharedPreferences 文件。
 */
public class SharePerferenceHelper {
    private SharedPreferences mPreferences;

    private SharePerferenceHelper(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * Every call opens the file by name, so helpers made with the same name read and write the
     * same stored values.
     */
    public static SharePerferenceHelper createSharePerference(String name) {
        return new SharePerferenceHelper(SSApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value; each put writes one key through its own editor.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
