/*
 * Lets the user create or edit a "my" geofence, or create a public geofence, for the current
 * device, then sends it through the presenter. initView reads the fence context from the intent,
 * optionally overridden by a serialized fence record, and parses the coordinate string into a
 * LatLng list. onViewClicked drives the form: time pickers, a type wheel, an in/out selector and a
 * submit button that validates fields and then calls one of three presenter requests. The success
 * and failure methods close the progress dialog; the success methods also leave the screen, and
 * the failure methods show the message.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;

import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewFenceListInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.FenceAlarmWayPresenter;
import finn.zyxh.tqgz.smartschoolbadge.view.CustomDatePicker;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.WheelDialog1;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter comes from initPresenter and is reached through getPresenter() when the form is
 * submitted; views arrive through ButterKnife field binding.
 */
public class FenceAlarmWayActivity extends BKMVPActivity<FenceAlarmWayPresenter> implements View.OnClickListener {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.v_name_bottom)
    View vNameBottom;
    @BindView(R.id.tv_child)
    TextView tvChild;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_alarm_way)
    TextView tvAlarmWay;
    @BindView(R.id.tv_in_alarm)
    TextView tvInAlarm;
    @BindView(R.id.iv_in_alarm_select)
    ImageView ivInAlarmSelect;
    @BindView(R.id.v_in_alarm_bottom)
    View vInAlarmBottom;
    @BindView(R.id.btn_makesure)
    Button btnMakesure;

    @BindView(R.id.ll_typename)
    LinearLayout llTypename;
    @BindView(R.id.ll_in_alarm)
    LinearLayout llInAlarm;
    @BindView(R.id.tv_out_alarm)
    TextView tvOutAlarm;
    @BindView(R.id.iv_out_alarm_select)
    ImageView ivOutAlarmSelect;
    @BindView(R.id.ll_out_alarm)
    LinearLayout llOutAlarm;
    @BindView(R.id.et_fence_name)
    EditText etFenceName;
    @BindView(R.id.tv_start_in)
    TextView tvStartIn;
    @BindView(R.id.tv_end_in)
    TextView tvEndIn;
    @BindView(R.id.ll_in_time)
    LinearLayout llInTime;
    @BindView(R.id.tv_start_out)
    TextView tvStartOut;
    @BindView(R.id.tv_end_out)
    TextView tvEndOut;
    @BindView(R.id.ll_out_time)
    LinearLayout llOutTime;

    private String mCity = "";//城市
    /**
     * Raw coordinate string, sent to the presenter unchanged; latLngs holds its parsed form.
     */
    private String latLngStr = "";
    /**
     * Recomputed on every submit from fenceType and the selected type name; this initial value is
     * only a default.
     */
    private String mChildType = "3";//兴趣班（3）、研学（4）、托管（5）
    /**
     * Sent as the distance argument of every request; nothing in this class changes it, so it
     * always goes out as "500".
     */
    private int mDistance = 500;
    private int enclosureAttribute = 1;//默认围栏类型为单
    private int enclosureState = 1;//默认围栏状态为开
    /**
     * Only used by the update request; replaced by the fence record's id when one is passed in.
     */
    private int enclosureId = 1;
    /**
     * Filled once in initView; submit refuses to continue while it is empty, and the public-fence
     * request reads its first point.
     */
    private List<LatLng> latLngs = new ArrayList<>();

    private NewFenceListInfo myNewFenceListInfo;//传过来的围栏详情
    private int fenceType;
    private int upInType;//是否是我的修改,0是新增其他是修改
    /**
     * Scratch arrays for parsing: the ";"-separated entries and the ","-separated parts of the
     * current entry.
     */
    private String[] latLgnStrsNUm = new String[]{};
    private String[] latLgnSum = new String[]{};
    /**
     * Each picker is passed to initDatePicker together with the TextView whose "HH:mm" text it
     * edits.
     */
    private CustomDatePicker customDatePickerStartIn;
    private CustomDatePicker customDatePickerEndIn;
    private CustomDatePicker customDatePickerStartOut;
    private CustomDatePicker customDatePickerEndOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's decor view.
        setContentView(R.layout.activity_fencealarmway);
        ButterKnife.bind(this);

    }

    @Override
    public FenceAlarmWayPresenter initPresenter(Context context) {
        return new FenceAlarmWayPresenter(context);
    }

    /**
     * Reads all fence context from the intent, sets the child name and the title, then builds
     * latLngs; the annotated views are used here, so they must already be bound.
     */
    @Override
    protected void initView() {
        super.initView();
        registerEventBus();
        // A non-null fence record means an existing fence; its values take precedence over the
        // separate extras read below.
        myNewFenceListInfo = (NewFenceListInfo) getIntent().getSerializableExtra("newlatinfo");
        fenceType = getIntent().getIntExtra("newfenceType", 0); //类型 0：我的围栏 1：公共围栏
        upInType = getIntent().getIntExtra("newupInType", 0); //是添加还是修改
        mCity = getIntent().getStringExtra("newmCity");
        latLngStr = getIntent().getStringExtra("newlatLngStr");
        enclosureAttribute = getIntent().getIntExtra("fence_dan_duo", 1); //单多边形 1：单 2：多
        enclosureState = getIntent().getIntExtra("fence_State_qid", 1); //开关1：开 0：关
        // A missing device only triggers a toast here; the screen stays open and submit later
        // blocks with "did为空".
        MdlGetDevice dev = DeviceHelper.instance().getCurrentDev();
        if (dev != null) {
            if (!(dev.getStudentName() == null)) {
                tvChildName.setText(dev.getStudentName());
            }
        } else {
            ToastUtils.showToast(FenceAlarmWayActivity.this, getResources().getString(R.string.adddevicefirst));
        }
        // Title picks one of four texts: for example, fenceType 1 with upInType 2 gives "修改公共围栏".
        if (fenceType == 0) {
            if (upInType == 0) {
                mTitleBar.setTitleText("我的围栏");
            } else {
                mTitleBar.setTitleText("修改我的围栏");
            }

        } else {
            if (upInType == 0) {
                mTitleBar.setTitleText("公共围栏");
            } else {
                mTitleBar.setTitleText("修改公共围栏");
            }
        }
        // Times and name are copied only when non-empty, so the layout's default texts stay
        // otherwise; attribute, state and id are always overwritten.
        if (myNewFenceListInfo != null) {
            if (!TextUtils.isEmpty(myNewFenceListInfo.getEnclosureStarTime())) {
                tvStartIn.setText(myNewFenceListInfo.getEnclosureStarTime());
            }
            if (!TextUtils.isEmpty(myNewFenceListInfo.getEnclosureEndTime())) {
                tvEndIn.setText(myNewFenceListInfo.getEnclosureEndTime());
            }
            if (!TextUtils.isEmpty(myNewFenceListInfo.getEnclosureName())) {
                etFenceName.setText(myNewFenceListInfo.getEnclosureName());
            }
            enclosureAttribute = myNewFenceListInfo.getEnclosureAttribute();
            enclosureState = myNewFenceListInfo.getEnclosureState();
            enclosureId = myNewFenceListInfo.getEnclosureId();
            // An empty coordinate in the record keeps the intent's latLngStr rather than clearing
            // it.
            if (!TextUtils.isEmpty(myNewFenceListInfo.getEnclosureCoordinate())) {
                latLngStr = myNewFenceListInfo.getEnclosureCoordinate();
                Log.e("经纬度集合", latLgnStrsNUm.length + "=====" + "总个数");

            }
        }

        Log.e("经纬度集合", enclosureAttribute + "=====" + "围栏类型");
        // 坐标串格式："纬度,经度;纬度,经度;..."
        latLgnStrsNUm = latLngStr.split(";");
        for (int i = 0; i < latLgnStrsNUm.length; i++) {
            Log.e("经纬度集合", i + "====%%%%%%====" + latLgnStrsNUm[i]);
            latLgnSum = latLgnStrsNUm[i].split(",");
            // Entries with fewer than two parts, such as "30.5", add no point.
            if (latLgnSum.length < 2) {
            } else {
                // Every part is parsed, so a non-numeric part throws NumberFormatException; only
                // parts 0 and 1 build the point.
                for (int j = 0; j < latLgnSum.length; j++) {
                    Log.e("经纬度集合", j + "=====" + Double.parseDouble(latLgnSum[j]));
                    // For "30.5,114.3", j == 1 adds LatLng(30.5, 114.3), so the first number is
                    // the latitude and the second the longitude.
                    if (j == 1) {
                        latLngs.add(new LatLng(Double.parseDouble(latLgnSum[j - 1]), Double.parseDouble(latLgnSum[j])));
                    }
                }

            }
        }

    }

    /**
     * Single handler for all eight clickable views; each case works only on this activity's
     * fields.
     */
    @OnClick({R.id.ll_typename, R.id.btn_makesure, R.id.ll_in_alarm, R.id.ll_out_alarm, R.id.tv_start_in, R.id.tv_start_out, R.id.tv_end_in, R.id.tv_end_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_in:
                initDatePicker(customDatePickerStartIn, tvStartIn);


                break;
            case R.id.tv_end_in: {
                initDatePicker(customDatePickerEndIn, tvEndIn);

            }
            break;
            case R.id.tv_start_out:
                initDatePicker(customDatePickerStartOut, tvStartOut);

                break;
            case R.id.tv_end_out: {
                initDatePicker(customDatePickerEndOut, tvEndOut);
            }
            break;
            // The three wheel entries are the only names the public-fence mapping recognises; the
            // chosen text is written straight into tvTypeName.
            case R.id.ll_typename: {
                List<String> typenames = new ArrayList<>();
                typenames.add("兴趣班");
                typenames.add("研学");
                typenames.add("托管");
                WheelDialog1 wheelDialog = new WheelDialog1(FenceAlarmWayActivity.this);
                wheelDialog.setResultCallback(new WheelDialog1.ResultCallback() {
                    @Override
                    public void result(String s) {
                        tvTypeName.setText(s);
                    }
                });

                wheelDialog.setBigByScreen(1f, 0f);
                wheelDialog.setGravity(Gravity.BOTTOM);
                wheelDialog.show();
                // Starts the wheel on index 0, "兴趣班".
                wheelDialog.setData(typenames, 0);
            }
            break;
            // The two indicators act as a radio pair: selecting one row shows its check and hides
            // the other; clicking an already-selected row does nothing.
            case R.id.ll_in_alarm: {
                if (ivInAlarmSelect.getVisibility() != View.VISIBLE) {
                    ivInAlarmSelect.setVisibility(View.VISIBLE);
                    ivOutAlarmSelect.setVisibility(View.INVISIBLE);
                }
            }
            break;
            case R.id.ll_out_alarm: {
                if (ivOutAlarmSelect.getVisibility() != View.VISIBLE) {
                    ivOutAlarmSelect.setVisibility(View.VISIBLE);
                    ivInAlarmSelect.setVisibility(View.INVISIBLE);
                }
            }
            break;
            // Checks run in order and the first failure shows a toast and returns: name, type,
            // in-times, out-times, device id, points.
            case R.id.btn_makesure: {
                String fencealarm = etFenceName.getText().toString();
                if (TextUtils.isEmpty(fencealarm)) {
                    ToastUtils.showToast(FenceAlarmWayActivity.this, "请输入围栏名称");
                    return;
                }
                String typeName = tvTypeName.getText().toString();//类型名称
                if (TextUtils.isEmpty(typeName)) {
                    ToastUtils.showToast(FenceAlarmWayActivity.this, "请选择类型");
                    return;
                }
                // My fences always send "3" whatever type is shown; public fences map the name,
                // for example "研学" becomes "4", and any other text falls back to "3".
                if (fenceType == 0) {//0：我的围栏 1：公共围栏
                    mChildType = "3";
                } else {
                    if (TextUtils.equals(typeName, "兴趣班")) {//兴趣班（3）、研学（4）、托管（5）
                        mChildType = "3";
                    } else if (TextUtils.equals(typeName, "研学")) {
                        mChildType = "4";
                    } else if (TextUtils.equals(typeName, "托管")) {
                        mChildType = "5";
                    } else {
                        mChildType = "3";
                    }
                }
                // Only identical texts are rejected: "08:00"/"08:00" fails, while "18:00"/"08:00"
                // passes because order is not compared.
                if (tvStartIn.getText().toString().equals(tvEndIn.getText().toString())) {
                    toast("请设置准确时间段");
                    return;
                }
                if (tvStartOut.getText().toString().equals(tvEndOut.getText().toString())) {
                    toast("请设置准确时间段");
                    return;
                }

                MdlGetDevice currentDev = DeviceHelper.instance().getCurrentDev();
                if (currentDev == null || TextUtils.isEmpty(currentDev.getDid())) {
                    ToastUtils.showToast(FenceAlarmWayActivity.this, "did为空");
                    return;
                }
                if (latLngs == null || latLngs.size() <= 0) {
                    toast("请选取围栏定位点");
                    return;
                }
                // Numbers are converted to strings with + "", for example enclosureAttribute 2
                // becomes "2".
                if (fenceType == 0) {//0：我的围栏 1：公共围栏
                    if (upInType == 0) {
                        getPresenter().InsertEnclosureUser(DeviceHelper.instance().getCurrentDev().getId() + "", DeviceHelper.instance().getCurrentDev().getDid(),
                                latLngStr, fencealarm, tvStartIn.getText().toString(), tvEndIn.getText().toString(), mChildType, enclosureAttribute + "", mDistance + "");
                    } else {
                        getPresenter().UpdateEnclosureUser(enclosureId + "", enclosureAttribute + "", tvStartIn.getText().toString(), tvEndIn.getText().toString(), latLngStr, mDistance + "", enclosureState + "", fencealarm);

                    }

                } else {
                    if (upInType == 0) {
                        // The first parsed point supplies the longitude and latitude arguments;
                        // the last two arguments are passed as empty strings.
                        getPresenter().UploadEnclosurePublicVot(DeviceHelper.instance().getCurrentDev().getId() + "", fencealarm, latLngs.get(0).longitude + "", latLngs.get(0).latitude + "", latLngStr,
                                mChildType, mDistance + "", enclosureAttribute + "", "", "");
                    }
                }


            }
            break;


        }
    }

    /**
     * Builds a picker when none is given, then shows it at 2010-01-01 plus the view's current
     * "HH:mm" text, so only the time part matters.
     */
    private void initDatePicker(CustomDatePicker datePicker, TextView textView) {


        if (datePicker == null) {
            datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    // The picker returns "yyyy-MM-dd HH:mm"; keeping the part after the space
                    // stores only the time, for example "2010-01-01 08:30" becomes "08:30".
                    textView.setText(time.split(" ")[1]);
                }
            }, "2010-01-01 00:00", "2030-01-01 " + textView.getText().toString()); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
            datePicker.showSpecificTime(true); // 显示时和分
            datePicker.setIsLoop(false); // 不允许循环滚动
        }


        datePicker.show("2010-01-01 " + textView.getText().toString()); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行


    }


    /**
     * Shows the shared custom loading dialog with a fixed wait text.
     */
    public void showLoadingDialog() {
        this.showCustomLoading("请等待");
    }


    /**
     * Creating a new fence simply returns to the previous screen; the other two success paths open
     * ElectronicFenceActivity first.
     */
    public void onInsertEnclosureUserSuccess(String entity) {
        dismissProgressDialog();
        back();
    }

    /**
     * Each failure callback leaves the form open with its input intact, so the user can correct it
     * and submit again.
     */
    public void onInsertEnclosureUserFail(String message) {
        dismissProgressDialog();
        toast(message);
    }

    /**
     * Opens the fence list before closing this screen.
     */
    public void onUpdateEnclosureUserSuccess(String entity) {
        dismissProgressDialog();
        openActivity(ElectronicFenceActivity.class);
        back();
    }

    public void onUpdateEnclosureUserFail(String message) {
        dismissProgressDialog();
        toast(message);
    }

    public void onUploadEnclosurePublicVotSuccess(String entity) {
        dismissProgressDialog();
        openActivity(ElectronicFenceActivity.class);
        back();
    }

    public void onUploadEnclosurePublicVotFail(String message) {
        dismissProgressDialog();
        toast(message);
    }

    @Override
    public void onClick(View v) {
    }

}
