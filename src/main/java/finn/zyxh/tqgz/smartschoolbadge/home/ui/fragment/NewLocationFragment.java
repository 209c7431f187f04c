/*
 * Shows the selected student device's last reported position on an embedded AMap map, next to the
 * phone's own position. initView adds the map child fragment and builds the geocoder and phone
 * location client. Device refresh events, visibility changes and popup selections each load the
 * student's avatar, and only when that load succeeds do they ask the presenter for the device
 * location. The presenter answers through showGetLocationResult or showGetLocationFail;
 * showLocationIcon then parses the coordinates and starts an async reverse geocode, whose callback
 * draws one avatar marker with a battery/time title and an address snippet. Phone fixes update
 * fields shared with HomeActivity and the fence screen.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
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
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.LocationPresenter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.AddDeviceActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.ElectronicFenceActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.HomeActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.TrackActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.ChildSelectAdapter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.view.MapModelPop;
import finn.zyxh.tqgz.smartschoolbadge.utils.EvilTransform;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.BaseDialog;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.RemindMsgDialog;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 学生位置页面
 */
public class NewLocationFragment extends BKMVPFragment<LocationPresenter> implements
    AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener {


  /**
   * Tag under which the map child fragment is added to R.id.v_content.
   */
  private static final String MAP_FRAGMENT_TAG = "map";

  @BindView(R.id.fake_status_bar)
  View fakeStatusBar;
  @BindView(R.id.iv_map)
  ImageView ivMap;
  @BindView(R.id.ll_title_bar)
  LinearLayout llTitleBar;
  @BindView(R.id.civ_head)
  CircleImageView civHead;

  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.iv_fence)
  ImageView ivFence;

  @BindView(R.id.iv_trajectory)
  ImageView ivTrajectory;

  @BindView(R.id.iv_location)
  ImageView ivLocation;

  @BindView(R.id.tv_steps)
  TextView tvSteps;

  @BindView(R.id.tv_alarms)
  TextView tvAlarms;

  @BindView(R.id.tv_fencein_count)
  TextView tvFenceinCount;

  @BindView(R.id.ll_fenceinfo)
  LinearLayout llFenceinfo;

  @BindView(R.id.ib_add)
  ImageButton ibAdd;

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
   * bound views must not be touched.
   */
  Unbinder unbinder;

  /**
   * Taken from the child map fragment in initMap; marker, camera and clear calls below all go
   * through it.
   */
  private AMap aMap;

  public static NewLocationFragment newInstance() {
    return new NewLocationFragment();
  }


  private Bundle savedInstanceState;
  private boolean isFirstLoc = true;
  private AMapLocationClient locationClient = null;
  private AMapLocationClientOption locationOption = null;
  /**
   * The phone location client that is actually used: created in initMap, started by the location
   * button, destroyed in onDestroyView.
   */
  private AMapLocationClient aMapLocationClient;
  private AMapLocationClientOption locationClientOption;
  /**
   * Holds the student marker added last; every redraw first clears the map, so at most one such
   * marker is on it.
   */
  private Marker marker;
  /**
   * Written by both phone fixes and student reverse geocodes, so the fence screen receives
   * whichever city was set most recently.
   */
  private String mCity = "";
  /**
   * Initial phone coordinates, replaced on the first successful fix; they are what the fence
   * screen gets before any fix.
   */
  private double mLatitude = 39.9065759877;
  /**
   * Student coordinates stay 0 until a location response is parsed, and are reset to 0 when
   * another child is picked.
   */
  private double mLatitudeStudent = 0;
  private double mLongitude = 116.3984298706;
  private double mLongitudeStudent = 0;
  /**
   * True between onResume and onPause.
   */
  private boolean isVisible = true;
  /**
   * Set by the first reverse-geocode callback, whatever its outcome; from then on phone fixes no
   * longer move the camera.
   */
  private boolean studentLocated = false;
  /**
   * The "distance from you" text is only added once the phone has had a successful fix.
   */
  private boolean mMobileLocated = false;
  /**
   * Device online time from the location response; cut at its first '.' before it goes into the
   * marker title.
   */
  private String mTime = "";
  private MdlGetDevice mdlGetDevice;
  private PopupWindow popClass;
  /**
   * Value from getElectricQuantity, shown followed by "% " in the marker title.
   */
  private int mCapacity;
  /**
   * Student position used as the second point of the phone-to-device distance.
   */
  private LatLng mDevPosition;
  private LatLng mPosition;
  /**
   * Last avatar bitmap loaded for the current device; drawn as a round image inside the marker
   * view when present.
   */
  private Bitmap mPortrait;
  private Timer mTimer;
  private boolean canLocation = true;
  private GeocodeSearch geocoderSearch;

  private SupportMapFragment aMapFragment;
  private MapModelPop modelPop;

  private RemindMsgDialog remindDialog;


  /**
   * Inflates the layout, keeps the saved state and binds the annotated views; the map itself is
   * set up later from initView.
   */
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_new_location, container, false);
    this.savedInstanceState = savedInstanceState;
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public LocationPresenter initPresenter(Context context) {
    return new LocationPresenter(context);
  }

  /**
   * The null check on aMapFragment means the map fragment is added to the child fragment manager
   * only once, even if initMap runs again.
   */
  private void init() {
    AMapOptions mapOptions = new AMapOptions();
    mapOptions.zoomGesturesEnabled(true);
    mapOptions.scrollGesturesEnabled(true);
    mapOptions.tiltGesturesEnabled(true);
    if (aMapFragment == null) {
      aMapFragment = SupportMapFragment.newInstance(mapOptions);
      FragmentManager fragmentManager = getChildFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.v_content, aMapFragment, MAP_FRAGMENT_TAG);
      transaction.commit();
    }
  }

  /**
   * The host must be a HomeActivity because of the cast. The event bus is registered before the
   * device list refresh is requested, so events that follow from the refresh can be received.
   */
  @Override
  protected void initView(View view) {
    super.initView(view);
    // Sizes the placeholder view to the real status bar height, so the title bar sits below it.
    ViewGroup.LayoutParams lp = fakeStatusBar.getLayoutParams();
    lp.height = StatusBarUtil.getStatusBarHeight(getContext());
    remindDialog = new RemindMsgDialog(getContext());
    remindDialog.setTitleText("");
    remindDialog.setMsgText("");

    registerEventBus();
    ((HomeActivity) getActivity()).refreshDeviceList();

    modelPop = new MapModelPop(getContext());

    initMap();
  }

  /**
   * Builds the geocoder and location client with the application context and this fragment as
   * their listener. The client is not started here; phone updates begin only when the location
   * button is first tapped.
   */
  private void initMap() {
    init();
    if (aMap == null) {
      aMap = aMapFragment.getMap();
    }
    geocoderSearch = new GeocodeSearch(getActivity().getApplicationContext());
    geocoderSearch.setOnGeocodeSearchListener(this);
    aMapLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
    aMapLocationClient.setLocationOption(getDefaultOption());
    aMapLocationClient.setLocationListener(this);
    if (aMap == null) {

    }

  }

  //假数据
  private void test(double latitude, double longtitude) {
    double[] r = EvilTransform.transform(latitude,longtitude);
    MarkerOptions markerOptions = new MarkerOptions()
        .position(new LatLng(r[0], r[1]))
        .icon(BitmapDescriptorFactory
            .fromResource(R.drawable.positioning2));
    aMap.addMarker(markerOptions);
    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
        new LatLng(r[0], r[1]),
        15f));
  }

  /**
   * A dialog click with type 11 opens AddDeviceActivity. Popup choices 0, 1 and 2 are passed to
   * setMapType as map-type codes 1, 2 and 5; any other index is ignored.
   */
  @Override
  protected void initListener() {
    super.initListener();
    remindDialog.setClick(new BaseDialog.OnDialogClick() {
      @Override
      public void onClick(int type) {
        if (type == 11) {
          openActivity(AddDeviceActivity.class);
        }
      }
    });

    modelPop.setModelLisener(new MapModelPop.SelectModelLisener() {
      @Override
      public void onSelectModel(int checkedId) {
        switch (checkedId) {
          case 0:
            setMapType(1);
            break;
          case 1:
            setMapType(2);
            break;
          case 2:
            setMapType(5);
            break;
        }
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
  }

  /**
   * Runs only when the fragment becomes visible to the user while added and shown. It acts only
   * when the current device's name differs from the displayed one, for example after the device
   * was switched elsewhere. The location is requested only inside the avatar load's onSuccess, so
   * a device with an empty avatar URL or a failed image load gets no location request here.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (isVisibleToUser && isVisible()) {
      final MdlGetDevice mdlCurrent = DeviceHelper.instance().getCurrentDev();

      if (mdlCurrent != null &&
          !TextUtils.equals(mdlCurrent.getStudentName(), tvName.getText().toString())) {
        tvName.setText(mdlCurrent.getStudentName());
        if (!TextUtils.isEmpty(mdlCurrent.getStudentHeadimg())) {
          ImageUtils
              .showImage(getActivity().getApplicationContext(), mdlCurrent.getStudentHeadimg(),
                  civHead, new ImageUtils.PicassoCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                      mPortrait = bitmap;
                      if (!TextUtils.isEmpty(mdlCurrent.getDid())) {
                        getPresenter().getLocation(mdlCurrent.getDid());
                      }
                    }

                    @Override
                    public void onFail() {

                    }
                  });
        }
      }
    }

  }

  /**
   * Returns whether the type was applied; it is false when the map has not been obtained yet.
   */
  private boolean setMapType(final int mapType) {

    if (aMap != null) {
      aMap.setMapType(mapType);
      return true;
    }

    return false;
  }

  /**
   * Makes the four function buttons visible again; the null checks cover views that are not bound.
   */
  public void setFunNormal() {
    if (ivFence != null && ivFence.getVisibility() != View.VISIBLE) {
      ivFence.setVisibility(View.VISIBLE);
    }
    if (ivMap != null && ivMap.getVisibility() != View.VISIBLE) {
      ivMap.setVisibility(View.VISIBLE);
    }
    if (ivTrajectory != null && ivTrajectory.getVisibility() != View.VISIBLE) {
      ivTrajectory.setVisibility(View.VISIBLE);
    }
    if (ivLocation != null && ivLocation.getVisibility() != View.VISIBLE) {
      ivLocation.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hides the four function buttons and then, when the device list is null or empty, resets the
   * name and avatar through clearData.
   */
  public void setFunDisable() {
    if (ivFence != null && ivFence.getVisibility() != View.GONE) {
      ivFence.setVisibility(View.GONE);
    }
    if (ivMap != null && ivMap.getVisibility() != View.GONE) {
      ivMap.setVisibility(View.GONE);
    }
    if (ivTrajectory != null && ivTrajectory.getVisibility() != View.GONE) {
      ivTrajectory.setVisibility(View.GONE);
    }
    if (ivLocation != null && ivLocation.getVisibility() != View.GONE) {
      ivLocation.setVisibility(View.GONE);
    }

    clearData();

  }

  /**
   * On a device refresh event with no devices, it shows the add-device prompt and the default
   * avatar and disables the functions. Otherwise it caches the current device in mdlGetDevice,
   * which the trajectory and location buttons read. It then loads the avatar after pausing the
   * calling thread 1500 ms and requests the location once the avatar has loaded.
   */
  @Override
  public void onMessageEvent(EventAction event) {
    super.onMessageEvent(event);
    if (event == Action.ACTION_REFRESH_DEVICEMDOEL) {

      Logger.d("jingning  show:" + DeviceHelper.instance().isDevsEmpty());

      if (DeviceHelper.instance().isDevsEmpty()) {
        tvName.setText(getResources().getString(R.string.adddevicefirst));
        civHead.setImageResource(R.drawable.head_portrait);
        setFunDisable();

        if (isVisible) {

        }
      }
      else {
        setFunNormal();
        mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if (mdlGetDevice != null) {
          if (!TextUtils.isEmpty(mdlGetDevice.getStudentName())) {
            tvName.setText(mdlGetDevice.getStudentName());
          }
          if (!TextUtils.isEmpty(mdlGetDevice.getStudentHeadimg())) {
            try {
              Thread.sleep(1500);
            } catch (InterruptedException ex) {
              ex.printStackTrace();
            }
            ImageUtils.showImage(getActivity().getApplicationContext(),
                mdlGetDevice.getStudentHeadimg(), civHead, new ImageUtils.PicassoCallBack() {
                  @Override
                  public void onSuccess(Bitmap bitmap) {
                    mPortrait = bitmap;
                    if (!TextUtils.isEmpty(mdlGetDevice.getDid())) {
                      getPresenter().getLocation(mdlGetDevice.getDid());
                    }
                  }

                  @Override
                  public void onFail() {

                  }
                });
          }
        }
      }
    }
  }

  public void showLoadDialog() {
    showCustomLoading("");
  }

  public void showMsg(String msg) {
    toast(msg);
    dismissProgressDialog();
  }

  /**
   * With clear set, every marker and overlay is also removed from the map.
   */
  public void showMsg(String msg, boolean clear) {
    toast(msg);
    dismissProgressDialog();
    if (clear)
      aMap.clear();
  }

  /**
   * DeviceHelper must have a current device here, since its name is read without a null check; the
   * marker itself appears only after the reverse geocode returns.
   */
  public void showGetLocationResult(MdlLocation location) {
    dismissProgressDialog();
    tvName.setText(DeviceHelper.instance().getCurrentDev().getStudentName());
    showLocationIcon(location);
  }

  /**
   * Removes the student marker and shows the name with the deviceoffline text in parentheses, e.g.
   * a name plus "(" + offline text + ")".
   */
  public void showGetLocationFail() {
    aMap.clear();
    tvName.setText(
        DeviceHelper.instance().getCurrentDev().getStudentName() + "(" + getResources()
            .getString(R.string.deviceoffline) + ")");
  }

  /**
   * Latitude and longitude arrive as strings and are used without conversion. A null or
   * non-numeric value throws, which falls to the catch: the offline label is shown and the map is
   * cleared with an empty toast.
   */
  private void showLocationIcon(MdlLocation locationResp) {

    try {
      mTime = locationResp.getOnline();
      double[] r = new double[2];
      r[0] = Double.parseDouble(locationResp.getLatitude());
      r[1] = Double.parseDouble(locationResp.getLongitude());

      mLatitudeStudent = r[0];
      mLongitudeStudent = r[1];
      mCapacity = locationResp.getElectricQuantity();
      mDevPosition = new LatLng(r[0], r[1]);
      // The marker is drawn in onRegeocodeSearched, which needs mLatitudeStudent,
      // mLongitudeStudent, mCapacity, mTime and mDevPosition to be set first, as they are above.
      getAddress( new LatLonPoint(r[0], r[1]));
    } catch (Exception ex) {
      tvName.setText(
          DeviceHelper.instance().getCurrentDev().getStudentName() + "(" + getResources()
              .getString(R.string.deviceoffline) + ")");
      showMsg("", true);
    }

  }

  /**
   * Disables the functions when the device list is null or empty, then marks the fragment as
   * visible.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (DeviceHelper.instance().getDevices() == null || DeviceHelper.instance().getDevices().size() == 0) {
      setFunDisable();
    }
    isVisible = true;
  }

  @Override
  public void onPause() {
    super.onPause();
    isVisible = false;
  }

  /**
   * Unbinds the views and destroys the location client, which stops its periodic updates.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    if (aMapLocationClient != null) {
      aMapLocationClient.onDestroy();
    }
  }

  /**
   * The fence screen gets the phone's city and coordinates, which are still the defaults if no fix
   * has arrived. The trajectory screen gets the device id, or "" when there is no device or its id
   * is null.
   */
  @OnClick({R.id.civ_head, R.id.iv_fence, R.id.iv_trajectory, R.id.iv_location, R.id.iv_map,
      R.id.ib_add})
  public void onViewClicked(View view) {
    Bundle bundle;
    switch (view.getId()) {
      case R.id.ib_add:
        openActivity(AddDeviceActivity.class);
        break;
      case R.id.civ_head:
        popupWindowProj(view);
        break;
      case R.id.iv_fence:
        bundle = new Bundle();
        bundle.putString("city", mCity);
        bundle.putDouble("latitude", mLatitude);
        bundle.putDouble("longitude", mLongitude);
        openActivity(ElectronicFenceActivity.class, bundle);
        break;
      case R.id.iv_trajectory:
        bundle = new Bundle();
        bundle.putString("did", mdlGetDevice == null ? "" :
            (mdlGetDevice.getDid() == null ? "" : mdlGetDevice.getDid()));

        openActivity(TrackActivity.class, bundle);
        break;
      case R.id.iv_location:
        // Starts continuous phone updates every 5000 ms, per getDefaultOption, and, when a device
        // is cached, refreshes its location too.
        aMapLocationClient.startLocation();

        if (mdlGetDevice != null) {
          getPresenter().getLocation(mdlGetDevice.getDid());
        }
        break;
      case R.id.iv_map:
        modelPop.showPopupWindow(fakeStatusBar);
        break;


      default:
        break;
    }
  }

  /**
   * The timer is created lazily and reused; each call schedules a single task that sets
   * canLocation back to true after 60000 ms.
   */
  private void initTimer() {
    if (mTimer == null)
      mTimer = new Timer();

    mTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        canLocation = true;
      }
    }, 60000);
  }






  /**
   * Does nothing when there are no devices. Otherwise it shows a focusable drop-down list, 40% of
   * the window width and 30 px below the avatar, and dims the activity window to alpha 0.8 until
   * it is dismissed. The displayed name is handed to ChildSelectAdapter together with the device
   * list.
   */
  protected void popupWindowProj(View v) {

    if (DeviceHelper.instance().getDevices() == null || DeviceHelper.instance().getDevices().size() == 0) {
      return;
    }

    View view = getActivity().getLayoutInflater().inflate(R.layout.popup_child_select, null);

    popClass = new PopupWindow(view,
        (int) (TDevice.getWindowsWidth(getActivity()) * 0.4), WindowManager.LayoutParams.WRAP_CONTENT);
    popClass.setOutsideTouchable(true);
    popClass.setBackgroundDrawable(new BitmapDrawable());
    popClass.setFocusable(true);
    popClass.showAsDropDown(v, 0, 30);
    ListView lv_content = (ListView) view.findViewById(R.id.lv_content);

    String childName = tvName.getText().toString();
    final ChildSelectAdapter mPopupWindowFirAdapter = new ChildSelectAdapter(childName,
        getActivity());

    mPopupWindowFirAdapter
        .setData(DeviceHelper.instance().getDevices());

    lv_content.setAdapter(mPopupWindowFirAdapter);
    lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> arg0, View view, int postion, long arg3) {

        // Stores the list position, not a device id, under "child_selected" in the "childs"
        // preferences, so the stored value depends on the device list order.
        SharePerferenceHelper.createSharePerference("childs")
            .putInt("child_selected", postion);

        mdlGetDevice = (MdlGetDevice) mPopupWindowFirAdapter.getItem(postion);
        if (mdlGetDevice != null) {
          if (mdlGetDevice.getStudentName() != null)
            tvName.setText(mdlGetDevice.getStudentName());

          // With an avatar URL, it clears the old student coordinates, re-enables canLocation,
          // loads the avatar after a 1500 ms pause and requests the location only if that load
          // succeeds. Without one, it only shows an empty image source and requests no location.
          if (mdlGetDevice.getStudentHeadimg() != null) {
            try {
              Thread.sleep(1500);
            } catch (InterruptedException ex) {
              ex.printStackTrace();
            }
            mLatitudeStudent =0;
            mLongitudeStudent = 0;
            canLocation = true;

            ImageUtils
                .showImage(getActivity().getApplicationContext(),
                    mdlGetDevice.getStudentHeadimg(),
                    civHead, new ImageUtils.PicassoCallBack() {
                      @Override
                      public void onSuccess(Bitmap bitmap) {
                        mPortrait = bitmap;
                        if (mdlGetDevice.getDid() != null)
                          getPresenter().getLocation(mdlGetDevice.getDid());
                      }

                      @Override
                      public void onFail() {

                      }
                    });
          }
          else {
            ImageUtils
                .showImage(getActivity().getApplicationContext(),
                    "",
                    civHead);
          }
        }


        // Dismissing the popup triggers the dismiss listener below, which restores the window
        // alpha; the field is then cleared so a fresh popup is built next time.
        if (popClass != null && popClass.isShowing()) {
          popClass.dismiss();
          popClass = null;

        }
      }
    });

    // Puts the window alpha back to 1 however the popup closes, whether by item click, outside
    // touch or back.
    popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {

      @Override
      public void onDismiss() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
      }
    });

    // Dims the window while the popup is open.
    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
    lp.alpha = 0.8f;
    getActivity().getWindow().setAttributes(lp);

  }

  /**
   * Continuous high-accuracy updates with an address, which onLocationChanged needs for getCity.
   * setLocationProtocol is a static call, so it applies to every client in the process, not only
   * this option object.
   */
  private AMapLocationClientOption getDefaultOption(){
    AMapLocationClientOption mOption = new AMapLocationClientOption();
    mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
    mOption.setGpsFirst(false);//设置是否gps优先
    mOption.setHttpTimeOut(30000);//设置网络请求超时时间
    mOption.setInterval(5000);//设置定位间隔
    mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
    mOption.setOnceLocation(false);//设置是否单次定位
    mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
    AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
    mOption.setSensorEnable(false);//设置是否使用传感器
    mOption.setWifiScan(true); //设置是否开启wifi扫描
    mOption.setLocationCacheEnable(true); //设置是否使用缓存定位

    return mOption;
  }

  /**
   * Error code 0 marks a usable fix. The position and city are mirrored into HomeActivity and move
   * the camera only until a student position has been geocoded. A null or failed result shows the
   * location-permission toast, but only while HomeActivity reports itself visible, and this can
   * repeat on each 5000 ms update.
   */
  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    if (aMapLocation != null
        && aMapLocation.getErrorCode() == 0) {
      mLatitude = aMapLocation.getLatitude();
      mLongitude = aMapLocation.getLongitude();
      mCity = aMapLocation.getCity();
      mMobileLocated = true;

      ((HomeActivity) getActivity()).setmCity(mCity);
      ((HomeActivity) getActivity()).setmLatitude(mLatitude);
      ((HomeActivity) getActivity()).setmLongitude(mLongitude);
      if(!studentLocated) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
            new LatLng(mLatitude, mLongitude), 15f));
      }
    } else {
      if(((HomeActivity) getActivity()).getVisible())
        ToastUtils.showToast(getActivity().getApplicationContext(),getResources().getString(R.string.plsopenlocationauth));
    }
  }

  /**
   * Reverse geocodes within 200 m using AMAP coordinates; the answer arrives asynchronously in
   * onRegeocodeSearched.
   */
  public void getAddress(final LatLonPoint latLonPoint) {
    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
        GeocodeSearch.AMAP);
    geocoderSearch.getFromLocationAsyn(query);
  }

  /**
   * Only reverse geocoding is requested in this code, so this callback has no work.
   */
  @Override
  public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

  }

  /**
   * Only result code 1000 with a formatted address takes the detailed path; every other outcome
   * falls to the plain marker below. Both paths clear the map first and centre the camera on the
   * student at zoom 15.
   */
  @Override
  public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
    studentLocated = true;
    boolean regeoCoded = false;

    if (rCode == 1000) {
      if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
          && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
        aMap.clear();

        mCity = regeocodeResult.getRegeocodeAddress().getCity();
        String district = regeocodeResult.getRegeocodeAddress().getDistrict();

        String strfullAddress =
            regeocodeResult.getRegeocodeAddress().getFormatAddress() + getActivity().getResources()
                .getString(R.string.nearby) + "\n";
        //去除开头省市
        int workp = strfullAddress.indexOf(getResources().getString(R.string.city));
        // Drops everything up to and including the first occurrence of the city text, for example
        // keeping from index 6 on when it sits at index 5. It is skipped when the text is absent
        // (-1), at index 0, or the last character.
        if (workp > 0 && (workp + 1) < strfullAddress.length()) {
          strfullAddress = strfullAddress.substring(workp + 1, strfullAddress.length());
        }

        //距离你 xxm/km
        if (mMobileLocated && mDevPosition != null) {
          float distance = AMapUtils
              .calculateLineDistance(new LatLng(mLatitude, mLongitude), mDevPosition);
          if (distance > 1000) {
            double kilo;
            BigDecimal big = new BigDecimal(distance / 1000);
            kilo = big.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            strfullAddress +=
                getActivity().getResources().getString(R.string.apartfromyou) + kilo + getResources()
                    .getString(R.string.kilometer) + " | ";
          } else {
            strfullAddress +=
                getActivity().getResources().getString(R.string.apartfromyou) + (int) distance
                    + getResources().getString(R.string.meter) + " | ";
          }
        }
        // Adds the number suffix to the street number unless it already contains it.
        String linenum = regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();

        if (!linenum.contains(getResources().getString(R.string.number))) {
          linenum += getResources().getString(R.string.number);
        }
        // Appends the city, district, street, street number and that point's distance, truncated
        // to whole meters.
        strfullAddress += getActivity().getResources().getString(R.string.apartfrom)
            + mCity + district
            + regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet()
            + linenum + (int) regeocodeResult.getRegeocodeAddress().getStreetNumber().getDistance()
            + getResources().getString(R.string.meter);

        // The trim is written back into mTime, so a later callback for the same response finds no
        // '.' and leaves the value alone.
        if(mTime.contains(".")){
          int point = mTime.indexOf(".");
          mTime = mTime.substring(0,point);
          mTime = mTime.replace(""," ");
        }

        // The layout's own image stays when no avatar bitmap has been loaded yet.
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_location_portrait, null);
        if(mPortrait != null){
          ImageView mImageView = (ImageView) markerView.findViewById(R.id.iv_portrait);
          mImageView.setImageBitmap(ImageUtils.toRoundBitmap(mPortrait));
        }

        // The title holds the battery value and time, e.g. a capacity of 80 gives a title starting
        // "80% ", and the snippet holds the address text built above.
        MarkerOptions markerOptions = new MarkerOptions()
            .icon(
                BitmapDescriptorFactory.fromView(markerView))
            .position(new LatLng(mLatitudeStudent, mLongitudeStudent))
            .title(mCapacity + "% " + mTime)
            .snippet(strfullAddress)
            .draggable(true);
        marker = aMap.addMarker(markerOptions);

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
            new LatLng(mLatitudeStudent, mLongitudeStudent),
            15f));
        regeoCoded = true;
      }
    }

    // Fallback when geocoding failed or returned no address: the same avatar marker and title, but
    // no snippet.
    if (!regeoCoded) {
      aMap.clear();

      if(mTime.contains(".")){
        int point = mTime.indexOf(".");
        mTime = mTime.substring(0,point);
        mTime = mTime.replace(""," ");
      }

      View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_location_portrait, null);
      if (mPortrait != null) {
        ImageView mImageView = (ImageView) markerView.findViewById(R.id.iv_portrait);
        mImageView.setImageBitmap(ImageUtils.toRoundBitmap(mPortrait));
      }

      MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markerView))
          .position(new LatLng(mLatitudeStudent, mLongitudeStudent))
          .title(mCapacity + "% " + mTime)
          .draggable(true);
      marker = aMap.addMarker(markerOptions);

      aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
          new LatLng(mLatitudeStudent, mLongitudeStudent),
          15f));

    }

  }

  /**
   * Scales son so that its size becomes the parent's size times the given fractions, then draws it
   * centred over parent on a new ARGB bitmap. For example, a 100x100 parent, a 50x50 son and
   * fractions 0.6 give a scale of 1.2, so son becomes 60x60 and is drawn at offset (100-60)/2 =
   * 20. The input bitmaps are not drawn on.
   */
  public static Bitmap mergeWithCrop(Bitmap parent, Bitmap son, float parentWidth, float parentHeight) {
    int w1 = parent.getWidth();
    int h1 = parent.getHeight();
    int w2 = son.getWidth();
    int h2 = son.getHeight();

    Matrix matrix = new Matrix(); //定义你要对建立的新bmp的处理
    matrix.setScale(w1    * parentWidth    / w2, h1 * parentHeight / h2);

    Bitmap croppedSon = Bitmap.createBitmap(son, 0, 0, son.getWidth(), son.getHeight(),
        matrix, false);

    Bitmap target = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(target);
    Paint paint = new Paint();

    int courtLeft = parent.getWidth();
    int courtTop = parent.getHeight();
    int mLeft = croppedSon.getWidth();
    int mTop = croppedSon.getHeight();

    paint.setColor(Color.TRANSPARENT);
    paint.setAlpha(255);

    canvas.drawRect(0, 0, parent.getWidth(), parent.getHeight(), paint);

    canvas.drawBitmap(parent, 0, 0, paint);
    Paint imagePaint2 = new Paint();
    canvas.drawBitmap(croppedSon, Math.abs(courtLeft - mLeft) / 2,
        Math.abs(courtTop
            - mTop) / 2,
        imagePaint2);

    canvas.save(Canvas.ALL_SAVE_FLAG);
    canvas.restore();
    return target;
  }

  /**
   * Scales parent to density*200 px on each side, scales son to the given fractions of that,
   * rounds it and stacks both as layers. For example, density 2 gives a 400x400 parent; fractions
   * 0.5 then give a 200x200 son, inset by |400-200|/5 = 40 on every side.
   */
  public LayerDrawable second(Bitmap parent, Bitmap son, float parentWidth, float parentHeight) {
    int w1 = parent.getWidth();
    int h1 = parent.getHeight();
    int w2 = son.getWidth();
    int h2 = son.getHeight();

    Matrix parentMatrix = new Matrix();
    parentMatrix.setScale(TDevice.getDensity(getActivity()) * 200 / w1, TDevice.getDensity(getActivity())*200 / h1);
    final Bitmap croppedParent = Bitmap
        .createBitmap(parent, 0, 0, w1, h1, parentMatrix, false);

    w1 = croppedParent.getWidth();
    h1 = croppedParent.getHeight();

    Matrix matrix = new Matrix(); //定义你要对建立的新bmp的处理
    matrix.setScale(w1    * parentWidth    / w2, h1 * parentHeight / h2);

    Bitmap croppedSon = ImageUtils.toRoundBitmap(Bitmap.createBitmap(son,0,0, son.getWidth(),son.getHeight(),matrix,false));

    int nw = croppedSon.getWidth();
    int nh = croppedSon.getHeight();

    Drawable[] drawables = new Drawable[2];
    drawables[0] = new BitmapDrawable(croppedParent);
    drawables[1] = new BitmapDrawable(croppedSon);
    LayerDrawable ld = new LayerDrawable(drawables);
    ld.setLayerInset(0, 0, 0, 0, 0);
    float density = TDevice.getDensity(getActivity());
    ld.setLayerInset(1, Math.abs(w1-nw)/5,Math.abs(h1-nh)/5,Math.abs(w1-nw)/5,Math.abs(h1-nh)/5);
    return ld;
  }

  private LayerDrawable getLocationDrawable() {
    getResources();
    Drawable[] aryLocation = new Drawable[2];
    LayerDrawable dr = new LayerDrawable(aryLocation);
    return null;
  }

  /**
   * The drawable is rendered at its intrinsic size, into RGB_565 only when it reports itself
   * opaque and ARGB_8888 otherwise; its bounds are changed as a side effect.
   */
  public static Bitmap drawableToBitmap(Drawable drawable) {
    Bitmap bitmap = Bitmap
        .createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * Opens the marker's info window, which shows the title and snippet; returning false leaves the
   * map's default marker-click handling in place.
   */
  @Override
  public boolean onMarkerClick(Marker marker) {
    if(marker != null)
      marker.showInfoWindow();
    return false;
  }
  
  /**
   * Resets the name and avatar only when no devices exist, so a selected device keeps its display.
   */
  public void clearData() {
    if (DeviceHelper.instance().getDevices() == null || DeviceHelper.instance().getDevices().size() == 0) {
      tvName.setText("");
      civHead.setImageResource(R.drawable.head_portrait);
    }
  }

}
