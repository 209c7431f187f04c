/*
 * Connects LoginActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, casts it to the field's type, and gives seven clickable
 * views a DebouncingOnClickListener that forwards to onViewClicked. unbind undoes this by nulling
 * the activity's fields and removing those listeners, and a second call throws.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and checks it to detect a repeated call.
   */
  private LoginActivity target;

  /**
   * Views that got click listeners, kept so unbind can remove them; iv_back and tv_register have
   * no field on the activity and are held only here.
   */
  private View tvForgetPwdView;
  private View tvLoginView;
  private View tvFPwdView;
  private View ycCheckView;
  private View cbYsLookView;
  private View ivBackView;
  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so each id is looked up in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing from the layout, and the description
    // text names the field or method in that error.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AutoCompleteTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    // Debouncing ignores further clicks until the current one has been dispatched and the main
    // thread has moved on, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_f_pwd, "field 'tv_f_pwd' and method 'onViewClicked'");
    target.tv_f_pwd = Utils.castView(view, R.id.tv_f_pwd, "field 'tv_f_pwd'", CheckBox.class);
    tvFPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yc_check, "field 'ycCheck' and method 'onViewClicked'");
    target.ycCheck = Utils.castView(view, R.id.yc_check, "field 'ycCheck'", CheckBox.class);
    ycCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ys_look, "field 'cbYsLook' and method 'onViewClicked'");
    target.cbYsLook = Utils.castView(view, R.id.cb_ys_look, "field 'cbYsLook'", TextView.class);
    cbYsLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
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
    LoginActivity target = this.target;
    // A repeated unbind fails immediately instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;
    target.etPhone = null;
    target.etPassword = null;
    target.cbPassword = null;
    target.tvForgetPwd = null;
    target.tvLogin = null;
    target.tv_f_pwd = null;
    target.ycCheck = null;
    target.cbYsLook = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through the forwarding listeners.
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvFPwdView.setOnClickListener(null);
    tvFPwdView = null;
    ycCheckView.setOnClickListener(null);
    ycCheckView = null;
    cbYsLookView.setOnClickListener(null);
    cbYsLookView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
