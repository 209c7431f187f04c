/*
 * Presenter that pairs ElectronicFenceActivity with an ElectronicFenceModle and adds no request
 * methods of its own; it only supplies that model through initModel.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.ElectronicFenceModle;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.ElectronicFenceActivity;

public class FenceSettingPresenter  extends PresenterImpl<ElectronicFenceActivity,ElectronicFenceModle> {


    public FenceSettingPresenter(Context context) {
        super(context);
    }

    @Override
    public ElectronicFenceModle initModel() {
        return new ElectronicFenceModle();
    }
}
