/*
 * Helpers that read and write preferences in one of two stores. Overloads that take a Context use
 * the private "share.Tools" file, opened through the application context. Overloads without a
 * Context use the instance from SSApplication.getPreferences(). Throughout, the parameter named
 * value is the preference key and the one named key is the stored value or the default. Writes use
 * apply, so memory is updated at once and disk is written in the background. A null context or
 * store ends the call early after a ToolsLog call.
 */
package finn.zyxh.tqgz.smartschoolbadge.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;

public class ToolsSharedPrefer {

  private static String TAG = "ToolsSharedPrefer";
  /**
   * Overwritten by each context-free overload before use; the Context overloads use a local
   * variable of the same name instead.
   */
  public static SharedPreferences sp;
  public static String SHARED_PREFERENCES = "share.Tools";

  public static void setSharedPreferencesAll(Context context, String value,
      Object key) {
    if (context == null) {
      ToolsLog.LogE(TAG, "context is null ");
      return;
    }
    if (context.getApplicationContext() == null) {
      ToolsLog.LogE(TAG, "getApplicationContext is null ");
      return;
    }
    SharedPreferences sp = context.getApplicationContext()
        .getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    Editor editor = sp.edit(); // 获取编辑器
    // Only Boolean, String and Integer are stored; any other type, or null, leaves the editor
    // empty, so apply writes nothing.
    if (key instanceof Boolean) {
      editor.putBoolean(value, (boolean) key);
    } else if (key instanceof String) {
      editor.putString(value, (String) key);
    } else if (key instanceof Integer) {
      editor.putInt(value, (int) key);
    }
    editor.apply();
  }

  public static void setSharedPreferencesAll(Context context, String[] value,
      String[] key) {
    if (context == null) {
      ToolsLog.LogE(TAG, "context is null ");
      return;
    }
    if (context.getApplicationContext() == null) {
      ToolsLog.LogE(TAG, "getApplicationContext is null ");
      return;
    }
    SharedPreferences sp = context.getApplicationContext()
        .getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    Editor editor = sp.edit(); // 获取编辑器
    // Pairs entries by index: key[i] is the name and value[i] the string. key needs at least
    // value.length entries, or the loop throws ArrayIndexOutOfBoundsException. An empty value
    // array writes nothing.
    int l = value.length;
    for (int i = 0; i < l; i++) {
      editor.putString(key[i], value[i]);
    }

    editor.apply();
  }

  public static void setSharedPreferencesAll(String value, Object key) {
     sp = SSApplication.getPreferences();
    if (sp == null) {
      ToolsLog.LogE(TAG, "SharedPreferences is null ");
      return;
    }

    Editor editor = sp.edit(); // 获取编辑器
    // Adds Long to the types the Context overload handles. For example,
    // setSharedPreferencesAll("id", 5L) stores a long, while passing 5 stores an int.
    if (key instanceof Boolean) {
      editor.putBoolean(value, (boolean) key);
    } else if (key instanceof String) {
      editor.putString(value, (String) key);
    } else if (key instanceof Integer) {
      editor.putInt(value, (int) key);
    } else if (key instanceof Long) {
      editor.putLong(value, (long) key);
    }

    editor.apply();

  }

  public static void setSharedPreferencesAll(Context context, int[] value,
      String[] key) {
    if (context == null) {
      ToolsLog.LogE(TAG, "context is null ");
      return;
    }
    if (context.getApplicationContext() == null) {
      ToolsLog.LogE(TAG, "getApplicationContext is null ");
      return;
    }
    SharedPreferences sp = context.getApplicationContext()
        .getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    Editor editor = sp.edit(); // 获取编辑器
    // Same index pairing as the string-array overload, storing ints.
    int l = value.length;
    for (int i = 0; i < l; i++) {
      editor.putInt(key[i], value[i]);
    }
    editor.apply();
  }

  public static boolean getBooleanSharedPreferences(Context context,
      String value, boolean key) {
    if (context == null) {
      ToolsLog.LogE(TAG, "context is null ");
      return false;
    }
    if (context.getApplicationContext() == null) {
      ToolsLog.LogE(TAG, "getApplicationContext is null ");
      return false;
    }
    SharedPreferences sp = context.getApplicationContext()
        .getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    return sp.getBoolean(value, key);
  }

  public static boolean getBooleanSharedPreferences(String value, boolean key) {
    sp = SSApplication.getPreferences() ;
    if (sp == null) {
      ToolsLog.LogE(TAG, "SharedPreferences is null ");
      // With no store available, the caller's default is returned, whereas the Context overload
      // returns false.
      return key;
    }

    return sp.getBoolean(value, key);
  }

  public static int getIntSharedPreferences(Context context, String value,
      int key) {
    if (context == null) {
      ToolsLog.LogE(TAG, "context is null ");
      // A null context gives 0 rather than the supplied default.
      return 0;
    }
    if (context.getApplicationContext() == null) {
      ToolsLog.LogE(TAG, "getApplicationContext is null ");
      return 0;
    }
    SharedPreferences sp = context.getApplicationContext()
        .getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    return sp.getInt(value, key);

  }

  public static String getStringSharedPreferences(Context context, String value,
      String key) {
    if (context == null) {
      ToolsLog.LogE(TAG, "context is null ");
      return "";
    }
    if (context.getApplicationContext() == null) {
      ToolsLog.LogE(TAG, "getApplicationContext is null ");
      return "";
    }
    SharedPreferences sp = context.getApplicationContext()
        .getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    // A missing name returns the supplied default, which may be null; only a null context gives
    // the empty string above.
    return sp.getString(value, key);
  }

}
