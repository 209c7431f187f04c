/*
 * Binds the grade row's four text views into its ViewHolder by id. It clears them again on
 * unbind(), which may run only once; a repeated call throws IllegalStateException.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class GradeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GradeAdapter.ViewHolder target;

  @UiThread
  public GradeAdapter$ViewHolder_ViewBinding(GradeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is missing or the view is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolname'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a later unbind() fail at the guard.
    this.target = null;

    target.tvTitle = null;
    target.tvSchoolname = null;
    target.tvScore = null;
    target.tvTime = null;
  }
}
