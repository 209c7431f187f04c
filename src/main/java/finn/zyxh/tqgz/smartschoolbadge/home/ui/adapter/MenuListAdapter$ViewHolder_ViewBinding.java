/*
 * Binds the four child views of a MenuListAdapter row holder and clears them again. The
 * constructor looks each one up by id in the row view and fails if an id is missing. unbind nulls
 * the same fields and can run only once per binding.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class MenuListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MenuListAdapter.ViewHolder target;

    @UiThread
    public MenuListAdapter$ViewHolder_ViewBinding(MenuListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Uses findRequiredView without a type check because the holder field is a plain View.
        target.vInfoPoint = Utils.findRequiredView(source, R.id.v_info_point, "field 'vInfoPoint'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuListAdapter.ViewHolder target = this.target;
        // A repeated unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.vInfoPoint = null;
        target.tvContent = null;
    }
}
