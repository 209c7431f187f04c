/*
 * Binds AllMsgFragment's view fields: the constructor finds rv_message in source and stores it in
 * target.rvMessage, and unbind clears that field and drops the target.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class AllMsgFragment_ViewBinding implements Unbinder {
    private AllMsgFragment target;

    @UiThread
    public AllMsgFragment_ViewBinding(AllMsgFragment target, View source) {
        this.target = target;

        // Throws if rv_message is missing or is not a RecyclerView, so a layout without it fails
        // right away.
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllMsgFragment target = this.target;
        // Target is cleared below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessage = null;
    }
}
