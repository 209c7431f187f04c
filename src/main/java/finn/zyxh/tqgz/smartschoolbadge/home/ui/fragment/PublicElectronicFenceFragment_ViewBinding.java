/*
 * Wires a fragment's layout to its fields and click handling. The constructor looks up each
 * required view in a root view by resource id and stores sixteen of them into the fragment's
 * fields: one RecyclerView and fifteen TextViews. It attaches a debouncing click listener to
 * twenty-three views, and every listener forwards to the fragment's single onClick method. It
 * keeps its own reference to each clickable view so that unbind, which may run only once, can
 * detach those listeners and null the fragment's view fields when the views are no longer in use.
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

import finn.zyxh.tqgz.smartschoolbadge.R;

/**
 * Implements Unbinder so the fragment can hold this object and call unbind when its views are torn
 * down. Construction and unbinding are the only two operations, and both are marked for the UI
 * thread.
 */
public class PublicElectronicFenceFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind. Its nulling is how a second unbind is
   * detected and rejected.
   */
  private PublicElectronicFenceFragment target;

  /**
   * Each ClickView field keeps the exact view that received a listener. Unbind reads it back to
   * clear the listener, because the fragment has no field at all for eight of these views.
   */
  private View shangTvClickView;

  private View tabelTvClickView;

  private View tabelTvBgClickView;

  private View tabelTv1ClickView;

  private View tabelTvBg1ClickView;

  private View tabelTv2ClickView;

  private View tabelTvBg2ClickView;

  private View tabelTv3ClickView;

  private View tabelTvBg3ClickView;

  private View tabelTv4ClickView;

  private View tabelTvBg4ClickView;

  private View tabelTv5ClickView;

  private View tabelTvBg5ClickView;

  private View tabelTv6ClickView;

  private View tabelTvBg6ClickView;

  /**
   * This field and the seven lin_li_tabel fields hold views that are bound only for clicks.
   * Nothing is stored on the fragment for them, so these fields are the sole handle unbind has on
   * them.
   */
  private View locaFenceClickView;

  private View linLiTabelClickView;

  private View linLiTabel1ClickView;

  private View linLiTabel2ClickView;

  private View linLiTabel3ClickView;

  private View linLiTabel4ClickView;

  private View linLiTabel5ClickView;

  private View linLiTabel6ClickView;

  /**
   * The constructor must run on the UI thread with a source view whose hierarchy already contains
   * every id looked up below. The lookups run in order, so a failure on a later id leaves the
   * earlier fields and listeners already set.
   */
  @UiThread
  public PublicElectronicFenceFragment_ViewBinding(PublicElectronicFenceFragment target,
      View source) {
    this.target = target;

    // This lookup is not clickable, so only the fragment field is set. The quoted description
    // names the field in the exception thrown if rev_view is absent or is not a RecyclerView.
    target.grvUser = Utils.findRequiredViewAsType(source, R.id.rev_view, "field 'grvUser'", RecyclerView.class);
    // A single local is reused for each lookup. Each value is stored to a ClickView field before
    // the next lookup replaces it.
    View view;
    // For views that are both a field and a click target, the lookup is split into two steps.
    // findRequiredView first finds the view and fails with the combined description if the id is
    // missing, and castView then checks that it is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.shang_tv, "field 'shangTv' and method 'onClick'");
    target.shangTv = Utils.castView(view, R.id.shang_tv, "field 'shangTv'", TextView.class);
    // The uncast View is saved as well as the TextView field, so that unbind can still remove the
    // listener after it has nulled the fragment's field.
    shangTvClickView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession after one has
    // been delivered. A rapid double tap therefore reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method. The view passed as v, for
        // example the one with id tabel_tv3 when that label is tapped, is the only thing that
        // tells the sources apart.
        target.onClick(v);
      }
    });
    // The same find, cast, save and listen sequence repeats for each tabel_tv and tabel_tv_bg
    // pair, numbered from none through 6. That gives fifteen TextViews including shang_tv.
    view = Utils.findRequiredView(source, R.id.tabel_tv, "field 'tabelTv' and method 'onClick'");
    target.tabelTv = Utils.castView(view, R.id.tabel_tv, "field 'tabelTv'", TextView.class);
    tabelTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv_bg, "field 'tabelTvBg' and method 'onClick'");
    target.tabelTvBg = Utils.castView(view, R.id.tabel_tv_bg, "field 'tabelTvBg'", TextView.class);
    tabelTvBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv1, "field 'tabelTv1' and method 'onClick'");
    target.tabelTv1 = Utils.castView(view, R.id.tabel_tv1, "field 'tabelTv1'", TextView.class);
    tabelTv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv_bg1, "field 'tabelTvBg1' and method 'onClick'");
    target.tabelTvBg1 = Utils.castView(view, R.id.tabel_tv_bg1, "field 'tabelTvBg1'", TextView.class);
    tabelTvBg1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv2, "field 'tabelTv2' and method 'onClick'");
    target.tabelTv2 = Utils.castView(view, R.id.tabel_tv2, "field 'tabelTv2'", TextView.class);
    tabelTv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv_bg2, "field 'tabelTvBg2' and method 'onClick'");
    target.tabelTvBg2 = Utils.castView(view, R.id.tabel_tv_bg2, "field 'tabelTvBg2'", TextView.class);
    tabelTvBg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv3, "field 'tabelTv3' and method 'onClick'");
    target.tabelTv3 = Utils.castView(view, R.id.tabel_tv3, "field 'tabelTv3'", TextView.class);
    tabelTv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv_bg3, "field 'tabelTvBg3' and method 'onClick'");
    target.tabelTvBg3 = Utils.castView(view, R.id.tabel_tv_bg3, "field 'tabelTvBg3'", TextView.class);
    tabelTvBg3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv4, "field 'tabelTv4' and method 'onClick'");
    target.tabelTv4 = Utils.castView(view, R.id.tabel_tv4, "field 'tabelTv4'", TextView.class);
    tabelTv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv_bg4, "field 'tabelTvBg4' and method 'onClick'");
    target.tabelTvBg4 = Utils.castView(view, R.id.tabel_tv_bg4, "field 'tabelTvBg4'", TextView.class);
    tabelTvBg4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv5, "field 'tabelTv5' and method 'onClick'");
    target.tabelTv5 = Utils.castView(view, R.id.tabel_tv5, "field 'tabelTv5'", TextView.class);
    tabelTv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv_bg5, "field 'tabelTvBg5' and method 'onClick'");
    target.tabelTvBg5 = Utils.castView(view, R.id.tabel_tv_bg5, "field 'tabelTvBg5'", TextView.class);
    tabelTvBg5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv6, "field 'tabelTv6' and method 'onClick'");
    target.tabelTv6 = Utils.castView(view, R.id.tabel_tv6, "field 'tabelTv6'", TextView.class);
    tabelTv6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabel_tv_bg6, "field 'tabelTvBg6' and method 'onClick'");
    target.tabelTvBg6 = Utils.castView(view, R.id.tabel_tv_bg6, "field 'tabelTvBg6'", TextView.class);
    tabelTvBg6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are required only for their click handler, so no cast or fragment
    // field is involved. A missing id still throws, and the message mentions only method
    // 'onClick'.
    view = Utils.findRequiredView(source, R.id.loca_fence, "method 'onClick'");
    locaFenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lin_li_tabel views, unnumbered and 1 through 6, follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.lin_li_tabel, "method 'onClick'");
    linLiTabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_li_tabel1, "method 'onClick'");
    linLiTabel1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_li_tabel2, "method 'onClick'");
    linLiTabel2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_li_tabel3, "method 'onClick'");
    linLiTabel3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_li_tabel4, "method 'onClick'");
    linLiTabel4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_li_tabel5, "method 'onClick'");
    linLiTabel5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup. After it, all twenty-three clickable views have listeners and all
    // sixteen fragment fields are non-null.
    view = Utils.findRequiredView(source, R.id.lin_li_tabel6, "method 'onClick'");
    linLiTabel6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper means that any subclass overriding unbind must call this implementation, or the
   * listeners and fields set by the constructor would stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so that it can be nulled first while the fragment's fields
    // are still cleared through the copy.
    PublicElectronicFenceFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other step, so a call that fails partway still counts as
    // unbound.
    this.target = null;

    // Nulls the sixteen fields the constructor assigned, so the fragment stops referencing views
    // from a layout that is being discarded. Click-only views had no field, so nothing is cleared
    // for them here.
    target.grvUser = null;
    target.shangTv = null;
    target.tabelTv = null;
    target.tabelTvBg = null;
    target.tabelTv1 = null;
    target.tabelTvBg1 = null;
    target.tabelTv2 = null;
    target.tabelTvBg2 = null;
    target.tabelTv3 = null;
    target.tabelTvBg3 = null;
    target.tabelTv4 = null;
    target.tabelTvBg4 = null;
    target.tabelTv5 = null;
    target.tabelTvBg5 = null;
    target.tabelTv6 = null;
    target.tabelTvBg6 = null;

    // Removing each listener matters because each anonymous listener captures target. A view that
    // outlives the fragment would otherwise keep the fragment reachable and could still call
    // onClick.
    shangTvClickView.setOnClickListener(null);
    // Nulling the saved view after clearing its listener drops this binding's own reference, so
    // holding the Unbinder does not keep the view hierarchy alive.
    shangTvClickView = null;
    tabelTvClickView.setOnClickListener(null);
    tabelTvClickView = null;
    tabelTvBgClickView.setOnClickListener(null);
    tabelTvBgClickView = null;
    tabelTv1ClickView.setOnClickListener(null);
    tabelTv1ClickView = null;
    tabelTvBg1ClickView.setOnClickListener(null);
    tabelTvBg1ClickView = null;
    tabelTv2ClickView.setOnClickListener(null);
    tabelTv2ClickView = null;
    tabelTvBg2ClickView.setOnClickListener(null);
    tabelTvBg2ClickView = null;
    tabelTv3ClickView.setOnClickListener(null);
    tabelTv3ClickView = null;
    tabelTvBg3ClickView.setOnClickListener(null);
    tabelTvBg3ClickView = null;
    tabelTv4ClickView.setOnClickListener(null);
    tabelTv4ClickView = null;
    tabelTvBg4ClickView.setOnClickListener(null);
    tabelTvBg4ClickView = null;
    tabelTv5ClickView.setOnClickListener(null);
    tabelTv5ClickView = null;
    tabelTvBg5ClickView.setOnClickListener(null);
    tabelTvBg5ClickView = null;
    tabelTv6ClickView.setOnClickListener(null);
    tabelTv6ClickView = null;
    tabelTvBg6ClickView.setOnClickListener(null);
    tabelTvBg6ClickView = null;
    // The eight click-only views are released here the same way. Their ClickView fields are the
    // only references this code has to them.
    locaFenceClickView.setOnClickListener(null);
    locaFenceClickView = null;
    linLiTabelClickView.setOnClickListener(null);
    linLiTabelClickView = null;
    linLiTabel1ClickView.setOnClickListener(null);
    linLiTabel1ClickView = null;
    linLiTabel2ClickView.setOnClickListener(null);
    linLiTabel2ClickView = null;
    linLiTabel3ClickView.setOnClickListener(null);
    linLiTabel3ClickView = null;
    linLiTabel4ClickView.setOnClickListener(null);
    linLiTabel4ClickView = null;
    linLiTabel5ClickView.setOnClickListener(null);
    linLiTabel5ClickView = null;
    linLiTabel6ClickView.setOnClickListener(null);
    linLiTabel6ClickView = null;
  }
}
