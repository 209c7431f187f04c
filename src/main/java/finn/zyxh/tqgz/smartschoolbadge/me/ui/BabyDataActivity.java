/*
 * Shows and edits a child's profile (photo, name, height, weight, age, sex, school, class,
 * eyesight, phone, address) and sends it either as a new device binding or as an update to the
 * current device's student. The Intent's "bundle_type" picks the mode. In modify mode initView
 * asks the presenter for the stored profile, and updateDeviSelbabySuccess fills the views from it.
 * In add mode the school, class, eyesight and phone rows are hidden. Pickers and dialogs only
 * write text into the views; the complete button reads that text back, strips the units and passes
 * it to the presenter, which answers through the public callbacks below.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.sunday.common.helper.ImgSetHelper;
import finn.sunday.common.utils.FileUtils;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlAddDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.BindDeviceResultActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.BabyInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.UpdateStudentInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.BabyDataPresenter;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.BaseDialog;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.MyDialog;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.PhotoMenuDialog;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.WheelDialog;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.WheelDialog1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The type argument ties this screen to BabyDataPresenter, created in initPresenter and reached
 * through getPresenter().
 */
public class BabyDataActivity extends BKMVPActivity<BabyDataPresenter> {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_shil)
    TextView tvShil;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_height_arrow)
    ImageView ivHeightArrow;
    @BindView(R.id.iv_weight_arrow)
    ImageView ivWeightArrow;
    @BindView(R.id.iv_age_arrow)
    ImageView ivAgeArrow;
    @BindView(R.id.iv_sex_arrow)
    ImageView ivSexArrow;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_classs_name)
    TextView Tv_classs_name;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.v_height_bg)
    View vHeightBg;
    @BindView(R.id.v_weight_bg)
    View vWeightBg;
    @BindView(R.id.v_age_bg)
    View vAgeBg;
    @BindView(R.id.v_sex_bg)
    View vSexBg;
    @BindView(R.id.v_school_bg)
    View vSchoolBg;
    @BindView(R.id.v_class_bg)
    View vClassBg;
    @BindView(R.id.v_shil_bg)
    View vShilBg;
    @BindView(R.id.v_head_bg)
    View vHeadBg;
    @BindView(R.id.tv_student_phone)
    EditText Tv_student_phone;
    @BindView(R.id.v_iphone)
    View Viphone;

    /**
     * Stays null until a crop succeeds. In modify mode, when set, the complete button uploads the
     * image before the text fields.
     */
    private File mPortraitFile;
    private PhotoMenuDialog photoMenuDialog;
    /**
     * Runs the camera and gallery crop flow and writes to user_img.jpg in the app file directory.
     * It only works if the permission and activity results are passed on to it at the end of this
     * class.
     */
    private ImgSetHelper setHelper;
    /**
     * One reusable wheel each for height, weight and age, built once in initHeightWeightDialog and
     * closed together by dismissAllDialog.
     */
    private WheelDialog hWheelDialog, wWheelDialog, aWheelDialog;
    /**
     * Units are added when a value is shown and stripped before it is sent, so "120cm" becomes
     * "120".
     */
    private static final String HEIGHT_UNIT = "cm";
    private static final String WEIGHT_UNIT = "kg";
    private static final String AGE_UNIT = "岁";
    //需要更新的设备数据
    private MdlAddDevice mdlDevice;
    /**
     * Read only in modify mode, to fetch the stored profile of this device's student.
     */
    private MdlGetDevice mdlGetDevice;
    /**
     * Filled from shared preferences just before an add request.
     */
    private String mDeviceId;
    //跳转到该界面的来源，"bundle_modify_studenginfo" 表示更新宝贝信息，否则为添加设备
    private String mType = "";

    private WheelDialog1 wheelDialog1;

    /**
     * Eyesight code sent with an update: 1 after the first option "近视" is picked, otherwise 2. It
     * is also 2 if the picker is never used and the stored profile does not say myopic.
     */
    int stuMyopia = 2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_data);
        // Bind after setContentView, because ButterKnife looks up the ids in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public BabyDataPresenter initPresenter(Context context) {
        return new BabyDataPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("宝贝信息");
        // getExtras() is used without a null check, so callers must always start this screen with
        // a Bundle. If "bundle_key_data" is absent, mdlDevice stays null and initData creates an
        // empty one.
        Bundle bundle = getIntent().getExtras();
        mdlDevice = (MdlAddDevice)bundle.get("bundle_key_data");
        mType = bundle.getString("bundle_type");
        // Only modify mode fetches a profile, using the current device's student id, the stored
        // "userid" (both as strings) and the device did. With no current device nothing is fetched
        // and the views keep their layout text.
        if(TextUtils.equals(mType,"bundle_modify_studenginfo")){
            mdlGetDevice = DeviceHelper.instance().getCurrentDev();
            if(mdlGetDevice!=null){
                getPresenter().updateDeviSelbaby(""+mdlGetDevice.getStudentId(),""+SharedPreferencesManager.getLong("userid"),mdlGetDevice.getDid());
            }
        }
        // The photo helper must exist before any permission or activity result is passed to it.
        initPhotoMenuDialog();
        initHeightWeightDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so a denied permission is asked for again each time the
        // screen comes back. Before API 23 permissions are granted at install, so nothing is
        // requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> mPermissionList = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // Storage permissions go through addPermission, which skips any permission whose
            // rationale should be shown. The two location permissions are added whenever they are
            // missing.
            addPermission(mPermissionList, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            addPermission(mPermissionList, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                // All missing permissions go in one batch. The result reaches
                // onRequestPermissionsResult, which hands it on to setHelper.
                requestPermissions(mPermissionList.toArray(new String[mPermissionList.size()]), 127);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 初始化选择图片dialog
     */
    private void initPhotoMenuDialog() {
        setHelper = new ImgSetHelper(this, FileUtils.getAppFileDir(this).getPath() + "/" + "user_img.jpg");
        photoMenuDialog = new PhotoMenuDialog(this);
        photoMenuDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int index) {
                // Only indices 2 and 3 act; every other index is ignored.
                switch (index) {
                    case 2:
                        setHelper.takePhotoAndCrop();// 拍照
                        break;
                    case 3:
                        setHelper.selectPhotoAndCrop();// 选择
                        break;
                    default:
                        break;
                }
            }
        });


        setHelper.setListener(new ImgSetHelper.SetListener() {
            @Override
            public void onCropSuccess(File file) {
                // Kept so the complete button knows a new portrait has to be uploaded.
                mPortraitFile = file;
                Bitmap pic = null;
                InputStream in = null;
                try {
                    // If the file cannot be opened, the exception is only logged and pic stays
                    // null, so the head view is cleared instead of keeping the old picture.
                    in = getContentResolver().openInputStream(Uri.fromFile(file));
                    pic = BitmapFactory.decodeStream(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                civHead.setImageBitmap(pic);
            }

            @Override
            public void onCropFaild() {
            }
        });
    }

    /**
     * 初始化身高体重年龄选择dialog
     */
    private void initHeightWeightDialog() {
        hWheelDialog = new WheelDialog(this);
        hWheelDialog.setTipText(HEIGHT_UNIT);
        // Range is 60–190. The wheel starts at whatever the height view shows right now, minus the
        // unit. Text written into the view later is not pushed to the wheel here.
        hWheelDialog.setMinMaxItem(60, 190);
        hWheelDialog.setCurrentItem(tvHeight.getText().toString().trim().replace(HEIGHT_UNIT, ""));

        wWheelDialog = new WheelDialog(this);
        wWheelDialog.setTipText(WEIGHT_UNIT);
        // Range is 10–100, with the same starting rule as height.
        wWheelDialog.setMinMaxItem(10, 100);
        wWheelDialog.setCurrentItem(tvWeight.getText().toString().trim().replace(WEIGHT_UNIT, ""));

        aWheelDialog = new WheelDialog(this);
        aWheelDialog.setTipText(AGE_UNIT);
        // Range is 1–18, with the same starting rule.
        aWheelDialog.setMinMaxItem(1, 18);
        aWheelDialog.setCurrentItem(tvAge.getText().toString().trim().replace(AGE_UNIT, ""));

        // 11 为确定按钮
        hWheelDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int btnId) {
                switch (btnId) {
                    case  11:
                        // Picking 120 writes "120cm". Any other button leaves the view unchanged.
                        tvHeight.setText(hWheelDialog.getSelectItme() + HEIGHT_UNIT);
                        break;
                }
            }
        });

        wWheelDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int btnId) {
                switch (btnId) {
                    case  11:
                        tvWeight.setText(wWheelDialog.getSelectItme() + WEIGHT_UNIT);
                        break;
                }
            }
        });

        aWheelDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int btnId) {
                switch (btnId) {
                    case  11:
                        tvAge.setText(aWheelDialog.getSelectItme() + AGE_UNIT);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //从添加设备界面跳转过来的，隐藏学校、班级、视力和手机号信息
        if(TextUtils.equals(mType,"bundle_modify_studenginfo")){
            // Modify mode without a current device only shows a toast; the screen stays open with
            // unfilled fields.
            if(DeviceHelper.instance().getCurrentDev()==null){
                ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.adddevicefirst));
            }
        }else{
            // Add mode hides these rows because addStudentInfo sends none of these values.
            vSchoolBg.setVisibility(View.GONE);
            tvSchool.setVisibility(View.GONE);
            tvSchoolName.setVisibility(View.GONE);
            vClassBg.setVisibility(View.GONE);
            tvClass.setVisibility(View.GONE);
            tvClassName.setVisibility(View.GONE);
            tvShil.setVisibility(View.GONE);
            Viphone.setVisibility(View.GONE);
            Tv_classs_name.setVisibility(View.GONE);
            Tv_student_phone.setVisibility(View.GONE);
        }
        // The name comes from the passed device data when present, otherwise from the current
        // device.
        if(mdlDevice!=null){
            if(!TextUtils.isEmpty(mdlDevice.getStudentName())){
                tvName.setText(mdlDevice.getStudentName());
            }
        }else{
            if(DeviceHelper.instance().getCurrentDev()!=null){
                if(!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getStudentName())){
                    tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName());
                }
            }
            // Gives addStudentInfo an object to fill even when no data was passed in.
            mdlDevice = new MdlAddDevice();
        }
    }
    @OnClick({R.id.civ_head, R.id.tv_name, R.id.tv_complete, R.id.v_height_bg, R.id.v_weight_bg, R.id.v_age_bg, R.id.v_sex_bg,R.id.v_shil_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_head:
                // The photo can only change in modify mode, because the image upload needs the
                // current device's student id.
                if(TextUtils.equals(mType,"bundle_modify_studenginfo")){
                    showMenuDialog(photoMenuDialog);
                }
                break;
            case R.id.tv_name:
                changeName();
                break;
            case R.id.v_height_bg:
                showMenuDialog(hWheelDialog);
                break;
            case R.id.v_weight_bg:
                showMenuDialog(wWheelDialog);
                break;
            case R.id.v_age_bg:
                showMenuDialog(aWheelDialog);
                break;
            case R.id.v_sex_bg:
                // The sex wheel is rebuilt on every tap and is not tracked by dismissAllDialog.
                // The picked label is shown as is and later sent unchanged as the sex value.
                final List<String> list_sex = new ArrayList<>();
                list_sex.add("男");
                list_sex.add("女");
            WheelDialog1 sexDialog = new WheelDialog1(this);
            sexDialog.setResultCallback(new WheelDialog1.ResultCallback() {
                @Override
                public void result(String str) {
                    tvSex.setText(str);
                }
            });
            sexDialog.setBigByScreen(1,0);
            sexDialog.setGravity(Gravity.BOTTOM);
            sexDialog.show();
            sexDialog.setData(list_sex,0);
                break;
            case R.id.v_shil_bg:
                final List<String> list_shil = new ArrayList<>();
                list_shil.add("近视");
                list_shil.add("良好");
                WheelDialog1 shilDialog = new WheelDialog1(this);
                shilDialog.setResultCallback(new WheelDialog1.ResultCallback() {
                    @Override
                    public void result(String str) {
                        tvShil.setText(str);
                        // Maps the label to the code kept in stuMyopia, e.g. "良好" gives 2.
                        if(str.equals("近视")){
                            stuMyopia = 1;
                        }else{
                            stuMyopia = 2;
                        }
                    }
                });
                // Shows the eyesight text, which add mode hides in initData.
                tvShil.setVisibility(View.VISIBLE);
                shilDialog.setBigByScreen(1,0);
                shilDialog.setGravity(Gravity.BOTTOM);
                shilDialog.show();
                shilDialog.setData(list_shil,0);
                break;
            case R.id.tv_complete:
                //判断是哪个界面跳转过来的
                if(TextUtils.equals(mType,"bundle_modify_studenginfo")){
                    if(DeviceHelper.instance().getCurrentDev()==null){
                        ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.adddevicefirst));
                    }else {
                        if (mPortraitFile != null) {
                            if(DeviceHelper.instance().getCurrentDev()==null){
                                return;
                            }
                            getPresenter().uploadImage(mPortraitFile, 6L, DeviceHelper.instance().getCurrentDev().getStudentId());
                        } else {
                            uploadStudentInfo();
                        }
                    }
                }else{
                    addStudentInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新选择的宝贝信息
     * @param mdlSeldevis
     */
    public void updateDeviSelbabySuccess(BabyInfo mdlSeldevis){
        dismissProgressDialog();
        // A null profile only shows a toast; the views keep their current text.
        if(mdlSeldevis==null){
            toast(getResources().getString(R.string.adddevicefirst));
        }else{
            if(mdlSeldevis.getNickName()!=null){
                tvName.setText(mdlSeldevis.getNickName());
            }
            // A zero height, weight or age counts as unset, so the view keeps its previous text.
            if(mdlSeldevis.getHeight()!=0){
                tvHeight.setText(mdlSeldevis.getHeight()+HEIGHT_UNIT);
            }
            if(mdlSeldevis.getWeight()!=0){
                tvWeight.setText(mdlSeldevis.getWeight()+WEIGHT_UNIT);
            }
            if(mdlSeldevis.getStudentAge()!=0){
                tvAge.setText(mdlSeldevis.getStudentAge()+AGE_UNIT);
            }
            // Only "1" shows male; any other value, null included, shows female.
            if("1".equals(mdlSeldevis.getStudentSex())){
                tvSex.setText(getResources().getString(R.string.male));
            }else{
                tvSex.setText(getResources().getString(R.string.female));
            }
            // The label and stuMyopia follow the stored value; the eyesight picker can change both
            // later.
            if(mdlSeldevis.getStuMyopia() == 1){
                tvShil.setText("近视");
                stuMyopia = 1;
            }else{
                tvShil.setText("良好");
                stuMyopia = 2;
            }
            Tv_student_phone.setText(mdlSeldevis.getStudentPhone());
            tvShil.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mdlSeldevis.getStudentHeadimg())){
                ImageUtils.showImage(BabyDataActivity.this,mdlSeldevis.getStudentHeadimg(),civHead);
            }
        }
        // School, address and class are filled in a second null-checked block, after the main
        // fields.
        if(mdlSeldevis!=null){
            if(!TextUtils.isEmpty(mdlSeldevis.getSchoolName())){
                tvSchool.setText(mdlSeldevis.getSchoolName());
            }
            String studentAddress = mdlSeldevis.getStudentAddress();
            if(!TextUtils.isEmpty(studentAddress)){
                etAddress.setText(studentAddress);
                // Puts the cursor after the last character, so typing appends to the loaded
                // address.
                etAddress.setSelection(studentAddress.length());
            }
            // The class label is FclassName followed directly by ClassName, with no separator: "A"
            // and "B" give "AB". Either part may be empty.
            String s4 = "";
            if(!TextUtils.isEmpty(mdlSeldevis.getFclassName())){
                s4 = mdlSeldevis.getFclassName();
            }
            if(!TextUtils.isEmpty(mdlSeldevis.getClassName())){
                s4=s4+mdlSeldevis.getClassName();
            }
            tvClass.setText(s4);
        }
    }
    public void updateDeviSelbabyFailure(){
        // A failure only closes the progress dialog; the views keep what they had.
        dismissProgressDialog();
    }
