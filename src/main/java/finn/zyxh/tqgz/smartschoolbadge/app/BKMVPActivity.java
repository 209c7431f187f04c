/*
 * Base Activity that wraps each subclass layout in a shared frame of title bar, content area and a
 * state view for no-data or failure messages, and binds views with ButterKnife. The presenter is
 * created in onCreate before the subclass sets its layout. The init hooks run once, on the first
 * onStart, so views are bound by then. It also offers a reusable loading dialog, EventBus
 * registration, toasts and navigation. onDestroy dismisses the dialog, unregisters EventBus and
 * clears pending presenter Handler callbacks.
 */
package finn.zyxh.tqgz.smartschoolbadge.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sunday.common.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import finn.sunday.common.activity.view.BaseTitleBar;
import finn.sunday.common.event.EventAction;
import finn.sunday.common.mvp.PresenterImpl;
import finn.sunday.common.utils.ToastUtils;
import finn.sunday.common.widget.LoadingDialog;

/**
 * Activity 基类：标题栏 + 内容 + 加载/无数据/失败视图。
 * 子类在 onCreate 中 setContentView(layout)；initView、initData、initListener 在第一次 onStart 时依次调用。
 */
public abstract class BKMVPActivity<P extends PresenterImpl> extends AppCompatActivity {
    protected Context mContext;
    protected BaseTitleBar mTitleBar;

    private P mPresenter;
    private ViewGroup mContentLayout;
    private View mStateView;
    private View mStateProgress;
    private TextView mStateText;
    private View mStateRetry;
    private LoadingDialog mLoadingDialog;
    /**
     * Guards the init hooks so that a return from the background, which calls onStart again, does
     * not rerun them.
     */
    private boolean mInitialized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs inside super.onCreate, so in a subclass that calls super first, the presenter
        // exists before its layout is set.
        mPresenter = initPresenter(this);
    }

    public abstract P initPresenter(Context context);

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The first call installs the base frame and looks up its views; later calls keep the
        // frame and replace only the content.
        if (mContentLayout == null) {
            super.setContentView(R.layout.base_activity);
            mTitleBar = (BaseTitleBar) findViewById(R.id.base_title_bar);
            mContentLayout = (ViewGroup) findViewById(R.id.base_content);
            mStateView = findViewById(R.id.base_state_view);
            mStateProgress = findViewById(R.id.base_state_progress);
            mStateText = (TextView) findViewById(R.id.base_state_text);
            mStateRetry = findViewById(R.id.base_state_retry);
            mStateRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadData();
                }
            });
        } else {
            // Removes every child except the last. bringToFront below moves the state view to the
            // end of its parent, so when that parent is the content container, the kept child is
            // the state view.
            mContentLayout.removeViews(0, mContentLayout.getChildCount() - 1);
        }
        LayoutInflater.from(this).inflate(layoutResID, mContentLayout);
        // 内容放在状态视图下面
        mStateView.bringToFront();
        // Binds again after every layout change so that bound fields point at the newly inflated
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mInitialized) {
            mInitialized = true;
            initView();
            initData();
            initListener();
        }
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing while the Activity goes away, so its window is not
        // leaked.
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            // Drops posted runnables so none run against a destroyed Activity.
            mPresenter.getHandler().removeCallbacksAndMessages(null);
        }
    }

    // ---------------------------------------------------------------- EventBus

    protected void registerEventBus() {
        // Subclasses opt in; the isRegistered check makes repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventAction action) {
    }

    public void send(EventAction action) {
        EventBus.getDefault().post(action);
    }

    // ---------------------------------------------------------------- 提示与状态视图

    public void toast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showCustomLoading(String msg) {
        // Showing a dialog in a finishing Activity can fail, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // One dialog is reused; a call while it is showing only updates the message.
        mLoadingDialog.setMessage(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void showLoading() {
        showCustomLoading(getString(R.string.base_loading));
    }

    public void dismissProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** 内容区显示无数据提示 */
    public void showNoDataView(String msg) {
        // A null message selects the default no-data text, and the retry button stays hidden.
        showStateView(msg == null ? getString(R.string.base_no_data) : msg, false);
    }

    /** 内容区显示失败提示，canRetry 时显示重新加载按钮（调用 reloadData） */
    public void showFailureView(String msg, boolean canRetry) {
        showStateView(msg, canRetry);
    }

    /** 重新加载：先收起无数据/失败视图，子类接着发请求 */
    public void reloadData() {
        if (mStateView != null) {
            mStateView.setVisibility(View.GONE);
        }
    }

    private void showStateView(String msg, boolean canRetry) {
        // Stays null until setContentView has been called; until then nothing is shown.
        if (mStateView == null) {
            return;
        }
        mStateProgress.setVisibility(View.GONE);
        mStateText.setText(msg);
        mStateRetry.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        mStateView.setVisibility(View.VISIBLE);
    }

    public void hiddenTitleBar() {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    public void back() {
        finish();
    }

    public String getViewText(TextView view) {
        return view.getText().toString().trim();
    }

    // ---------------------------------------------------------------- 页面跳转

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(cls, null, requestCode);
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
