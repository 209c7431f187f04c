/*
 * Holds one family member, with getters only: the record id, the member's user id, name, phone,
 * relationship and a type code.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 家庭成员（type 1 为管理员）
 */
public class MemberInfo {
    /**
     * id identifies the member record and is distinct from userId.
     */
    private long id;
    private long userId;
    private String name;
    private String phone;
    private String relationship;
    private int type;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelationship() {
        return relationship;
    }

    public int getType() {
        return type;
    }
}
