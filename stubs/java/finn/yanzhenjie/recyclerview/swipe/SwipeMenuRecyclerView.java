// Stand-in for the swipe-menu RecyclerView library's SwipeMenuRecyclerView (library not served): a
// RecyclerView whose rows get left/right menus from a SwipeMenuCreator. There is no finger under
// Robolectric, so a row's menu is opened and its buttons clicked from code (openMenu/clickMenuItem);
// the click reaches the SwipeMenuItemClickListener through a SwipeMenuBridge. Row clicks go to the
// SwipeItemClickListener when one is set.
package finn.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import finn.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import finn.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    private SwipeItemClickListener mSwipeItemClickListener;
    private OnItemMoveListener mOnItemMoveListener;
    private OnItemStateChangedListener mOnItemStateChangedListener;
    private boolean mLongPressDragEnabled;
    private boolean mItemViewSwipeEnabled;
    private boolean mSwipeEnable = true;
    private final Set<Integer> mDisabledPositions = new HashSet<>();
    private int mOpenPosition = NO_POSITION;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (mSwipeItemClickListener != null) {
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getChildAdapterPosition(v);
                            if (position != NO_POSITION && mSwipeItemClickListener != null) {
                                mSwipeItemClickListener.onItemClick(v, position - getHeaderItemCount());
                            }
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.mSwipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.mSwipeMenuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        this.mSwipeItemClickListener = listener;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        this.mOnItemMoveListener = listener;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        this.mOnItemStateChangedListener = listener;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        this.mLongPressDragEnabled = enabled;
    }

    public void setItemViewSwipeEnabled(boolean enabled) {
        this.mItemViewSwipeEnabled = enabled;
    }

    /** The row at this adapter position gets no menu. */
    public void setSwipeDisable(int position) {
        mDisabledPositions.add(position);
    }

    /** false: no row gets a menu. */
    public void setSwipeEnable(boolean enable) {
        this.mSwipeEnable = enable;
    }

    public int getHeaderItemCount() {
        return 0;
    }

    /**
     * Opens the menu of one side of a row, as a swipe would: the creator builds it for the row's view
     * type. Returns null when that row can't be swiped or the side has no buttons.
     */
    public SwipeMenu openMenu(int adapterPosition, int direction) {
        Adapter adapter = getAdapter();
        if (!mSwipeEnable || mSwipeMenuCreator == null || adapter == null
                || adapterPosition < 0 || adapterPosition >= adapter.getItemCount()
                || mDisabledPositions.contains(adapterPosition)) {
            return null;
        }
        SwipeMenu leftMenu = new SwipeMenu(LEFT_DIRECTION);
        SwipeMenu rightMenu = new SwipeMenu(RIGHT_DIRECTION);
        mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, adapter.getItemViewType(adapterPosition));
        SwipeMenu menu = direction == LEFT_DIRECTION ? leftMenu : rightMenu;
        List<SwipeMenuItem> items = menu.getMenuItems();
        if (items.isEmpty()) {
            return null;
        }
        mOpenPosition = adapterPosition;
        return menu;
    }

    /** Opens the row's menu and clicks its button at menuPosition; true if the listener got the click. */
    public boolean clickMenuItem(int adapterPosition, int direction, int menuPosition) {
        SwipeMenu menu = openMenu(adapterPosition, direction);
        if (menu == null || menuPosition < 0 || menuPosition >= menu.getMenuItems().size()
                || mSwipeMenuItemClickListener == null) {
            return false;
        }
        mSwipeMenuItemClickListener.onItemClick(
                new SwipeMenuBridge(this, direction, adapterPosition - getHeaderItemCount(), menuPosition));
        return true;
    }

    /** Adapter position of the row whose menu is open, or NO_POSITION. */
    public int getOpenMenuPosition() {
        return mOpenPosition;
    }

    void closeMenu() {
        mOpenPosition = NO_POSITION;
    }
}
