/*
 * Describes one bound device as the server lists it. It holds the device fields did, type,
 * onlineType and wearConfig; the student's ids, name, head image, height and weight; and the
 * school placement as both names and ids. It only stores values and defines none of the int codes.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 已绑定的设备（孩子）
 */
public class MdlGetDevice {

    /**
     * id and studentId are separate values. studentId is a long here but a String in
     * MdlMessageMenu, so passing it on needs conversion.
     */
    private long id;
    private String did;
    private long studentId;
    private String studentName;
    private String studentHeadimg;
    private String schoolName;
    private String className;
    private String fclassName;
    /**
     * classId and fclassId are longs, while MdlAddDevice and SchoolClassInfo use ints, so copying
     * them across needs a narrowing cast.
     */
    private long classId;
    private long fclassId;
    /**
     * relationship is free text, the same type that addDevice and updateRelation send.
     */
    private String relationship;
    /**
     * type, onlineType and wearConfig are bare int codes that read 0 until set, and their meanings
     * aren't defined in this class.
     */
    private int type;
    private int onlineType;
    private int wearConfig;
    /**
     * Height and weight are ints here but strings in MdlAddDevice.
     */
    private int height;
    private int weight;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentHeadimg() {
        return studentHeadimg;
    }

    public void setStudentHeadimg(String studentHeadimg) {
        this.studentHeadimg = studentHeadimg;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getFclassName() {
        return fclassName;
    }

    public void setFclassName(String fclassName) {
        this.fclassName = fclassName;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public long getFclassId() {
        return fclassId;
    }

    public void setFclassId(long fclassId) {
        this.fclassId = fclassId;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public int getWearConfig() {
        return wearConfig;
    }

    public void setWearConfig(int wearConfig) {
        this.wearConfig = wearConfig;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

}
