package finn.zyxh.tqgz.smartschoolbadge.home.ui;

/**
 * 报警发生时设备的位置：AlertFragment 用 AlertLocationModel 查到位置后打开，
 * extras：latitude、longitude、time（报警时间）
 */
public class AddressDetail2Activity extends AddressDetailActivity {

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("报警位置");
    }
}
