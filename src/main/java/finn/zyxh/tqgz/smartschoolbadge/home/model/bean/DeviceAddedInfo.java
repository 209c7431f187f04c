/*
 * Plain data holder for one device-binding record. It ties a device id and a user, with their
 * relationship, to a student and that student's school, address and personal details. It has only
 * getters and setters with no checks, so any value, including null, passes through unchanged.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

public class DeviceAddedInfo {

    /**
     * The accessors keep this spelling, getAdressId and setAdressId.
     */
    private long adressId;
    private String did;
    /**
     * headPortrait and studentHeadimg are separate image fields; setting one does not affect the
     * other.
     */
    private String headPortrait;
    /**
     * Height and weight are held as Strings, not numbers, and nothing here parses or checks their
     * format.
     */
    private String height;
    private long id;
    private String idNumber;
    private String name;
    private String phone;
    private String relationship;
    /**
     * schoolId and schoolName are set independently, and nothing keeps them consistent with each
     * other.
     */
    private long schoolId;
    private String schoolName;
    private String studentAddress;
    private String studentHeadimg;
    private String studentName;
    private String studentSex;
    /**
     * The numeric fields default to 0 until set, so 0 cannot be told apart from a value that was
     * never filled in.
     */
    private long studentAge;
    private long studentId;
    private long userId;
    private String weight;

    public void setAdressId(long adressId) {
        this.adressId = adressId;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }

    public void setStudentHeadimg(String studentHeadimg) {
        this.studentHeadimg = studentHeadimg;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentSex(String studentSex) {
        this.studentSex = studentSex;
    }

    public void setStudentAge(long studentAge) {
        this.studentAge = studentAge;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public long getAdressId() {
        return adressId;
    }

    public String getDid() {
        return did;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelationship() {
        return relationship;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public String getStudentHeadimg() {
        return studentHeadimg;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public long getStudentAge() {
        return studentAge;
    }

    public long getStudentId() {
        return studentId;
    }

    public long getUserId() {
        return userId;
    }

    public String getWeight() {
        return weight;
    }
}
