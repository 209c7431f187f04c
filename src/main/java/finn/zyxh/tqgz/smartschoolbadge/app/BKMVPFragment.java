/*
 * Base Fragment that creates its presenter once, on first attach, and points the presenter's view
 * at the fragment. It then runs initView, initData and initListener each time a view is created.
 * It offers a reusable loading dialog hosted by the current Activity, EventBus registration that
 * is undone with each view, toasts and navigation. onDestroy clears pending presenter Handler
 * callbacks.
 */
package finn.zyxh.tqgz.smartschoolbadge.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import finn.sunday.common.event.EventAction;
import finn.sunday.common.mvp.PresenterImpl;
import finn.sunday.common.utils.ToastUtils;
import finn.sunday.common.widget.LoadingDialog;

/**
 * Fragment 基类：子类在 onCreateView 中返回自己的布局，
 * 视图创建后依次调用 initView(view)、initData()、initListener()。
 */
public abstract class BKMVPFragment<P extends PresenterImpl> extends Fragment {
    private P mPresenter;
    private LoadingDialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps one presenter across re-attach and view recreation, so presenter
        // state outlives the view.
        if (mPresenter == null) {
            mPresenter = initPresenter(context);
            if (mPresenter != null) {
                // The presenter constructor cast the Context to the view type; attachView replaces
                // it with the fragment itself.
                mPresenter.attachView(this);
            }
        }
    }

    public abstract P initPresenter(Context context);

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs again whenever the view is recreated, such as on return from the back stack, so
        // these hooks must tolerate repeated calls.
        initView(view);
        initData();
        initListener();
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        // Because of this unregister, a fragment that registers in its init hooks is registered
        // again with each new view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.getHandler().removeCallbacksAndMessages(null);
        }
    }

    // ---------------------------------------------------------------- EventBus

    protected void registerEventBus() {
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

    // ---------------------------------------------------------------- 提示

    public void toast(String msg) {
        // getActivity() is null while the fragment is detached; toasts and the dialog are skipped
        // then.
        if (getActivity() != null) {
            ToastUtils.showToast(getActivity(), msg);
        }
    }

    public void showCustomLoading(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.setMessage(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    // ---------------------------------------------------------------- 页面跳转

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        // getActivity() must be non-null here, so call this only while the fragment is attached.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
