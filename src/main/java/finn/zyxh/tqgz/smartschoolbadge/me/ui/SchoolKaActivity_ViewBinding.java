/*
 * Hooks the two menu entries of SchoolKaActivity to its onClick method. The views are not stored
 * in the activity, only in this object, so unbind can detach the listeners. unbind throws if the
 * binding was already cleared.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class SchoolKaActivity_ViewBinding implements Unbinder {
  private SchoolKaActivity target;

  /**
   * Both fields hold clickable views only so unbind can remove their listeners.
   */
  private View view2131296738;

  private View view2131296740;

  @UiThread
  public SchoolKaActivity_ViewBinding(SchoolKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolKaActivity_ViewBinding(final SchoolKaActivity target, View source) {
    this.target = target;

    View view;
    // Only the method is named in the error message because this view has no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.schoolk_tv_1, "method 'onClick'");
    view2131296738 = view;
    // Debouncing drops a second tap that arrives before the main thread runs its reset, so one
    // quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schoolk_tv_3, "method 'onClick'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolKaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail the check above.
    this.target = null;


    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}
