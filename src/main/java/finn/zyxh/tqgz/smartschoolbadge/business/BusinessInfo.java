/*
 * Holds one record of the list that the cooperation request delivers on success: a plain mutable
 * bean with one private field per value, a matching getter and setter, and no checks or
 * conversions. Until a field is set it keeps Java's default of 0, 0.0 or null.
 */
package finn.zyxh.tqgz.smartschoolbadge.business;

public class BusinessInfo {

    /**
     * Stored as text while height and weight are ints, so this class never computes it from them;
     * whatever string is set, null included, comes back unchanged.
     */
    private String bMI;
    private String className;
    private int did;
    private String fclassName;
    private int height;
    private int id;
    private int preLocation;
    private String preQuestion;
    /**
     * Date and time are kept as two separate strings with no parsing, so their format is whatever
     * the setter was given.
     */
    private String predate;
    /**
     * The only fractional field: a value such as 36.5 is kept as set, not truncated as it would be
     * in the int fields.
     */
    private double predegrees;
    private String pretime;
    private int pretype;
    private int schoolId;
    private String schoolName;
    private int studentId;
    private String studentName;
    private int weight;

    public void setBMI(String bMI) {
        this.bMI = bMI;
    }

    public String getBMI() {
        return bMI;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getDid() {
        return did;
    }

    public void setFclassName(String fclassName) {
        this.fclassName = fclassName;
    }

    public String getFclassName() {
        return fclassName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPreLocation(int preLocation) {
        this.preLocation = preLocation;
    }

    public int getPreLocation() {
        return preLocation;
    }

    public void setPreQuestion(String preQuestion) {
        this.preQuestion = preQuestion;
    }

    public String getPreQuestion() {
        return preQuestion;
    }

    public void setPredate(String predate) {
        this.predate = predate;
    }

    public String getPredate() {
        return predate;
    }

    public void setPredegrees(double predegrees) {
        this.predegrees = predegrees;
    }

    public double getPredegrees() {
        return predegrees;
    }

    public void setPretime(String pretime) {
        this.pretime = pretime;
    }

    public String getPretime() {
        return pretime;
    }

    public void setPretype(int pretype) {
        this.pretype = pretype;
    }

    public int getPretype() {
        return pretype;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }
}
