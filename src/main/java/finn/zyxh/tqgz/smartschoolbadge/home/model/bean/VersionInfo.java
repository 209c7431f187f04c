/*
 * Holds the latest version's number and package file name as plain strings; nothing here parses or
 * compares them.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 最新版本：版本号和安装包文件名
 */
public class VersionInfo {

    private String edition;
    private String editionName;

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getEditionName() {
        return editionName;
    }

    public void setEditionName(String editionName) {
        this.editionName = editionName;
    }

}
