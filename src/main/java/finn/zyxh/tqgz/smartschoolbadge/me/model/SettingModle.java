/*
 * Fetches the latest version information. The request carries an empty JSON object as its body,
 * and the VersionInfo reply reaches the listener through the inherited call helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.VersionInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.GetVersionInfoService;

import org.json.JSONObject;

public class SettingModle extends ModelImpl {

    /**
     * 最新版本信息
     */
    public void getVersionInfo(final ResponseListener<VersionInfo> listener) {
        JSONObject jsonObject = new JSONObject();
        call(createRetorfitService(GetVersionInfoService.class).getVersionInfo(jsonBody(jsonObject)), listener);
    }
}
