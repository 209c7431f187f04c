/*
 * Lets the user pick a daily power-on time and a daily power-off time for the current device, plus
 * an on/off switch, and send them through the presenter. initView fills the two time labels and
 * the switch image from the "childs" preferences. Tapping a row opens a time picker that writes
 * HH:mm back into its label, and tapping the switch flips "open_alarm" in the preferences at once.
 * The title bar's right text sends the labels and the switch state. OpenShutDownSetSuccess stores
 * the two times and closes the screen, so saved times change only after a successful send, while
 * the switch is saved on every tap.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.sunday.common.cache.SharePerferenceHelper;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.OpenShutDownPresenter;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;
import finn.zyxh.tqgz.smartschoolbadge.view.CustomDatePicker;

/**
 * 开关机时间设置
 */
public class OpenShutDownActivity extends BKMVPActivity<OpenShutDownPresenter> implements BaseTitleBar.TitleBarOnClickListener {

    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.ll_shutdown_open)
    LinearLayout llShutdownOpen;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.ll_shutdown_switch)
    LinearLayout llShutdownSwitch;
    @BindView(R.id.ll_open_time)
    LinearLayout llOpenTime;
    @BindView(R.id.ll_close_time)
    LinearLayout llCloseTime;

    /**
     * Pickers passed to initDatePicker, which builds a picker when the argument it gets is null.
     */
    CustomDatePicker closeDatePicker, openDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openshutdownset);
        // Binding must follow setContentView so the views it looks up already exist.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        mTitleBar.setTitleText(R.string.openshutdownset);
        mTitleBar.setRightText(R.string.sure);
        mTitleBar.setRightTextVisibility(View.VISIBLE);
        mTitleBar.setClickListener(this);

        // A missing key reads as off, so on first use the switch shows off.
        boolean openAlarm = SharePerferenceHelper.createSharePerference("childs").getBoolean("open_alarm", false);
        ivSwitch.setImageResource(openAlarm ? R.drawable.switch1_on : R.drawable.switch1_off);
        String openTime = SharePerferenceHelper.createSharePerference("childs").getString("open_time", "");
        // An empty value means no time was saved yet, so the label keeps the text from the layout.
        if (!TextUtils.isEmpty(openTime)) {
            tvOpenTime.setText(openTime);
        }
        String closeTime = SharePerferenceHelper.createSharePerference("childs").getString("close_time", "");
        if (!TextUtils.isEmpty(closeTime)) {
            tvCloseTime.setText(closeTime);
        }
    }

    @Override
    public OpenShutDownPresenter initPresenter(Context context) {
        return new OpenShutDownPresenter(context);
    }

    @Override
    public void onLeftIconClick(View view) {
        finish();
    }

    @Override
    public void onLeftTextClick(View view) {
    }

    @Override
    public void onRightIconClick(View v) {
    }

    @Override
    public void onTimeSelectClick(View v) {
    }

    @Override
    public void onRightTextClick(View v) {
        // Without a selected device or a device id, nothing is sent and no message is shown.
        if (DeviceHelper.instance().getCurrentDev() == null || DeviceHelper.instance().getCurrentDev().getDid() == null) {
            return;
        }
        // The switch state is read from preferences rather than from the image; the iv_switch
        // handler keeps the two in step.
        boolean isOpenAlarm = SharePerferenceHelper.createSharePerference("childs").getBoolean("open_alarm", false);
        // Arguments are device id, close time, close mode, open time, open mode. Both modes are 1
        // when the switch is on and 2 when it is off, so the two times are always enabled or
        // disabled together.
        getPresenter().openShutDownSet(DeviceHelper.instance().getCurrentDev().getDid(), tvCloseTime.getText().toString(),
                isOpenAlarm ? 1 : 2,
                tvOpenTime.getText().toString(),
                isOpenAlarm ? 1 : 2);
    }

    public void OpenShutDownSetSuccess() {
        // Times are persisted only here, after success, and they are taken from whatever the
        // labels show.
        SharePerferenceHelper.createSharePerference("childs").putString("open_time", tvOpenTime.getText().toString());
        SharePerferenceHelper.createSharePerference("childs").putString("close_time", tvCloseTime.getText().toString());
        ToastUtils.showToast(this, getResources().getString(R.string.openshutdownsetsuccess));
        finish();
    }

    public void showMsg(String msg) {
        ToastUtils.showToast(this, getResources().getString(R.string.openshutdownsetfail));
    }

    @OnClick({R.id.ll_open_time, R.id.ll_close_time, R.id.iv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_open_time:
                initDatePicker(openDatePicker, tvOpenTime, true);
                break;
            case R.id.ll_close_time:
                initDatePicker(closeDatePicker, tvCloseTime, false);
                break;
            case R.id.iv_switch:
                // Toggling writes straight to preferences, so the new state sticks even if the
                // user leaves without pressing the confirm text.
                SharePerferenceHelper manager = SharePerferenceHelper.createSharePerference("childs");
                boolean isOpen = manager.getBoolean("open_alarm", false);
                if (isOpen) {
                    ivSwitch.setImageResource(R.drawable.switch1_off);
                    manager.putBoolean("open_alarm", false);
                } else {
                    ivSwitch.setImageResource(R.drawable.switch1_on);
                    manager.putBoolean("open_alarm", true);
                }
                break;
        }
    }

    private void initDatePicker(CustomDatePicker datePicker, TextView tv, boolean isOpenTime) {
        String beginTime;
        // A label such as 07:30 becomes 2013-01-01 07:30 so the picker gets a full date-time. An
        // empty label starts the picker at the current time instead.
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            beginTime = "2013-01-01 " + tv.getText().toString();
        } else {
            beginTime = CalendarUtil.getAllCurrentTime();
        }
        if (datePicker == null) {
            // The picker accepts 2010-01-01 01:00 to 2045-01-01 01:00 as its range. Only the time
            // part of the result reaches the label.
            datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) {
                    // Keeps the last five characters, which are the HH:mm part: 2013-01-01 07:30
                    // gives 07:30.
                    String nowDate = time.substring(time.length() - 5, time.length());
                    tv.setText(nowDate);
                }
            }, "2010-01-01 01:00", "2045-01-01 01:00", false, true, false);
            datePicker.showSpecificTime(true);
            datePicker.setIsLoop(false);
        }
        datePicker.show(beginTime);
    }

    /**
     * Loading helpers: this one hides the progress dialog, and showAddLoading shows it with a
     * submitting message.
     */
    public void dismissDialog() {
        dismissProgressDialog();
    }

    public void showAddLoading() {
        showCustomLoading("正在提交");
    }
}
