/*
 * Looks up the fake status-bar view and the title bar in the given root view and stores them on
 * the activity. A missing view fails with the quoted field description. unbind nulls both fields
 * and can run only once per binding.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.zyxh.tqgz.smartschoolbadge.R;

public class ScanDeviceIDActivity_ViewBinding implements Unbinder {
  private ScanDeviceIDActivity target;

  @UiThread
  public ScanDeviceIDActivity_ViewBinding(ScanDeviceIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDeviceIDActivity_ViewBinding(ScanDeviceIDActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.btbTitleBar = Utils.findRequiredViewAsType(source, R.id.btb_title_bar, "field 'btbTitleBar'", BaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDeviceIDActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.btbTitleBar = null;
  }
}
