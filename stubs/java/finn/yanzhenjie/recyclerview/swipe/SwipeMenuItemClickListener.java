// Stand-in for the swipe-menu RecyclerView library's menu-item click listener (library not served).
package finn.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge menuBridge);
}
