/*
 * Binder for the detail screen: looks up the three text views under the given root, assigns them
 * to the activity's fields, and clears them again in unbind.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class SchoolInfoDetailActivity_ViewBinding implements Unbinder {
  private SchoolInfoDetailActivity target;

  /**
   * The decor view only holds these views once the content view has been set.
   */
  @UiThread
  public SchoolInfoDetailActivity_ViewBinding(SchoolInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolInfoDetailActivity_ViewBinding(SchoolInfoDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfocontent = Utils.findRequiredViewAsType(source, R.id.tv_infocontent, "field 'tvInfocontent'", TextView.class);
    // The time field is bound to the tv_infotime id; a missing id or a non-TextView there throws.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_infotime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolInfoDetailActivity target = this.target;
    // Guards against unbinding twice, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfocontent = null;
    target.tvTime = null;
  }
}
