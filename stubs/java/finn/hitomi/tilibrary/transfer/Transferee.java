// Stand-in for the maker's transferee full-screen image viewer (library not served): show() opens a
// full-screen dialog with the thumbnail's picture, replaced by the full image once it is downloaded from
// the configured URL; a tap closes it.
package finn.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Unlike the library, there is no transition animation and no image loader or cache: each show
 * downloads the full image afresh on a bare thread.
 */
public class Transferee {

    private final Context mContext;
    private TransferConfig mConfig;

    private Transferee(Context context) {
        this.mContext = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.mConfig = config;
        return this;
    }

    public void show() {
        if (mConfig == null) {
            return;
        }
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ImageView image = new ImageView(mContext);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageDrawable(mConfig.getImageView().getDrawable());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
        final String url = mConfig.getSourceUrl();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                image.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // keeps the thumbnail
                }
            }
        }).start();
    }
}
