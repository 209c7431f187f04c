/*
 * Collects a daily temperature check-in for the current device's student and submits it through
 * HealthReporPresenter. Student, school and class come from DeviceHelper's current device, which
 * is re-read in onCreate, initView and onStart. A text watcher grades the typed temperature on
 * each edit. Submitting checks the number and the device, then hands student id, type, degrees and
 * remarks to the presenter. reponseSchoolData and showMsg are the view callbacks that close the
 * progress dialog with a success toast or a message toast.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.listener.AfterTextWatcher;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.HealthReporInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.HealthReporPresenter;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsTimer;

import java.util.List;

public class HealthReporActivity extends BKMVPActivity<HealthReporPresenter> {
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_health_state)
    TextView tvHealthState;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.v_weight_bg)
    View vWeightBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_tmp)
    EditText etTmp;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_bei_zhu)
    TextView tvBeiZhu;

    MdlGetDevice mdlGetDevice;
    String did;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_repor);
        ButterKnife.bind(this);
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
    }

    @Override
    public HealthReporPresenter initPresenter(Context context) {
        return new HealthReporPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("健康打卡");
        etTmp.addTextChangedListener(textWatcher);
        // Re-read so the labels use the current device; with none, the method stops before filling
        // student name, school, class and date.
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice == null) {
            toast("未添加设备");
            return;
        }
        tvName.setText(mdlGetDevice.getStudentName());
        tvSchool.setText(mdlGetDevice.getSchoolName());
        tvClass.setText(mdlGetDevice.getClassName());
        tvDate.setText(ToolsTimer.geToDay());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
    }

    private AfterTextWatcher textWatcher = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Grades on every edit: below 36.3 is low, 36.3 to 37.3 inclusive is good, and
                // above 37.3 is high and shown in red; e.g. 37.3 reads good and 37.4 reads high.
                // Text that fails to parse goes to the catch, which only shows a toast.
                Double aDouble = Double.parseDouble(getViewText(etTmp));
                if (aDouble < 36.3) {
                    tvHealthState.setText("体温偏低");
                    tvHealthState.setTextColor(getResources().getColor(R.color.white));
                } else if (aDouble >= 36.3 && aDouble <= 37.3) {
                    tvHealthState.setText("良好");
                    tvHealthState.setTextColor(getResources().getColor(R.color.white));
                } else if (aDouble > 37.3) {
                    tvHealthState.setText("体温偏高");
                    tvHealthState.setTextColor(getResources().getColor(R.color.style_red));
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast("输入数值有误");
            }
        }
    };

    public void reponseSchoolData(List<HealthReporInfo> healthReporInfos) {
        dismissProgressDialog();
        toast("上传成功");
        // Re-read so did matches the device that is current at submit time; with no device, did
        // keeps its old value, null at first, which string concatenation writes as "null".
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice != null) {
            did = mdlGetDevice.getDid();
        }
        // Stores a true flag under a key made of the saved phone, the device id, the word Health
        // and today's date, so there is one flag per phone, device and day.
        ToolsSharedPrefer.setSharedPreferencesAll(this, SharedPreferencesManager.getString("phone")
                + did + "Health" + ToolsTimer.getTodayDate(), true);
        send(Action.ACTION_UPMSG_UPJKSF);
        finish();
    }

    @OnClick({R.id.tv_complete, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                try {
                    // The parsed value is thrown away; this only checks that the field holds a
                    // number before anything is submitted.
                    Double.valueOf(Double.parseDouble(getViewText(etTmp)));
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("输入数值有误");
                    return;
                }

                if (mdlGetDevice == null) {
                    toast("未添加设备");
                    return;
                }
                // getStudentId is cast to int, so the id must fit the int range.
                studentId = (int) mdlGetDevice.getStudentId();
                // Any ℃ sign is stripped so only the number text is sent; pretype stays 0 because
                // nothing here changes it.
                predegrees = etTmp.getText().toString().replace("℃", "");
                preQuestion = etRemarks.getText().toString();
                getPresenter().getInsertStudentDate(studentId, pretype, predegrees, preQuestion);
                break;
            case R.id.back:
                finish();
                break;
            default:
        }
    }

    public void showMsg(String msg) {
        dismissProgressDialog();
        toast(msg);
    }

    public void showGetDateLoading() {
        showCustomLoading("加载数据");
    }

    /**
     * Submission values, filled in onViewClicked just before the presenter call.
     */
    int studentId;
    int pretype = 0;
    String predegrees;
    String preQuestion;
}
