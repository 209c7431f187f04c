/*
 * String constants for message handling: flag keys prefixed HAS_, message keys, and two sets of
 * type codes held as strings.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.constans;

public class MessageConstants {
    /**
     * Each HAS_MSG key pairs by suffix with a MSG key below; MSG_GRADE has no HAS_ counterpart.
     */
    public static final String HAS_MSG_SYSTEM = "hmsgsystem";
    public static final String HAS_MSG_SCHOOL = "hmsgschool";
    public static final String HAS_MSG_DYNAMIC = "hmsgdynamic";
    public static final String MSG_SYSTEM = "msgsystem";
    public static final String MSG_SCHOOL = "msgschool";
    public static final String MSG_DYNAMIC = "msgdynamic";
    public static final String MSG_GRADE="msggrade";
    /**
     * These type codes skip "4" and "7"; the school codes further down reuse "1" to "4", so a code
     * means one type only within its own set.
     */
    public static final String JP_SYSTEM = "1";
    public static final String JP_SCHOOL = "2";
    public static final String JP_DYNAMIC = "3";
    public static final String JP_GRADE="5";
    public static final String JP_PLSE="6";
    public static final String JP_GREED="8";
    public static final String HAS_SCHMSG_HOMEWORK = "hmhomework";
    public static final String HAS_SCHMSG_NOTICE = "hmnotice";
    public static final String HAS_SCHMSG_GRADE = "hmgrade";
    public static final String HAS_SCHMSG_SCHEDULE = "hmschedule";
    public static final String SCHMSG_HOMEWORK = "smsghk";
    public static final String SCHMSG_NOTICE = "smsgnotice";
    public static final String SCHMSG_GRADE = "smsg_grade";
    public static final String SCHMSG_SCHEDULE = "smsgschedule";

    public static final String JP_SCH_HOMEWORK = "1";
    public static final String JP_SCH_GRADE = "2";
    public static final String JP_SCH_SCHEDULE = "3";
    public static final String JP_SCH_NOTICE = "4";
    /**
     * SCHMSG_READ uses "7", outside the school range of "1" to "4".
     */
    public static final String SCHMSG_READ = "7";

    public static final String SCHMSG_TIME = "time";

}
