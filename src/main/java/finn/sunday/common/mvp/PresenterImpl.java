/*
 * Holds a presenter's view, its model and a main-thread Handler; the model comes from initModel()
 * during construction.
 */
package finn.sunday.common.mvp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Presenter 基类：V 为界面（构造时传入的 Context，Fragment 由 attachView 设置），M 为 initModel() 给出的 Model。
 */
public abstract class PresenterImpl<V, M> {
    private V mView;
    private M mModel;
    private Handler mHandler;

    @SuppressWarnings("unchecked")
    public PresenterImpl(Context context) {
        // A cast to a type variable is not checked at runtime, so a Context of the wrong type
        // fails only where the view is used.
        mView = (V) context;
        // This runs inside the base constructor, before subclass fields are initialized, so
        // initModel must not rely on them.
        mModel = initModel();
        mHandler = new Handler(Looper.getMainLooper());
    }

    public abstract M initModel();

    public void attachView(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    public M getModel() {
        return mModel;
    }

    public Handler getHandler() {
        return mHandler;
    }
}
