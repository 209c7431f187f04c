/*
 * Shows the selected child device's position on an AMap map alongside the phone's own position,
 * using a portrait marker whose info text combines battery level, report time, wear setting, a
 * reverse-geocoded address and the distance from the phone. Phone positions arrive in
 * onLocationChanged from two location clients. Device positions enter through
 * showGetLocationResult, pass to showLocationIcon, then go to an asynchronous reverse-geocode
 * whose callback onRegeocodeSearched draws the marker. A main-thread Handler orders the steps:
 * message 0 starts an automatic refresh, 12 loads the portrait and then requests the location, and
 * 13 only reloads the portrait. Popups switch the map mode, pick another child device or pass the
 * device position to external navigation apps.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import finn.sunday.common.cache.SharePerferenceHelper;
import finn.sunday.common.event.EventAction;
import finn.sunday.common.logger.Logger;
import finn.sunday.common.utils.StatusBarUtil;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlLocation;
import finn.zyxh.tqgz.smartschoolbadge.home.pano.PanoActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.LocationPresenter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.AddDeviceActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.ElectronicFenceActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.HomeActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.TrackActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.ChildSelectAdapter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.InfoWinAdapter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.util.MapUtil;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.view.MapModelPop;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfoEvent;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.utils.EvilTransform;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.BaseDialog;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.RemindMsgDialog;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for both phone location clients, for reverse-geocode results and for
 * marker taps, so every callback reads and writes the same coordinate and flag fields below.
 */
