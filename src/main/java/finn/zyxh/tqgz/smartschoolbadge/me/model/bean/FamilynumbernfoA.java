/*
 * One row of the family number list: name is set at construction and can be changed later, while
 * num is fixed once the object is built.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 亲情号码列表的一行：号码和序号
 */
public class FamilynumbernfoA {
    private String name;
    private int num;

    public FamilynumbernfoA(String name, int num) {
        this.name = name;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }
}
