/*
 * Tracks the current user's login state on top of AccountHelper, which owns the stored account
 * row. login saves the account through AccountHelper and keeps the user object in a static field.
 * loginOut clears the saved user id, and also the saved password unless the auto-password flag is
 * set, before deleting the account. getUser does not read the static field; it builds a user from
 * the id, phone and name held in SharedPreferencesManager.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.model;

import android.support.annotation.NonNull;

import finn.zyxh.tqgz.smartschoolbadge.login.model.bean.MdlAccount;
import finn.zyxh.tqgz.smartschoolbadge.login.model.bean.MdlUser;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

/**
 * Description:个人信息管理
 */

public class UserHelper {
    private static UserHelper INSTANCE = null;
    private static AccountHelper mAccountHelper;//账户信息

    /**
     * 单例
     */
    public static UserHelper instance() {
        if (INSTANCE == null) {
            synchronized (UserHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserHelper();
                }
            }
        }
        return INSTANCE;
    }

    private static MdlUser mUser;

    /**
     * 构造函数
     */
    private UserHelper() {
        mAccountHelper = AccountHelper.instance();
    }

    /**
     * 是否存在账户
     */
    public boolean hasAccount() {
        return mAccountHelper.hasAccount();
    }

    /**
     * 是否登录
     */
    public boolean hasLogin() {
        return hasAccount();
    }

    /**
     * 退出帐号
     */
    public void loginOut() {
        // The stored password is blanked only when the AutoPswd flag is false, so users who chose
        // auto-fill keep it after logging out.
        if (!SharedPreferencesManager.getBooleanPsw("AutoPswd")) {
            SharedPreferencesManager.putString("passwd", "");
        }
        // -1 is the no-user marker that getUser checks for.
        SharedPreferencesManager.putLong("userid", -1L);
        mUser = null;
        mAccountHelper.loginOut();
    }

    /**
     * 自动登录
     */
    public void autoLogin(MdlUser mUser) {
        setmUser(mUser);
    }

    public void setmUser(MdlUser mUser) {
        UserHelper.mUser = mUser;
    }


    /**
     * 登录,保存登录信息
     */
    public boolean login(@NonNull MdlAccount account, @NonNull MdlUser user) {
        if (account != null && user != null) {
            // mUser is set only after the account row saves; a failed save returns false and
            // leaves the previous user in place.
            if (mAccountHelper.login(account)) {
                mUser = user;
                return true;
            }
        }
        return false;
    }

    /**
     * 获取登录的用户信息
     */
    public MdlUser getUser() {
        // Always returns a new object; with a stored user id of -1 it is an empty MdlUser rather
        // than null.
        MdlUser mUser = new MdlUser();
        long userId = SharedPreferencesManager.getLong("userid", -1L);
        String phone = SharedPreferencesManager.getString("phone");
        String name = SharedPreferencesManager.getString("username");
        if (userId != -1) {
            mUser.setId(userId);
            mUser.setPhone(phone);
            mUser.setName(name);
        }
        return mUser;
    }

    /**
     * 获取登录账户
     *
     * @return MdlAccount 账户信息
     */
    public MdlAccount getAccount() {
        return mAccountHelper.getAccount();
    }


}
