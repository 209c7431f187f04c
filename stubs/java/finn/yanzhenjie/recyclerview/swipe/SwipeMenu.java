// Stand-in for the swipe-menu RecyclerView library's SwipeMenu (library not served): the items of
// one side's menu of one row.
package finn.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final int direction;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public SwipeMenu(int direction) {
        this.direction = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public int getDirection() {
        return direction;
    }
}
