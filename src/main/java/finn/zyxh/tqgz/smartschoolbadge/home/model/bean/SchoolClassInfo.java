/*
 * Element of both lists WearerModel returns, so an id names a grade or a class depending on which
 * call produced it.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 学校的年级或班级
 */
public class SchoolClassInfo {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