//添加设备
    private void addStudentInfo() {
        // Uses "" when no device id was stored under "mDevDid".
        mDeviceId = ToolsSharedPrefer.getStringSharedPreferences(this, "mDevDid","");
        mdlDevice.setDid(mDeviceId);
        mdlDevice.setStudentAddress(getViewText(etAddress));
        mdlDevice.setNickName(getViewText(tvName));
        // Units are stripped, e.g. "25kg" gives "25".
        mdlDevice.setHeight(getViewText(tvHeight).replace(HEIGHT_UNIT, ""));
        mdlDevice.setWeight(getViewText(tvWeight).replace(WEIGHT_UNIT, ""));
        mdlDevice.setStudentAge(getViewText(tvAge).replace(AGE_UNIT, ""));
        // Sex is sent as the displayed label, not as a code.
        mdlDevice.setStudentSex(tvSex.getText().toString());
        getPresenter().addDevice(mdlDevice);
    }

    private void uploadStudentInfo() {
        // Without a current device this returns without sending, because the id and did both come
        // from that device. This also ends the chain started by an image upload.
        if(DeviceHelper.instance().getCurrentDev()==null){
            return;
        }
        UpdateStudentInfo updateStudentInfo = new UpdateStudentInfo();
        updateStudentInfo.setHeight(getViewText(tvHeight).replace(HEIGHT_UNIT, ""));
        updateStudentInfo.setWeight(getViewText(tvWeight).replace(WEIGHT_UNIT, ""));
        updateStudentInfo.setStudentAddress(getViewText(etAddress));
        // Sends "-1" when nothing is stored under "userid".
        updateStudentInfo.setUserId(""+SharedPreferencesManager.getLong("userid",-1L));
        updateStudentInfo.setId(""+DeviceHelper.instance().getCurrentDev().getStudentId());
        updateStudentInfo.setNickName(tvName.getText().toString());
        updateStudentInfo.setStudentAge(getViewText(tvAge).replace(AGE_UNIT, ""));
        updateStudentInfo.setStudentSex(tvSex.getText().toString());
        updateStudentInfo.setDid(DeviceHelper.instance().getCurrentDev().getDid());
        // Eyesight and phone are sent only with an update, never with an add.
        updateStudentInfo.setStuMyopia(stuMyopia);
        updateStudentInfo.setStudentPhone(Tv_student_phone.getText().toString());
        getPresenter().updateStudentInfo(updateStudentInfo);
    }

    public void onUploadImageSuccess() {
        Log.d("uploadImage", "success");
        // Continues the chain from the complete button, so the text fields are saved after the new
        // portrait.
        uploadStudentInfo();
    }

    private void changeName() {
        // The first listener writes the entered string s into the name view. The second listener
        // dismisses the dialog. The other variants do nothing.
        MyDialog dialog = new MyDialog(this, getResources().getString(R.string.sure), "", getResources().getString(R.string.cancel), new MyDialog.OnClickDialogListener() {
            @Override
            public void onClick(MyDialog dialog, String s) {
                tvName.setText(s);
            }

            @Override
            public void onClick(MyDialog dialog) {

            }
        }, null, new MyDialog.OnClickDialogListener() {
            @Override
            public void onClick(MyDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClick(MyDialog dialog, String s) {

            }
        });
        // The inflated layout supplies the text field and hint shown inside the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_edit, null);
        EditText editText = view.findViewById(R.id.et_content);
        editText.setHint(R.string.plsinputnewname);
        dialog.setView(view);
        dialog.show();
    }

    public void showMenuDialog(BaseDialog dialog) {
        // Closing the others first keeps at most one of the photo menu and the three wheels open.
        dismissAllDialog();
        dialog.show();
    }

    public void showAddLoading(){
        showCustomLoading("正在添加");
    }
    public void showMsg(String msg){
        // Shows msg and closes the progress dialog started for the request.
        toast(msg);
        dismissProgressDialog();
    }
    //添加设备或更新宝贝信息的结果
    public void showAddDevcieResult() {
        dismissProgressDialog();
        // Modify mode shows a toast, broadcasts ACTION_UPDATE_STUDENTINFO_SUCCESS and closes. Add
        // mode opens BindDeviceResultActivity, broadcasts ACTION_ADD_DEVICE_SUCCESS and closes.
        if(TextUtils.equals(mType,"bundle_modify_studenginfo")){
            ToastUtils.showToast(getApplicationContext(),"更改宝贝信息成功");
            send(Action.ACTION_UPDATE_STUDENTINFO_SUCCESS);
            back();
        }else{
            openActivity(BindDeviceResultActivity.class);
            send(Action.ACTION_ADD_DEVICE_SUCCESS);
            back();
        }
    }

    private void dismissAllDialog(){
        // Each dialog is checked for null and for showing, so this works even before the dialogs
        // are built.
        if(photoMenuDialog!=null&&photoMenuDialog.isShowing()){
            photoMenuDialog.dismiss();
        }
        if(hWheelDialog!=null&&hWheelDialog.isShowing()){
            hWheelDialog.dismiss();
        }
        if(wWheelDialog!=null&&wWheelDialog.isShowing()){
            wWheelDialog.dismiss();
        }
        if(aWheelDialog!=null&&aWheelDialog.isShowing()){
            aWheelDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on so ImgSetHelper can go on with the camera or gallery once its own permission
        // requests are answered.
        setHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera, gallery and crop results come back here. Without passing them on, onCropSuccess
        // is never reached.
        setHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open tracked dialog so none stays attached to the destroyed window. The sex
        // and eyesight wheels are local and not covered.
        dismissAllDialog();
    }

}
