/*
 * Takes one photo with the system camera app and hands it back through the application object, not
 * the result Intent. onCreate checks the CAMERA permission and either starts the capture at once
 * or asks for the permission. The answer arrives in onRequestPermissionsResult, which leads to the
 * same capture or to an early exit. onActivityResult takes the Bitmap from the "data" extra. Every
 * path ends in finishWith, which stores the bitmap, or null on failure, on SSApplication, sets the
 * result and closes the activity.
 */
package finn.zyxh.tqgz.smartschoolbadge.face.tools.test;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;

/**
 * 拍照：调用系统相机，照片放到 SSApplication.getBitmap() 后返回
 */
public class CameraActivity extends AppCompatActivity {
    /**
     * Request codes for the capture and for the permission; each callback ignores codes other than
     * its own.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the capture or permission request is already pending, so starting it again
        // would open a second camera or dialog; the pending answer still arrives in the callbacks
        // below.
        if (savedInstanceState != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void takePhoto() {
        try {
            // No EXTRA_OUTPUT is given, so the camera app returns only a small bitmap in the
            // result extras instead of writing a file.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            finishWith(null, "没有可用的相机");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty grantResults array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            finishWith(null, "没有相机权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        Bitmap bitmap = null;
        // A cancelled capture, a null Intent or missing extras all leave bitmap null, which
        // finishWith reports as RESULT_CANCELED.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        finishWith(bitmap, null);
    }

    /**
     * The single exit for every path: the optional toast, then the stored bitmap, then the result
     * code, then finish.
     */
    private void finishWith(Bitmap bitmap, String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        ((SSApplication) getApplication()).setBitmap(bitmap);
        // The caller can test the result code alone: RESULT_OK means a non-null bitmap is waiting
        // on the application.
        setResult(bitmap != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