public class LocationFragment extends BKMVPFragment<LocationPresenter> implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.tv_alarms)
    TextView tvAlarms;
    @BindView(R.id.iv_fence)
    ImageView ivFence;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.tv_fencein_count)
    TextView tvFenceinCount;
    @BindView(R.id.tv_steps)
    TextView tvSteps;
    @BindView(R.id.ll_fenceinfo)
    LinearLayout llFenceinfo;
    @BindView(R.id.iv_trajectory)
    ImageView ivTrajectory;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.civ_in)
    ImageView civIn;
    /**
     * Released in onDestroyView, after which the bound views must not be touched.
     */
    Unbinder unbinder;
    private MdlGetDevice mdlGetDevice;
    private MapModelPop modelPop;
    private PopupWindow popupWindow;
    private PopupWindow popClass;
    private RemindMsgDialog remindDialog;
    private AMap aMap;
    private AMapLocationClient aMapLocationClient;
    private boolean isFirstLoc = true;
    private AMapLocationClientOption locationOption = null;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationClientOption;
    private String mCity = "";
    /**
     * Phone coordinates. They start at fixed initial values until a successful phone location
     * result replaces them. They are handed to the fence screen and used as the distance origin in
     * onRegeocodeSearched.
     */
    private double mLatitude = 39.9065759877;
    /**
     * Device coordinates from the last parsed location result. They stay 0 until one arrives and
     * are reset to 0 when another child with a portrait is picked from the list.
     */
    private double mLatitudeStudent = 0;
    private double mLongitude = 116.3984298706;
    private double mLongitudeStudent = 0;
    private Bundle savedInstanceState;
    private Marker marker;
    private int mCapacity;
    private LatLng mPosition;
    private GeocodeSearch geocoderSearch;
    private boolean isVisible=true;
    /**
     * Set by every reverse-geocode callback, whatever its result code; once true, phone location
     * results stop moving the camera to the phone.
     */
    private boolean studentLocated=false;
    /**
     * Becomes true after the first successful phone location; the distance text is only added when
     * this is set and mDevPosition is known.
     */
    private boolean mMobileLocated=false;
    /**
     * True while a location request started by Handler message 0 is in flight. onRegeocodeSearched
     * consumes it to skip moving the camera, so an automatic refresh does not pull the view away
     * from where the user panned.
     */
    private boolean isAutoRefreshed =false;
    /**
     * Device position used only for the phone-to-device distance; set only when a result carries
     * both coordinates.
     */
    private LatLng mDevPosition;
    /**
     * Report time of the last location result, trimmed in onRegeocodeSearched before it is put
     * into the marker title.
     */
    private String mTime="";
    /**
     * Last downloaded portrait, drawn round into the marker icon; null means the default personal
     * drawable is used.
     */
    private Bitmap mPortrait;
    public static LocationFragment newInstance(){
        return new LocationFragment();
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_location,
                container, false);
        // Kept because initMap needs it later for map.onCreate, which runs from initView rather
        // than here.
        this.savedInstanceState=savedInstanceState;
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public LocationPresenter initPresenter(Context context) {
        return new LocationPresenter(context);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Sizes the placeholder view to the real status bar height so the title bar sits below it.
        fakeStatusBar.getLayoutParams().height= StatusBarUtil.getStatusBarHeight(getContext());
        remindDialog=new RemindMsgDialog(getContext());
        remindDialog.setTitleText("提示");
        remindDialog.setMsgText("您还未绑定设备，是否去添加？");
        registerEventBus();
        ((HomeActivity)getActivity()).refreshDeviceList();
        modelPop=new MapModelPop(getContext());

        initMap();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // MapView.onCreate has to run before getMap so that a usable AMap instance exists.
        map.onCreate(savedInstanceState);
        map.onSaveInstanceState(savedInstanceState);
        aMap=map.getMap();
        aMap.setInfoWindowAdapter(new InfoWinAdapter(getActivity()));
        aMap.setOnMarkerClickListener(this);
        geocoderSearch= new GeocodeSearch(getActivity().getApplicationContext());
        geocoderSearch.setOnGeocodeSearchListener(this);
        // aMapLocationClient is kept for manual relocation and is only started from the location
        // button. locationClient, by contrast, is started at once and destroyed after its first
        // successful result.
        aMapLocationClient=new AMapLocationClient(getActivity().getApplicationContext());
        aMapLocationClient.setLocationOption(getDefaultOption());
        aMapLocationClient.setLocationListener(this);
        // Zoom buttons are hidden, so zooming relies on gestures and the explicit zoom level 15
        // used in camera moves.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // The 20 ms animation makes the tilt change almost immediate while still using the
        // cancelable animate path.
        aMap.animateCamera(update, 20, callback);
    }

    private void test(double mLatitude, double mLongitude) {
        double[] location_gps = EvilTransform.transform(mLatitude, mLongitude);
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(location_gps[0], location_gps[1]))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.positioning2)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location_gps[0], location_gps[1]),15));
    }
    @Override
    protected void initListener() {
        super.initListener();
       remindDialog.setClick(new BaseDialog.OnDialogClick() {
           @Override
           public void onClick(int which) {
               // Only button code 11 opens the add-device screen; any other code just closes the
               // dialog without further action.
               if (which==11){
                   openActivity(AddDeviceActivity.class);
               }
           }
       });
       modelPop.setModelLisener(new MapModelPop.SelectModelLisener() {
           @Override
           public void onSelectModel(int which){
               // Mode index from the popup: 0 normal, 1 satellite, 2 raw map type 5, 3 normal with
               // a 40-degree tilt, 4 panorama. Cases 0 to 2 reset the tilt so that leaving mode 3
               // flattens the map again.
               switch (which){
                   case 0:
                       changeCamera(CameraUpdateFactory.changeTilt(0), null);
                       setMapType(AMap.MAP_TYPE_NORMAL);
                       break;
                   case 1:
                       changeCamera(CameraUpdateFactory.changeTilt(0), null);
                       setMapType(AMap.MAP_TYPE_SATELLITE);
                       break;
                   case 2:
                       changeCamera(CameraUpdateFactory.changeTilt(0), null);
                       // The raw value 5 is passed to setMapType as it stands.
                       setMapType(5);
                       break;
                   case 3:
                       setMapType(AMap.MAP_TYPE_NORMAL);
                       changeCamera(CameraUpdateFactory.changeTilt(40), null);
                       // In tilted mode rotation gestures are turned off so that the tilted view
                       // keeps its heading.
                       aMap.getUiSettings().setRotateGesturesEnabled(false);
                       break;
                   case 4:
                       // 全景，需要设备已有定位
                       if(TextUtils.isEmpty(SharedPreferencesManager.getString("mLat"))){
                           toast("设备当前没有定位");
                           return;
                       }
                       if(TextUtils.isEmpty(SharedPreferencesManager.getString("mLong"))){
                           toast("设备当前没有定位");
                           return;
                       }
                       openActivity(PanoActivity.class);
                       break;
               }
           }
       });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Acts only when the fragment is visible and the current device's name differs from
            // the displayed name. An offline device shows "name(offline text)", which never equals
            // the bare name, so each visibility change reloads it. For example, offline child "A"
            // displays "A(...)", and the next comparison of "A" with "A(...)" fails and runs the
            // reload again.
            if (isVisible()) {
                mdlGetDevice = DeviceHelper.instance().getCurrentDev();
                if (mdlGetDevice!=null){
                    if(!TextUtils.equals(mdlGetDevice.getStudentName(),tvName.getText().toString())){
                        if (mdlGetDevice.getOnlineType()==0){
                            tvName.setText(mdlGetDevice.getStudentName()+"("+getResources().getString(R.string.deviceoffline)+")");
                        }else {
                            tvName.setText(mdlGetDevice.getStudentName());
                        }
                        if (!TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())){
                            // Removing pending 12 messages first means quick repeated triggers
                            // leave at most one queued portrait load, which runs after 1 s.
                            mHandler.removeMessages(12);
                            mHandler.sendEmptyMessageDelayed(12,1000);
                        }else {
                            ToolsLog.LogE("mdlGetDevice==null","civHead====1");
                            mPortrait=null;
                            civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                        }
                    }else {
                        ToolsLog.LogE("mdlGetDevice==null",mdlGetDevice.getStudentName()+"图片没有加载");
                    }
                }
            }
        }
    }

    /**
     * 设置模式
     */
    private boolean setMapType(int type) {
        // Returns false and changes nothing when the map has not been created yet.
        if (aMap != null) {
            aMap.setMapType(type);
            return true;
        }
        return false;
    }

    /**
     * The null checks let this run before binding or after unbind without crashing. Visibility is
     * only written when it actually changes.
     */
    public void setFunNormal() {
        if (ivFence!=null&&ivFence.getVisibility()!=View.VISIBLE){
            ivFence.setVisibility(View.VISIBLE);
        }
        if (ivMap!=null&&ivMap.getVisibility()!=View.VISIBLE){
            ivMap.setVisibility(View.VISIBLE);
        }
        if (ivTrajectory!=null&&ivTrajectory.getVisibility()!=View.VISIBLE){
            ivTrajectory.setVisibility(View.VISIBLE);
        }
        if (ivLocation!=null&&ivLocation.getVisibility()!=View.VISIBLE){
            ivLocation.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides the fence, map-mode, trajectory and location icons, then clears the name and portrait
     * only if the device list is empty.
     */
    public void setFunDisable() {
        if (ivFence!=null&&ivFence.getVisibility()!=View.GONE){
            ivFence.setVisibility(View.GONE);
        }
        if (ivMap!=null&&ivMap.getVisibility()!=View.GONE){
            ivMap.setVisibility(View.GONE);
        }
        if (ivTrajectory!=null&&ivTrajectory.getVisibility()!=View.GONE){
            ivTrajectory.setVisibility(View.GONE);
        }
        if (ivLocation!=null&&ivLocation.getVisibility()!=View.GONE){
            ivLocation.setVisibility(View.GONE);
        }
        clearData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( SystemInfoEvent event) {
        // A system message of type "8" triggers a fresh device-list request from the hosting
        // activity.
        if (TextUtils.equals(event.getType(),"8")){
            ((HomeActivity)getActivity()).refreshDeviceList();
        }
    }
    @Override
    public void onMessageEvent(EventAction event) {
        super.onMessageEvent(event);
        // When the device model changes, an empty list shows the add-device prompt and disables
        // the map functions. Otherwise the current device's name is shown, with an offline suffix
        // for online type 0, and a portrait load that then fetches the location is queued.
        if (event== Action.ACTION_REFRESH_DEVICEMDOEL){
            Logger.d("devcheck  show:"+ DeviceHelper.instance().isDevsEmpty());
               if (DeviceHelper.instance().isDevsEmpty()){
                   tvName.setText(getResources().getString(R.string.adddevicefirst));
                   civHead.setImageResource(R.drawable.message_personal);
                   setFunDisable();
               }else {
                   setFunNormal();
                  //首先判断设备是否为空，如果不是则进行其他操作
                   mdlGetDevice = DeviceHelper.instance().getCurrentDev();
                   if (mdlGetDevice!=null){
                       if (!TextUtils.isEmpty(mdlGetDevice.getStudentName())){
                           if (mdlGetDevice.getOnlineType()==0){
                               tvName.setText(mdlGetDevice.getStudentName()+"("+getResources().getString(R.string.deviceoffline)+")");
                           }else {
                               tvName.setText(mdlGetDevice.getStudentName());
                           }
                       }
                       mHandler.removeMessages(12);
                       // A shorter 200 ms delay than the 1 s used elsewhere; as before, only one
                       // pending message 12 is kept.
                       mHandler.sendEmptyMessageDelayed(12,200);
                   }else {
                       ToolsLog.LogE("mdlGetDevice==null","图片没有加载");
                   }
               }
        }
    }

    public void showLoadDialog() {
        showCustomLoading("正在加载");
    }

    public void showMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }
    public void showMsg(String msg,boolean clear) {
        toast(msg);
        dismissProgressDialog();
        // When clear is true, every marker is removed from the map, so a failed lookup leaves no
        // stale device marker.
        if (clear){
            aMap.clear();
        }
    }
    public void showGetLocationResult(MdlLocation mdlLocation) {
        dismissProgressDialog();
        // Copies online state and wear config onto the current device before drawing, because
        // later name and marker text read them from there. getCurrentDev must not return null
        // here.
        if (mdlLocation!=null){
            DeviceHelper.instance().getCurrentDev().setOnlineType(mdlLocation.getOnlineType());
            DeviceHelper.instance().getCurrentDev().setWearConfig(mdlLocation.getWearConfig());
        }
        tvName.setText( DeviceHelper.instance().getCurrentDev().getStudentName());
        // A null result is still passed on; showLocationIcon handles it by clearing the map and
        // showing a message.
        showLocationIcon(mdlLocation);
    }
    public void showGetLocationFail() {
        // Removes the device marker and marks the name offline.
        aMap.clear();
        tvName.setText( DeviceHelper.instance().getCurrentDev().getStudentName()+"("+getResources().getString(R.string.deviceoffline)+")");
    }
    /**
     * 根据定位结果显示设备当前位置
     */
    private void showLocationIcon(MdlLocation data) {
        if (data!=null){
            // The report time is captured before the coordinate checks so that even a geocode of
            // old coordinates shows the newest time.
            mTime=data.getOnline();
            try {
                // Missing coordinates split two ways. An offline device clears the map, wipes the
                // stored coordinates and returns early, which also skips the portrait reload
                // below. An online device re-geocodes the last known device coordinates, which may
                // still be 0,0 if none were ever received.
                if (TextUtils.isEmpty(data.getLatitude())||TextUtils.isEmpty(data.getLongitude())){
                    if (data.getOnlineType()==0){
                        tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName()+"("+getResources().getString(R.string.deviceoffline)+")");
                        showMsg("没有定位信息",true);
                        SharedPreferencesManager.putString("mLat","");
                        SharedPreferencesManager.putString("mLong","");
                        return;
                    }
                    getAddress(new LatLonPoint(mLatitudeStudent, mLongitudeStudent));
                }else {
                // Double.parseDouble throws on malformed text; the catch below then reports no
                // location and clears the map.
                double[] location={Double.parseDouble(data.getLatitude()),Double.parseDouble(data.getLongitude())};
                // Stored as strings so that the panorama check in the map-mode popup can test
                // whether a device position exists.
                SharedPreferencesManager.putString("mLat",data.getLatitude()+"");
                SharedPreferencesManager.putString("mLong",data.getLongitude()+"");
                mLatitudeStudent=location[0];
                mLongitudeStudent=location[1];
                mCapacity=data.getElectricQuantity();
                mDevPosition = new LatLng(location[0], location[1]);
                getAddress(new LatLonPoint(location[0], location[1]));
                }
            } catch (Exception e) {
                if (DeviceHelper.instance().getCurrentDev().getOnlineType()==0){
                    tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName()+"("+getResources().getString(R.string.deviceoffline)+")");
                }else {
                    tvName.setText( DeviceHelper.instance().getCurrentDev().getStudentName());
                }
                showMsg("没有定位信息",true);
            }
        }else {
            if (DeviceHelper.instance().getCurrentDev().getOnlineType()==0){
                tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName()+"("+getResources().getString(R.string.deviceoffline)+")");
            }else {
                tvName.setText( DeviceHelper.instance().getCurrentDev().getStudentName());
            }
            showMsg("没有定位信息",true);
        }
        // Sets the name once more after every path except the early return, so the offline suffix
        // always matches the current online type.
        if (DeviceHelper.instance().getCurrentDev().getOnlineType()==0){
            tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName()+"("+getResources().getString(R.string.deviceoffline)+")");
        }else {
            tvName.setText( DeviceHelper.instance().getCurrentDev().getStudentName());
        }
        mHandler.removeMessages(13);
        // Queues a portrait-only reload 100 ms later; this does not request the location again, so
        // it cannot loop.
        mHandler.sendEmptyMessageDelayed(13,100);
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Automatic refresh: it marks the request as automatic so that
                    // onRegeocodeSearched will not move the camera, and it does nothing until a
                    // device has been chosen.
                    if (mdlGetDevice!=null){
                        isAutoRefreshed=true;
                        getPresenter().getLocation(mdlGetDevice.getDid(),false);
                    }
                    break;
                case 12:
                        // The portrait loads first so that mPortrait is ready for the marker icon.
                        // The location is requested on both success and failure, so a broken image
                        // URL still leads to a location update.
                        if (!TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())){
                            ImageUtils.showImage(getActivity(), mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    mPortrait=bitmap;
                                    if (!TextUtils.isEmpty(mdlGetDevice.getDid())){
                                        isAutoRefreshed=false;
                                      getPresenter().getLocation(mdlGetDevice.getDid(),false);
                                    }
                                }

                                @Override
                                public void onFail() {
                                    if (!TextUtils.isEmpty(mdlGetDevice.getDid())){
                                        isAutoRefreshed=false;
                                        getPresenter().getLocation(mdlGetDevice.getDid(),false);
                                    }
                                }
                            });
                        }else {
                            ToolsLog.LogE("mdlGetDevice==null","civHead====2");
                            mPortrait=null;
                            civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                        }

                    break;
                case 13:
                   // Reloads only the portrait; used after a location result so the header image
                   // stays in step with the displayed device.
                   if (!TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())){
                       ImageUtils.showImage(getActivity(), mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                           @Override
                           public void onSuccess(Bitmap bitmap) {
                               mPortrait=bitmap;
                           }
                           @Override
                           public void onFail() {
                           }
                       });
                   }else {
                       ToolsLog.LogE("mdlGetDevice==null","civHead====2");
                       mPortrait=null;
                       civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                   }
                    break;
            }
        }
    };
    @Override
    public void onStart() {
        super.onStart();
        // Each start posts an automatic refresh; it has an effect only if mdlGetDevice was already
        // set by an earlier event or selection.
        mHandler.sendEmptyMessage(0);
    }
    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
        // Disables the map functions whenever the device list is missing or empty on resume.
        if (DeviceHelper.instance().getDevices()==null||DeviceHelper.instance().getDevices().size()==0){
            setFunDisable();
        }
        isVisible=true;
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
        isVisible=false;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map.onDestroy();
        unbinder.unbind();
        // Dropping all queued messages keeps delayed portrait loads and location requests from
        // running after the views are unbound.
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        // locationClient may already be null because onLocationChanged destroys it after its first
        // success.
        if (locationClient!=null){
            locationClient.onDestroy();
            locationClient=null;
        }
        if (aMapLocationClient!=null){
            aMapLocationClient.onDestroy();
        }
    }
    public void showPopupwindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.map_navagation_sheet, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets taps outside
        // the sheet and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM , 0, 0);
        setOnPopupViewClick(contentView);
    }
    private double latx=39.9037448095;
    private double laty=116.3980007172;
    private String mAddress="";

    private void setOnPopupViewClick(View viewLayout) {
        // The navigation target is copied when the sheet opens, so a device update while it is
        // open does not change the destination.
        latx=mLatitudeStudent;
        laty=mLongitudeStudent;
        //获取自定义布局中的控件
        LinearLayout rl_share_mask = (LinearLayout) viewLayout.findViewById(R.id.rl_profile_share_mask);//根布局
        Button qqShareBtn2 = (Button)viewLayout.findViewById(R.id.baidu_btn);
        Button minExportBtn = (Button) viewLayout.findViewById(R.id.gaode_btn);
        Button wechatFriendsBtn = (Button) viewLayout.findViewById(R.id.tencent_btn);
        Button cancelBtn = (Button) viewLayout.findViewById(R.id.cancel_btn2);
        //设置监听
        rl_share_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //百度地图选择
        qqShareBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAddress is only set by a successful reverse-geocode, so navigation is refused
                // until the device position has been resolved to an address.
                if (TextUtils.isEmpty(mAddress)){
                    toast("没有获取到设备位置");
                    return;
                }
                // If the navigation app is installed, the device coordinates and address go to it.
                // Otherwise an app-store page for it opens. The sheet closes in both cases.
                if (MapUtil.isBaiduMapInstalled()) {
                    MapUtil.openBaiDuNavi(getActivity(), 0, 0, null, latx, laty, mAddress);
                } else {
                    toast("尚未安装百度地图");
                    Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                popupWindow.dismiss();
            }
        });


        //高德地图选择
        minExportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mAddress)){
                    toast("没有获取到设备位置");
                    return;
                }
                // Same flow as the button above, with a different navigation app and store
                // identifier.
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(getActivity(), 0, 0, null, latx, laty, mAddress);
                } else {
                    toast("尚未安装高德地图");
                    Uri uri = Uri.parse("market://details?id="+"com.autonavi.minimap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                popupWindow.dismiss();
            }
        });
        //腾讯地图
        wechatFriendsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mAddress)){
                    toast("没有获取到设备位置");
                    return;
                }
                // Same flow again for the third navigation app.
                if (MapUtil.isTencentMapInstalled()) {
                    MapUtil.openTencentNavi(getActivity(), 0, 0, null, latx, laty, mAddress);
                } else {
                    toast("尚未安装腾讯地图");
                    Uri uri = Uri.parse("market://details?id="+"com.tencent.map");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                popupWindow.dismiss();
            }
        });
        //取消
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
    }


    @OnClick({ R.id.iv_map, R.id.iv_navi, R.id.iv_trajectory, R.id.iv_location, R.id.ib_add, R.id.civ_head,R.id.iv_fence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map:
                modelPop.showPopupWindow(fakeStatusBar);
                break;
            case R.id.iv_navi:
                showPopupwindow();
                break;
            case R.id.iv_trajectory:
                Bundle bu=new Bundle();
                // An empty did is passed when no device is selected, so the track screen always
                // receives the key.
                bu.putString("did",mdlGetDevice!=null&&mdlGetDevice.getDid()!=null?mdlGetDevice.getDid():"");
                openActivity(TrackActivity.class,bu);
                break;
            case R.id.iv_location:
                // Manual relocation restarts the phone location client and requests the device
                // location with isAutoRefreshed false, so the result recenters the camera on the
                // device.
                aMapLocationClient.startLocation();
                if (mdlGetDevice!=null){
                    isAutoRefreshed=false;
                    getPresenter().getLocation(mdlGetDevice.getDid());
                }
                break;
                case R.id.ib_add:
                    openActivity(AddDeviceActivity.class);
                break;
            case R.id.civ_head:
                popupWindowProj(view);
                break;
            case R.id.iv_fence:
                Bundle bundle =new Bundle();
                // The fence screen gets the phone's city and coordinates, not the device's; these
                // are the initial values until a phone location arrives.
                bundle.putString("city",mCity);
                bundle.putDouble("latitude",mLatitude);
                bundle.putDouble("longitude",mLongitude);
                openActivity(ElectronicFenceActivity.class,bundle);
                break;
        }
    }

    private boolean canLocation=true;
    private Timer mTimer;
    private void initTimer(){
        if (mTimer==null){
            mTimer=new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                canLocation=true;
            }
        },1*60*1000);
    }
    protected void popupWindowProj(View parent) {
        // With no devices the picker does not open at all.
        if (DeviceHelper.instance().getDevices()==null||DeviceHelper.instance().getDevices().size()==0){
            return;
        }
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_child_select, null);
        // Width is 40% of the window width; for example, a 1080 px wide window gives a 432 px
        // popup. It opens 30 px below the tapped header image.
        popClass = new PopupWindow(view, (int) (TDevice.getWindowsWidth(getActivity())*0.4), LinearLayout.LayoutParams.WRAP_CONTENT);
        popClass.setOutsideTouchable(true);
        popClass.setBackgroundDrawable(new BitmapDrawable());
        popClass.setFocusable(true);
        // 设置好参数之后再show
        popClass.showAsDropDown(parent, 0, 30);
        ListView lv_title = (ListView) view.findViewById(R.id.lv_content);
        String mNameSelect=tvName.getText().toString();
        final ChildSelectAdapter mPopupWindowFirAdapter = new ChildSelectAdapter(mNameSelect,getActivity());
        mPopupWindowFirAdapter.setData(DeviceHelper.instance().getDevices());
        lv_title.setAdapter(mPopupWindowFirAdapter);
        // The last picked row index is restored from preferences so that the list scrolls to it on
        // opening.
        int child_selected=SharePerferenceHelper.createSharePerference("childs").getInt("child_selected",0);
        lv_title.setSelection(child_selected);
        lv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                // The chosen position is saved first so that the next open restores it, even if
                // the item turns out to be null.
                SharePerferenceHelper.createSharePerference("childs").putInt("child_selected", position);

                mdlGetDevice = (MdlGetDevice) mPopupWindowFirAdapter.getItem(position);
                if (mdlGetDevice!=null){
                    if (mdlGetDevice.getStudentName()!=null){
                        tvName.setText(mdlGetDevice.getStudentName());
                    }
                    // With a portrait, the device coordinates are zeroed and message 12 loads the
                    // portrait and then requests the location. Without one, the location is
                    // requested immediately and the default head image is shown.
                    if (mdlGetDevice.getStudentHeadimg()!=null&&!TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())){
                        mLatitudeStudent=0;
                        mLongitudeStudent=0;
                        canLocation=true;
                        mHandler.removeMessages(12);
                        mHandler.sendEmptyMessageDelayed(12,1000);
                    }else {
                        if (mdlGetDevice.getDid()!=null){
                            getPresenter().getLocation(mdlGetDevice.getDid());
                        }
                        mPortrait=null;
                        civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                        ToolsLog.LogE("mdlGetDevice==null","civHead====3");
                    }
                }
                // Dismissing and nulling the popup after a pick means a second tap on a stale row
                // cannot dismiss it twice.
                if ( popClass!=null&&popClass.isShowing()){
                    popClass.dismiss();
                    popClass = null;
                }
            }
        });
        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The alpha is set to 1f both here and on dismiss, so the window behind the picker is
        // never dimmed.
        backgroundAlpha(1f);
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // High-accuracy mode, continuous updates every 6 s, and addresses included. In practice
        // both clients stop after the first success in onLocationChanged, so the interval only
        // matters while no location has been obtained.
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(6000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // setLocationProtocol is static, so it applies to every location client in the process,
        // not only this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return  mOption;
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // 判断定位是否成功
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            // 定位成功

                mLatitude=amapLocation.getLatitude();
                mLongitude=amapLocation.getLongitude();
                mCity=amapLocation.getCity();
                mMobileLocated=true;
                ((HomeActivity)getActivity()).setmCity(mCity);
                ((HomeActivity)getActivity()).setmLatitude(mLatitude);
                ((HomeActivity)getActivity()).setmLongitude(mLongitude);
                // The phone coordinates are also written to shared preferences and to the hosting
                // activity so that other screens can read the latest phone position.
                ToolsSharedPrefer.setSharedPreferencesAll(getActivity(),"iphonLatitude",mLatitude+"");
                ToolsSharedPrefer.setSharedPreferencesAll(getActivity(),"iphonLongitude",mLongitude+"");
            // The camera follows the phone only until the first device geocode completes; after
            // that the device view is left alone.
            if (!studentLocated){
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude),15));
            }
            // The one-shot startup client is destroyed and the manual client is stopped, so the
            // phone position is obtained once per start or button press.
            if(null != locationClient){
                locationClient.stopLocation();
                locationClient.onDestroy();
                locationClient = null;
            }
            if(null != aMapLocationClient){
                aMapLocationClient.stopLocation();
            }
        } else {
            if (((HomeActivity)getActivity()).getVisible()){
                ToastUtils.showToast(getActivity().getApplicationContext(), getResources().getString(R.string.plsopenlocationauth));
            }
        }

    }
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
    public void getAddress(LatLonPoint latLonPoint) {
        // Looks up an address within 200 m of the point, treating the point as an AMap coordinate.
        // The answer arrives later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Set before the result check, so even a failed lookup stops later phone results from
        // moving the camera.
        studentLocated=true;
        // Only result code 1000 with a formatted address builds the marker; other codes show a
        // toast with the code, and a null address does nothing.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Clearing first leaves exactly one device marker on the map after each update.
                aMap.clear();
                mCity=result.getRegeocodeAddress().getCity();
                String mArea=result.getRegeocodeAddress().getDistrict();
                    //界面上的地址
                    String place = result.getRegeocodeAddress().getFormatAddress()+getActivity().getResources().getString(R.string.nearby)+"\n";
                // The untrimmed address is saved for the navigation sheet before the display text
                // is shortened.
                mAddress=place;
                    // If the city text occurs after the first character, everything up to and
                    // including the character at that index is dropped. For example, a match at
                    // index 3 in a 20-character string keeps characters 4 to 19; a match at index
                    // 0 leaves the string untouched.
                    int start=place.indexOf(getResources().getString(R.string.city));
                     if (start>0){
                         if ((start+1)<place.length()){
                             place=place.substring(start+1,place.length());
                         }
                     }
                    // Above 1000 m the distance is shown in kilometres, rounded half-up to one
                    // decimal. For example, 2345.6 m becomes 2.3456 and is shown as 2.3. At 1000 m
                    // or less the metres are truncated, so 845.9 m is shown as 845.
                    if (mMobileLocated&&mDevPosition!=null) {
                        float se = AMapUtils.calculateLineDistance(new LatLng(mLatitude, mLongitude), mDevPosition);
                        if (se > 1000) {
                            BigDecimal decimal = new BigDecimal(se / 1000);
                            double distance = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                            place += getActivity().getResources().getString(R.string.apartfromyou) + distance + getResources().getString(R.string.kilometer) + " | ";
                        } else {
                            place += getActivity().getResources().getString(R.string.apartfromyou) + (int) se + getResources().getString(R.string.meter) + " | ";
                        }
                    }
                    // The number text gets the R.string.number suffix appended unless it already
                    // contains it.
                    String mStreetNumber = result.getRegeocodeAddress().getStreetNumber().getNumber();
                    if (!mStreetNumber.contains(getResources().getString(R.string.number))) {
                        mStreetNumber = mStreetNumber + getResources().getString(R.string.number);
                    }
                    // The snippet is the trimmed place, with optional distance, followed by city,
                    // district, street, street number and the distance to that street number in
                    // whole metres.
                    String address = ""
                            + place + getActivity().getResources().getString(R.string.apartfrom)
                            + mCity
                            + mArea
                            + result.getRegeocodeAddress().getStreetNumber().getStreet()
                            + mStreetNumber
                            + (int) result.getRegeocodeAddress().getStreetNumber()
                            .getDistance() + getResources().getString(R.string.meter);
                        // The time is cut at its first '.' and every 'T' becomes a space, so
                        // "xT10:15:30.5" turns into "x 10:15:30". Text without a '.' is left
                        // untouched.
                        if (mTime.contains(".")){
                            int tIndex=mTime.indexOf(".");
                            mTime=mTime.substring(0,tIndex);
                            mTime=mTime.replace("T"," ");
                        }
                  View portrait=LayoutInflater.from(getActivity()).inflate(R.layout.layout_location_portrait,null);
                       ImageView iv_port= (ImageView) portrait.findViewById(R.id.iv_portrait);
                        // The marker icon uses the round portrait if one has loaded; otherwise it
                        // uses the default drawable, which also resets the header image.
                        if (mPortrait!=null){
                               iv_port.setImageBitmap(ImageUtils.toRoundBitmap(mPortrait));
                           }else {
                            iv_port.setImageBitmap(ImageUtils.toRoundBitmap(ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.message_personal))));
                            civHead.setImageDrawable(getResources().getDrawable(R.drawable.message_personal));
                           }
                        MarkerOptions optios=null;
                        // The title packs battery, time and wear config separated by '%', and the
                        // snippet holds the address; both are shown through the info window
                        // adapter set in initMap.
                        optios=new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromView(portrait))
                            .position(new LatLng(mLatitudeStudent, mLongitudeStudent))
                            .title(mCapacity+"%"+mTime+"%"+mdlGetDevice.getWearConfig())
                            .snippet(address)
                            .draggable(false);
                marker=aMap.addMarker(optios);
                // An automatic refresh consumes the flag and leaves the camera where it is; any
                // other request centres on the device at zoom 15.
                if (isAutoRefreshed){
                    isAutoRefreshed=false;
                }else {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitudeStudent, mLongitudeStudent),15));

                }
            }
        } else {
            toast("地图反编译异常"+rCode);
        }
    }
    /**
     * Scales the foreground so its width becomes bgWidth*marginLeft and its height
     * bgHeight*marginTop, then centres it over a copy of the background. For example, a 100 px
     * background, marginLeft 0.5 and a 40 px foreground give a scale of 1.25, a 50 px foreground
     * and an x offset of (100-50)/2 = 25.
     */
    public static Bitmap mergeWithCrop(Bitmap background, Bitmap foreground, float marginLeft, float marginTop) {
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map to fit to the background
        int sWidth = foreground.getWidth();
        int sHeight = foreground.getHeight();
        float rWidth = bgWidth*marginLeft / fgWidth;
        float rHeight = bgHeight*marginTop / fgHeight;
        matrix.setScale(rWidth, rHeight);
        // recreate the foreground picture
        Bitmap resizedForeground = Bitmap.createBitmap(foreground, 0, 0, sWidth, sHeight, matrix, false);
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newbmp);
        Paint paint = new Paint();
        int bitmapMarginX = background.getWidth();
        int bitmapMarginY = background.getHeight();
        int bitmapdisdivWidth = resizedForeground.getWidth();
        int bitmapdisdivHeight = resizedForeground.getHeight();
        paint.setColor(Color.TRANSPARENT);
        paint.setAlpha(255);
        // A transparent paint is used, so this rectangle adds no colour before the background is
        // drawn.
        cv.drawRect(0, 0, background.getWidth(), background.getHeight(), paint);
        // draw background to the canvas at 0,0
        cv.drawBitmap(background, 0, 0, paint);
        // draw foreground centered on the background
        Paint paint2 = new Paint();
        cv.drawBitmap(resizedForeground, Math.abs(bitmapMarginX - bitmapdisdivWidth) / 2, Math.abs(bitmapMarginY - bitmapdisdivHeight) / 2, paint2);
        cv.save(Canvas.ALL_SAVE_FLAG);//保存
        cv.restore();//存储
        return newbmp;
    }
    public LayerDrawable second(Bitmap background, Bitmap foreground, float marginLeft, float marginTop) {
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // The background is scaled to 200 density-independent pixels on each side; at density 2
        // that gives 400x400 whatever its original size.
        float rbWidth = TDevice.getDensity(getActivity()) * 200 / bgWidth;
        float rbHeight = TDevice.getDensity(getActivity()) * 200 / bgHeight;
        matrix.setScale(rbWidth, rbHeight);
        // recreate the background picture
        int bWidth = background.getWidth();
        int bHeight = background.getHeight();
        Bitmap resizedBackground = Bitmap.createBitmap(background, 0, 0, bWidth, bHeight, matrix, false);
        // resize the bit map to fit to the background
        int bgW = resizedBackground.getWidth();
        int bgH= resizedBackground.getHeight();
        float rWidth = bgW*marginLeft / fgWidth;
        float rHeight = bgH*marginTop / fgHeight;
        // setScale replaces the earlier background scale, so the foreground is scaled only
        // relative to the resized background, then cut to a circle.
        matrix.setScale(rWidth, rHeight);
        Bitmap resizedForeground = Bitmap.createBitmap(foreground, 0, 0, fgWidth, fgHeight, matrix, false);
        resizedForeground=ImageUtils.toRoundBitmap(resizedForeground);
        int fWidth = resizedForeground.getWidth();
        int fHeight = resizedForeground.getHeight();
        Drawable[] drawables = new Drawable[2];
        drawables[0] = new BitmapDrawable(resizedBackground);
        drawables[1] = new BitmapDrawable(resizedForeground);
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        float density=TDevice.getDensity(getActivity());
        // The portrait layer is inset by a fifth of the size difference on every side. For
        // example, a 400 px background and a 200 px foreground give 40 px insets, so the portrait
        // is drawn into a 320 px box.
        layerDrawable.setLayerInset(1, Math.abs(bgW-fWidth) / 5, Math.abs(bgH-fHeight) / 5, Math.abs(bgW-fWidth) / 5, Math.abs(bgH-fHeight) / 5);
        return layerDrawable;
    }
    private LayerDrawable getLocationDrawable() {
        getResources();
        Drawable[] array = new Drawable[2];
        LayerDrawable la = new LayerDrawable(array);
        return null;
    }
    /**
     * Needs a drawable with positive intrinsic width and height, because Bitmap.createBitmap
     * throws IllegalArgumentException for zero or negative sizes.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        // Only a drawable that reports itself opaque gets the smaller RGB_565 format; all others
        // keep alpha with ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;        // 取 drawable 的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);     // 建立对应 bitmap

        Canvas canvas = new Canvas(bitmap);         // 建立对应 bitmap 的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      // 把 drawable 内容画到画布中
        return bitmap;
    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker!=null){
            // The info window is shown explicitly, and returning false leaves the map's default
            // marker-click handling in place as well.
            marker.showInfoWindow();
        }
        return false;
    }

    private void initAutoRefreshTimer() {

    }
    private void canelAutoRefreshTimer() {

    }
    public void clearData(){
        // Blanks the name and restores the default head image only when no devices are bound;
        // otherwise nothing changes.
        if (DeviceHelper.instance().getDevices()==null||DeviceHelper.instance().getDevices().size()==0){
            tvName.setText("");
            civHead.setImageResource(R.drawable.message_personal);
        }
    }
}
