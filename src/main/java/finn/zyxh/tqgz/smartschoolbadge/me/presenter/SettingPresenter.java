/*
 * Fetches version information for the settings screen so it can be displayed there. The request
 * runs without a loading dialog. Failures show the server message through showMsg.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.VersionInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.SettingModle;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.SettingActivity;

public class SettingPresenter extends PresenterImpl<SettingActivity, SettingModle> {

    private Context context;

    public SettingPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public SettingModle initModel() {
        return new SettingModle();
    }

    public void getVersionInfo() {
        getModel().getVersionInfo(new BaseResponseListener<VersionInfo>() {
            @Override
            public void onResponse(VersionInfo versionInfo) {
                super.onResponse(versionInfo);
                // A null VersionInfo is a silent no-op. The view receives neither data nor a
                // message, so nothing on the screen changes for that reply.
                if (versionInfo != null)
                    getView().showVersionInfo(versionInfo);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }
}
