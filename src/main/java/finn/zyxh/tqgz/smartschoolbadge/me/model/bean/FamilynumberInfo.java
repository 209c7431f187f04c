/*
 * Holds a family-number record for a device: a device id, int ids, a math value, phone numbers
 * kept both as a list and as a single string, and a white id. The fields match WhiteListInfo one
 * for one, but the two types share no code.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

import java.util.List;

public class FamilynumberInfo {  //家庭号码

    private String deviceId;
    /**
     * Like the other int ids here, did reads 0 until it is set.
     */
    private int did;
    private int familyId;
    /**
     * The list and the phonelist string are stored separately; setting one leaves the other
     * unchanged.
     */
    private List<String> familyPhoneList;
    /**
     * A plain int with no range check.
     */
    private int math;
    private String phonelist;
    private int whiteId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getDid() {
        return did;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyPhoneList(List<String> familyPhoneList) {
        this.familyPhoneList = familyPhoneList;
    }

    public List<String> getFamilyPhoneList() {
        return familyPhoneList;
    }

    public void setMath(int math) {
        this.math = math;
    }

    public int getMath() {
        return math;
    }

    public void setPhonelist(String phonelist) {
        this.phonelist = phonelist;
    }

    public String getPhonelist() {
        return phonelist;
    }

    public void setWhiteId(int whiteId) {
        this.whiteId = whiteId;
    }

    public int getWhiteId() {
        return whiteId;
    }


}
