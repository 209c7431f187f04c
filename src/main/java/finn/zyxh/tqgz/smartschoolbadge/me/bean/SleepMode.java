/*
 * Holds one sleep-mode entry: a turn-off time kept as a string and an int turn-off stop value.
 * Both are set by the constructor or the setters.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.bean;

public class SleepMode {
    private String turnOffTime;
    public SleepMode(String turnOffTime,int turnOffstop) {
        this.turnOffTime = turnOffTime;
        this.turnOffstop = turnOffstop;
    }
    /**
     * Declared below the constructor, but the constructor still assigns it.
     */
    private int turnOffstop;

    public String getTurnOffTime() {
        return turnOffTime;
    }

    public void setTurnOffTime(String turnOffTime) {
        this.turnOffTime = turnOffTime;
    }

    public int getTurnOffstop() {
        return turnOffstop;
    }

    public void setTurnOffstop(int turnOffstop) {
        this.turnOffstop = turnOffstop;
    }
}
