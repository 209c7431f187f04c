/*
 * Binds the nine view fields of StepCountActivity to their views by resource ID and sets them back
 * to null on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor searches any given root view. Each lookup fails right away with an
 * exception naming the field if the view is missing or has the wrong type.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.chart.StackBarChart02View;

public class StepCountActivity_ViewBinding implements Unbinder {
    private StepCountActivity target;

    @UiThread
    public StepCountActivity_ViewBinding(StepCountActivity target) {
        // Uses the whole window's view tree as the search root, so the layout must already be set
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StepCountActivity_ViewBinding(StepCountActivity target, View source) {
        this.target = target;

        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", StackBarChart02View.class);
        target.tvStepcount = Utils.findRequiredViewAsType(source, R.id.tv_stepcount, "field 'tvStepcount'", TextView.class);
        target.llStepcount = Utils.findRequiredViewAsType(source, R.id.ll_stepcount, "field 'llStepcount'", LinearLayout.class);
        target.vStepcountDown = Utils.findRequiredView(source, R.id.v_stepcount_down, "field 'vStepcountDown'");
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.llDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
        target.vDistanceDown = Utils.findRequiredView(source, R.id.v_distance_down, "field 'vDistanceDown'");
        target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
        target.llConsume = Utils.findRequiredViewAsType(source, R.id.ll_consume, "field 'llConsume'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StepCountActivity target = this.target;
        // A second unbind is rejected, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail at the check above.
        this.target = null;

        target.chart = null;
        target.tvStepcount = null;
        target.llStepcount = null;
        target.vStepcountDown = null;
        target.tvDistance = null;
        target.llDistance = null;
        target.vDistanceDown = null;
        target.tvConsume = null;
        target.llConsume = null;
    }
}
