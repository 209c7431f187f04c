/*
 * Downloads an image over HTTP into a given cache file, decodes that file into a Bitmap, and
 * stores the downloaded byte count in shared preferences, keyed by the URL. decodeFile later reads
 * that saved count back and compares it with the cache file's current length. When the two differ,
 * it passes the file path to ToolsFile.DeleteFolder before trying to decode. getLength makes a
 * separate request only to read the server's reported Content-Length. Each public method catches
 * its own exceptions and reports failure with null or -1 instead of throwing.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.filecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsFile;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Description: 图片加载下载工具类
 */
public class ImageUtil {

    /**
     * Timeouts are in milliseconds, so both the connect and read limits are 30 seconds.
     */
    private static final  int CONNECT_TIMEOUT   = 30 * 1000;
    private static final  int READ_TIMEOUT      = 30 * 1000;

    public static Bitmap loadBitmapFromWeb(final Context context, String url, File cacheFile) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            URL imgUrl = new URL(url);
            conn = (HttpURLConnection) imgUrl.openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setInstanceFollowRedirects(true);
            is = conn.getInputStream();
            os = new FileOutputStream(cacheFile);
            copyStream(is, os);
            bitmap = decodeFileBitmap(url, cacheFile);
            // The size is stored as an int. When the server reports no length, getContentLength
            // returns -1 and the cache file's length is used instead; for example, a reply of -1
            // with a 52000-byte file stores 52000.
            ToolsSharedPrefer.setSharedPreferencesAll(context, url, conn.getContentLength() >= 0 ? conn.getContentLength() : (int) cacheFile.length());//本地存储图片大小
            ToolsLog.LogE("从网络获取图片", conn.getContentLength() + "-----" + url + "------" + cacheFile.getPath());
        } catch (Exception e) {
            // Any failure, including a RuntimeException wrapped by copyStream, ends up here and
            // the method returns null.
            e.printStackTrace();
            bitmap = null;
        } finally {
            try {
                if (os != null)
                    os.close();
                if (is != null)
                    is.close();
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException ignored) {

            }
        }
        return bitmap;
    }

    //解码图片
    public  static Bitmap decodeFile(Context c, String url, File file) {
        Bitmap b = null;
        try {
            //读取本地文件大小
            long localSize = file.length();
            // 读取已保存的服务器文件大小
            long savedSize = ToolsSharedPrefer.getIntSharedPreferences(c, url, 0);
            if (localSize == savedSize) {
                ToolsLog.LogE("decodeFile", localSize + "--图片下载成功---" + savedSize);
            } else {//大小不一致，删除文件
                ToolsLog.LogE("decodeFile", file.length() + "---删除文件，重新下载 或者 断点下载--" + savedSize);
                ToolsFile.DeleteFolder(file.getPath());
            }
            // This runs whether or not the sizes matched. If the file cannot be opened or decoded,
            // the exception is swallowed and null is returned.
            FileInputStream fis = new FileInputStream(file);
            b = BitmapFactory.decodeStream(fis, null, null);
            fis.close();
        } catch (Exception e) {
        }
        return b;
    }

    //解码图片,return bitmap 对象
    public static Bitmap decodeFileBitmap(String url, File file) {
        Bitmap b = null;
        try {
            // Unlike decodeFile, this does no size check against the saved value. It only logs the
            // length and decodes whatever the file holds.
            ToolsLog.LogE("decodeFileBitmap", file.length() + "-----");
            FileInputStream fis = new FileInputStream(file);
            b = BitmapFactory.decodeStream(fis, null, null);
            fis.close();
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Copies in chunks of up to 8192 bytes until read returns -1 at end of stream. Any error is
     * rethrown unchecked, so the caller's catch block sees it.
     */
    private static void copyStream(InputStream is, OutputStream os) {
        try {
            byte[] bytes = new byte[1024 * 8];
            while (true) {
                int count = is.read(bytes, 0, 8192);
                if (count == -1) {
                    ToolsLog.LogE("tag", "下载完了");
                    return;
                } else {
                    os.write(bytes, 0, count);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the Content-Length only for an HTTP 200 reply. It returns -1 for any other status,
     * for an unknown length, or for an exception. Both branches below return the same value and
     * differ only in what they log.
     */
    public static int getLength(String url) {
        int length = -1;
        HttpURLConnection conn =null;
        try {
            URL imgUrl = new URL(url);
            conn = (HttpURLConnection) imgUrl.openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setInstanceFollowRedirects(true);
            final int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                //重定向后的图片大小
                length = conn.getContentLength();
            }
            if (length <= 0) {
                ToolsLog.LogE("连接失败", length + "-----" + url);
                return length;
            } else {
                ToolsLog.LogE("获取要下载文件的大小", length + "-----");
                return length;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return length;
    }
}
