/*
 * Binds ChangeUserNameActivity's vName, etName and ivInto views and sends taps on ivInto to its
 * no-argument onViewClicked. Only ivInto gets a listener, so it is the only view kept here. unbind
 * clears all three fields and detaches that listener, and it throws if it is called twice.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class ChangeUserNameActivity_ViewBinding implements Unbinder {
  private ChangeUserNameActivity target;

  private View ivIntoView;

  @UiThread
  public ChangeUserNameActivity_ViewBinding(ChangeUserNameActivity target) {
    // Searches the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserNameActivity_ViewBinding(final ChangeUserNameActivity target, View source) {
    this.target = target;

    View view;
    target.vName = Utils.findRequiredView(source, R.id.v_name, "field 'vName'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_into, "field 'ivInto' and method 'onViewClicked'");
    target.ivInto = Utils.castView(view, R.id.iv_into, "field 'ivInto'", ImageView.class);
    ivIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vName = null;
    target.etName = null;
    target.ivInto = null;

    // Detached through the saved reference because target.ivInto was nulled just above.
    ivIntoView.setOnClickListener(null);
    ivIntoView = null;
  }
}
