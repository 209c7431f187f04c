/*
 * Connects BusinessMainActivity to its layout. The constructor looks up each view by id in the
 * given root, casts it and stores it in the activity's field. It also attaches click listeners to
 * the address label and the confirm button, and both forward to onViewClicked. The two clickable
 * views are kept here so that unbind can detach their listeners before it clears every reference.
 */
package finn.zyxh.tqgz.smartschoolbadge.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class BusinessMainActivity_ViewBinding implements Unbinder {
  private BusinessMainActivity target;

  private View view2131296412;

  private View view2131296413;

  @UiThread
  public BusinessMainActivity_ViewBinding(BusinessMainActivity target) {
    // Uses the window's decor view as the root, so the views are found only once the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessMainActivity_ViewBinding(final BusinessMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the given field text, if the id is absent or the view
    // has another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_ads, "field 'etAds' and method 'onViewClicked'");
    target.etAds = Utils.castView(view, R.id.et_ads, "field 'etAds'", TextView.class);
    view2131296412 = view;
    // The debouncing listener drops rapid repeat taps, so one tap triggers onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComp = Utils.findRequiredViewAsType(source, R.id.et_comp, "field 'etComp'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The confirm button is bound only for its click, so the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.et_comfri, "method 'onViewClicked'");
    view2131296413 = view;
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
    BusinessMainActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etAds = null;
    target.etComp = null;
    target.etContent = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
