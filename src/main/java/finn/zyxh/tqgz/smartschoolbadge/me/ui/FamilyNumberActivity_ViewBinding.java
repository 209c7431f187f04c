/*
 * ButterKnife binding for FamilyNumberActivity: it finds the list and the add/clean text view in
 * the given root, stores them in the activity's fields and routes clicks on the text view through
 * a debouncing listener to onClick. unbind clears those fields and the listener, and a second
 * unbind throws.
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

public class FamilyNumberActivity_ViewBinding implements Unbinder {
    private FamilyNumberActivity target;

    private View viewTvAddClean;

    @UiThread
    public FamilyNumberActivity_ViewBinding(FamilyNumberActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyNumberActivity_ViewBinding(final FamilyNumberActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_clean, "field 'tvAddClean' and method 'onClick'");
        target.tvAddClean = Utils.castView(view, R.id.tv_add_clean, "field 'tvAddClean'", TextView.class);
        viewTvAddClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyNumberActivity target = this.target;
        // The target is nulled on the first unbind, so it serves as the already-unbound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvAddClean = null;

        viewTvAddClean.setOnClickListener(null);
        viewTvAddClean = null;
    }
}
