/*
 * Mutable holder for editing a child's profile: identifiers for the student, user and device, plus
 * the editable fields, all set through setters. Height, weight and age are strings here, unlike
 * the int fields of BabyInfo, so values read from BabyInfo need converting, for example 120 to
 * "120".
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 修改宝贝资料的参数（id 为学生id）
 */
public class UpdateStudentInfo {
    private String id;
    private String userId;
    /**
     * did is a separate key from both the student id and the user id.
     */
    private String did;
    private String nickName;
    private String height;
    private String weight;
    private String studentAge;
    /**
     * studentSex is a string code, the same type as in BabyInfo.
     */
    private String studentSex;
    private String studentPhone;
    private String studentAddress;
    /**
     * stuMyopia is the only int field. It matches the int in BabyInfo, so it can be copied over
     * without conversion.
     */
    private int stuMyopia;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStudentAge() {
        return studentAge;
    }

    public void setStudentAge(String studentAge) {
        this.studentAge = studentAge;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public void setStudentSex(String studentSex) {
        this.studentSex = studentSex;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }

    public int getStuMyopia() {
        return stuMyopia;
    }

    public void setStuMyopia(int stuMyopia) {
        this.stuMyopia = stuMyopia;
    }
}
