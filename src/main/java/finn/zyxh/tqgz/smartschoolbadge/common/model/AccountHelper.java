/*
 * Keeps the single logged-in account both in the LitePal database and in a static in-memory copy.
 * The private constructor runs once through instance() and loads the first stored MdlAccount row,
 * so hasAccount and getAccount reflect what an earlier session saved. login replaces the stored
 * rows with the new account, and loginOut deletes every row and clears the copy, which keeps
 * memory and database in step.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.model;

import finn.zyxh.tqgz.smartschoolbadge.login.model.bean.MdlAccount;

import org.litepal.crud.DataSupport;

/**
 * Description:登录帐号信息管理
 */

public class AccountHelper {

    private static AccountHelper INSTANCE = null;
    private static MdlAccount mAccount;//账户信息

    /**
     * 单例
     */
    protected static AccountHelper instance() {
        if (INSTANCE == null) {
            synchronized (AccountHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AccountHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 构造函数
     */
    private AccountHelper() {
        mAccount = DataSupport.findFirst(MdlAccount.class);
    }

    /**
     * 是否存在账户
     */
    public boolean hasAccount() {
        return mAccount != null;
    }

    /**
     * 获取用户账户信息
     *
     * @return MdlAccount 用户账户信息
     */
    protected MdlAccount getAccount() {
        return mAccount;
    }

    /**
     * 退出
     */
    protected void loginOut() {
        DataSupport.deleteAll(MdlAccount.class);
        mAccount = null;
    }

    /**
     * 登录，保存账户信息
     */
    protected boolean login(MdlAccount account) {
        // A non-null account first wipes all stored rows, so the save leaves at most one account
        // row.
        if (account != null)
            DataSupport.deleteAll(MdlAccount.class);
        mAccount = account;
        return mAccount.save();
    }
}
