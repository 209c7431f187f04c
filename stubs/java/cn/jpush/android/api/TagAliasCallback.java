// Stand-in for JPush's TagAliasCallback (push SDK not served): result of the older setAlias call.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
