/*
 * A failure code and message pair; toString joins them, as in "10004:数据解析错误".
 */
package finn.sunday.common.http.exception;

/**
 * 请求失败的错误码和提示文字。
 */
public class ErrorStatus {
    public int code;
    public String msg;

    public ErrorStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return code + ":" + msg;
    }
}
