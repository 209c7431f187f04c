/*
 * Deletes a file or a whole directory tree depth first, so each directory is already empty when
 * its own delete runs.
 */
package finn.zyxh.tqgz.smartschoolbadge.tools;

import java.io.File;

/**
 * 文件工具
 */
public class ToolsFile {

    /**
     * 删除文件，或删除文件夹及其中的全部内容
     */
    public static void DeleteFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
