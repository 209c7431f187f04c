package finn.zyxh.tqgz.smartschoolbadge.common.action;

import finn.sunday.common.event.EventAction;

/**
 * EventBus 上使用的动作，接收方用 == 比较。
 */
public class Action {
    /** 登录成功 */
    public static final EventAction ACTION_LOGIN_SUCCESS = new EventAction("ACTION_LOGIN_SUCCESS");
    /** 注销登录 */
    public static final EventAction ACTION_LOGOUT = new EventAction("ACTION_LOGOUT");
    /** 退出应用 */
    public static final EventAction ACTION_EXIT = new EventAction("ACTION_EXIT");
    /** 网络状态变化 */
    public static final EventAction ACTION_NETWORKCHANGE = new EventAction("ACTION_NETWORKCHANGE");
    /** 绑定设备（学生）成功 */
    public static final EventAction ACTION_ADD_DEVICE_SUCCESS = new EventAction("ACTION_ADD_DEVICE_SUCCESS");
    /** 删除设备（学生）成功 */
    public static final EventAction ACTION_DELETE_DEVICE_SUCCESS = new EventAction("ACTION_DELETE_DEVICE_SUCCESS");
    /** 学生资料修改成功 */
    public static final EventAction ACTION_UPDATE_STUDENTINFO_SUCCESS = new EventAction("ACTION_UPDATE_STUDENTINFO_SUCCESS");
    /** 设备列表或当前设备已刷新 */
    public static final EventAction ACTION_REFRESH_DEVICEMDOEL = new EventAction("ACTION_REFRESH_DEVICEMDOEL");
    /** 切换到消息页 */
    public static final EventAction ACTION_SELECT_FG = new EventAction("ACTION_SELECT_FG");
    /** 请求考勤消息 */
    public static final EventAction ACTION_MSG_ONE = new EventAction("ACTION_MSG_ONE");
    /** 请求警示消息 */
    public static final EventAction ACTION_MSG_TWO = new EventAction("ACTION_MSG_TWO");
    /** 请求动态消息 */
    public static final EventAction ACTION_MSG_THREE = new EventAction("ACTION_MSG_THREE");
    /** 消息列表已更新 */
    public static final EventAction ACTION_UPMSG_ONE = new EventAction("ACTION_UPMSG_ONE");
    /** 警示消息已更新 */
    public static final EventAction ACTION_UPMSG_TWO = new EventAction("ACTION_UPMSG_TWO");
    /** 动态消息已更新 */
    public static final EventAction ACTION_UPMSG_THREE = new EventAction("ACTION_UPMSG_THREE");
    /** 同意添加 */
    public static final EventAction ACTION_UPMSG_DYNAM = new EventAction("ACTION_UPMSG_DYNAM");
    /** 拒绝添加 */
    public static final EventAction ACTION_UPMSG_DELETE = new EventAction("ACTION_UPMSG_DELETE");
    /** 健康打卡改到选定日期 */
    public static final EventAction ACTION_UPMSG_JKSF = new EventAction("ACTION_UPMSG_JKSF");
    /** 刷新健康档案（今天） */
    public static final EventAction ACTION_UPMSG_JKSFNEW = new EventAction("ACTION_UPMSG_JKSFNEW");
    /** 体温已上报 */
    public static final EventAction ACTION_UPMSG_UPJKSF = new EventAction("ACTION_UPMSG_UPJKSF");
    /** 进出校、求助次数和步数已更新 */
    public static final EventAction ACTION_HELP_NUMBER = new EventAction("ACTION_HELP_NUMBER");
    /** 学校页某项已打开 */
    public static final EventAction ACTION_SCHOOLE_CONENT = new EventAction("ACTION_SCHOOLE_CONENT");
    /** 有新版本 */
    public static final EventAction ACTION_UP_APP = new EventAction("ACTION_UP_APP");
}
