/*
 * A named action posted on EventBus; with no equals override, two instances with the same text are
 * still different actions.
 */
package finn.sunday.common.event;

/**
 * EventBus 上传递的动作，每个动作是一个实例，接收方用 == 比较。
 */
public class EventAction {
    private final String action;

    public EventAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        return action;
    }
}
