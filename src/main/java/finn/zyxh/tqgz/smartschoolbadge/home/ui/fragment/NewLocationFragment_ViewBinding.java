/*
 * Binds NewLocationFragment's view fields to views found in the given layout, and wires six of
 * them to the fragment's onViewClicked method. The constructor looks up each required view and
 * casts it to the field's type. For the clickable views it also installs a
 * DebouncingOnClickListener that forwards the clicked view. Those views are kept in the view...
 * fields so that unbind can detach their listeners after nulling the fragment's fields. unbind may
 * run once; a second call throws.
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

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class NewLocationFragment_ViewBinding implements Unbinder {
  private NewLocationFragment target;

  /**
   * Each of these six fields holds a clickable view only so that unbind can remove its listener;
   * the constructor fills all of them.
   */
  private View view7f09006e;

  private View view7f0900ca;

  private View view7f0900e8;

  private View view7f0900f2;

  private View view7f090113;

  private View view7f0900f1;

  @UiThread
  public NewLocationFragment_ViewBinding(final NewLocationFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView and castView call throws when the layout lacks the id or the view has
    // another type, so a layout change shows up as a crash here rather than as a null field later.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    view7f09006e = view;
    // All six listeners call the same onViewClicked, which gets the clicked view to tell them
    // apart. The debouncing listener drops taps that arrive while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fence, "field 'ivFence' and method 'onViewClicked'");
    target.ivFence = Utils.castView(view, R.id.iv_fence, "field 'ivFence'", ImageView.class);
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trajectory, "field 'ivTrajectory' and method 'onViewClicked'");
    target.ivTrajectory = Utils.castView(view, R.id.iv_trajectory, "field 'ivTrajectory'", ImageView.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views are only bound, with no click handling.
    target.tvFenceinCount = Utils.findRequiredViewAsType(source, R.id.tv_fencein_count, "field 'tvFenceinCount'", TextView.class);
    target.tvAlarms = Utils.findRequiredViewAsType(source, R.id.tv_alarms, "field 'tvAlarms'", TextView.class);
    target.tvSteps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'tvSteps'", TextView.class);
    target.llFenceinfo = Utils.findRequiredViewAsType(source, R.id.ll_fenceinfo, "field 'llFenceinfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at once.
    this.target = null;

    target.fakeStatusBar = null;
    target.civHead = null;
    target.tvName = null;
    target.ibAdd = null;
    target.llTitleBar = null;
    target.ivFence = null;
    target.ivMap = null;
    target.ivTrajectory = null;
    target.ivLocation = null;
    target.tvFenceinCount = null;
    target.tvAlarms = null;
    target.tvSteps = null;
    target.llFenceinfo = null;

    // Removing each listener stops the views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
  }
}
