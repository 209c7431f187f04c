/*
 * Binds the six child views of a MessageListAdapter row holder, including a CircleImageView and
 * two plain Views, and clears them again. Each lookup is by id in the row view and fails if the id
 * is missing or the view has the wrong type. unbind nulls every field it set and releases the
 * holder reference.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MessageListAdapter.ViewHolder target;

    @UiThread
    public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.civImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civImg'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // vInfoPoint and vDivider are looked up without a type check because their holder fields
        // are plain Views.
        target.vInfoPoint = Utils.findRequiredView(source, R.id.v_info_point, "field 'vInfoPoint'");
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civImg = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvTime = null;
        target.vInfoPoint = null;
        target.vDivider = null;
    }
}
