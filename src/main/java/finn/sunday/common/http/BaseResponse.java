/*
 * A generic envelope that Gson fills by field name; data stays null when the reply carries none.
 */
package finn.sunday.common.http;

/**
 * 后台返回的统一外层：{"code":200,"message":"...","data":...}，code 为 200 表示成功。
 */
public class BaseResponse<T> {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Any other code counts as a failure, including the 0 left when the reply has no code field.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
