/*
 * Binds MyFragment's views by resource id into its package-visible fields, and routes clicks on
 * the four buttons to MyFragment.onViewClicked. The constructor does all the lookups on the
 * fragment's inflated view, and unbind reverses them: it nulls the fields and detaches the click
 * listeners. A binding can be unbound only once.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.GalleryRecycleView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove the click listeners from the four buttons.
   */
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the message names the field,
    // so a renamed layout id fails right here at binding time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.grvUser = Utils.findRequiredViewAsType(source, R.id.grv_user, "field 'grvUser'", GalleryRecycleView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'onViewClicked'");
    target.btn_1 = Utils.castView(view, R.id.btn_1, "field 'btn_1'", TextView.class);
    btn1View = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap
    // does not open the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'onViewClicked'");
    target.btn_2 = Utils.castView(view, R.id.btn_2, "field 'btn_2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'onViewClicked'");
    target.btn_3 = Utils.castView(view, R.id.btn_3, "field 'btn_3'", TextView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4, "field 'btn_4' and method 'onViewClicked'");
    target.btn_4 = Utils.castView(view, R.id.btn_4, "field 'btn_4'", TextView.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.fakeStatusBar = null;
    target.grvUser = null;
    target.rvMenu = null;
    target.btn_1 = null;
    target.btn_2 = null;
    target.btn_3 = null;
    target.btn_4 = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous listener classes.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
  }
}
