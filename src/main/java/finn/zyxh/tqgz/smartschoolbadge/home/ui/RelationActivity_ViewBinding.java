/*
 * Binds RelationActivity's views by id, assigning each to the activity's package-visible field. It
 * attaches a debouncing click listener to the school, wearer, relationship and next views, and
 * each listener forwards to onViewClicked. A missing id makes the lookup fail with the description
 * string given for it. unbind clears the fields and listeners, and can run only once.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class RelationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private RelationActivity target;

  /**
   * Clickable views kept apart from the activity fields so unbind can still detach their listeners
   * after those fields are nulled.
   */
  private View viewSchoolBg;

  private View viewWearerBg;

  private View viewRelationBg;

  private View viewNext;

  @UiThread
  public RelationActivity_ViewBinding(RelationActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set;
    // RelationActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationActivity_ViewBinding(final RelationActivity target, View source) {
    this.target = target;

    View view;
    target.vHeadBg = Utils.findRequiredView(source, R.id.v_head_bg, "field 'vHeadBg'");
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.v_school_bg, "field 'vSchoolBg' and method 'onViewClicked'");
    target.vSchoolBg = view;
    viewSchoolBg = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two screens
    // or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHealthState = Utils.findRequiredView(source, R.id.tv_health_state, "field 'tvHealthState'");
    target.tvSchoolText = Utils.findRequiredViewAsType(source, R.id.tv_school_text, "field 'tvSchoolText'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.vSchoolDown = Utils.findRequiredView(source, R.id.v_school_down, "field 'vSchoolDown'");
    view = Utils.findRequiredView(source, R.id.v_wearer_bg, "field 'vWearerBg' and method 'onViewClicked'");
    target.vWearerBg = view;
    viewWearerBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWearerText = Utils.findRequiredViewAsType(source, R.id.tv_wearer_text, "field 'tvWearerText'", TextView.class);
    target.ivWearerArrow = Utils.findRequiredViewAsType(source, R.id.iv_wearer_arrow, "field 'ivWearerArrow'", ImageView.class);
    target.tvWearer = Utils.findRequiredViewAsType(source, R.id.tv_wearer, "field 'tvWearer'", TextView.class);
    target.vWearerDown = Utils.findRequiredView(source, R.id.v_wearer_down, "field 'vWearerDown'");
    view = Utils.findRequiredView(source, R.id.v_relation_bg, "field 'vRelationBg' and method 'onViewClicked'");
    target.vRelationBg = view;
    viewRelationBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRelationText = Utils.findRequiredViewAsType(source, R.id.tv_relation_text, "field 'tvRelationText'", TextView.class);
    target.ivRelationArrow = Utils.findRequiredViewAsType(source, R.id.iv_relation_arrow, "field 'ivRelationArrow'", ImageView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.vRelationDown = Utils.findRequiredView(source, R.id.v_relation_down, "field 'vRelationDown'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    // One lookup serves both the typed field and the click listener.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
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
    RelationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHeadBg = null;
    target.civHead = null;
    target.vSchoolBg = null;
    target.tvHealthState = null;
    target.tvSchoolText = null;
    target.tvSchool = null;
    target.vSchoolDown = null;
    target.vWearerBg = null;
    target.tvWearerText = null;
    target.ivWearerArrow = null;
    target.tvWearer = null;
    target.vWearerDown = null;
    target.vRelationBg = null;
    target.tvRelationText = null;
    target.ivRelationArrow = null;
    target.tvRelation = null;
    target.vRelationDown = null;
    target.etPhone = null;
    target.llPhone = null;
    target.tvNext = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    viewSchoolBg.setOnClickListener(null);
    viewSchoolBg = null;
    viewWearerBg.setOnClickListener(null);
    viewWearerBg = null;
    viewRelationBg.setOnClickListener(null);
    viewRelationBg = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
