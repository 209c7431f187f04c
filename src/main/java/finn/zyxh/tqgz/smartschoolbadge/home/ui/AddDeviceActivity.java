/*
 * Collects a device identifier, typed in or returned from ScanDeviceActivity, and passes it to the
 * presenter's deviceIdAdded after checking its length. An MdlAddDevice built in initData for the
 * current user is shared state. Either reponseData or deviceNoAdded later puts it into a bundle
 * with a deviceAdded flag and opens RelationActivity. The screen registers on the event bus and
 * closes itself when ACTION_ADD_DEVICE_SUCCESS arrives.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import finn.sunday.common.event.EventAction;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.listener.AfterTextWatcher;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.DeviceAddedInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlAddDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.AddDevicePresenter;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.SelectorDialog;

import io.reactivex.functions.Consumer;

public class AddDeviceActivity extends BKMVPActivity<AddDevicePresenter> {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.et_device_id)
    EditText etDeviceId;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private SelectorDialog selectorDialog;
    /**
     * Holds the value accepted by the last onNext. reponseData and deviceNoAdded copy it into
     * mdlDevice, so they depend on onNext having run first.
     */
    private String mDeviceId = "";

    /**
     * Created in initData and passed as the "bundle_key_data" extra by both paths that open
     * RelationActivity.
     */
    private MdlAddDevice mdlDevice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
    }

    @Override
    public AddDevicePresenter initPresenter(Context context) {
        return new AddDevicePresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("添加设备");
        // Registration lets onMessageEvent receive the success action that closes this screen.
        registerEventBus();
        initPermission();
    }

    private void initPermission() {
        // Asks for the camera permission as soon as the view is set up, before any scan is
        // started. Each result is delivered separately to accept.
        new RxPermissions(this)
                .requestEach("android.permission.CAMERA")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {

                        } else if (permission.shouldShowRequestPermissionRationale) {

                        } else {

                        }
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        mdlDevice = new MdlAddDevice();
        // The user id is concatenated with "" to store it as a string, so an id of 42 becomes
        // "42". A logged-in user must already exist.
        mdlDevice.setUserId(UserHelper.instance().getUser().getId() + "");
    }

    @Override
    protected void initListener() {
        super.initListener();
        etDeviceId.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only while the field holds text, so clearing the field disables
                // it again.
                if (TextUtils.isEmpty(s)) {
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.iv_scan, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // The request code 4096 must match the check in onActivityResult, or the scanned
                // value is ignored.
                openActivityForResult(ScanDeviceActivity.class, 4096);
                break;
            case R.id.tv_next:
                onNext();
                break;
        }
    }

    private void onNext() {
        mDeviceId = getViewText(etDeviceId);
        // The length check runs before the empty check. A 16-character id therefore shows the
        // error toast, and nothing is saved or sent.
        if (mDeviceId.length() > 15) {
            ToastUtils.showToast(this, "输入的设备编号有问题");
            return;
        }
        if (TextUtils.isEmpty(mDeviceId)) {
            ToastUtils.showToast(this, "请扫描或输入设备编号");
            return;
        }
        // The id is stored under "mDevDid" before the presenter call, so it stays saved even if
        // the later lookup fails.
        ToolsSharedPrefer.setSharedPreferencesAll(this, "mDevDid", mDeviceId);
        getPresenter().deviceIdAdded(mDeviceId);
    }

    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);
        // This is an identity comparison, so only the Action constant itself closes the screen.
        if (event == Action.ACTION_ADD_DEVICE_SUCCESS) {
            back();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with other request codes are ignored. A null intent, for example after backing
        // out of the scanner, leaves the field unchanged.
        if (requestCode == 4096) {
            if (data == null) {
                return;
            }
            String result = data.getStringExtra("bundle_key_data");
            if (!TextUtils.isEmpty(result)) {
                // Setting the text fires the watcher, which enables Next. The cursor is then moved
                // to the end of the new text.
                etDeviceId.setText(result);
                etDeviceId.setSelection(result.length());
            }
        }
    }

    /**
     * 打开关系页面,collectInfo为null时按设备未被添加处理
     */
    public void reponseData(DeviceAddedInfo collectInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_key_data", mdlDevice);
        // In the null branch only did is assigned, so the other fields keep whatever an earlier
        // call gave them.
        if (collectInfo == null) {
            bundle.putBoolean("deviceAdded", false);
            mdlDevice.setDid(mDeviceId);
        } else {
            bundle.putBoolean("deviceAdded", true);
            mdlDevice.setDid(mDeviceId);
            mdlDevice.setStudentName(collectInfo.getStudentName());
            // The nickname is filled with the student name as well.
            mdlDevice.setNickName(collectInfo.getStudentName());
            mdlDevice.setIdNumber(collectInfo.getIdNumber());
            // schoolId and age are turned into strings by concatenation. For example, 7 becomes
            // "7".
            mdlDevice.setSchoolId("" + collectInfo.getSchoolId());
            mdlDevice.setPhone(collectInfo.getPhone());
            mdlDevice.setHeight(collectInfo.getHeight());
            mdlDevice.setStudentSex(collectInfo.getStudentSex());
            mdlDevice.setStudentAge("" + collectInfo.getStudentAge());
            mdlDevice.setStudentAddress(collectInfo.getStudentAddress());
            mdlDevice.setWeight(collectInfo.getWeight());
        }
        openActivity(RelationActivity.class, bundle);
    }

    public void deviceNoAdded() {
        // Unlike the null branch of reponseData, this path always copies mDeviceId into did before
        // opening RelationActivity with deviceAdded false.
        mdlDevice.setDid(mDeviceId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_key_data", mdlDevice);
        bundle.putBoolean("deviceAdded", false);
        openActivity(RelationActivity.class, bundle);
    }

}
