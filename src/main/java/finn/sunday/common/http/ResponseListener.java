/*
 * Callbacks for one request: its data, its failure, or normal completion.
 */
package finn.sunday.common.http;

import finn.sunday.common.http.exception.ErrorStatus;

public interface ResponseListener<T> {
    void onResponse(T t);

    void onFailed(ErrorStatus status);

    void onComplete();
}
