/*
 * String keys for stored values, kept in one class so every reader and writer spells each key the
 * same way.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.constans;

public class SharePerferenceConstants {

    public static final String KEY_OPEN_TIME = "open_time";
    public static final String KEY_CLOSE_TIME = "close_time";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWD = "passwd";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_CHILDS = "childs";
    public static final String KEY_CHILD_SELECTED = "child_selected";
    public static final String KEY_OPEN_ALARM = "open_alarm";
    public static final String KEY_SHUTDOWN_ALARM = "shutdown_alarm";
    public static final String KEY_MODEL_SELECTED = "model_selected";
    public static final String KEY_USERID = "userid";
    /**
     * KEY_PASSWD and KEY_PWD are separate keys with different strings, so a value stored under one
     * is not found under the other.
     */
    public static final String KEY_PWD = "pwd";
    public static final String KEY_START_FIRSTTIME = "first_time";
    //首页弹出提示
    public static final String YSQ_DIALOG = "ysq_dialog_show";

    /**
     * USER_YSQX and USER_XIEYI have key strings of their own, independent of the dialog key above.
     */
    public static final String USER_YSQX = "uxer_rx_ysqx";

    public static final String USER_XIEYI = "uxer_xy";

    //推送相关信息
    public static final String PUSH_MSG = "push_msg";

}
