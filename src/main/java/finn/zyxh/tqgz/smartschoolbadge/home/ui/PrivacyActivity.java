package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;

/**
 * 隐私政策
 */
public class PrivacyActivity extends BKMVPActivity {

    private static final String PRIVACY_TEXT = "隐私政策\n\n"
            + "我们重视您和孩子的个人信息。本政策说明本应用收集哪些信息、为什么收集以及如何保护这些信息。\n\n"
            + "一、我们收集的信息\n"
            + "1. 账号信息：您注册和登录时填写的手机号、姓名和密码。\n"
            + "2. 孩子的信息：您绑定设备时填写的孩子姓名、学号、学校、班级、身高、体重等资料，以及您上传的照片。\n"
            + "3. 位置信息：校牌设备上报的位置和轨迹；您使用地图功能时，手机的位置。\n"
            + "4. 设备信息：校牌的编号、电量、在线状态和您为它做的设置。\n\n"
            + "二、我们如何使用这些信息\n"
            + "这些信息只用于向您提供本应用的功能：显示孩子的位置和轨迹、电子围栏提醒、学校消息、请假、健康记录和设备设置。\n\n"
            + "三、信息的共享\n"
            + "除孩子所在学校为提供校园服务所需，以及法律法规要求的情形外，我们不会向第三方提供您和孩子的个人信息。\n\n"
            + "四、信息的保存和保护\n"
            + "我们采取合理的安全措施保存您的信息，并只在提供服务所需的期限内保存。解除设备绑定后，与该设备有关的数据将被删除。\n\n"
            + "五、您的权利\n"
            + "您可以在应用内查看和修改孩子的资料，修改密码，解除设备绑定或退出登录。\n\n"
            + "六、联系我们\n"
            + "如对本政策有任何疑问，可以通过“设置 - 意见反馈”与我们联系。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("隐私政策");
        TextView tvContent = (TextView) findViewById(R.id.tv_privacy);
        tvContent.setText(PRIVACY_TEXT);
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }
}
