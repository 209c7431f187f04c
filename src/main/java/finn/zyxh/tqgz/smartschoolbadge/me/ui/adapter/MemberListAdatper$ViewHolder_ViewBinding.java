/*
 * Binds the seven views of a member row holder by resource id: head image, name, phone, manager
 * label, delete text and two containers. unbind then nulls them again. Each lookup throws if the
 * layout lacks the id or holds another type. Because the holder reference is cleared first, unbind
 * works only once.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class MemberListAdatper$ViewHolder_ViewBinding implements Unbinder {
  private MemberListAdatper.ViewHolder target;

  @UiThread
  public MemberListAdatper$ViewHolder_ViewBinding(MemberListAdatper.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    // The two containers are bound as LinearLayout, so the layout must declare them with exactly
    // that type or the lookup fails.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListAdatper.ViewHolder target = this.target;
    // Once the holder reference is null, any further unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvManager = null;
    target.content = null;
    target.tvDelete = null;
    target.right = null;
  }
}
