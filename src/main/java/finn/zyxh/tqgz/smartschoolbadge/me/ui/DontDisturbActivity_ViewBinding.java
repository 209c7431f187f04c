/*
 * Binds DontDisturbActivity's views: it looks up the recycler view and the two text buttons in the
 * source view and stores them in the activity's fields. Clicks on both buttons go to the
 * activity's onClick through DebouncingOnClickListener. unbind clears those fields and listeners
 * and works once; a second call throws IllegalStateException.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import finn.zyxh.tqgz.smartschoolbadge.R;

public class DontDisturbActivity_ViewBinding implements Unbinder {
    private DontDisturbActivity target;

    /**
     * The two buttons are kept here so unbind can detach their click listeners.
     */
    private View view2131296864;
    private View view2131296863;

    @UiThread
    public DontDisturbActivity_ViewBinding(DontDisturbActivity target) {
        // With no source view given, views are looked up in the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DontDisturbActivity_ViewBinding(final DontDisturbActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        // findRequiredView fails with the quoted field and method names if the layout lacks this
        // id.
        view = Utils.findRequiredView(source, R.id.tv_add_clean, "field 'tvAddClean' and method 'onClick'");
        target.tvAddClean = Utils.castView(view, R.id.tv_add_clean, "field 'tvAddClean'", TextView.class);
        view2131296864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view2131296863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DontDisturbActivity target = this.target;
        // target is cleared right after this check, so a repeated unbind reaches the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvAddClean = null;
        target.tvAdd = null;

        view2131296864.setOnClickListener(null);
        view2131296864 = null;
        view2131296863.setOnClickListener(null);
        view2131296863 = null;
    }
}
