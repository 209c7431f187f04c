/*
 * Observes one BaseResponse request and registers its subscription with a shared
 * CompositeDisposable, so the owner can cancel it; the subscription is removed again when the
 * stream ends. Each reply goes to the subclass's onResponse, which chooses between
 * dispatchListenerResponse and dispatchListenerFailed. Errors go through ErrorEngine to onFailed.
 * Every listener call tolerates a null listener.
 */
package finn.sunday.common.http;

import android.util.Log;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.exception.ErrorStatus;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 接收 BaseResponse 的观察者：订阅加入 CompositeDisposable，结果交给 onResponse，
 * 异常经 ErrorEngine 转成 ErrorStatus 交给 listener.onFailed。
 */
public abstract class BaseHttpObserver<T> implements Observer<BaseResponse<T>> {
    private CompositeDisposable mCompositeDisposable;
    private ResponseListener<T> mListener;
    private Disposable mDisposable;

    public BaseHttpObserver(CompositeDisposable compositeDisposable, ResponseListener<T> listener) {
        mCompositeDisposable = compositeDisposable;
        mListener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(d);
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        onResponse(response);
    }

    @Override
    public void onError(Throwable e) {
        Log.w("BaseHttpObserver", e);
        // delete removes the finished subscription without disposing it, so the shared container
        // does not keep growing with completed requests.
        release();
        dispatchListenerFailed(ErrorEngine.handleException(e));
    }

    @Override
    public void onComplete() {
        release();
        if (mListener != null) {
            mListener.onComplete();
        }
    }

    public abstract void onResponse(BaseResponse<T> response);

    public void dispatchListenerResponse(T data) {
        if (mListener != null) {
            mListener.onResponse(data);
        }
    }

    public void dispatchListenerFailed(ErrorStatus status) {
        if (mListener != null) {
            mListener.onFailed(status);
        }
    }

    private void release() {
        if (mCompositeDisposable != null && mDisposable != null) {
            mCompositeDisposable.delete(mDisposable);
        }
    }
}
