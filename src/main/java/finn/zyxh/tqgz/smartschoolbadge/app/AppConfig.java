/*
 * Supplies the server base URL, read from the ssb.baseUrl system property on each call, with a
 * built-in default.
 */
package finn.zyxh.tqgz.smartschoolbadge.app;

/**
 * 服务器地址。由系统属性 ssb.baseUrl 设置（以 / 结尾），默认本机 8866 端口上的 /ssb/；
 * 接口、图片和下载都在同一个根地址下。
 */
public class AppConfig {
    public static final String BASE_URL_PROPERTY = "ssb.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8866/ssb/";

    public String getHttpBaseUrl() {
        // Setting the property later changes the address used from then on; Retrofit rejects a
        // base URL without a trailing slash.
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public String getHttpUserBaseUrl() {
        return getHttpBaseUrl();
    }
}
