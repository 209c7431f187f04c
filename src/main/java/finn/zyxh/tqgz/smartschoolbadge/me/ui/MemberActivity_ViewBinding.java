/*
 * Finds the SwipeMenuRecyclerView in the activity's view tree, using the window's decor view when
 * no source is given, and assigns it to rvMember. unbind clears that field and drops the target. A
 * second unbind throws IllegalStateException, because the target is already null.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import finn.zyxh.tqgz.smartschoolbadge.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMember = null;
  }
}
