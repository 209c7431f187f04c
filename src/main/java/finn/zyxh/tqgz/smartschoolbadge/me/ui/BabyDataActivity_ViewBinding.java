/*
 * Connects a BabyDataActivity's layout views to that activity's fields and sends taps on eight of
 * them (civHead, tvName, tvComplete and the height, weight, sex, age and shil backgrounds) to its
 * single onViewClicked(View) handler. The constructor looks up each id under a root view, checks
 * or casts its type, and stores it on the target. The eight clickable views are also kept in this
 * object so that unbind can detach their listeners. unbind nulls every bound field on the
 * activity, then removes those listeners, and it can succeed only once.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class BabyDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private BabyDataActivity target;

  /**
   * These references stay valid after unbind has nulled the activity's fields, which is how their
   * click listeners can still be removed at the end of unbind.
   */
  private View civHeadView;
  private View tvNameView;
  private View vHeightBgView;
  private View vWeightBgView;
  private View tvCompleteView;
  private View vSexBgView;
  private View vAgeBgView;
  private View vShilBgView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs or every required lookup fails.
   */
  @UiThread
  public BabyDataActivity_ViewBinding(BabyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread because it touches views and sets listeners.
   */
  @UiThread
  public BabyDataActivity_ViewBinding(final BabyDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string becomes part of that error, so each field assigned below is non-null after a
    // successful bind.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    // castView fails with an error naming the field if the view under civ_head is not a
    // CircleImageView.
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until the main thread has
    // handled the first one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight handlers call the same method with the tapped view, so the activity must tell
        // them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are looked up and typed in one step and are not kept in this object.
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // Bound as a plain View, so no cast can fail here.
    target.vHeadBg = Utils.findRequiredView(source, R.id.v_head_bg, "field 'vHeadBg'");
    view = Utils.findRequiredView(source, R.id.v_height_bg, "field 'vHeightBg' and method 'onViewClicked'");
    // vHeightBg is a plain View, so the found view is assigned directly without castView.
    target.vHeightBg = view;
    vHeightBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeightArrow = Utils.findRequiredViewAsType(source, R.id.iv_height_arrow, "field 'ivHeightArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_weight_bg, "field 'vWeightBg' and method 'onViewClicked'");
    target.vWeightBg = view;
    vWeightBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeightArrow = Utils.findRequiredViewAsType(source, R.id.iv_weight_arrow, "field 'ivWeightArrow'", ImageView.class);
    // etAddress must be an EditText in the layout; a plain TextView with this id would make the
    // cast fail.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_sex_bg, "field 'vSexBg' and method 'onViewClicked'");
    target.vSexBg = view;
    vSexBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSexArrow = Utils.findRequiredViewAsType(source, R.id.iv_sex_arrow, "field 'ivSexArrow'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_age_bg, "field 'vAgeBg' and method 'onViewClicked'");
    target.vAgeBg = view;
    vAgeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAgeArrow = Utils.findRequiredViewAsType(source, R.id.iv_age_arrow, "field 'ivAgeArrow'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.vSchoolBg = Utils.findRequiredView(source, R.id.v_school_bg, "field 'vSchoolBg'");
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.vClassBg = Utils.findRequiredView(source, R.id.v_class_bg, "field 'vClassBg'");
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvShil = Utils.findRequiredViewAsType(source, R.id.tv_shil, "field 'tvShil'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_shil_bg, "field 'vShilBg' and method 'onViewClicked'");
    target.vShilBg = view;
    vShilBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Viphone and Tv_classs_name are display-only lookups, while Tv_student_phone must be an
    // EditText even though the views around it are TextViews.
    target.Viphone = Utils.findRequiredView(source, R.id.v_iphone, "field 'Viphone'");
    target.Tv_classs_name = Utils.findRequiredViewAsType(source, R.id.tv_classs_name, "field 'Tv_classs_name'", TextView.class);
    target.Tv_student_phone = Utils.findRequiredViewAsType(source, R.id.tv_student_phone, "field 'Tv_student_phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyDataActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that a new binding may
    // have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.civHead = null;
    target.tvName = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.vHeadBg = null;
    target.vHeightBg = null;
    target.ivHeightArrow = null;
    target.vWeightBg = null;
    target.ivWeightArrow = null;
    target.etAddress = null;
    target.tvComplete = null;
    target.vSexBg = null;
    target.ivSexArrow = null;
    target.tvSex = null;
    target.vAgeBg = null;
    target.ivAgeArrow = null;
    target.tvAge = null;
    target.tvSchool = null;
    target.tvClass = null;
    target.vSchoolBg = null;
    target.tvSchoolName = null;
    target.vClassBg = null;
    target.tvClassName = null;
    target.tvShil = null;
    target.vShilBg = null;
    target.Viphone = null;
    target.Tv_classs_name = null;
    target.Tv_student_phone = null;

    // Listeners are removed through the saved references because the activity's matching fields
    // are already null by this point.
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    vHeightBgView.setOnClickListener(null);
    vHeightBgView = null;
    vWeightBgView.setOnClickListener(null);
    vWeightBgView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    vSexBgView.setOnClickListener(null);
    vSexBgView = null;
    vAgeBgView.setOnClickListener(null);
    vAgeBgView = null;
    vShilBgView.setOnClickListener(null);
    vShilBgView = null;
  }

}
