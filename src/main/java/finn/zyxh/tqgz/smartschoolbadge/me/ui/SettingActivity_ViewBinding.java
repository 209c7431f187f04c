/*
 * Binds SettingActivity's three labels and the update row to its fields, and routes taps on ten
 * views to its single onViewClicked. The two-argument constructor looks each id up under source;
 * ButterKnife's Utils.findRequiredView throws when a required view is absent, and the description
 * string names the field or method in that error. The one-argument form searches the whole window
 * through the decor view. Each clickable view is kept in its own field so that unbind can remove
 * its listener. unbind clears target first, so a second call fails.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also what detects a second unbind.
   */
  private SettingActivity target;

  /**
   * Each of these fields holds one clicked view only so unbind can detach its listener later.
   * Fields and lookups pair up in the order they appear.
   */
  private View view2131297049;

  private View view2131297106;

  private View view2131297098;

  private View view2131297084;

  private View view2131297060;

  private View view2131297047;

  private View view2131296608;

  private View view2131297100;

  private View view2131297099;

  private View view2131297097;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Using the decor view as source means the lookups search every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The three labels are bound only as fields and get no click handling.
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvVersionStatus = Utils.findRequiredViewAsType(source, R.id.tv_version_status, "field 'tvVersionStatus'", TextView.class);
    // The update row is the only view bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.v_check_update, "field 'vCheckUpdate' and method 'onViewClicked'");
    target.vCheckUpdate = view;
    view2131297049 = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession, so a double tap gives one call. Every listener forwards to onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining nine views get click listeners only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.v_ysq, "method 'onViewClicked'");
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_user_xy, "method 'onViewClicked'");
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_reset_pwd, "method 'onViewClicked'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_feedback, "method 'onViewClicked'");
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_about_us, "method 'onViewClicked'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_userinfo, "method 'onViewClicked'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_user_zx, "method 'onViewClicked'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_user_push, "method 'onViewClicked'");
    view2131297097 = view;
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
    SettingActivity target = this.target;
    // A second unbind throws here instead of failing later on null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity from keeping references to views that no longer apply.
    target.tvNew = null;
    target.tvCheck = null;
    target.tvVersionStatus = null;
    target.vCheckUpdate = null;

    // Each listener is removed before its field is cleared, so no view keeps a listener that
    // points back at the activity.
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
  }
}
