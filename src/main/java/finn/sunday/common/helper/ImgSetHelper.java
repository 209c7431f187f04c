/*
 * Gets an image from the gallery or the camera, shrinks it or crops it square, and writes it as
 * JPEG to one fixed file, reporting the file or a failure to SetListener. The select and take
 * methods record in mCrop whether to crop and then launch an external activity. The host Activity
 * must pass its onActivityResult and onRequestPermissionsResult here, where the result is decoded,
 * resized, saved and reported. A camera request without permission first asks for it and resumes
 * in the permission callback. Each new start overwrites mCrop, so one instance follows one request
 * at a time.
 */
package finn.sunday.common.helper;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import finn.sunday.common.utils.FileUtils;

/**
 * 从相册选图或拍照，裁成正方形后存到指定文件，结果经 SetListener 回调。
 * 宿主 Activity 需把 onActivityResult / onRequestPermissionsResult 转给本类。
 */
public class ImgSetHelper {
    /**
     * The forwarded callbacks are filtered by these request codes, so the host must not reuse them
     * for its own requests.
     */
    public static final int REQUEST_PICK_PHOTO = 3021;
    public static final int REQUEST_TAKE_PHOTO = 3022;
    public static final int REQUEST_CAMERA_PERMISSION = 3023;
    /** 裁剪后图片的边长（像素） */
    private static final int CROP_SIZE = 300;
    /** 不裁剪时图片长边的上限（像素） */
    private static final int MAX_SIZE = 1280;

    private Activity mActivity;
    private File mImgFile;
    private boolean mCrop;
    private SetListener mListener;

    public ImgSetHelper(Activity activity) {
        // The default target is img_set.jpg in the app file directory, so every helper built this
        // way overwrites the same file.
        this(activity, FileUtils.getAppFileDir(activity).getPath() + File.separator + "img_set.jpg");
    }

    public ImgSetHelper(Activity activity, String imgPath) {
        mActivity = activity;
        mImgFile = new File(imgPath);
    }

    public void setListener(SetListener listener) {
        mListener = listener;
    }

    /** 从相册选一张图，不裁剪 */
    public void selectPhoto() {
        mCrop = false;
        pickPhoto();
    }

    /** 从相册选一张图并裁成正方形 */
    public void selectPhotoAndCrop() {
        mCrop = true;
        pickPhoto();
    }

    /** 拍一张照片并裁成正方形 */
    public void takePhotoAndCrop() {
        mCrop = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && mActivity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mActivity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        takePhoto();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty grant array, as when the request is interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            failed();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, so the host can forward every result
        // unfiltered.
        if (requestCode != REQUEST_PICK_PHOTO && requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        // A cancelled pick or capture also lands here and is reported as a failure.
        if (resultCode != Activity.RESULT_OK || data == null) {
            failed();
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_PICK_PHOTO) {
            if (data.getData() != null) {
                bitmap = decode(data.getData());
            }
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        if (bitmap == null) {
            failed();
            return;
        }
        // Crop mode always yields 300x300; otherwise the image is scaled down only if its long
        // side still exceeds 1280.
        bitmap = mCrop ? cropSquare(bitmap, CROP_SIZE) : limitSize(bitmap, MAX_SIZE);
        if (save(bitmap, mImgFile)) {
            if (mListener != null) {
                mListener.onCropSuccess(mImgFile);
            }
        } else {
            failed();
        }
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_PICK_PHOTO);
    }

    private void takePhoto() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            failed();
        }
    }

    private void failed() {
        if (mListener != null) {
            mListener.onCropFaild();
        }
    }

    /** 读出图片，按 2 的幂缩小到长边不超过 MAX_SIZE 左右 */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions without allocating pixels; the stream is
            // then reopened because the first pass consumed it.
            options.inJustDecodeBounds = true;
            InputStream in = mActivity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Keeps doubling while halving once more would still leave the long side at or above
            // MAX_SIZE. For example, a 4000x3000 image starts at sample 1: 4000/2 = 2000 >= 1280,
            // so sample becomes 2. Then 4000/4 = 1000 < 1280 stops the loop, giving about
            // 2000x1500, which limitSize later scales to 1280x960.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIZE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = mActivity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 取中间的正方形并缩放到 size x size */
    private static Bitmap cropSquare(Bitmap src, int size) {
        int side = Math.min(src.getWidth(), src.getHeight());
        // The offsets center the square on the long axis: for 400x300 the side is 300, starting at
        // x=50, y=0, and is then scaled to size x size.
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, size, size, true);
    }

    private static Bitmap limitSize(Bitmap src, int max) {
        int longSide = Math.max(src.getWidth(), src.getHeight());
        if (longSide <= max) {
            return src;
        }
        // Keeps the aspect ratio: 2000x1500 with max 1280 gives scale 0.64 and an output of
        // 1280x960.
        float scale = (float) max / longSide;
        return Bitmap.createScaledBitmap(src, Math.round(src.getWidth() * scale), Math.round(src.getHeight() * scale), true);
    }

    private static boolean save(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90; a false result from compress or an IOException is reported as a
            // failure by the caller.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface SetListener {
        void onCropSuccess(File file);

        void onCropFaild();
    }
}
