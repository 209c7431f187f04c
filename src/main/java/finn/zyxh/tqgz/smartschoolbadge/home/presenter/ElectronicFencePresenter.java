/*
 * Presenter that pairs ElectronicFenceActivity with a FenceSettingModle; it declares no request
 * methods and only supplies that model through initModel.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.FenceSettingModle;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.ElectronicFenceActivity;

public class ElectronicFencePresenter extends PresenterImpl<ElectronicFenceActivity, FenceSettingModle> {


    public ElectronicFencePresenter(Context context) {
        super(context);
    }

    @Override
    public FenceSettingModle initModel() {
        return new FenceSettingModle();
    }
}
