/*
 * Edits the sleep window for the current device: two time labels set with CustomDatePicker and an
 * on/off switch kept in openalarm. initView asks LooperSetPresenter for the device's saved state.
 * SelctSleepStateSuccess splits the stored "start-end" string into the labels and sets the switch.
 * The title bar's "完成" action checks the labels and the current device, then sends them through
 * AddSleepState; AddSleepStateSuccess shows a toast and closes the screen. Both the save action
 * and the switch refuse an empty or identical pair of times.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.me.bean.SleepMode;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.LooperSetPresenter;
import finn.zyxh.tqgz.smartschoolbadge.view.CustomDatePicker;

public class SleepModeActivity extends BKMVPActivity<LooperSetPresenter> {
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    /**
     * Passed to initDatePicker for both labels.
     */
    CustomDatePicker startDatePicker;
    /**
     * Switch state: sent as 1 when on and 2 when off, and set back to true on load only when
     * getTurnOffstop() is 1.
     */
    boolean openalarm = false;
    private String Timer = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_mode);
    }

    @Override
    public LooperSetPresenter initPresenter(Context context) {
        return new LooperSetPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("休眠模式");
        mTitleBar.showRightText();
        mTitleBar.showRightTextOnClick("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same three time checks also guard the switch. The device check comes last,
                // so label errors are reported first.
                if(TextUtils.isEmpty(tvStartDate.getText())){
                    toast("请设置开始时间");
                    return;
                }
                if(TextUtils.isEmpty(tvEndDate.getText())){
                    toast("请设置结束时间");
                    return;
                }
                if(tvStartDate.getText().equals(tvEndDate.getText())){
                    toast("时间不得重复");
                    return;
                }
                if(DeviceHelper.instance().getCurrentDev() == null){
                    toast(getResources().getString(R.string.adddevicefirst));
                    return;
                }
                // Example: start "22:00", end "06:30" with the switch on sends "22:00-06:30" with
                // state 1. The device id goes through Integer.parseInt, so a non-numeric id throws
                // here.
                getPresenter().AddSleepState(Integer.parseInt(DeviceHelper.instance().getCurrentDev().getDid()),tvStartDate.getText() + "-" + tvEndDate.getText(), openalarm ? 1 : 2,true);
            }
        });
        // Only the left icon and the right text take action here: the left icon closes the screen
        // and the right text opens LeaveRecordListActivity.
        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                SleepModeActivity.this.back();
            }

            @Override
            public void onLeftTextClick(View v) {

            }

            @Override
            public void onRightTextClick(View v) {
                openActivity(LeaveRecordListActivity.class);
            }

            @Override
            public void onRightIconClick(View v) {
            }

            @Override
            public void onTimeSelectClick(View v) {

            }
        });
        // Without a current device, only a toast is shown and no load request is made, so the
        // labels stay empty.
        if(DeviceHelper.instance().getCurrentDev() == null){
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));
        }else {
            if(getPresenter() != null)
            getPresenter().SelctSleepState(Integer.parseInt(DeviceHelper.instance().getCurrentDev().getDid()),true);
        }
    }
    @OnClick({R.id.v_start_bg, R.id.v_end_bg, R.id.iv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                if(TextUtils.isEmpty(tvStartDate.getText())){
                    toast("请设置开始时间");
                    return;
                }
                if(TextUtils.isEmpty(tvEndDate.getText())){
                    toast("请设置结束时间");
                    return;
                }
                if(tvStartDate.getText().equals(tvEndDate.getText())){
                    toast("时间不得重复");
                    return;
                }

                // Flipping the switch changes only local state and the image. Nothing is sent
                // until the save action.
                if (openalarm) {
                    openalarm = false;
                } else {
                    openalarm = true;
                }
                ivSwitch.setImageResource(openalarm ? R.drawable.switch1_on : R.drawable.switch1_off);
                break;
            case R.id.v_end_bg:
                initDatePicker(startDatePicker, tvEndDate);
                break;
            case R.id.v_start_bg:
                initDatePicker(startDatePicker, tvStartDate);
                break;
            default:
                break;
        }
    }

    private void initDatePicker(CustomDatePicker datePicker, TextView currentTv) {
        String time = currentTv.getText().toString();
        // A label shorter than five characters, such as an empty one, opens the picker at 09:00.
        if (time.length() < 5) time = "09:00";

        if (datePicker == null) {
            // The handler keeps the text after the first space of the picked value, so "2010-01-01
            // 22:30" sets the label to "22:30".
            datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    currentTv.setText(time.split(" ")[1]);
                }
            }, "2010-01-01 01:00", "2045-01-01 01:00");
            datePicker.showSpecificTime(true); // 显示时和分
            datePicker.setIsLoop(false); // 不允许循环滚动
        }
        // The date part is fixed and lies inside the picker's range; only the time part matters.
        datePicker.show("2010-01-01 " + time);
    }
    public void SelctSleepStateSuccess(SleepMode devIndexs){
        dismissProgressDialog();
        if(null == devIndexs)return;
        // Example: "22:00-06:30" has 11 characters and gives "22:00" and "06:30". A value shorter
        // than 10 characters leaves both labels unchanged.
        if(devIndexs.getTurnOffTime().length() >= 10) {
            tvStartDate.setText(devIndexs.getTurnOffTime().substring(0, 5));
            tvEndDate.setText(devIndexs.getTurnOffTime().substring(6));
        }
        if(devIndexs.getTurnOffstop() == 1){
            openalarm = true;
        }else{
            openalarm = false;
        }
        ivSwitch.setImageResource(openalarm ? R.drawable.switch1_on : R.drawable.switch1_off);
    }

    public void AddSleepStateSuccess(SleepMode devIndexs){
        dismissProgressDialog();
        toast("设置成功");
        // A successful save closes the screen right after the toast.
        back();
    }


    public void showAddLoading(boolean tag){
        // Shows the loading indicator only when tag is true. Nothing here hides it;
        // dismissProgressDialog in the result methods does that.
        if(tag)
            showLoading();
    }

    public void showMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }
}
