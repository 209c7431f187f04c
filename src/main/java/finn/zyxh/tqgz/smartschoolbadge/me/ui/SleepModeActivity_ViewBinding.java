/*
 * Binds SleepModeActivity's two time labels and the switch image to its fields, and routes taps on
 * the switch and on both background views to onViewClicked. Lookups use ButterKnife's
 * required-view helpers, which throw if an id is absent under source; the one-argument constructor
 * searches the whole window through the decor view. The three clicked views are kept in fields so
 * unbind can remove their listeners. unbind may run only once.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class SleepModeActivity_ViewBinding implements Unbinder {
  private SleepModeActivity target;

  private View view2131296526;

  private View view2131297092;

  private View view2131297059;

  @UiThread
  public SleepModeActivity_ViewBinding(SleepModeActivity target) {
    // The decor view makes the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepModeActivity_ViewBinding(final SleepModeActivity target, View source) {
    this.target = target;

    View view;
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    // iv_switch is fetched as a plain View for its listener, then cast and checked as an ImageView
    // before it is stored in ivSwitch.
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two background views are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.v_start_bg, "method 'onViewClicked'");
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_end_bg, "method 'onViewClicked'");
    view2131297059 = view;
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
    SleepModeActivity target = this.target;
    // A second unbind throws immediately because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.ivSwitch = null;

    // Listeners are detached before the fields are cleared, so no view keeps a reference back to
    // the activity.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
