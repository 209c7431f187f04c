/*
 * Sends Wi-Fi settings for a device through WifiModle and reports the server's reply to
 * MacWIfiActivity.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.WifiModle;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.MacWIfiActivity;

public class WifiPresenter extends PresenterImpl<MacWIfiActivity, WifiModle> {


    public WifiPresenter(Context context) {
        super(context);
    }

    @Override
    public WifiModle initModel() {
        return new WifiModle();
    }



    /**
     * The loading dialog is shown first, then the four strings go to the model in the order id,
     * ip, wifiIp, wifiPw.
     */
    public void getSetWifi(String id, String ip, String wifiIp, String wifiPw) {
        getView().showLoadDialog();
        getModel().getSetWifi(id, ip, wifiIp, wifiPw, new ResponseListener<String>() {
            @Override
            public void onResponse(String respones) {
                // The reply string is handed to reponseClassData on the activity, and failures
                // show error.msg.
                getView().reponseClassData(respones);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().showMsg(error.msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
