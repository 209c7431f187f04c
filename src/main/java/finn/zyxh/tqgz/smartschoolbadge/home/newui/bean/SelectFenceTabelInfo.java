/*
 * Pairs an address string with an int named thermom, set through the two-argument constructor or
 * the setters; the no-argument form leaves them null and 0.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.newui.bean;

public class SelectFenceTabelInfo {

    public SelectFenceTabelInfo() {
    }

    public SelectFenceTabelInfo(String address, int thermom) {
        Address = address;
        this.thermom = thermom;
    }

    private String Address;
    private int thermom;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getThermom() {
        return thermom;
    }

    public void setThermom(int thermom) {
        this.thermom = thermom;
    }
}
