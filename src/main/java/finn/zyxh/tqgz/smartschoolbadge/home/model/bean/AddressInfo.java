/*
 * Holds one region node as a long id and a display name, with no link to its parent or children.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 地区节点（省/市/区/街道）
 */
public class AddressInfo {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
