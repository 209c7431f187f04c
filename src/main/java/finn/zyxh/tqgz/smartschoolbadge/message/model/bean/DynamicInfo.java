/*
 * Holds one add request as read from the server: the request id, a name, a phone and a student
 * avatar reference. The class is Serializable.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.bean;

import java.io.Serializable;

public class DynamicInfo implements Serializable {

    /**
     * A boxed Long, so an id missing from the data stays null instead of 0.
     */
    private Long id;
    private String name;
    private String phone;
    private String studentHeadimg;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStudentHeadimg() {
        return studentHeadimg;
    }

    public void setStudentHeadimg(String studentHeadimg) {
        this.studentHeadimg = studentHeadimg;
    }
}
