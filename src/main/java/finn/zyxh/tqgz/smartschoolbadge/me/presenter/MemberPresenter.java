/*
 * Lists the members tied to a device and deletes single members for the member screen. Both calls
 * open a loading dialog first and close it once the view has been told the result, on success and
 * on failure alike. The list call passes the failure message to showFailure, while the delete call
 * reports only that it failed.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.MemberModel;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.MemberInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.MemberActivity;

import java.util.List;

public class MemberPresenter extends PresenterImpl<MemberActivity, MemberModel> {
    public MemberPresenter(Context context) {
        super(context);
    }

    @Override
    public MemberModel initModel() {
        return new MemberModel();
    }

    /**
     * The member list from the reply goes to showData as received. deleteMember does not call this
     * method, so any refresh after a delete has to be started by the view.
     */
    public void getMember(String deviceId) {
        getView().showAddLoading();
        getModel().getMember(deviceId, new BaseResponseListener<List<MemberInfo>>() {
            @Override
            public void onResponse(List<MemberInfo> memberInfos) {
                super.onResponse(memberInfos);
                getView().showData(memberInfos);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showFailure(status.msg);
                getView().dismissDialog();
            }
        });
    }

    /**
     * The reply body is ignored. The failure status is dropped, so deleteFailure carries no
     * reason.
     */
    public void deleteMember(String id) {
        getView().showAddLoading();
        getModel().deleteMember(id, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().deleteSuccess();
                getView().dismissDialog();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().deleteFailure();
                getView().dismissDialog();
            }
        });
    }
}
