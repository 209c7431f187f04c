/*
 * Serializable holder of five int values (countGo, countOut, did, helpCount, studentId), each read
 * and written through its own getter and setter with no checks or derived state.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.bean;

import java.io.Serializable;

/**
 * Every field is a primitive int, so a value never set reads as zero, and standard Java
 * serialization can write the object out.
 */
public class HelpNumberInfo implements Serializable{

    private int countGo;
    private int countOut;
    private int did;
    private int helpCount;
    private int studentId;

    public void setCountGo(int countGo) {
        this.countGo = countGo;
    }

    public int getCountGo() {
        return countGo;
    }

    public void setCountOut(int countOut) {
        this.countOut = countOut;
    }

    public int getCountOut() {
        return countOut;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getDid() {
        return did;
    }

    public void setHelpCount(int helpCount) {
        this.helpCount = helpCount;
    }

    public int getHelpCount() {
        return helpCount;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getStudentId() {
        return studentId;
    }
}
