// Stand-in for BGARefreshLayout's BGANormalRefreshViewHolder (library not served): a one-line text
// header ("正在刷新...") instead of the library's animated one.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    private TextView mHeaderView;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = new TextView(mContext);
            mHeaderView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            mHeaderView.setPadding(0, padding, 0, padding);
            mHeaderView.setText("下拉刷新");
        }
        return mHeaderView;
    }

    @Override
    public void changeToRefreshing() {
        getRefreshHeaderView();
        // Only the text changes here, unlike the library, which also hides its arrow and starts a
        // spinning refresh animation.
        mHeaderView.setText("正在刷新...");
    }

    @Override
    public void changeToIdle() {
        getRefreshHeaderView();
        mHeaderView.setText("下拉刷新");
    }
}
