/*
 * Binds DateSelectActivity's recyclerView field to the date_rv view under a given root, or under
 * the window's decor view by default. No listeners are set, so unbind only clears that one field,
 * and it throws if it is called again.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class DateSelectActivity_ViewBinding implements Unbinder {
  private DateSelectActivity target;

  @UiThread
  public DateSelectActivity_ViewBinding(DateSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectActivity_ViewBinding(DateSelectActivity target, View source) {
    this.target = target;

    // Throws if date_rv is missing or is not a RecyclerView, so a successful bind never leaves the
    // field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.date_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
