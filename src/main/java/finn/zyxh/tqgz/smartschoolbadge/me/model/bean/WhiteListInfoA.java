/*
 * Holds one repeat-day row: a fixed name and an int selection flag; only num has a setter, so a
 * row can be toggled in place.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 重复日期列表的一行：名称和选中的星期（0 为未选）
 */
public class WhiteListInfoA {
    private String name;
    private int num;

    public WhiteListInfoA(String name, int num) {
        this.name = name;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
