// Stand-in for the swipe-menu RecyclerView library's row click listener (library not served).
package finn.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {

    void onItemClick(View itemView, int position);
}
