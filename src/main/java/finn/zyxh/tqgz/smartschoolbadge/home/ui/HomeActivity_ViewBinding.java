package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.menuLl = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'menuLl'", LinearLayout.class);
    target.rlInfoPoint = Utils.findRequiredViewAsType(source, R.id.rl_info_point, "field 'rlInfoPoint'", RelativeLayout.class);
    target.homeheaPoint = Utils.findRequiredViewAsType(source, R.id.rl_home_heal, "field 'homeheaPoint'", RelativeLayout.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvPageMsg = Utils.findRequiredViewAsType(source, R.id.tv_page_msg, "field 'tvPageMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.menuLl = null;
    target.rlInfoPoint = null;
    target.homeheaPoint = null;
    target.tvPage = null;
    target.tvPageMsg = null;
  }
}
