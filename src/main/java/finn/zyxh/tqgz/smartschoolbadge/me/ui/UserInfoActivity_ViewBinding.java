/*
 * Binds UserInfoActivity's five view fields by resource ID and attaches a debounced click listener
 * to the name row that calls onViewClicked. Its own reference to that row lets unbind remove the
 * listener after clearing the activity's fields. Lookups fail right away with an exception if a
 * view is missing or has the wrong type. A second unbind throws.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * Kept here rather than read back from target, because unbind sets target.vName to null before
     * it removes the listener.
     */
    private View vName;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View view;
        // The description names both the field and the click method, so a missing view is reported
        // against both.
        view = Utils.findRequiredView(source, R.id.v_name, "field 'vName' and method 'onViewClicked'");
        target.vName = view;
        vName = view;
        // The debouncing listener drops clicks that follow too quickly after one already handled,
        // so the rename screen is not opened twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivInto = Utils.findRequiredViewAsType(source, R.id.iv_into, "field 'ivInto'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // Rejects a second unbind, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vPhone = null;
        target.tvPhone = null;
        target.vName = null;
        target.tvName = null;
        target.ivInto = null;

        // Removes the click listener so the row no longer calls into the activity after unbinding.
        vName.setOnClickListener(null);
        vName = null;
    }
}
