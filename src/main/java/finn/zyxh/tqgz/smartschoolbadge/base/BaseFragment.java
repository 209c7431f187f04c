/*
 * Base Fragment that inflates getLayoutRes() and, when hasLoading() is true, wraps it in a
 * FrameLayout with the shared base_state_view laid over it. onCreateView then calls initView and
 * setListener once, before the view is returned. initLoading, hideLoading and loadError only
 * switch the overlay's progress, text and retry parts. hideLoading and loadError look the overlay
 * up in mRootView and do nothing before onCreateView, or when there is no overlay.
 */
package finn.zyxh.tqgz.smartschoolbadge.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sunday.common.R;

/**
 * Fragment 基类：布局来自 getLayoutRes()，hasLoading() 为 true 时在布局上盖一层加载/出错视图。
 * 创建视图时依次调用 initView(view)、setListener()。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null until onCreateView; when hasLoading() is true it is the wrapper, not the inflated
     * layout.
     */
    private View mRootView;

    protected abstract int getLayoutRes();

    protected boolean hasLoading() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(getLayoutRes(), container, false);
        if (hasLoading()) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            // The wrapper takes the layout's params so it keeps the size the layout asked for;
            // with attachToRoot false, params exist only when container was non-null.
            if (content.getLayoutParams() != null) {
                root.setLayoutParams(content.getLayoutParams());
            }
            root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Inflated after the content, so the overlay is drawn on top of it.
            inflater.inflate(R.layout.base_state_view, root, true);
            mRootView = root;
        } else {
            mRootView = content;
        }
        // initView gets the wrapper when there is one, so findViewById there reaches both the
        // content and the overlay.
        initView(mRootView);
        setListener();
        return mRootView;
    }

    protected void initView(View view) {
    }

    protected void setListener() {
    }

    /** 在 v 中显示加载中视图和提示文字 */
    public void initLoading(String text, View v) {
        // Searches the passed view, not mRootView, so the caller must pass the view that holds the
        // overlay; without it, nothing happens.
        View stateView = v.findViewById(R.id.base_state_view);
        if (stateView == null) {
            return;
        }
        // Loading state: the spinner is shown and the retry button hidden.
        stateView.findViewById(R.id.base_state_progress).setVisibility(View.VISIBLE);
        stateView.findViewById(R.id.base_state_retry).setVisibility(View.GONE);
        ((TextView) stateView.findViewById(R.id.base_state_text)).setText(text);
        stateView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (mRootView == null) {
            return;
        }
        View stateView = mRootView.findViewById(R.id.base_state_view);
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    /** 显示出错提示，canRetry 时显示重新加载按钮（调用 reload） */
    public void loadError(String text, boolean canRetry) {
        if (mRootView == null) {
            return;
        }
        View stateView = mRootView.findViewById(R.id.base_state_view);
        if (stateView == null) {
            return;
        }
        stateView.findViewById(R.id.base_state_progress).setVisibility(View.GONE);
        ((TextView) stateView.findViewById(R.id.base_state_text)).setText(text);
        View retry = stateView.findViewById(R.id.base_state_retry);
        // When canRetry is false the button is hidden, but its listener is still set.
        retry.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is hidden before reload so reload can show it again through
                // initLoading.
                hideLoading();
                reload();
            }
        });
        stateView.setVisibility(View.VISIBLE);
    }

    protected void reload() {
    }
}
