/*
 * Wires a SchoolFragment to its layout: the constructor finds the status-bar placeholder, avatar,
 * name label and menu list in the given root view and stores them in the fragment's fields. It
 * also attaches the avatar's click handler. unbind later clears those fields and removes that
 * listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class SchoolFragment_ViewBinding implements Unbinder {
    private SchoolFragment target;

    /**
     * Holds the avatar view that got a click listener, so unbind can detach the listener after the
     * fragment's own fields are nulled.
     */
    private View view7f080033;

    @UiThread
    public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is absent from
        // source, so a layout missing any of these views cannot be bound.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        View view;
        view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
        target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        view7f080033 = view;
        // Debouncing drops clicks that arrive while an earlier click is still being handled, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolFragment target = this.target;
        // Because target is cleared right below, unbind works once; any later call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fakeStatusBar = null;
        target.civHead = null;
        target.tvName = null;
        target.rvMenu = null;

        view7f080033.setOnClickListener(null);
        view7f080033 = null;
    }
}
