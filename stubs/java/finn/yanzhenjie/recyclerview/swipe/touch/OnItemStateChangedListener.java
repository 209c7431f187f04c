// Stand-in for the swipe-menu RecyclerView library's drag/swipe state listener (library not served);
// the states equal ItemTouchHelper's.
package finn.yanzhenjie.recyclerview.swipe.touch;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public interface OnItemStateChangedListener {

    int ACTION_STATE_IDLE = ItemTouchHelper.ACTION_STATE_IDLE;
    int ACTION_STATE_SWIPE = ItemTouchHelper.ACTION_STATE_SWIPE;
    int ACTION_STATE_DRAG = ItemTouchHelper.ACTION_STATE_DRAG;

    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
