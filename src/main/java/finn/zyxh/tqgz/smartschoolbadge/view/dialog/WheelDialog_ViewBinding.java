/*
 * ButterKnife binder for WheelDialog: it fills the dialog's cancel, complete and tip text views
 * and its LoopView from a source view, and unbind clears them again.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weigan.loopview.LoopView;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class WheelDialog_ViewBinding implements Unbinder {
  private WheelDialog target;

  @UiThread
  public WheelDialog_ViewBinding(WheelDialog target) {
    // Without an explicit source, the dialog window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelDialog_ViewBinding(WheelDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, and names the field
    // in its message.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvComplate = Utils.findRequiredViewAsType(source, R.id.tv_complate, "field 'tvComplate'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.lvWheel = Utils.findRequiredViewAsType(source, R.id.lv_wheel, "field 'lvWheel'", LoopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvComplate = null;
    target.tvTip = null;
    target.lvWheel = null;
  }
}
