package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.WifiInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.WifiPresenter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.WifiListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置设备的家庭 Wi-Fi：从手机附近的 Wi-Fi 中选一个发给服务器
 */
public class MacWIfiActivity extends BKMVPActivity<WifiPresenter> {

    private RecyclerView recyclerView;
    private EditText etPassword;
    private WifiListAdapter adapter;
    private List<WifiInfo> wifiList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mac_wifi);
    }

    @Override
    public WifiPresenter initPresenter(Context context) {
        return new WifiPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("家庭Wi-Fi");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        etPassword = (EditText) findViewById(R.id.et_password);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WifiListAdapter(R.layout.item_wifi, wifiList, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadWifiList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                for (int i = 0; i < wifiList.size(); i++) {
                    wifiList.get(i).setCheck(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 当前连接的 Wi-Fi（默认选中）和扫描到的 Wi-Fi，按 BSSID 去重
     */
    private void loadWifiList() {
        wifiList.clear();
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo connection = wifiManager.getConnectionInfo();
        if (connection != null && !TextUtils.isEmpty(connection.getBSSID())) {
            String ssid = connection.getSSID().replace("\"", "");
            if (!TextUtils.isEmpty(ssid) && !"<unknown ssid>".equals(ssid)) {
                wifiList.add(new WifiInfo(connection.getBSSID(), ssid, true));
            }
        }
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (TextUtils.isEmpty(result.SSID) || contains(result.BSSID)) {
                    continue;
                }
                wifiList.add(new WifiInfo(result.BSSID, result.SSID, false));
            }
        }
        adapter.notifyDataSetChanged();
        if (wifiList.isEmpty()) {
            toast("附近没有找到Wi-Fi，请打开手机的Wi-Fi后重试");
        }
    }

    private boolean contains(String bssid) {
        for (WifiInfo info : wifiList) {
            if (TextUtils.equals(info.getBBSSID(), bssid)) {
                return true;
            }
        }
        return false;
    }

    private void submit() {
        WifiInfo selected = null;
        for (WifiInfo info : wifiList) {
            if (info.isCheck()) {
                selected = info;
            }
        }
        if (selected == null) {
            toast("请选择Wi-Fi");
            return;
        }
        MdlGetDevice device = DeviceHelper.instance().getCurrentDev();
        if (device == null) {
            toast(getResources().getString(R.string.adddevicefirst));
            return;
        }
        getPresenter().getSetWifi(device.getDid(), selected.getBBSSID(), selected.getSSID(), getViewText(etPassword));
    }

    public void showLoadDialog() {
        showCustomLoading("正在设置");
    }

    /**
     * 设置成功
     */
    public void reponseClassData(String result) {
        dismissProgressDialog();
        toast("设置成功");
        finish();
    }

    public void showMsg(String msg) {
        dismissProgressDialog();
        toast(msg);
    }
}
