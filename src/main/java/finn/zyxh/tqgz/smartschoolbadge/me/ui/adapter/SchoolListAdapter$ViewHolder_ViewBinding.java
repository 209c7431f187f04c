/*
 * Connects a SchoolListAdapter.ViewHolder to the six views of its row. The constructor looks up
 * each id in the given root view and writes it into the holder's matching field, and unbind clears
 * those fields again. The holder's own constructor reaches this class through
 * ButterKnife.bind(this, view), so the fields are filled before any row is drawn.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class SchoolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  private SchoolListAdapter.ViewHolder target;

  @UiThread
  public SchoolListAdapter$ViewHolder_ViewBinding(SchoolListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view is not of the
    // stated class, so a row layout lacking any of these six views cannot bind.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivNewmsg = Utils.findRequiredViewAsType(source, R.id.iv_newmsg, "field 'ivNewmsg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAbstract = Utils.findRequiredViewAsType(source, R.id.tv_abstract, "field 'tvAbstract'", TextView.class);
    target.tvSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListAdapter.ViewHolder target = this.target;
    // A second unbind call stops here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivTitle = null;
    target.ivNewmsg = null;
    target.tvTitle = null;
    target.tvAbstract = null;
    target.tvSchoolname = null;
  }
}
