/*
 * Pairs an address string with an integer thermom value. The constructor sets both, and the
 * setters replace them without any checks.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.bean;

public class SelectFenceTitleInfo {

    private String Address;
    private int thermom;

    public SelectFenceTitleInfo(String address, int thermom) {
        Address = address;
        this.thermom = thermom;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getThermom() {
        return thermom;
    }

    public void setThermom(int thermom) {
        this.thermom = thermom;
    }
}
