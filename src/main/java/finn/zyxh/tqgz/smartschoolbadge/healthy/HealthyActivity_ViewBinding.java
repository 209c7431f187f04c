/*
 * Binds HealthyActivity's view fields from a layout root and wires four clickable views to the
 * activity's single onViewClicked handler, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the root. The two-argument one looks up each id
 * through Butter Knife's Utils, which checks that the view is present and of the expected type,
 * and assigns it to the target's field. Every click goes through a DebouncingOnClickListener to
 * onViewClicked with the clicked view, so that method must tell the four views apart by id. The
 * clickable views are kept in private fields so unbind can detach their listeners, and unbind may
 * run only once.
 */
package finn.zyxh.tqgz.smartschoolbadge.healthy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class HealthyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private HealthyActivity target;

  /**
   * The four views that received click listeners, kept here because back and civ_head_dd have no
   * field on the activity and unbind still has to clear their listeners.
   */
  private View civHeadView;
  private View lindaKaView;
  private View backView;
  private View civHeadDdView;

  @UiThread
  public HealthyActivity_ViewBinding(HealthyActivity target) {
    // The decor view covers the whole window, so every id below is searched in the activity's full
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyActivity_ViewBinding(final HealthyActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener, so the same lookup serves
    // the cast and the listener.
    View view;
    // A missing id throws here with the quoted description in the message, so a layout without any
    // of these ids fails at bind time rather than later with a null field.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTmp = Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'tvTmp'", TextView.class);
    target.tvTz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tvTz'", TextView.class);
    target.tvSg = Utils.findRequiredViewAsType(source, R.id.tv_sg, "field 'tvSg'", TextView.class);
    target.tvBim = Utils.findRequiredViewAsType(source, R.id.tv_bim, "field 'tvBim'", TextView.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tvTx'", TextView.class);
    // The description names both the field and the method, since this one view backs both.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadView = view;
    // Each of the four listeners forwards to the same onViewClicked, with the clicked view as the
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.daKa = Utils.findRequiredViewAsType(source, R.id.da_ka, "field 'daKa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_da_ka, "field 'lindaKa' and method 'onViewClicked'");
    target.lindaKa = Utils.castView(view, R.id.lin_da_ka, "field 'lindaKa'", LinearLayout.class);
    lindaKaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHealthy = Utils.findRequiredViewAsType(source, R.id.tv_healthy, "field 'tvHealthy'", TextView.class);
    // back and civ_head_dd only take clicks and have no activity field, so they are found without
    // a type check.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_head_dd, "method 'onViewClicked'");
    civHeadDdView = view;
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
    HealthyActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a failure part-way through still marks the binding
    // as used.
    this.target = null;

    target.fakeStatusBar = null;
    target.llTitleBar = null;
    target.tvData = null;
    target.tvTmp = null;
    target.tvTz = null;
    target.tvSg = null;
    target.tvBim = null;
    target.tvTx = null;
    target.civHead = null;
    target.tvName = null;
    target.mChart = null;
    target.daKa = null;
    target.lindaKa = null;
    target.tvHealthy = null;

    // Listeners are removed from the views themselves, because clearing the activity's fields
    // would leave the views holding listeners that reference the activity.
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    lindaKaView.setOnClickListener(null);
    lindaKaView = null;
    backView.setOnClickListener(null);
    backView = null;
    civHeadDdView.setOnClickListener(null);
    civHeadDdView = null;
  }
}
