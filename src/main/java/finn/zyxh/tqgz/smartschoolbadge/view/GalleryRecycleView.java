/*
 * Turns a RecyclerView into a horizontal gallery whose centered child counts as selected. A
 * LinearSnapHelper pulls the nearest child to the center when a scroll ends, and an item
 * decoration pads the first and last items so they can reach the center too. Each layout and
 * scroll pass calls updateChildren, which shrinks and fades children by their distance from the
 * center. When scrolling goes idle, the snapped child's position is stored and reported, but only
 * if it changed.
 */
package finn.zyxh.tqgz.smartschoolbadge.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 横向画廊：居中的一项为选中项，两侧的项按距离缩小/变淡；滑动停止时回调选中项
 */
public class GalleryRecycleView extends RecyclerView {

    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private OnViewSelectedListener mListener;
    /**
     * Set both by scrollToPosition and by idle snaps, so a later snap that settles on the item
     * just jumped to is not reported again.
     */
    private int mCurrentPosition = 0;
    private boolean mCanScale;
    private boolean mCanAlpha;
    /**
     * Scale and alpha for a child one child width or more from the center; with the default of 1
     * there is no visible effect even when enabled.
     */
    private float mBaseScale = 1f;
    private float mBaseAlpha = 1f;

    public GalleryRecycleView(Context context) {
        this(context, null);
    }

    public GalleryRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSnapHelper.attachToRecyclerView(this);
        // 首尾两项也能滑到正中
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                if (parent.getLayoutManager() == null || parent.getAdapter() == null) {
                    return;
                }
                int position = parent.getChildAdapterPosition(view);
                int childWidth = view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getMeasuredWidth();
                if (childWidth == 0) {
                    // An unmeasured child is measured against the parent width: exactly for
                    // MATCH_PARENT, at most otherwise, with unbounded height. This lets the
                    // padding be worked out on the first pass.
                    int widthMode = view.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
                            ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
                    view.measure(View.MeasureSpec.makeMeasureSpec(parent.getLayoutManager().getWidth(), widthMode),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    childWidth = view.getMeasuredWidth();
                }
                // Half the free space: with a 1080 px layout and 600 px items, side is 240, so
                // item 0's center lands at 540. A child wider than the parent gives 0 rather than
                // a negative offset.
                int side = Math.max(0, (parent.getLayoutManager().getWidth() - childWidth) / 2);
                if (position == 0) {
                    outRect.left = side;
                }
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = side;
                }
            }
        });
    }

    public void setOnViewSelectedListener(OnViewSelectedListener listener) {
        mListener = listener;
    }

    public void setCanScale(boolean canScale) {
        mCanScale = canScale;
    }

    public void setCanAlpha(boolean canAlpha) {
        mCanAlpha = canAlpha;
    }

    public void setBaseScale(float baseScale) {
        mBaseScale = baseScale;
    }

    public void setBaseAlpha(float baseAlpha) {
        mBaseAlpha = baseAlpha;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setSelectPosition(int position) {
        scrollToPosition(position);
    }

    @Override
    public void scrollToPosition(final int position) {
        // The super call only brings the item into view, often at an edge, so the posted task
        // centers it after layout has created the child.
        super.scrollToPosition(position);
        mCurrentPosition = position;
        post(new Runnable() {
            @Override
            public void run() {
                centerPosition(position);
            }
        });
    }

    private void centerPosition(int position) {
        LayoutManager lm = getLayoutManager();
        if (lm == null) {
            return;
        }
        View view = lm.findViewByPosition(position);
        if (view == null) {
            return;
        }
        // Distance from the child's center to the list's center; scrolling by it centers the item,
        // and onScrolled restyles the children on the way.
        int[] distance = mSnapHelper.calculateDistanceToFinalSnap(lm, view);
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            scrollBy(distance[0], distance[1]);
        }
        updateChildren();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateChildren();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateChildren();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) {
            return;
        }
        View view = mSnapHelper.findSnapView(getLayoutManager());
        if (view == null) {
            return;
        }
        // A child being removed or not yet bound has no adapter position and is not reported.
        int position = getChildAdapterPosition(view);
        if (position != NO_POSITION && position != mCurrentPosition) {
            mCurrentPosition = position;
            if (mListener != null) {
                mListener.onSelected(view, position);
            }
        }
    }

    private void updateChildren() {
        if (!mCanScale && !mCanAlpha) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Offset measured in child widths and capped at 1: a 600 px child whose center is 300
            // px off gives 0.5.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / child.getWidth());
            if (mCanScale) {
                // Linear from 1 at the center down to the base at one child width; with a base of
                // 0.8 and a fraction of 0.5, the scale is 0.9.
                float scale = 1f - (1f - mBaseScale) * fraction;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            if (mCanAlpha) {
                child.setAlpha(1f - (1f - mBaseAlpha) * fraction);
            }
        }
    }
}
