/*
 * Carries one temperature record for a student. It holds who and where (student, school, grade and
 * class names), when (separate date and time strings), the reading and its source code, and
 * height, weight and BMI. It only stores values; nothing here converts or checks them.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 体温记录 preLocation：1 手机，2 扫描仪，3 老师复检
 */
public class HealthReporInfo {

    /**
     * id belongs to this record and studentId to the student, so the two must not be swapped when
     * looking up either.
     */
    private long id;
    private long studentId;
    private String did;
    private String studentName;
    private String schoolName;
    private String className;
    private String fclassName;
    /**
     * Date and time are kept apart as unparsed strings, and joining or sorting them is left to the
     * caller.
     */
    private String predate;
    private String pretime;
    /**
     * The reading is a double. pretype and preLocation are int codes that stay 0 until set, a
     * value none of the listed preLocation codes use.
     */
    private double predegrees;
    private int pretype;
    private String preQuestion;
    private int preLocation;
    private int height;
    private int weight;
    /**
     * BMI is stored as text next to integer height and weight and is never derived from them here,
     * so setting one without the others can leave them disagreeing.
     */
    private String bMI;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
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

    public String getPredate() {
        return predate;
    }

    public void setPredate(String predate) {
        this.predate = predate;
    }

    public String getPretime() {
        return pretime;
    }

    public void setPretime(String pretime) {
        this.pretime = pretime;
    }

    public double getPredegrees() {
        return predegrees;
    }

    public void setPredegrees(double predegrees) {
        this.predegrees = predegrees;
    }

    public int getPretype() {
        return pretype;
    }

    public void setPretype(int pretype) {
        this.pretype = pretype;
    }

    public String getPreQuestion() {
        return preQuestion;
    }

    public void setPreQuestion(String preQuestion) {
        this.preQuestion = preQuestion;
    }

    public int getPreLocation() {
        return preLocation;
    }

    public void setPreLocation(int preLocation) {
        this.preLocation = preLocation;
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

    public String getBMI() {
        return bMI;
    }

    public void setBMI(String bMI) {
        this.bMI = bMI;
    }

}
