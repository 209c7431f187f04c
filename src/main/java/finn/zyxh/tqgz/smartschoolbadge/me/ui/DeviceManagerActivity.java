/*
 * Shows the device management screen for the device held by DeviceHelper, and forwards user
 * actions to DeviceManagerPresenter. initView asks the presenter for the battery and status data
 * when a current device with a non-empty id exists, and shows the lock row only for one device
 * type. Menu rows open other screens or dialogs: the unbind dialog calls deleteDevice and the
 * shutdown dialog calls remoteShutDown. The public methods further down put results on screen.
 * deleteDeviceSuccess also posts an EventBus action and leaves the screen, and showData fills the
 * labels, including an expiry derived from the activation time.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.sunday.common.utils.StatusBarUtil;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.MacWIfiActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.ElectricQuantityInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.DeviceManagerPresenter;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;
import finn.zyxh.tqgz.smartschoolbadge.view.CustomDatePicker;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.BaseDialog;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.ExitMenuDialog;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.MyDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Field views are injected by ButterKnife in onCreate, so none of them may be touched before bind
 * runs.
 */
public class DeviceManagerActivity extends BKMVPActivity<DeviceManagerPresenter> {
    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.tv_eq)
    TextView tvEq;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_activation_time)
    TextView tvActivationTime;
    @BindView(R.id.ll_shutdown_away)
    LinearLayout llShutdownAway;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_dev_imei)
    TextView tvDevImei;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.ll_tupe_lock)
    LinearLayout llTupeLock;
    /**
     * Created once in initView and reused for every unbind request; releaseDialog sets it to null.
     */
    private ExitMenuDialog unBindDialog;
    CustomDatePicker openDatePicker, closeDatePicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manager);
        // Binding must follow setContentView, because the lookups search the layout that call
        // inflates.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, null);
        // Sizes the placeholder view to the status bar height so content starts below the
        // translucent status bar set just above.
        fakeStatusBar.getLayoutParams().height=StatusBarUtil.getStatusBarHeight(this)  ;
    }

    @Override
    public DeviceManagerPresenter initPresenter(Context context) {
        return new DeviceManagerPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        hiddenTitleBar();
        initUnbindDialog();
        // The device id is required for the request; without a current device or with an empty id,
        // only a toast is shown and no data is loaded.
        if(DeviceHelper.instance().getCurrentDev()!=null&& !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())){
            getPresenter().getElectricQuantity(DeviceHelper.instance().getCurrentDev().getDid());
        }else{
            ToastUtils.showToast(this,getResources().getString(R.string.adddevicefirst));
        }

        // A second check is needed because the branch above falls through; with no device the lock
        // row keeps its layout visibility.
        if(DeviceHelper.instance().getCurrentDev()==null){
            return;
        }
        //这里根据设备不同显示不同选项
        if(DeviceHelper.instance().getCurrentDev().getType()!=5){
            llTupeLock.setVisibility(View.GONE);
        }else{
            llTupeLock.setVisibility(View.VISIBLE);

        }
    }

    private void initUnbindDialog() {
        unBindDialog = new ExitMenuDialog(this);
        unBindDialog.setTitle("解除绑定");
        unBindDialog.setContent("解除绑定将删除其设备的所有数据");
        unBindDialog.setConfirmTextColor(getResources().getColor(R.color.style_blue));
        unBindDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int whichBtn) {
                // Button 2 is the only button that triggers work, and the delete runs only when a
                // device id and a logged-in user are both present.
                if (whichBtn == 1) {

                } else if (whichBtn == 2) {
                    //confirm
                    if(DeviceHelper.instance().getCurrentDev()!=null&&
                            !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())&&
                            UserHelper.instance().getUser()!=null){
                        // The outcome comes back through deleteDeviceSuccess or showMsg, not
                        // through this call.
                        getPresenter().deleteDevice(DeviceHelper.instance().getCurrentDev().getDid(),
                                UserHelper.instance().getUser().getId());
                    }else{
                        ToastUtils.showToast(DeviceManagerActivity.this,getResources().getString(R.string.adddevicefirst));
                    }

                }
            }
        });
    }

    /**
     * One handler serves every row listed here; the binding class routes each row's click to it
     * with the clicked view, and the switch picks the action by view id.
     */
    @OnClick({R.id.ll_loaction, R.id.ll_tupe_lock,R.id.ll_member, R.id.ll_activation_time, R.id.ll_unbind, R.id.ll_open_shutdown,R.id.ll_shutdown_away})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_loaction:
                openActivity(LocationModelActivity.class);
                break;
            case R.id.ll_tupe_lock:
                openActivity(SleepModeActivity.class);
                break;
            case R.id.ll_member:
                openActivity(MacWIfiActivity.class);

                break;
            case R.id.ll_activation_time:

                break;
            case R.id.ll_unbind:
                showUnbindDialog();
                break;
            case R.id.ll_open_shutdown:
                openActivity(OpenShutDownActivity.class);
                break;
            case R.id.ll_shutdown_away:
                // The shutdown confirmation is built fresh on every click. Only the first
                // listener's single-argument onClick does anything: it sends the remote shutdown
                // for the current device when its id is non-null.
                MyDialog dialog4 = new MyDialog(DeviceManagerActivity.this,  getResources().getString(R.string.sure), null,
                        getResources().getString(R.string.cancel),new MyDialog.OnClickDialogListener() {

                    @Override
                    public void onClick(MyDialog mdialog) {
                        if(DeviceHelper.instance().getCurrentDev()!=null&&DeviceHelper.instance().getCurrentDev().getDid()!=null){
                            getPresenter().remoteShutDown(DeviceHelper.instance().getCurrentDev().getDid());
                        }

                    }

                    @Override
                    public void onClick(MyDialog mdialog, String content) {

                    }
                },null,new MyDialog.OnClickDialogListener() {

                    @Override
                    public void onClick(MyDialog mdialog) {

                    }

                    @Override
                    public void onClick(MyDialog mdialog, String content) {

                    }
                });
                LayoutInflater inflater4 = LayoutInflater.from(this);
                // The inflated layout becomes the dialog body; it has no parent, so it is passed
                // null.
                View select_del_pic4 = inflater4.inflate(R.layout.dialog_longrange_shutdown, null);

                dialog4.setView(select_del_pic4);
                dialog4.show();
                break;
        }
    }

    /**
     * 初始化日期选择控件
     */

    private void initDatePicker(CustomDatePicker datePicker, final TextView textView) {
        // The text view holds only an hour and minute, so a fixed date is put in front to give the
        // picker a full date-time string. When the text is empty, the current time is used
        // instead.
        String time = "";
        if (!TextUtils.isEmpty(textView.getText().toString())) {
            time = "2013-01-01 " + textView.getText().toString();
        } else {
            time = CalendarUtil.getAllCurrentTime();
        }
        if (datePicker == null) {

            // The range strings bound what the picker can select; the handler keeps only the last
            // five characters of the result, e.g. a selection ending in "08:30" puts "08:30" in
            // the text view.
            datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    String times = time.substring(time.length() - 5, time.length());
                    textView.setText(times);

                }
            }, "2010-01-01 01:00", "2045-01-01 01:00", false, true, false);

            datePicker.showSpecificTime(true); // 显示时和分
            datePicker.setIsLoop(false); // 不允许循环滚动
        }
        datePicker.show(time);

    }

    /**
     * Dismissing first and then showing again means a repeated tap re-displays the same dialog
     * instead of stacking a second one.
     */
    private void showUnbindDialog() {
        if (unBindDialog != null && unBindDialog.isShowing()) {
            unBindDialog.dismiss();
        }
        unBindDialog.show();
    }



    /**
     * Called from onDestroy so the dialog is not left attached to a finished activity.
     */
    private void releaseDialog() {
        if (unBindDialog != null && unBindDialog.isShowing()) {
            unBindDialog.dismiss();
            unBindDialog = null;
        }
    }

    public void deleteDeviceSuccess(){
        ToastUtils.showToast(this,getResources().getString(R.string.deleteDeviceSuccess));
        // The action is posted before back() so that subscribers hear about the deletion as this
        // screen closes.
        EventBus.getDefault().post(Action.ACTION_DELETE_DEVICE_SUCCESS);
        back();
    }

    public void remoteShutDownSuccess(){
        ToastUtils.showToast(this,getResources().getString(R.string.sendremoteshutdownsuccess));
    }


    /**
     * Labels for empty fields keep their previous text, but the relation label is always
     * overwritten with a set or not-set state based on whether a local MAC is present.
     */
    public void showData(ElectricQuantityInfo info){
        //剩余电量
        if(!TextUtils.isEmpty(info.getElectricQuantity())){
            tvEq.setText(info.getElectricQuantity());
        }
        //激活时间
        String activeTime = CalendarUtil.webRetTimeToStandTime(info.getDatetime());
        if(!TextUtils.isEmpty(activeTime)){
            tvActivationTime.setText(activeTime);
        }

        if(!TextUtils.isEmpty(info.getLocalMac())){
            tvRelation.setText("已设置");
        }else{
            tvRelation.setText("未设置");
        }
        //到期时间
        String[] split = activeTime.split(" ");
        if(split.length==2){
            String expireTime =   CalendarUtil.getExpireDate(split[0],2)+" "+split[1];
            tvExpireTime.setText(expireTime);
        }

        //更新时间
        if(!TextUtils.isEmpty(info.getUpdateTime())){
            /**
             * {$update_time}更新
             */
           tvTime.setText(getResources().getString(R.string.updateat)+ CalendarUtil.webRetTimeToStandTime(info.getUpdateTime()));
        }
       //设备imei
        if(!TextUtils.isEmpty(info.getDeviceId())){
            tvDevImei.setText(info.getDeviceId());
        }
    }

    public void showMsg(String msg){
        ToastUtils.showToast(this,msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a result whose request code and result code are both 4098 updates the relation
        // label, and only when it carries data.
        if(requestCode==4098&&resultCode==4098){
            if(data==null){
                return;
            }
            String name=data.getStringExtra("bundle_relation_name");
            tvRelation.setText(name);
        }
    }

    @Override
        protected void onDestroy() {
            super.onDestroy();
            // The dialog is released after the superclass teardown.
            releaseDialog();

    }
}
