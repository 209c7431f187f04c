/*
 * Binds DynamicInfoActivity's recyclerView field to its SwipeMenuRecyclerView by id, and unbind
 * sets it back to null. The one-argument constructor looks the view up under the window's decor
 * view.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import finn.zyxh.tqgz.smartschoolbadge.R;

public class DynamicInfoActivity_ViewBinding implements Unbinder {
    private DynamicInfoActivity target;

    @UiThread
    public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a SwipeMenuRecyclerView; the quoted field name
        // appears in the error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicInfoActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
