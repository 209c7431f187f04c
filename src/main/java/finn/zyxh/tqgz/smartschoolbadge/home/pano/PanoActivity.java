/*
 * Shows a Baidu street-level panorama for a latitude and longitude kept in SharedPreferences under
 * "mLat" and "mLong". onCreate first makes sure the application-wide BMapManager exists, then
 * inflates the layout and binds mPanoView. initView reads the stored strings, converts the point
 * with CoordinateConverter and hands it to the view. The view's pause, resume and destroy follow
 * the activity lifecycle, and the activity supplies no presenter.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.pano;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

/**
 * 显示一个全景图的activity
 */
public class PanoActivity extends BKMVPActivity {

    private static final String LTAG = PanoActivity.class.getSimpleName();

    @BindView(R.id.panorama)
    PanoramaView mPanoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that the manager already exists when the layout's
        // PanoramaView is inflated.
        initBMapManager();
        setContentView(R.layout.activity_pano);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        // Forwards the lifecycle events so that the panorama view pauses and resumes with the
        // screen.
        mPanoView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mPanoView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the panorama view before the activity itself is torn down.
        mPanoView.destroy();
        super.onDestroy();
    }

    private void initBMapManager() {
        SSApplication app = (SSApplication) this.getApplication();
        // The manager is stored on SSApplication and is created only once; later activities reuse
        // it and skip a second init.
        if (app.mBMapManager == null) {
            // 用百度全景api必须先初始化BMapManager
            app.mBMapManager = new BMapManager(this.getApplication());
            //初始化全景接口
            app.mBMapManager.init(new SSApplication.MyGeneralListener());
        }
    }

    //转换后的经纬度
    Point resultPointLL = null;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("街景");
        mPanoView.setShowTopoLink(true);

        // If either stored coordinate is empty, a toast asks for it and the method returns before
        // any panorama or listener is set.
        if (TextUtils.isEmpty(SharedPreferencesManager.getString("mLat"))) {
            toast("请输入纬度");
            return;
        }
        if (TextUtils.isEmpty(SharedPreferencesManager.getString("mLong"))) {
            toast("请输入经度");
            return;
        }

        // Stored text that is not a number makes parseDouble throw NumberFormatException.
        double mLat = Double.parseDouble(SharedPreferencesManager.getString("mLat"));
        double mLong = Double.parseDouble(SharedPreferencesManager.getString("mLong"));

        //设置全景图的质量
        mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);

        //坐标转换模型类
        Point point = new Point(Double.valueOf("" + mLong), Double.valueOf("" + mLat));

        //坐标转换
        resultPointLL = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02, point);

        // The converter may return null; in that case the user sees a toast and no panorama is
        // requested, but the listener below is still registered. x holds the longitude and y the
        // latitude, matching the argument order given to the Point.
        if (resultPointLL != null) {
            mPanoView.setPanorama(resultPointLL.x, resultPointLL.y, 2);
        } else {
            toast("resultPointLL == null");
        }
        // Only the begin, end and error callbacks do anything, and each of them only logs.
        mPanoView.setPanoramaViewListener(new PanoramaViewListener() {

            @Override
            public void onCustomMarkerClick(String s) {

            }

            @Override
            public void onDescriptionLoadEnd(String s) {

            }

            @Override
            public void onLoadPanoramaBegin() {
                Log.i(LTAG, "onLoadPanoramaStart...");
            }

            @Override
            public void onLoadPanoramaEnd(String s) {
                Log.i(LTAG, "onLoadPanoramaEnd : " + s);
            }

            //图片加载错误回调
            @Override
            public void onLoadPanoramaError(String s) {
                Log.i(LTAG, "onLoadPanoramaError : " + s);
            }

            @Override
            public void onMessage(String s, int i) {

            }

            @Override
            public void onMoveEnd() {

            }

            @Override
            public void onMoveStart() {

            }
        });
    }

    /**
     * Returns null, so this screen supplies no presenter.
     */
    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }
}
