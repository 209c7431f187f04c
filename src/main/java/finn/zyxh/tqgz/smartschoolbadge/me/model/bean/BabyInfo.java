/*
 * Holds a child's profile: names, phone, head image, school and class, address, body measures and
 * a myopia flag. Only getters exist, so nothing in the class itself assigns the fields.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 宝贝资料（studentSex "1" 为男；stuMyopia 1 为近视）
 */
public class BabyInfo {
    private String nickName;
    private String studentSex;
    private String studentPhone;
    private String studentHeadimg;
    private String schoolName;
    private String studentAddress;
    /**
     * fclassName and className are separate fields with separate getters.
     */
    private String fclassName;
    private String className;
    /**
     * Height, weight and age are ints here, while UpdateStudentInfo carries the same values as
     * strings.
     */
    private int height;
    private int weight;
    private int studentAge;
    private int stuMyopia;

    public String getNickName() {
        return nickName;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public String getStudentHeadimg() {
        return studentHeadimg;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public String getFclassName() {
        return fclassName;
    }

    public String getClassName() {
        return className;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getStudentAge() {
        return studentAge;
    }

    public int getStuMyopia() {
        return stuMyopia;
    }
}
