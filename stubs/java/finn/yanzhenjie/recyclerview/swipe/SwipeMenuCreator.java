// Stand-in for the swipe-menu RecyclerView library's menu creator (library not served).
package finn.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
