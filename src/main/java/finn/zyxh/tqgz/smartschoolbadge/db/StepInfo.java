/*
 * Carries one step record between callers and MyDataBase. The user name, device MAC, step type,
 * step count and date form a table row, while TimerStr is kept in memory only and never written to
 * the table. It is a plain mutable holder with a getter and setter per field.
 */
package finn.zyxh.tqgz.smartschoolbadge.db;

public class StepInfo  {
    private String UserStr;

    private String MacStr;
    /**
     * Despite the name this is an int; MyDataBase turns it into a string for its WHERE clauses.
     */
    private int StepTypeStr;
    private int Stepint;//行走的步数
    private String DateStr;
    /**
     * Rows read back by QueryListStep always carry 0 here.
     */
    private int TimerStr;

    public StepInfo(String userStr, String macStr, int stepTypeStr, int stepint, String dateStr, int timerStr) {
        UserStr = userStr;
        MacStr = macStr;
        StepTypeStr = stepTypeStr;
        Stepint = stepint;
        DateStr = dateStr;
        TimerStr = timerStr;
    }

    public String getMacStr() {
        return MacStr;
    }

    public void setMacStr(String macStr) {
        MacStr = macStr;
    }

    public int getStepTypeStr() {
        return StepTypeStr;
    }

    public void setStepTypeStr(int stepTypeStr) {
        StepTypeStr = stepTypeStr;
    }

    public int getStepint() {
        return Stepint;
    }

    public void setStepint(int stepint) {
        Stepint = stepint;
    }

    public String getDateStr() {
        return DateStr;
    }

    public void setDateStr(String dateStr) {
        DateStr = dateStr;
    }

    public String getUserStr() {
        return UserStr;
    }

    public void setUserStr(String userStr) {
        UserStr = userStr;
    }

    public int getTimerStr() {
        return TimerStr;
    }

    public void setTimerStr(int timerStr) {
        TimerStr = timerStr;
    }

    @Override
    public String toString() {
        // The int fields StepTypeStr and TimerStr are printed inside quotes, unlike Stepint.
        return "StepInfo{" +
                "UserStr='" + UserStr + '\'' +
                ", MacStr='" + MacStr + '\'' +
                ", StepTypeStr='" + StepTypeStr + '\'' +
                ", Stepint=" + Stepint +
                ", DateStr='" + DateStr + '\'' +
                ", TimerStr='" + TimerStr + '\'' +
                '}';
    }
}
