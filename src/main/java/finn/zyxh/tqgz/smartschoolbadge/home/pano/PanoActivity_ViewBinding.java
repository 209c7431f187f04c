/*
 * Connects PanoActivity's mPanoView field to the R.id.panorama view and detaches it again on
 * unbind.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.pano;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.lbsapi.panoramaview.PanoramaView;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class PanoActivity_ViewBinding implements Unbinder {
    private PanoActivity target;

    @UiThread
    public PanoActivity_ViewBinding(PanoActivity target) {
        // With no explicit source view, the lookup runs in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PanoActivity_ViewBinding(PanoActivity target, View source) {
        this.target = target;

        target.mPanoView = Utils.findRequiredViewAsType(source, R.id.panorama, "field 'mPanoView'", PanoramaView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PanoActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPanoView = null;
    }
}
