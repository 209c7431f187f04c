/*
 * Binds the activity's annotated view fields to views found under a root view and routes clicks on
 * eight of them to onViewClicked. The single-argument constructor uses the activity window's decor
 * view as that root, so it only finds views after setContentView has run. Each clickable view is
 * also kept in its own field, so that unbind can detach its listener after clearing the activity's
 * fields. Once unbind has run, both the activity reference and all stored views are null, and a
 * second unbind call throws.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class FenceAlarmWayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private FenceAlarmWayActivity target;

  /**
   * This field and the seven below hold the clickable views only so unbind can remove their
   * listeners; non-clickable views are not kept here.
   */
  private View view2131296329;

  private View view2131296632;

  private View view2131296599;

  private View view2131296615;

  private View view2131297004;

  private View view2131296923;

  private View view2131297005;

  private View view2131296924;

  @UiThread
  public FenceAlarmWayActivity_ViewBinding(FenceAlarmWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenceAlarmWayActivity_ViewBinding(final FenceAlarmWayActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is the text used in the error raised when a required id is missing
    // from the layout or the view has the wrong type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vNameBottom = Utils.findRequiredView(source, R.id.v_name_bottom, "field 'vNameBottom'");
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvAlarmWay = Utils.findRequiredViewAsType(source, R.id.tv_alarm_way, "field 'tvAlarmWay'", TextView.class);
    target.tvInAlarm = Utils.findRequiredViewAsType(source, R.id.tv_in_alarm, "field 'tvInAlarm'", TextView.class);
    target.ivInAlarmSelect = Utils.findRequiredViewAsType(source, R.id.iv_in_alarm_select, "field 'ivInAlarmSelect'", ImageView.class);
    target.vInAlarmBottom = Utils.findRequiredView(source, R.id.v_in_alarm_bottom, "field 'vInAlarmBottom'");
    // For views that are both fields and click targets, the view is looked up once, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_makesure, "field 'btnMakesure' and method 'onViewClicked'");
    target.btnMakesure = Utils.castView(view, R.id.btn_makesure, "field 'btnMakesure'", Button.class);
    view2131296329 = view;
    // The debouncing listener filters repeated clicks arriving together, so a quick double tap on
    // the submit button should not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view, letting onViewClicked tell the views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    // The type row, two alarm rows and four time views follow the same pattern as the submit
    // button.
    view = Utils.findRequiredView(source, R.id.ll_typename, "field 'llTypename' and method 'onViewClicked'");
    target.llTypename = Utils.castView(view, R.id.ll_typename, "field 'llTypename'", LinearLayout.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in_alarm, "field 'llInAlarm' and method 'onViewClicked'");
    target.llInAlarm = Utils.castView(view, R.id.ll_in_alarm, "field 'llInAlarm'", LinearLayout.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOutAlarm = Utils.findRequiredViewAsType(source, R.id.tv_out_alarm, "field 'tvOutAlarm'", TextView.class);
    target.ivOutAlarmSelect = Utils.findRequiredViewAsType(source, R.id.iv_out_alarm_select, "field 'ivOutAlarmSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_out_alarm, "field 'llOutAlarm' and method 'onViewClicked'");
    target.llOutAlarm = Utils.castView(view, R.id.ll_out_alarm, "field 'llOutAlarm'", LinearLayout.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name field is bound but gets no listener; its text is only read when the form is
    // submitted.
    target.etFenceName = Utils.findRequiredViewAsType(source, R.id.et_fence_name, "field 'etFenceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_in, "field 'tvStartIn' and method 'onViewClicked'");
    target.tvStartIn = Utils.castView(view, R.id.tv_start_in, "field 'tvStartIn'", TextView.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_in, "field 'tvEndIn' and method 'onViewClicked'");
    target.tvEndIn = Utils.castView(view, R.id.tv_end_in, "field 'tvEndIn'", TextView.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInTime = Utils.findRequiredViewAsType(source, R.id.ll_in_time, "field 'llInTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_out, "field 'tvStartOut' and method 'onViewClicked'");
    target.tvStartOut = Utils.castView(view, R.id.tv_start_out, "field 'tvStartOut'", TextView.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_out, "field 'tvEndOut' and method 'onViewClicked'");
    target.tvEndOut = Utils.castView(view, R.id.tv_end_out, "field 'tvEndOut'", TextView.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOutTime = Utils.findRequiredViewAsType(source, R.id.ll_out_time, "field 'llOutTime'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call it, since it owns the release of these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    FenceAlarmWayActivity target = this.target;
    // Guards against a second call, which would otherwise set listeners to null on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views alive after unbinding.
    target.tvType = null;
    target.tvTypeName = null;
    target.tvName = null;
    target.vNameBottom = null;
    target.tvChild = null;
    target.tvChildName = null;
    target.tvAlarmWay = null;
    target.tvInAlarm = null;
    target.ivInAlarmSelect = null;
    target.vInAlarmBottom = null;
    target.btnMakesure = null;
    target.llTypename = null;
    target.llInAlarm = null;
    target.tvOutAlarm = null;
    target.ivOutAlarmSelect = null;
    target.llOutAlarm = null;
    target.etFenceName = null;
    target.tvStartIn = null;
    target.tvEndIn = null;
    target.llInTime = null;
    target.tvStartOut = null;
    target.tvEndOut = null;
    target.llOutTime = null;

    // Removing each listener drops the view's link to the anonymous class, which holds the
    // activity through the final target parameter.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
  }
}
