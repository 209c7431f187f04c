/*
 * Connects AddDeviceActivity's view fields to views found under a root view. Clicks on tv_next and
 * iv_scan are routed to onViewClicked through debouncing listeners. unbind reverses all of this
 * and may be called only once.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class AddDeviceActivity_ViewBinding implements Unbinder {
    private AddDeviceActivity target;

    private View view2131296516;
    private View view2131296970;

    @UiThread
    public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
        // The root defaults to the window's decor view, so the content view must already be set,
        // as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, throws here, naming the field in the message.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.etDeviceId = Utils.findRequiredViewAsType(source, R.id.et_device_id, "field 'etDeviceId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        // The view is kept so that unbind can detach its listener later.
        view2131296970 = view;
        // The debouncing listener drops a click that arrives immediately after another one, so a
        // double tap does not call onNext twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view2131296516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDeviceActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civHead = null;
        target.etDeviceId = null;
        target.tvNext = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131296516.setOnClickListener(null);
        view2131296516 = null;
    }
}
