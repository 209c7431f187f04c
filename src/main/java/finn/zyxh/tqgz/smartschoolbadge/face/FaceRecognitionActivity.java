/*
 * Lets the user set a face portrait for the student of the current device and upload it. On start,
 * the presenter asks for the existing image, and reponseData shows it in the round head view. A
 * photo comes either from CameraActivity, whose bitmap is read from the application object and
 * written to a file by getFile, or from the ImgSetHelper gallery-and-crop flow. Both routes store
 * the file in mPortraitFile and show it. The complete button uploads that file, and
 * onUploadImageSuccess closes the screen. The helper needs permission results and activity results
 * forwarded to it.
 */
package finn.zyxh.tqgz.smartschoolbadge.face;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.sunday.common.helper.ImgSetHelper;
import finn.sunday.common.utils.FileUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.face.presenter.FacePresenter;
import finn.zyxh.tqgz.smartschoolbadge.face.tools.test.CameraActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.BaseDialog;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.PhotoMenuDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * 人脸识别
 */
public class FaceRecognitionActivity extends BKMVPActivity<FacePresenter> {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.v_head_bg)
    View vHeadBg;
    /**
     * Photo waiting to be uploaded. It is null until the camera or crop supplies one, the last
     * source to finish wins, and setImageView clears it if the file cannot be found.
     */
    private File mPortraitFile;
    private PhotoMenuDialog photoMenuDialog;
    private ImgSetHelper setHelper;
    private MdlGetDevice mdlGetDevice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recognition);
        ButterKnife.bind(this);
    }

    @Override
    public FacePresenter initPresenter(Context context) {
        return new FacePresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("人脸识别");
        initPhotoMenuDialog();
        // Without a current device no request is made, and the head view keeps its layout default.
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (null == mdlGetDevice) {
            return;
        }
        // The numeric student id is turned into a string by concatenation, while the type is
        // passed as the literal "10".
        getPresenter().getSelectAppComcing("" + mdlGetDevice.getStudentId(), "10");
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @OnClick({R.id.civ_head, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_head:
                showMenuDialog(photoMenuDialog);
                break;
            case R.id.tv_complete:
                // The device is read again at tap time, so the upload uses whichever device is
                // current then; if there is none, the tap does nothing.
                mdlGetDevice = DeviceHelper.instance().getCurrentDev();
                if (null == mdlGetDevice) {
                    return;
                }
                // With no photo yet, tapping complete opens the photo menu instead of uploading.
                if (null == mPortraitFile) {
                    showMenuDialog(photoMenuDialog);
                } else {
                    getPresenter().uploadImage(mPortraitFile, 10, mdlGetDevice.getStudentId());
                }
                break;

        }
    }


    //----------------------------------------------------------------dialog------------------------------------------------------------------------------

    public void showMenuDialog(BaseDialog dialog) {
        // Any open menu is closed first, so a second tap never stacks two copies.
        dismissAllDialog();
        dialog.show();
    }

    /**
     * 隐藏所有dialog
     */
    private void dismissAllDialog() {
        if (null != photoMenuDialog && photoMenuDialog.isShowing()) {
            photoMenuDialog.dismiss();
        }
    }


    private void initPhotoMenuDialog() {
        // The helper is given a fixed output path, face_img.jpg, under the app's file directory.
        setHelper = new ImgSetHelper(this, FileUtils.getAppFileDir(this).getPath() + File.separator + "face_img.jpg");
        photoMenuDialog = new PhotoMenuDialog(this);
        photoMenuDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int i) {
                // 2: take a photo with the camera, 3: pick one from the gallery
                switch (i) {
                    case 2:
                        // Request code 200 is the value onActivityResult checks to pick up the
                        // camera photo.
                        openActivityForResult(CameraActivity.class, 200);
                        break;
                    case 3:
                        setHelper.selectPhotoAndCrop();
                        break;
                }
            }
        });
        setHelper.setListener(new ImgSetHelper.SetListener() {
            @Override
            public void onCropSuccess(File file) {
                mPortraitFile = file;
                setImageView(civHead, mPortraitFile);
            }

            @Override
            public void onCropFaild() {

            }
        });
    }

    /**
     * Called by the presenter once the upload gets a response; back() leaves this screen.
     */
    public void onUploadImageSuccess() {
        toast("上传成功");
        back();
    }

    public void reponseData(String data) {
        // A null or empty response leaves the current head image as it is.
        if (!TextUtils.isEmpty(data)) {
            ImageUtils.showImage(this, data, civHead);
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // Every permission result is passed to the helper as well as to the base class, whatever
        // its code.
        setHelper.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the helper first, and request code 200 is then handled
        // here as well.
        setHelper.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode) {
            // The camera photo arrives as a bitmap held on the application object, not in the
            // result intent.
            if (((SSApplication) getApplication()).getBitmap() != null) {
                mPortraitFile = getFile(((SSApplication) getApplication()).getBitmap());
                // getFile returns null when writing fails; mPortraitFile then stays null, and
                // complete reopens the menu.
                if (null != mPortraitFile) {
                    setImageView(civHead, mPortraitFile);
                }
            }
        }
    }

    public void setImageView(ImageView image, File file) {
        try {
            // The file is decoded again through the content resolver from a file Uri.
            image.setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(file)));
        } catch (FileNotFoundException e) {
            // A missing file clears mPortraitFile only when it is the file being shown, so
            // complete will not upload it; other IO errors are only logged, and the file is kept.
            if (file == mPortraitFile) {
                mPortraitFile = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File getFile(Bitmap inputBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole bitmap is compressed to JPEG at quality 50 into memory before anything touches
        // disk.
        inputBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        String date = DateFormat.format("yyyyMMddhhmmss", new Date()).toString() + ".jpg";

        // The name becomes "temp.jpg" followed by the 14-character timestamp and ".jpg", in the
        // external storage root.
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg" + date);
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                InputStream in = new ByteArrayInputStream(baos.toByteArray());
                // The bytes are copied in chunks of up to 102400 bytes, and the stream is closed
                // in the finally block even if a write throws.
                byte[] buffer = new byte[1024 * 100];
                int len = 0;
                while ((len = in.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partial file is deleted and null is returned.
            file.delete();
            return null;
        }
        return file;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The menu is dismissed so that no dialog stays showing after the activity is destroyed.
        dismissAllDialog();
    }
}
