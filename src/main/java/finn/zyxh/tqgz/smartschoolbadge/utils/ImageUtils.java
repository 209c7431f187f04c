/*
 * Resolves an image address to a full path and decodes it on a shared pool of three threads.
 * Relative server paths are joined to the configured base URL, http(s) addresses are fetched with
 * OkHttp, and local files are read directly. The result is posted to the main thread. A weak map
 * of each view's latest path means a slow older load cannot overwrite a newer image in a reused
 * view.
 */
package finn.zyxh.tqgz.smartschoolbadge.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载：后台返回的相对路径加上 getHttpUserBaseUrl() 下载，本地文件直接读取；
 * 在后台线程解码，回到主线程显示，解码后的图片按地址缓存。
 */
public class ImageUtils {

    public interface PicassoCallBack {
        void onSuccess(Bitmap bitmap);

        void onFail();
    }

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * LruCache's default sizeOf counts each entry as 1, so this holds 40 bitmaps whatever their
     * byte size.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(40);
    /** 每个 ImageView 最后一次请求的地址，旧请求的结果不再显示 */
    private static final Map<ImageView, String> REQUESTS = new WeakHashMap<>();
    private static OkHttpClient client;

    public static void showImage(Context context, int resId, ImageView imageView) {
        // Removing the pending entry makes any in-flight load for this view discard its result, so
        // the resource set here stays.
        REQUESTS.remove(imageView);
        imageView.setImageResource(resId);
    }

    public static void showImage(Context context, String url, ImageView imageView) {
        showImage(context, url, imageView, null);
    }

    public static void showImage(Context context, String url, final ImageView imageView, final PicassoCallBack callBack) {
        if (TextUtils.isEmpty(url)) {
            if (callBack != null) {
                callBack.onFail();
            }
            return;
        }
        final String path = fullPath(url);
        // A cache hit is shown at once and also cancels any earlier pending request for the same
        // view.
        Bitmap cached = CACHE.get(path);
        if (cached != null) {
            REQUESTS.remove(imageView);
            imageView.setImageBitmap(cached);
            if (callBack != null) {
                callBack.onSuccess(cached);
            }
            return;
        }
        // Replaces an earlier path for this view; the older task still runs and fills the cache,
        // but its result is not shown.
        REQUESTS.put(imageView, path);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(path);
                if (bitmap != null) {
                    // Only successful decodes are cached, so a failed address is tried again on
                    // the next request.
                    CACHE.put(path, bitmap);
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the result when the view has since asked for another path, or has
                        // been reset by a cache hit or a resource image.
                        if (!TextUtils.equals(REQUESTS.get(imageView), path)) {
                            return;
                        }
                        REQUESTS.remove(imageView);
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                            if (callBack != null) {
                                callBack.onSuccess(bitmap);
                            }
                        } else if (callBack != null) {
                            callBack.onFail();
                        }
                    }
                });
            }
        });
    }

    /**
     * 有图片地址时显示图片，没有时隐藏该控件
     */
    public static void showImageNull(Context context, int position, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        showImage(context, url, imageView);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report −1, so they are drawn onto a 1×1 bitmap because
        // createBitmap rejects sizes below 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 取图片中间的正方形裁成圆形
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: a 300×200 bitmap gives size 200, and the square starts at x = 50, y = 0.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the square's pixels only where the circle is drawn, so the output's
        // corners stay transparent.
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return output;
    }

    /**
     * 本地文件原样返回；http 地址原样返回；其余为后台的相对路径，加上图片服务器地址
     */
    private static String fullPath(String url) {
        // A path counts as local only if a file exists there now; otherwise it is joined to the
        // base URL.
        if (url.startsWith("http://") || url.startsWith("https://") || new File(url).isFile()) {
            return url;
        }
        String base = SSApplication.getInstance().getBuildConfig().getHttpUserBaseUrl();
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    private static Bitmap load(String path) {
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            // decodeFile returns null for a missing or unreadable file, which ends in onFail.
            return BitmapFactory.decodeFile(path);
        }
        try {
            // execute blocks the pool thread; the finally close releases the response on every
            // path, including the early null return.
            Response response = getClient().newCall(new Request.Builder().url(path).build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                byte[] bytes = response.body().bytes();
                // Bytes that are not an image decode to null and are handled like a failed
                // download.
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } finally {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Synchronized because pool threads can reach it at the same time; the one client is shared by
     * all loads.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
