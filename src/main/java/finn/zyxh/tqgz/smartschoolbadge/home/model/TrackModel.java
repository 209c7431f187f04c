/*
 * Asks GetTrackService for a device's track points between two date strings, and delivers them to
 * the listener as a list of TrackInfo.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.TrackInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.GetTrackService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackModel extends ModelImpl {

    /**
     * 时间段内的轨迹点（两个时间谁早谁晚都可以）
     */
    public void getTrack(String did, String beginDate, String endDate, ResponseListener<List<TrackInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            // The dates are passed as given; nothing here parses, checks or reorders them, so
            // matching the format the server expects is up to the caller.
            json.put("did", did);
            json.put("beginDate", beginDate);
            json.put("endDate", endDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(GetTrackService.class).getTrack(jsonBody(json)), listener);
    }
}
