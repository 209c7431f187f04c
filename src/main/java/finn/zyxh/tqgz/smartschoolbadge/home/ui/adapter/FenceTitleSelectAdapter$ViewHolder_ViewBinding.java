/*
 * Binds the three child views of a FenceTitleSelectAdapter row holder and clears them again. The
 * constructor looks up each view by id in the row's root view and stores it in the matching holder
 * field, and unbind sets those fields back to null. Utils.findRequiredViewAsType throws if an id
 * is missing or the view has the wrong type, and the quoted field name goes into the error
 * message.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class FenceTitleSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FenceTitleSelectAdapter.ViewHolder target;

    @UiThread
    public FenceTitleSelectAdapter$ViewHolder_ViewBinding(FenceTitleSelectAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lin_ben_ont = Utils.findRequiredViewAsType(source, R.id.lin_ben_ont, "field 'lin_ben_ont'", LinearLayout.class);
        target.cbTv = Utils.findRequiredViewAsType(source, R.id.cb_tv, "field 'cbTv'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FenceTitleSelectAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws. Nulling target before clearing the
        // fields makes each binding usable for one unbind only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.lin_ben_ont = null;
        target.cbTv = null;
    }
}
