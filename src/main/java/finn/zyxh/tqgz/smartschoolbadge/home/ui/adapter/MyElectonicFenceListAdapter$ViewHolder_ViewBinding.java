/*
 * Binds the five child views of a MyElectonicFenceListAdapter row holder and clears them again.
 * Each field is matched to a view id in the row view, and a missing id or wrong view type throws
 * with the field name in the message. unbind nulls all five fields and drops the holder reference,
 * so it can run once.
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

public class MyElectonicFenceListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyElectonicFenceListAdapter.ViewHolder target;

    @UiThread
    public MyElectonicFenceListAdapter$ViewHolder_ViewBinding(MyElectonicFenceListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.User_item_head = Utils.findRequiredViewAsType(source, R.id.user_item_head, "field 'User_item_head'", ImageView.class);
        target.User_item_calss = Utils.findRequiredViewAsType(source, R.id.user_item_calss, "field 'User_item_calss'", TextView.class);
        // The field Useritemren is bound to the view id user_item_ren.
        target.Useritemren = Utils.findRequiredViewAsType(source, R.id.user_item_ren, "field 'Useritemren'", TextView.class);
        target.userItemCheckbox = Utils.findRequiredViewAsType(source, R.id.user_item_checkbox, "field 'userItemCheckbox'", ImageView.class);
        target.userItemJoin = Utils.findRequiredViewAsType(source, R.id.user_item_join, "field 'userItemJoin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyElectonicFenceListAdapter.ViewHolder target = this.target;
        // Throws on a repeated unbind, because target is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.User_item_head = null;
        target.User_item_calss = null;
        target.Useritemren = null;
        target.userItemCheckbox = null;
        target.userItemJoin = null;
    }
}
