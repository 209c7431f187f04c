/*
 * Every callback is empty, so a caller overrides only onResponse, onFailed or onComplete as
 * needed.
 */
package finn.sunday.common.http;

import finn.sunday.common.http.exception.ErrorStatus;

/**
 * ResponseListener 的空实现，只覆写需要的回调。
 */
public class BaseResponseListener<T> implements ResponseListener<T> {
    @Override
    public void onResponse(T t) {
    }

    @Override
    public void onFailed(ErrorStatus status) {
    }

    @Override
    public void onComplete() {
    }
}
