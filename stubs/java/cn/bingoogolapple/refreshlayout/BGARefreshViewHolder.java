// Stand-in for BGARefreshLayout's BGARefreshViewHolder (library not served): supplies the header view
// the refresh layout shows while refreshing.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {

    protected Context mContext;
    protected boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.mContext = context;
        this.mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public abstract View getRefreshHeaderView();

    public abstract void changeToRefreshing();

    public abstract void changeToIdle();
}
