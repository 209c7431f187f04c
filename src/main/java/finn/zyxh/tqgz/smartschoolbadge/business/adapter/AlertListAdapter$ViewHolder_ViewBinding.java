/*
 * Binds the four row views of an alert list holder from an inflated row by id, and clears them
 * again on unbind. The constructor must run first, because it records the holder that unbind later
 * releases.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class AlertListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlertListAdapter.ViewHolder target;

  @UiThread
  public AlertListAdapter$ViewHolder_ViewBinding(AlertListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class. The quoted field name goes into that error.
    target.civImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civImg'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.contentLoca = Utils.findRequiredViewAsType(source, R.id.content_loca, "field 'contentLoca'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertListAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.contentLoca = null;
  }
}
