/*
 * Holds one relation choice as an int portrait, a relation name and a selected flag. selected
 * starts false, and nothing here keeps only one choice selected.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 与孩子的关系（头像、名称、是否选中）
 */
public class RelationInfo {

    private int portrait;
    private String relation;
    private boolean selected;

    public int getPortrait() {
        return portrait;
    }

    public void setPortrait(int portrait) {
        this.portrait = portrait;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
