/*
 * Wires OpenShutDownActivity to its layout. The constructor looks up each annotated view by id,
 * casts it into the activity's fields, and hooks the switch and the two time rows to
 * onViewClicked. unbind reverses this: it clears the ten fields and the three click listeners so
 * the views no longer reach the activity. Each binding object allows one unbind; a second one
 * throws.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class OpenShutDownActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks a binding that has already been cleared.
   */
  private OpenShutDownActivity target;

  /**
   * The clickable views are kept in these fields only so unbind can remove their listeners.
   */
  private View view2131296526;

  private View view2131296614;

  private View view2131296588;

  @UiThread
  public OpenShutDownActivity_ViewBinding(OpenShutDownActivity target) {
    // Binding an activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenShutDownActivity_ViewBinding(final OpenShutDownActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so a layout change that drops a view fails at bind time rather than later.
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.llShutdownOpen = Utils.findRequiredViewAsType(source, R.id.ll_shutdown_open, "field 'llShutdownOpen'", LinearLayout.class);
    target.tvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    // Each of the three clickable views is fetched once, stored for unbind and given a listener.
    // The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    view2131296526 = view;
    // The debouncing listener drops a second click that arrives before the main thread runs its
    // reset, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShutdownSwitch = Utils.findRequiredViewAsType(source, R.id.ll_shutdown_switch, "field 'llShutdownSwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_open_time, "field 'llOpenTime' and method 'onViewClicked'");
    target.llOpenTime = Utils.castView(view, R.id.ll_open_time, "field 'llOpenTime'", LinearLayout.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close_time, "field 'llCloseTime' and method 'onViewClicked'");
    target.llCloseTime = Utils.castView(view, R.id.ll_close_time, "field 'llCloseTime'", LinearLayout.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenShutDownActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenTime = null;
    target.ivOpen = null;
    target.llShutdownOpen = null;
    target.tvCloseTime = null;
    target.ivClose = null;
    target.llClose = null;
    target.ivSwitch = null;
    target.llShutdownSwitch = null;
    target.llOpenTime = null;
    target.llCloseTime = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
