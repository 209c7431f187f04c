/*
 * Attaches LocationFragment's view fields, including the map view and the fence info widgets, to
 * its inflated layout. Clicks on seven views go to the fragment's single onViewClicked handler.
 * The binding also keeps those clickable views in its own fields, so unbind can detach their
 * listeners after it nulls the fragment's references. Lookups fail at bind time when a required id
 * is missing or of the wrong type.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  /**
   * One saved view per click target. The iv_navi view is reachable only through ivNaviClickView,
   * because the fragment has no field for it.
   */
  private View civHeadClickView;
  private View ibAddClickView;
  private View ivFenceClickView;
  private View ivMapClickView;
  private View ivTrajectoryClickView;
  private View ivLocationClickView;
  private View ivNaviClickView;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // Lookup and cast are split for click targets, so the same view can be assigned to the
    // fragment and also given a listener.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadClickView = view;
    // Debounced: further clicks are ignored until the main thread has handled this one, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners share this handler, which receives the clicked view and must branch
        // on its id.
        target.onViewClicked(p0);
      }
    });
    target.civIn = Utils.findRequiredViewAsType(source, R.id.civ_in, "field 'civIn'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The MapView is only found and assigned here. Nothing in the binding forwards lifecycle calls
    // to it.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fence, "field 'ivFence' and method 'onViewClicked'");
    target.ivFence = Utils.castView(view, R.id.iv_fence, "field 'ivFence'", ImageView.class);
    ivFenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    ivMapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trajectory, "field 'ivTrajectory' and method 'onViewClicked'");
    target.ivTrajectory = Utils.castView(view, R.id.iv_trajectory, "field 'ivTrajectory'", ImageView.class);
    ivTrajectoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFenceinCount = Utils.findRequiredViewAsType(source, R.id.tv_fencein_count, "field 'tvFenceinCount'", TextView.class);
    target.tvAlarms = Utils.findRequiredViewAsType(source, R.id.tv_alarms, "field 'tvAlarms'", TextView.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'tvSteps'", TextView.class);
    target.llFenceinfo = Utils.findRequiredViewAsType(source, R.id.ll_fenceinfo, "field 'llFenceinfo'", LinearLayout.class);
    // The description names only the method, because this view gets a listener but is stored in no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.iv_navi, "method 'onViewClicked'");
    ivNaviClickView = view;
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
    LocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw instead of repeating the
    // cleanup.
    this.target = null;

    target.fakeStatusBar = null;
    target.civHead = null;
    target.civIn = null;
    target.tvName = null;
    target.ibAdd = null;
    target.map = null;
    target.llTitleBar = null;
    target.ivFence = null;
    target.ivMap = null;
    target.ivTrajectory = null;
    target.ivLocation = null;
    target.tvFenceinCount = null;
    target.tvAlarms = null;
    target.tvSteps = null;
    target.llFenceinfo = null;

    // Listeners are detached last. Each one holds the fragment, so a listener left in place would
    // keep the fragment reachable from its view.
    civHeadClickView.setOnClickListener(null);
    civHeadClickView = null;
    ibAddClickView.setOnClickListener(null);
    ibAddClickView = null;
    ivFenceClickView.setOnClickListener(null);
    ivFenceClickView = null;
    ivMapClickView.setOnClickListener(null);
    ivMapClickView = null;
    ivTrajectoryClickView.setOnClickListener(null);
    ivTrajectoryClickView = null;
    ivLocationClickView.setOnClickListener(null);
    ivLocationClickView = null;
    // ivNaviClickView is cleared like the rest, even though the fragment never held this view.
    ivNaviClickView.setOnClickListener(null);
    ivNaviClickView = null;
  }
}
