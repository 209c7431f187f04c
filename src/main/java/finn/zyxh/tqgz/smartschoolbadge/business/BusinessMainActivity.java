/*
 * Shows the cooperation form and submits it. The address label opens a CityPicker, whose getCity
 * callback fills both the label and adressXiang. The confirm button reads the four text fields,
 * checks them in a fixed order and hands all five values to the presenter. The presenter then
 * calls showGetDateLoading, and later either reponseSchoolData, which closes the progress dialog
 * and finishes the activity, or showMsg, which closes it and shows the error text. The picker
 * built in onCreate is shared by the click handler and the back-key handler.
 */
package finn.zyxh.tqgz.smartschoolbadge.business;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;

import java.util.List;

import me.leefeng.citypicker.CityPicker;
import me.leefeng.citypicker.CityPickerListener;

public class BusinessMainActivity extends BKMVPActivity<BusinessPresenter> implements CityPickerListener {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_ads)
    TextView etAds;
    @BindView(R.id.et_comp)
    EditText etComp;
    @BindView(R.id.et_content)
    EditText etContent;
    private CityPicker cityPicker;
    private String adressXiang;
    private String coname;
    private String phone;
    private String companyName;
    private String prepare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_main);
        // Must follow setContentView, since binding looks the fields up in the inflated layout;
        // the CityPicker is then created with this activity as both context and listener.
        ButterKnife.bind(this);
        cityPicker = new CityPicker(this, this);


    }

    @Override
    public BusinessPresenter initPresenter(Context mContext) {


        return new BusinessPresenter(mContext);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        mTitleBar.setTitleText("商家合作");

    }


    @OnClick({R.id.et_ads, R.id.et_comfri})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_ads:
                cityPicker.show();
                break;
            case R.id.et_comfri:
                coname = etName.getText().toString();
                phone = etPhone.getText().toString();
                companyName = etComp.getText().toString();
                prepare = etContent.getText().toString();
                // Checks run name, phone, company, address, and only the first empty one is
                // reported. TextUtils.isEmpty is true only for null or length 0, so a value of
                // spaces passes. The content field is never checked and may be sent empty.
                if (TextUtils.isEmpty(coname)) {
                    toast("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f5\ufffd\u02f5\u7ef0");
                    return;
                }
                if (TextUtils.isEmpty(companyName)) {
                    toast("\ufffd\ufffd\ufffd\ufffd\ufffd\ube6b\u02fe\ufffd\ufffd\ufffd\ufffd");
                    return;
                }
                // adressXiang is set only in getCity, so the form cannot be sent until a city has
                // been picked.
                if (TextUtils.isEmpty(adressXiang)) {
                    toast("\ufffd\ufffd\ufffd\ufffd\ufffd\ube6b\u02fe\ufffd\ufffd\u05b7");
                    return;
                }
                getPresenter().getInsertStudentDate(coname, phone, companyName, adressXiang, prepare);
                break;
        }
    }

    /**
     * The returned list is not read; success closes the loading dialog and this screen.
     */
    public void reponseSchoolData(List<BusinessInfo> beans) {
        dismissProgressDialog();
        finish();
    }

    public void showMsg(String msg) {
        dismissProgressDialog();
        toast(msg);
    }

    @Override
    public void getCity(String s) {
        etAds.setText(s);
        adressXiang = s;


    }

    public void showGetDateLoading() {
        showCustomLoading("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
    }

    @Override
    public void onBackPressed() {
        // While the picker is open, Back only closes it; a second Back then leaves the screen.
        if (cityPicker.isShow()) {
            cityPicker.close();
            return;
        }
        super.onBackPressed();
    }
}
