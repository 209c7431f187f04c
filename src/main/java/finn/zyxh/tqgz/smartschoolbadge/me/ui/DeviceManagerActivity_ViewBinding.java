/*
 * Connects DeviceManagerActivity's annotated fields and click handler to views in a given root
 * view. Each field lookup fails right away if the id is missing. Rows that are click targets get a
 * debouncing listener that forwards to onViewClicked, and the clicked views are kept here so
 * unbind can detach them. unbind is the reverse step: it clears the activity's fields and
 * listeners, and it can run only once.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.zyxh.tqgz.smartschoolbadge.R;

public class DeviceManagerActivity_ViewBinding implements Unbinder {
  private DeviceManagerActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener, including rows
   * the activity holds no field for.
   */
  private View view2131296606;

  private View view2131296633;

  private View view2131296583;

  private View view2131296609;

  private View view2131296631;

  private View view2131296613;

  private View view2131296623;

  @UiThread
  public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManagerActivity_ViewBinding(final DeviceManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.tvEq = Utils.findRequiredViewAsType(source, R.id.tv_eq, "field 'tvEq'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvActivationTime = Utils.findRequiredViewAsType(source, R.id.tv_activation_time, "field 'tvActivationTime'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field, then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.ll_shutdown_away, "field 'llShutdownAway' and method 'onViewClicked'");
    target.llShutdownAway = Utils.castView(view, R.id.ll_shutdown_away, "field 'llShutdownAway'", LinearLayout.class);
    view2131296623 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a double tap cannot open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvDevImei = Utils.findRequiredViewAsType(source, R.id.tv_dev_imei, "field 'tvDevImei'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tupe_lock, "field 'llTupeLock' and method 'onViewClicked'");
    target.llTupeLock = Utils.castView(view, R.id.ll_tupe_lock, "field 'llTupeLock'", LinearLayout.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for their click are not stored on the activity, only in this class for
    // later cleanup.
    view = Utils.findRequiredView(source, R.id.ll_loaction, "method 'onViewClicked'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member, "method 'onViewClicked'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activation_time, "method 'onViewClicked'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unbind, "method 'onViewClicked'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_shutdown, "method 'onViewClicked'");
    view2131296613 = view;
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
    DeviceManagerActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from this layout.
    target.titleBar = null;
    target.fakeStatusBar = null;
    target.tvEq = null;
    target.tvTime = null;
    target.tvActivationTime = null;
    target.llShutdownAway = null;
    target.tvRelation = null;
    target.tvDevImei = null;
    target.tvExpireTime = null;
    target.llTupeLock = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
  }
}
