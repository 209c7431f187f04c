/*
 * Carries one push message over EventBus: the type, subtype, content text, device did and a list
 * position.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.bean;

/**
 * 推送消息事件（EventBus）
 * type: 1 系统消息, 2 学校消息（childType 1 作业 / 2 成绩 / 3 课程表 / 4 通知）, 3 动态消息,
 * 5 成绩, 7 消息已查看（position 为消息列表位置）, 8 刷新设备
 */
public class SystemInfoEvent {

    /**
     * type and childType are strings, so compare them with TextUtils.equals against "1" and the
     * other values, not with ==.
     */
    private String type;
    private String childType;
    private String content;
    /**
     * The push receiver uses did to key the per-device unread counters and flags.
     */
    private String did;
    /**
     * Defaults to 0 unless it is set, which the type 7 case relies on.
     */
    private int position;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
