/*
 * ButterKnife binder for WearerActivity: it finds each annotated view in the layout, writes it
 * into the activity's fields and sends clicks on the two picker rows to onViewClicked. unbind
 * clears those fields and listeners and may run only once.
 */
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

public class WearerActivity_ViewBinding implements Unbinder {
  private WearerActivity target;

  private View llidClassView;

  private View llidStuView;

  @UiThread
  public WearerActivity_ViewBinding(WearerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WearerActivity_ViewBinding(final WearerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
    // change therefore fails here rather than later as a null field.
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_id_class, "field 'llidClass' and method 'onViewClicked'");
    target.llidClass = Utils.castView(view, R.id.ll_id_class, "field 'llidClass'", LinearLayout.class);
    // The row is kept so that unbind can detach its listener.
    llidClassView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etidCalss = Utils.findRequiredViewAsType(source, R.id.et_id_calss, "field 'etidCalss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_id_stu, "field 'llidStu' and method 'onViewClicked'");
    target.llidStu = Utils.castView(view, R.id.ll_id_stu, "field 'llidStu'", LinearLayout.class);
    llidStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etidStu = Utils.findRequiredViewAsType(source, R.id.et_id_stu, "field 'etidStu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WearerActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdNumber = null;
    target.etName = null;
    target.llidClass = null;
    target.etidCalss = null;
    target.llidStu = null;
    target.etidStu = null;

    // Listeners are removed so the rows no longer hold the activity.
    llidClassView.setOnClickListener(null);
    llidClassView = null;
    llidStuView.setOnClickListener(null);
    llidStuView = null;
  }
}
