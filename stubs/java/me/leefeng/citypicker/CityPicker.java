// Stand-in for leefeng's CityPicker (library not served): a dialog listing provinces from a small
// built-in table; tapping a province lists its cities, tapping a city hands "province+city" (the city
// alone for a municipality) to CityPickerListener.getCity and closes the dialog.
package me.leefeng.citypicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Only the 18 provinces and municipalities in the table below can be picked, each with at most
 * five cities, and there is no district level.
 */
public class CityPicker {

    private static final String[][] PLACES = {
            {"北京市", "北京市"},
            {"上海市", "上海市"},
            {"天津市", "天津市"},
            {"重庆市", "重庆市"},
            {"广东省", "广州市", "深圳市", "珠海市", "佛山市", "东莞市"},
            {"浙江省", "杭州市", "宁波市", "温州市", "嘉兴市"},
            {"江苏省", "南京市", "苏州市", "无锡市", "常州市"},
            {"山东省", "济南市", "青岛市", "烟台市", "潍坊市"},
            {"河南省", "郑州市", "洛阳市", "开封市"},
            {"河北省", "石家庄市", "保定市", "唐山市"},
            {"湖北省", "武汉市", "宜昌市", "襄阳市"},
            {"湖南省", "长沙市", "株洲市", "岳阳市"},
            {"四川省", "成都市", "绵阳市", "宜宾市"},
            {"福建省", "福州市", "厦门市", "泉州市"},
            {"安徽省", "合肥市", "芜湖市", "蚌埠市"},
            {"江西省", "南昌市", "九江市", "赣州市"},
            {"陕西省", "西安市", "咸阳市", "宝鸡市"},
            {"辽宁省", "沈阳市", "大连市", "鞍山市"},
    };

    private final Activity mActivity;
    private final CityPickerListener mListener;
    private Dialog mDialog;
    private TextView mTitle;
    private ListView mList;
    private int mProvince = -1;

    public CityPicker(Activity activity, CityPickerListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
    }

    public void show() {
        if (mDialog == null) {
            createDialog();
        }
        showProvinces();
        mDialog.show();
    }

    public boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    public void close() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void createDialog() {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * mActivity.getResources().getDisplayMetrics().density);
        mTitle = new TextView(mActivity);
        mTitle.setPadding(padding, padding, padding, padding);
        mTitle.setTextSize(18);
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProvince >= 0) {
                    showProvinces();
                }
            }
        });
        mList = new ListView(mActivity);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mProvince < 0) {
                    showCities(position);
                } else {
                    String province = PLACES[mProvince][0];
                    String city = PLACES[mProvince][position + 1];
                    close();
                    mListener.getCity(province.equals(city) ? city : province + city);
                }
            }
        });
        root.addView(mTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
    }

    private void showProvinces() {
        mProvince = -1;
        String[] names = new String[PLACES.length];
        for (int i = 0; i < PLACES.length; i++) {
            names[i] = PLACES[i][0];
        }
        mTitle.setText("选择省份");
        mList.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names));
    }

    private void showCities(int province) {
        mProvince = province;
        String[] cities = new String[PLACES[province].length - 1];
        System.arraycopy(PLACES[province], 1, cities, 0, cities.length);
        mTitle.setText("‹ " + PLACES[province][0]);
        mList.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, cities));
    }
}
