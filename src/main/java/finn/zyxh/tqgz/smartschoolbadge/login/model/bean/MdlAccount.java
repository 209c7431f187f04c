/*
 * Local account record stored through LitePal's DataSupport. LoginModel fills it with the login
 * phone and the server's user id before passing it to UserHelper.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.model.bean;

import org.litepal.crud.DataSupport;

/**
 * 登录帐号（本地数据库保存）
 */
public class MdlAccount extends DataSupport {
    private String account;
    private long userId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
