package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 学校消息页的菜单项: a message menu item without student or class
 */
public class MdlSchoolMenu extends MdlMessageMenu {

    public MdlSchoolMenu(int iconRes, String title, String content, String time, boolean hasNewMsg, String did,
                         String schoolName, String msg) {
        super(iconRes, title, content, time, hasNewMsg, did, null, schoolName, msg, null, null);
    }
}
