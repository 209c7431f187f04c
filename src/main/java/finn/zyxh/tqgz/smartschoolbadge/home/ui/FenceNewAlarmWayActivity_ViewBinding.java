/*
 * Connects FenceNewAlarmWayActivity's annotated fields to views looked up by id in a root view,
 * and attaches click listeners to the two date texts, the two date backgrounds and the confirm
 * button. Each listener forwards the clicked view to onViewClicked, whose switch on the view id
 * decides the action. unbind must come after construction and only once: it nulls the activity's
 * fields, removes the five listeners and releases the references it kept for that purpose.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class FenceNewAlarmWayActivity_ViewBinding implements Unbinder {
  private FenceNewAlarmWayActivity target;

  /**
   * Each of these fields holds one clickable view, assigned right after its lookup below, so
   * unbind can remove its listener.
   */
  private View view2131297002;

  private View view2131296921;

  private View view2131297092;

  private View view2131297059;

  private View view2131296329;

  @UiThread
  public FenceNewAlarmWayActivity_ViewBinding(FenceNewAlarmWayActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenceNewAlarmWayActivity_ViewBinding(final FenceNewAlarmWayActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error naming the field if the id is missing or has the
    // wrong type, instead of leaving the field null.
    target.etFenceName = Utils.findRequiredViewAsType(source, R.id.tv_leave_person, "field 'etFenceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view2131297002 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap on a date or on
    // confirm reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_start_bg, "field 'vStartBg' and method 'onViewClicked'");
    target.vStartBg = view;
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStartDateArrow = Utils.findRequiredViewAsType(source, R.id.iv_start_date_arrow, "field 'ivStartDateArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_end_bg, "field 'vEndBg' and method 'onViewClicked'");
    target.vEndBg = view;
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEndDateArr = Utils.findRequiredViewAsType(source, R.id.iv_end_date_arr, "field 'ivEndDateArr'", ImageView.class);
    target.tvTitleStart = Utils.findRequiredViewAsType(source, R.id.tv_title_start, "field 'tvTitleStart'", TextView.class);
    target.tvTitleEnd = Utils.findRequiredViewAsType(source, R.id.tv_title_end, "field 'tvTitleEnd'", TextView.class);
    target.tv_tltie = Utils.findRequiredViewAsType(source, R.id.tv_tltie, "field 'tv_tltie'", LinearLayout.class);
    target.gdTabel = Utils.findRequiredViewAsType(source, R.id.gd_tabel, "field 'gdTabel'", GridView.class);
    // The confirm button is only wired to onViewClicked; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_makesure, "method 'onViewClicked'");
    view2131296329 = view;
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
    FenceNewAlarmWayActivity target = this.target;
    // The target is nulled first, so a second call hits this check and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFenceName = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.vStartBg = null;
    target.ivStartDateArrow = null;
    target.vEndBg = null;
    target.ivEndDateArr = null;
    target.tvTitleStart = null;
    target.tvTitleEnd = null;
    target.tv_tltie = null;
    target.gdTabel = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
