/*
 * Collects everything RelationModel.addDevice sends, one field per JSON key of the same name.
 * Because it is Serializable, one instance can be carried between the pages that fill it in, each
 * page setting its own fields before the final bind call reads them all.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

import java.io.Serializable;

/**
 * 添加设备时逐页填写的信息
 */
public class MdlAddDevice implements Serializable {

    private String userId;
    private String did;
    private String studentName;
    private String nickName;
    private String idNumber;
    /**
     * schoolId is a String here, while SchoolInfo holds a long and WearerModel takes an int, so
     * callers convert at each step.
     */
    private String schoolId;
    /**
     * The grade and class ids are ints that start at 0 and are always written to the request, so
     * an unchosen grade or class is sent as 0 rather than omitted.
     */
    private int fclassId;
    private int classId;
    private String phone;
    private String relationship;
    /**
     * Height, weight, age and sex are strings, so whatever text was entered is sent as is;
     * MdlGetDevice returns height and weight as ints.
     */
    private String height;
    private String weight;
    private String studentAge;
    private String studentSex;
    private String studentAddress;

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

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getFclassId() {
        return fclassId;
    }

    public void setFclassId(int fclassId) {
        this.fclassId = fclassId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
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

    public String getStudentAddress() {
        return studentAddress;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }

}
