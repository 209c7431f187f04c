/*
 * Presenter for HomeActivity that runs the home screen's requests through HomeModle: the device
 * list, version info, health data, getSelectDayFootSize, the help number, the sellateq lists,
 * dynamic messages, and replies to device-add requests. Every listener is a BaseResponseListener
 * whose overrides call super first, so the base handling runs before the view is updated. Every
 * failure ends in showMsg with the status message. Only the two device-list loads read the stored
 * user id or show a loading indicator.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.HelpNumberInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SelectFootsizeInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SellateqInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.HomeModle;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.HealthReporInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.VersionInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.HomeActivity;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.DynamicInfo;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

import java.util.List;

public class HomePresenter extends PresenterImpl<HomeActivity, HomeModle> {

    /**
     * Kept so that the empty-device-list case can load the adddevicefirst string from resources.
     */
    private Context context;

    public HomePresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public HomeModle initModel() {
        return new HomeModle();
    }

    public void getDeviceList() {

        // userid is read as a long, with -1 marking a missing value. With no stored id the method
        // returns at once and shows neither a loading indicator nor a message.
        long userId = SharedPreferencesManager.getLong("userid", -1L);
        if (userId == -1L) return;
        getView().showGetDateLoading();
        getModel().getDeviceList(userId, new BaseResponseListener<List<MdlGetDevice>>() {
            @Override
            public void onResponse(List<MdlGetDevice> list) {
                super.onResponse(list);
                // A null or empty list counts as having no device: for example, size 0 shows the
                // adddevicefirst text instead of calling showGetDataResult.
                if (list != null && list.size() > 0) {
                    getView().showGetDataResult();
                } else {
                    getView().showMsg(context.getResources().getString(R.string.adddevicefirst));
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    /**
     * Makes the same request with the same checks as getDeviceList; the only difference is that a
     * non-empty result calls showGetDataResult1, so the view can tell the two loads apart.
     */
    public void getUpDeviceList() {

        long userId = SharedPreferencesManager.getLong("userid", -1L);
        if (userId == -1L) return;
        getView().showGetDateLoading();
        getModel().getDeviceList(userId, new BaseResponseListener<List<MdlGetDevice>>() {
            @Override
            public void onResponse(List<MdlGetDevice> list) {
                super.onResponse(list);
                if (list != null && list.size() > 0) {
                    getView().showGetDataResult1();
                } else {
                    getView().showMsg(context.getResources().getString(R.string.adddevicefirst));
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    //获取新版本信息
    public void getVersionInfo() {
        getModel().getVersionInfo(new BaseResponseListener<VersionInfo>() {
            @Override
            public void onResponse(VersionInfo versionInfo) {
                // The VersionInfo is passed on without a null check, and the view decides what to
                // show.
                super.onResponse(versionInfo);
                getView().showVersionInfo(versionInfo);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    //健康数据
    public void getHealthInfo(String deviceId, String deviceTypes) {
        // The two overloads share one result path: this one also sends deviceTypes, the one below
        // sends only deviceId, and both end in showHealthInfo.
        getModel().getHealthInfo(deviceId, deviceTypes, new BaseResponseListener<List<HealthReporInfo>>() {
            @Override
            public void onResponse(List<HealthReporInfo> list) {
                super.onResponse(list);
                getView().showHealthInfo(list);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    //健康数据
    public void getHealthInfo(String deviceId) {
        getModel().getHealthInfo(deviceId, new BaseResponseListener<List<HealthReporInfo>>() {
            @Override
            public void onResponse(List<HealthReporInfo> list) {
                super.onResponse(list);
                getView().showHealthInfo(list);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    public void getSelectDayFootSize(String deviceId) {
        // The SelectFootsizeInfo result goes straight to showSelectDayFootSize.
        getModel().getSelectDayFootSize(deviceId, new BaseResponseListener<SelectFootsizeInfo>() {
            @Override
            public void onResponse(SelectFootsizeInfo footsizeInfo) {
                super.onResponse(footsizeInfo);
                getView().showSelectDayFootSize(footsizeInfo);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    //获取求助号码
    public void getSelectHelpNumber(String schoolID, String deviceId) {
        // schoolID and deviceId are passed through unchanged, and the HelpNumberInfo reply is
        // shown as it is.
        getModel().getSelectHelpNumber(schoolID, deviceId, new BaseResponseListener<HelpNumberInfo>() {
            @Override
            public void onResponse(HelpNumberInfo helpNumberInfo) {
                super.onResponse(helpNumberInfo);
                getView().showHelpNumber(helpNumberInfo);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    /**
     * getsellateq and getsellateq2 make the same model call and differ only in the view callback,
     * showSellateq or showSellateq2, so a caller can route each reply to its own place in the
     * view.
     */
    public void getsellateq(String schoolID, int type, String deviceId) {
        getModel().getsellateq(schoolID, type, deviceId, new BaseResponseListener<List<SellateqInfo>>() {
            @Override
            public void onResponse(List<SellateqInfo> list) {
                super.onResponse(list);
                getView().showSellateq(list);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    public void getsellateq2(String schoolID, int type, String deviceId) {
        getModel().getsellateq(schoolID, type, deviceId, new BaseResponseListener<List<SellateqInfo>>() {
            @Override
            public void onResponse(List<SellateqInfo> list) {
                super.onResponse(list);
                getView().showSellateq2(list);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    //获取动态消息
    public void getDynamicInfo(String userId) {

        // userId is a String here, unlike the long read from SharedPreferences in the device-list
        // methods.
        getModel().getDynamicInfo(userId, new BaseResponseListener<List<DynamicInfo>>() {
            @Override
            public void onResponse(List<DynamicInfo> list) {
                super.onResponse(list);
                getView().showData(list);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    //同意添加
    public void agreeToAdd(String userRequestDeviceId) {

        // The server's String reply is ignored; success is signalled only through
        // showAgreeSuccess.
        getModel().agreeToAdd(userRequestDeviceId, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                getView().showAgreeSuccess();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    //拒绝添加
    public void rejectToAdd(String userRequestDeviceId) {
        // As with agreeToAdd, only the success signal or the failure message reaches the view.
        getModel().rejectToAdd(userRequestDeviceId, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                getView().showRejectSuccess();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }
}
