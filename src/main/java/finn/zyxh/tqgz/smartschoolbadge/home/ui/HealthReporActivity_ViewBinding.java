package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class HealthReporActivity_ViewBinding implements Unbinder {
  private HealthReporActivity target;

  private View tvCompleteView;
  private View backView;

  @UiThread
  public HealthReporActivity_ViewBinding(HealthReporActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthReporActivity_ViewBinding(final HealthReporActivity target, View source) {
    this.target = target;

    View view;
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvHealthState = Utils.findRequiredViewAsType(source, R.id.tv_health_state, "field 'tvHealthState'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.vWeightBg = Utils.findRequiredView(source, R.id.v_weight_bg, "field 'vWeightBg'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etTmp = Utils.findRequiredViewAsType(source, R.id.et_tmp, "field 'etTmp'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvBeiZhu = Utils.findRequiredViewAsType(source, R.id.tv_bei_zhu, "field 'tvBeiZhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    HealthReporActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvSchoolName = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvHealthState = null;
    target.tvSex = null;
    target.tvAge = null;
    target.vWeightBg = null;
    target.tvName = null;
    target.llAddress = null;
    target.tvPhone = null;
    target.tvSchool = null;
    target.tvClass = null;
    target.tvDate = null;
    target.etTmp = null;
    target.etRemarks = null;
    target.tvBeiZhu = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
