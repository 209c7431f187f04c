/*
 * Maps request failures to ErrorStatus values for the UI. Failures reported by the server keep
 * their message, while thrown exceptions become SERVER_ERROR with a Chinese message chosen by
 * exception type.
 */
package finn.sunday.common.error;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import finn.sunday.common.http.exception.ErrorStatus;
import retrofit2.HttpException;

/**
 * 把请求中的异常和后台的失败结果转成 ErrorStatus。
 */
public class ErrorEngine {
    /** 后台返回失败结果 */
    public static final int RESULT_ERROR = 10001;
    /** 网络或服务器异常（连接失败、超时、HTTP 错误、数据无法解析） */
    public static final int SERVER_ERROR = 10004;

    /**
     * Used when a reply arrived but was not a success; the code is always RESULT_ERROR.
     */
    public static ErrorStatus handleServiceResultError(String msg) {
        return new ErrorStatus(RESULT_ERROR, msg);
    }

    public static ErrorStatus handleServiceResultError(int code, String msg) {
        return new ErrorStatus(code, msg);
    }

    public static ErrorStatus handleException(Throwable e) {
        // For Retrofit's HttpException the HTTP status goes into the text, so a 404 reply becomes
        // "服务器异常(404)".
        if (e instanceof HttpException) {
            return new ErrorStatus(SERVER_ERROR, "服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof SocketTimeoutException) {
            return new ErrorStatus(SERVER_ERROR, "网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ErrorStatus(SERVER_ERROR, "网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ErrorStatus(SERVER_ERROR, "数据解析错误");
        } else if (e instanceof IOException) {
            return new ErrorStatus(SERVER_ERROR, "网络异常，请稍后重试");
        }
        return new ErrorStatus(SERVER_ERROR, "未知错误");
    }
}
