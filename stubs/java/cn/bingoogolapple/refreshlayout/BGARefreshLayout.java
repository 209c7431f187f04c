// Stand-in for BGARefreshLayout (library not served): a vertical LinearLayout around a list. A plain
// pull-down on the list's top edge (or beginRefreshing()) shows the header and calls the delegate's
// onBGARefreshLayoutBeginRefreshing until endRefreshing(); scrolling a RecyclerView child to its end
// calls onBGARefreshLayoutBeginLoadingMore (returning true keeps the loading-more state until
// endLoadingMore()).
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private View mContentView;
    private boolean mPullDownRefreshEnable = true;
    private boolean mIsShowLoadingMoreView = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;
    private final int mTouchSlop;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                mContentView = child;
                break;
            }
        }
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.mDelegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean enable) {
        this.mPullDownRefreshEnable = enable;
    }

    /**
     * The flag is only stored and never read, so no loading-more footer is ever shown, unlike the
     * library, which adds a footer view and shows it while loading more when this is true.
     */
    public void setIsShowLoadingMoreView(boolean isShow) {
        this.mIsShowLoadingMoreView = isShow;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        mHeaderView.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void beginRefreshing() {
        if (mRefreshing || mLoadingMore) {
            return;
        }
        mRefreshing = true;
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToRefreshing();
            mHeaderView.setVisibility(VISIBLE);
        }
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        mRefreshing = false;
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToIdle();
            // The header is hidden at once, with no closing animation such as the library plays
            // when a refresh ends.
            mHeaderView.setVisibility(GONE);
        }
    }

    public void beginLoadingMore() {
        if (mRefreshing || mLoadingMore || mDelegate == null) {
            return;
        }
        mLoadingMore = mDelegate.onBGARefreshLayoutBeginLoadingMore(this);
    }

    public void endLoadingMore() {
        mLoadingMore = false;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    private boolean contentAtTop() {
        return mContentView == null || !mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPullDownRefreshEnable && !mRefreshing && ev.getY() - mDownY > mTouchSlop && contentAtTop()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Any net downward pull past the touch slop starts a refresh on release. The
                // header never follows the finger, unlike the library, which drags the header with
                // the pull and refreshes only if it was pulled past its full height.
                if (mPullDownRefreshEnable && ev.getY() - mDownY > mTouchSlop && contentAtTop()) {
                    beginRefreshing();
                }
                return true;
            default:
                return true;
        }
    }
}
