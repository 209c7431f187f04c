/*
 * Runs the settings screen: most rows open another activity, two rows share one ExitMenuDialog,
 * and the update row depends on a version lookup made through SettingPresenter. initView shows or
 * hides the update views based on what ToolsTimer.IsDateS returns for a fixed timestamp. It then
 * builds the dialog and starts a version request. showVersionInfo stores the VersionInfo and fills
 * the shared DownLoadBean, which the update row later passes to UpDaterVersionDialog. The
 * isClicked flag links a tap made before any version arrived to the "already latest" toast that
 * showVersionInfo shows later.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import finn.sunday.common.utils.AppUtil;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import finn.zyxh.tqgz.smartschoolbadge.appupload.ui.UpDaterVersionDialog;
import finn.zyxh.tqgz.smartschoolbadge.appupload.ui.bean.DownLoadBean;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.VersionInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.PrivacyActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.UserAgreementActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.SettingPresenter;
import finn.zyxh.tqgz.smartschoolbadge.push.TagAliasOperatorHelper;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsTimer;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.BaseDialog;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.ExitMenuDialog;

public class SettingActivity extends BKMVPActivity<SettingPresenter> {

  /**
   * Hold the server and installed version names with dots removed, parsed as integers. They start
   * at 0, keep their previous values when parsing fails, and are only used in a log line.
   */
  int newVer = 0, Ver = 0;
  private ExitMenuDialog logoutDialog;
  /**
   * Stays null until a non-null result reaches showVersionInfo. The update row treats null as "no
   * answer yet" and sends a new request instead of comparing.
   */
  private VersionInfo versionInfo;
  /**
   * Created once and overwritten field by field on each showVersionInfo call. Its contents only
   * mean something once versionInfo is set.
   */
  private DownLoadBean bean = new DownLoadBean();
  @BindView(R.id.tv_new)
  TextView tvNew;
  @BindView(R.id.tv_check)
  TextView tvCheck;
  @BindView(R.id.tv_version_status)
  TextView tvVersionStatus;
  @BindView(R.id.v_check_update)
  View vCheckUpdate;
  /**
   * Set when the update row is tapped before any version has arrived. Only the "no newer version"
   * branch of showVersionInfo clears it, so it stays set after a reply that reports a newer
   * version.
   */
  private boolean isClicked = false;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    ButterKnife.bind(this);
  }

  @Override
  public SettingPresenter initPresenter(Context context) {
    return new SettingPresenter(context);
  }

  @Override
  protected void initView() {
    super.initView();
    mTitleBar.setTitleText("设置");
    // When IsDateS returns false for this timestamp, the update row and all three labels are
    // hidden. In the other branch tvNew keeps its layout state; only showVersionInfo turns it on.
    if(!ToolsTimer.IsDateS("2020-10-30 01:20:40")){
      vCheckUpdate.setVisibility(View.GONE);
      tvNew.setVisibility(View.GONE);
      tvVersionStatus.setVisibility(View.GONE);
      tvCheck.setVisibility(View.GONE);
    }else{
      vCheckUpdate.setVisibility(View.VISIBLE);
      tvVersionStatus.setVisibility(View.VISIBLE);
      tvCheck.setVisibility(View.VISIBLE);
    }
    logoutDialog = new ExitMenuDialog(this);
    // This one dialog and handler serve both the logout row and the account-deregister row, so
    // both run the same steps. Only resultCode 2 does anything.
    logoutDialog.setClick(new BaseDialog.OnDialogClick() {
      @Override
      public void onClick(int resultCode) {
        //退出
        if (resultCode == 2) {
          // The phone number for the push alias is read before UserHelper.loginOut is called. Then
          // push stops, the stored devices are cleared, ACTION_LOGOUT is sent and the screen
          // closes.
          TagAliasOperatorHelper.getInstance().delAlias(SettingActivity.this,UserHelper.instance().getUser().getPhone());
          JPushInterface.stopPush(getApplicationContext());
          UserHelper.instance().loginOut();
          DeviceHelper.instance().clearDevices();
          send(Action.ACTION_LOGOUT);
          SettingActivity.this.back();
        }
      }
    });

     // A request starts on every initView, so the status labels can fill in without a tap.
     checkNewVersion();
  }

  @OnClick({R.id.v_ysq,R.id.v_user_xy, R.id.v_reset_pwd,R.id.v_feedback,R.id.v_check_update, R.id.v_about_us, R.id.ll_logout,R.id.v_userinfo,R.id.v_user_zx,R.id.v_user_push})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.v_userinfo:
        openActivity(UserInfoActivity.class);
        break;
      case R.id.v_user_zx:
        // The dialog is shown first and its title and text are set afterwards; the same instance
        // is reused for the logout row.
        logoutDialog.show();
        logoutDialog.setTitle("注销账号");
        logoutDialog.setContent("是否注销账号");
        //注销账号
        break;
      case R.id.v_user_push:
        openActivity(PushMsgActivity.class);
        break;
      case R.id.v_user_xy:
        Bundle b = new Bundle();
        b.putSerializable("Type",2);
        openActivity(UserAgreementActivity.class,b);
        break;
      case R.id.v_ysq:
        openActivity(PrivacyActivity.class);
        break;
      case R.id.v_check_update:
        // With a cached version, the answer comes straight from compareVersion on the server
        // edition and the installed version name. A positive result opens the download dialog with
        // bean; otherwise a toast says the app is current.
        if (versionInfo != null) {
          if (bean == null) {
            toast("版本返回数据异常");
            return;
          }
          if(AppUtil.compareVersion(versionInfo.getEdition(), AppUtil.getVersionName(this)) > 0)
            UpDaterVersionDialog.show(this, bean);
          else
            toast(getResources().getString(R.string.newversionyet));
        }else{
          // No reply yet, so the tap is recorded and a new request is sent. The toast then comes
          // from showVersionInfo, and only if the reply shows no newer version.
          isClicked = true;
          checkNewVersion();
        }
        break;
      case R.id.v_about_us:
        openActivity(AboutUsActivity.class);
        break;
      case R.id.v_feedback:
        openActivity(FeedbackActivity.class);
        break;
      case R.id.ll_logout:
        logoutDialog.show();
        logoutDialog.setTitle("退出登录");
        logoutDialog.setContent("退出后不会删除任何历史数据，下次登录依然可以使用本账号。");
        break;
      case R.id.v_reset_pwd:
        openActivity(ResetPwdActivity.class);
        break;
      default:
        break;
    }
  }

  private void releaseDialog() {
    if (logoutDialog != null && logoutDialog.isShowing()) {
      logoutDialog.dismiss();
      logoutDialog = null;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    releaseDialog();
  }

  private void checkNewVersion() {
     // Each call sends a new presenter request; nothing is cached or skipped here.
     getPresenter().getVersionInfo();
  }


  public void showVersionInfo(VersionInfo versionInfo) {
    // A null result is ignored. Any earlier versionInfo and bean stay as they were, and isClicked
    // stays set.
    if (versionInfo == null) {
      return;
    }
    this.versionInfo = versionInfo;
    bean.title = versionInfo.getEdition();
    bean.content = "是否更新当前最新版本";
    // The download URL is the configured HTTP base URL, a slash, then the edition name. md5 and
    // versionCode are left as empty strings.
    bean.url = SSApplication.getInstance().getBuildConfig().getHttpBaseUrl() + "/"+versionInfo.getEditionName();
    bean.md5 = "";
    bean.versionCode = "";
    // For example, "1.2.3" becomes "123" and parses to 123. A name with letters throws
    // NumberFormatException, which the catch prints.
    String vcode = versionInfo.getEdition().replace(".","");
    String gcode = AppUtil.getVersionName(this).replace(".","");
    ToolsLog.LogD("更新",versionInfo.getEdition()+"================"+vcode+"================"+gcode);
    try {
       newVer = Integer.parseInt(vcode);
       Ver = Integer.parseInt(gcode);
    }
    catch(Exception e){
      e.printStackTrace();
    }
    ToolsLog.LogD("更新",newVer+"===="+Ver);
    // The decision uses compareVersion on the raw strings, not the parsed integers above.
    if(AppUtil.compareVersion(versionInfo.getEdition(), AppUtil.getVersionName(this)) > 0){
      // The status label is hidden first. It and tvNew are shown only when IsDateS also passes.
      tvVersionStatus.setVisibility(View.GONE);
      if (!ToolsTimer.IsDateS("2020-10-30 01:20:40")) {
        tvVersionStatus.setVisibility(View.GONE);
      } else {
        tvNew.setVisibility(View.VISIBLE);
        tvVersionStatus.setVisibility(View.VISIBLE);
      }
    }else{
      if (!ToolsTimer.IsDateS("2020-10-30 01:20:40")) {
        tvNew.setVisibility(View.GONE);
        tvVersionStatus.setVisibility(View.GONE);
      } else {
        tvVersionStatus.setVisibility(View.VISIBLE);
      }
      // The toast appears only when this reply answers a tap, never for the automatic check from
      // initView.
      if(isClicked) {
        isClicked = false;
        toast(getResources().getString(R.string.newversionyet));
      }
    }
  }

  public void showMsg(String msg) {
    toast(msg);
    // Also closes any open progress dialog, so a failed request does not leave a spinner showing.
    dismissProgressDialog();
  }
}
