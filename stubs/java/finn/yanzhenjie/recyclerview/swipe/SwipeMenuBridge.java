// Stand-in for the swipe-menu RecyclerView library's SwipeMenuBridge (library not served): which row,
// which side and which menu button was clicked.
package finn.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {

    private final SwipeMenuRecyclerView recyclerView;
    private final int direction;
    private final int adapterPosition;
    private final int position;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int direction, int adapterPosition, int position) {
        this.recyclerView = recyclerView;
        this.direction = direction;
        this.adapterPosition = adapterPosition;
        this.position = position;
    }

    public void closeMenu() {
        recyclerView.closeMenu();
    }

    public int getDirection() {
        return direction;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public int getPosition() {
        return position;
    }
}
