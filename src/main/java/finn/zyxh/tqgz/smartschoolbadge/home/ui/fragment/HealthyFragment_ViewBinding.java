/*
 * Attaches HealthyFragment's view fields to its inflated layout and sends clicks on the head image
 * and the lin_da_ka layout to the fragment's single onViewClicked handler. The constructor runs on
 * the UI thread once the layout exists. unbind nulls every field and then detaches both listeners.
 * Each lookup fails at once if a required id is missing or has the wrong type.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class HealthyFragment_ViewBinding implements Unbinder {
  private HealthyFragment target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View civHeadClickView;
  private View linDaKaClickView;

  @UiThread
  public HealthyFragment_ViewBinding(final HealthyFragment target, View source) {
    this.target = target;

    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // The quoted description appears in the exception thrown when the id is absent, naming the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadClickView = view;
    // Debounced: further clicks are ignored until the main thread has handled this one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler with the clicked view, so the fragment must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.gv_date = Utils.findRequiredViewAsType(source, R.id.gv_date, "field 'gv_date'", GridView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.lin_da_ka, "field 'lindaKa' and method 'onViewClicked'");
    target.lindaKa = Utils.castView(view, R.id.lin_da_ka, "field 'lindaKa'", RelativeLayout.class);
    linDaKaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTmp = Utils.findRequiredViewAsType(source, R.id.tv_tmp, "field 'tvTmp'", TextView.class);
    target.tvHealthy = Utils.findRequiredViewAsType(source, R.id.tv_healthy, "field 'tvHealthy'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.daKa = Utils.findRequiredViewAsType(source, R.id.da_ka, "field 'daKa'", TextView.class);
    target.tvBim = Utils.findRequiredViewAsType(source, R.id.tv_bim, "field 'tvBim'", TextView.class);
    target.tvTz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tvTz'", TextView.class);
    target.tvSg = Utils.findRequiredViewAsType(source, R.id.tv_sg, "field 'tvSg'", TextView.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tvTx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyFragment target = this.target;
    // Clearing target first makes any second call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.civHead = null;
    target.tvName = null;
    target.llTitleBar = null;
    target.gv_date = null;
    target.mChart = null;
    target.lindaKa = null;
    target.tvTmp = null;
    target.tvHealthy = null;
    target.tvData = null;
    target.daKa = null;
    target.tvBim = null;
    target.tvTz = null;
    target.tvSg = null;
    target.tvTx = null;

    // Each anonymous listener holds the fragment, so a listener left on its view would keep the
    // fragment reachable.
    civHeadClickView.setOnClickListener(null);
    civHeadClickView = null;
    linDaKaClickView.setOnClickListener(null);
    linDaKaClickView = null;
  }
}
