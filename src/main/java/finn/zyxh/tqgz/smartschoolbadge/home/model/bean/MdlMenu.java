/*
 * Menu entry made of an icon resource id, a name, a message count and a new-message flag. Each
 * constructor sets only its own subset of these fields.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

public class MdlMenu {
    private int iconRes;
    private String name;
    private int Msgint;
    /**
     * Defaults to false, so the first two constructors never mark a new message.
     */
    private boolean hasNewMsg = false;

    public MdlMenu(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    /**
     * Sets the count but leaves hasNewMsg false; the two are never derived from each other.
     */
    public MdlMenu(int iconRes, String name, int msgint) {
        this.iconRes = iconRes;
        this.name = name;
        Msgint = msgint;
    }

    /**
     * Sets the flag but leaves Msgint at 0.
     */
    public  MdlMenu(int iconRes, String name, boolean hasNewMsg){
        this.iconRes = iconRes;
        this.name = name;
        this.hasNewMsg = hasNewMsg;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMsgint() {
        return Msgint;
    }

    public void setMsgint(int msgint) {
        Msgint = msgint;
    }

    @Override
    public String toString() {
        return "MdlMenu{" +
                "iconRes=" + iconRes +
                ", name='" + name + '\'' +
                ", Msgint='" + Msgint + '\'' +
                ", hasNewMsg=" + hasNewMsg +
                '}';
    }
}
