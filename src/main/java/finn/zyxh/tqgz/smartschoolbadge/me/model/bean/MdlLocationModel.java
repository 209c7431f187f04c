/*
 * One selectable location mode entry: name and introduce are fixed at construction, and only
 * checked can change, through setChecked.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 定位模式列表的一项
 */
public class MdlLocationModel {
    private String name;
    private String introduce;
    /**
     * Nothing here clears checked on other entries when one is set.
     */
    private boolean checked;

    public MdlLocationModel(String name, String introduce, boolean checked) {
        this.name = name;
        this.introduce = introduce;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
