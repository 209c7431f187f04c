/*
 * Connects UserAgreementActivity to its views. It finds the WebView and the bar layout under a
 * root view and gives the confirm view a click listener that forwards to onViewClicked. unbind
 * reverses this and may run only once.
 */
package finn.zyxh.tqgz.smartschoolbadge.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View view2131297045;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.userLookLin = Utils.findRequiredViewAsType(source, R.id.user_look_lin, "field 'userLookLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_look_in, "method 'onViewClicked'");
    // The reference is kept so that unbind can detach the listener.
    view2131297045 = view;
    // The debouncing listener ignores rapid repeat clicks, so acceptance is not handled twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.userLookLin = null;

    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}
