/*
 * Public-field holder for update info; the update dialog reads its title, content and url.
 */
package finn.zyxh.tqgz.smartschoolbadge.appupload.ui.bean;

/**
 * 新版本信息：标题（版本号）、说明、安装包地址
 */
public class DownLoadBean {
    public String title;
    public String content;
    public String url;
    public String md5;
    public String versionCode;
}
