/*
 * Binds the icon, title, content and location picture views of a message row by id into the
 * holder, and nulls them again on unbind, which may be called once.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class MsgAllListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgAllListAdapter.ViewHolder target;

  @UiThread
  public MsgAllListAdapter$ViewHolder_ViewBinding(MsgAllListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.civImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civImg'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // picLocation is a plain ImageView, unlike the circular icon. A view of another class under
    // this id makes the lookup throw.
    target.picLocation = Utils.findRequiredViewAsType(source, R.id.pic_location, "field 'picLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAllListAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.picLocation = null;
  }
}
