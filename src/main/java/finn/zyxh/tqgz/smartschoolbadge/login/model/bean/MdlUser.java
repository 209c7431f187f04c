/*
 * Plain holder for the user returned by the login request. LoginModel saves its id as userid, and
 * its name as username, or an empty string when the name is null.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.model.bean;

/**
 * 登录用户
 */
public class MdlUser {
    private long id;
    private String name;
    private String phone;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
