/*
 * Defines the page size of 10 and two status codes, 10004 and 10005.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.constans;

public class HttpConstant {
    public static final int SIZE = 10;//分页条数

    public static final int SERVERERROR = 10004;//服务器异常
    public static final int NODATA = 10005;//后台无数据

}
