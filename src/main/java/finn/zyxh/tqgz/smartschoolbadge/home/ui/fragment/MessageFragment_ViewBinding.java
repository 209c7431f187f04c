/*
 * Binds the eight views of the message screen from the inflated layout onto fields of the fragment
 * it is given, then clears them again on unbind. The constructor does all lookups at once, and
 * unbind releases the fragment and nulls each field.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.GalleryRecycleView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent from the layout or the view has
    // another type, so a bad layout shows up here rather than as a later null field.
    target.btbTitleBar = Utils.findRequiredViewAsType(source, R.id.btb_title_bar, "field 'btbTitleBar'", BaseTitleBar.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.grvUser = Utils.findRequiredViewAsType(source, R.id.grv_user, "field 'grvUser'", GalleryRecycleView.class);
    target.outOn = Utils.findRequiredViewAsType(source, R.id.out_on, "field 'outOn'", TextView.class);
    target.alertCun = Utils.findRequiredViewAsType(source, R.id.alert_cun, "field 'alertCun'", TextView.class);
    target.stepCun = Utils.findRequiredViewAsType(source, R.id.step_cun, "field 'stepCun'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Calling unbind a second time throws, because the first call has already nulled the stored
    // target; callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btbTitleBar = null;
    target.fakeStatusBar = null;
    target.grvUser = null;
    target.outOn = null;
    target.alertCun = null;
    target.stepCun = null;
    target.tabs = null;
    target.mViewPager = null;
  }
}
