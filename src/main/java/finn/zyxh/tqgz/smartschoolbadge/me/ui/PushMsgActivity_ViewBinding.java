/*
 * Binds the push check box of PushMsgActivity to its field and routes its clicks to onViewClicked,
 * which takes no view argument. unbind clears the field and the listener, and throws if it is
 * called twice.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class PushMsgActivity_ViewBinding implements Unbinder {
  private PushMsgActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view2131296986;

  @UiThread
  public PushMsgActivity_ViewBinding(PushMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMsgActivity_ViewBinding(final PushMsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, with a message naming the field and the method, if the layout lacks a
    // tv_push_msg view or that view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.tv_push_msg, "field 'tv_push_msg' and method 'onViewClicked'");
    target.tv_push_msg = Utils.castView(view, R.id.tv_push_msg, "field 'tv_push_msg'", CheckBox.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_push_msg = null;

    // Detaching the listener here stops later clicks from reaching an activity whose field is
    // already null.
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}
