/*
 * Collects what is needed to bind a badge device, starting from an MdlAddDevice passed in the
 * launching intent. The user picks a school through a multi-level SelectorDialog, a wearer and a
 * relationship through child activities, and enters a phone number. The presenter's address and
 * school lists come back through reponseData and reponseSchoolData, which feed the dialog's next
 * level, and the dialog's two-dimensional finish callback stores the chosen ids. When the intent
 * flag deviceAdded is true, only the relationship is asked for and the presenter's addDevice is
 * called directly. Otherwise onNext checks every field, fills the model and hands it to
 * BabyDataActivity.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.sunday.common.event.EventAction;
import finn.sunday.common.utils.StringUtils;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.AddressInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlAddDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.RelationPresenter;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.SelectInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.BabyDataActivity;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.SelectorDialog;

import java.util.ArrayList;
import java.util.List;

public class RelationActivity extends BKMVPActivity<RelationPresenter> implements SelectorDialog.ICallback {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.v_head_bg)
    View vHeadBg;
    @BindView(R.id.tv_health_state)
    View tvHealthState;
    @BindView(R.id.tv_school_text)
    TextView tvSchoolText;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.v_school_down)
    View vSchoolDown;
    @BindView(R.id.tv_wearer_text)
    TextView tvWearerText;
    @BindView(R.id.iv_wearer_arrow)
    ImageView ivWearerArrow;
    @BindView(R.id.tv_wearer)
    TextView tvWearer;
    @BindView(R.id.v_wearer_down)
    View vWearerDown;
    @BindView(R.id.tv_relation_text)
    TextView tvRelationText;
    @BindView(R.id.iv_relation_arrow)
    ImageView ivRelationArrow;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.v_relation_down)
    View vRelationDown;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.v_relation_bg)
    View vRelationBg;
    @BindView(R.id.v_wearer_bg)
    View vWearerBg;
    @BindView(R.id.v_school_bg)
    View vSchoolBg;

    /**
     * Taken from the incoming model in initView and written back into it by onNext.
     */
    private String mDeviceId = "";
    /**
     * Chooses between the short flow, which asks only for the relationship, and the full flow.
     */
    private boolean mDeviceAdded = false;
    /**
     * The open school dialog; created on each school click and cleared in finish. reponseData and
     * reponseSchoolData dereference it, so their lists must arrive while a dialog exists.
     */
    private SelectorDialog selectorDialog;
    /**
     * Set by the dialog's finish callback and handed back to the next dialog so it can show the
     * earlier choice; null until a first selection.
     */
    protected String[][] mSelectedName;
    /**
     * Row 0's last element is the selected school id; onNext treats null as no school chosen.
     */
    protected String[][] mSelectedId;
    protected int mSelectCount = 1;
    /**
     * Stays empty until a school is chosen; the wearer click refuses to proceed while it is empty.
     */
    protected String mSchoolID = "";
    /**
     * Level index of the last getNextSelectList call, reset to 0 when the school dialog opens, read
     * later by the response handlers to pick the dialog's list flag.
     */
    private int mPosition = 0;
    /**
     * Shared model that the wearer result and onNext both write into before it is passed on.
     */
    private MdlAddDevice mdlDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation);
        ButterKnife.bind(this);
    }

    @Override
    public RelationPresenter initPresenter(Context context) {
        return new RelationPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        // The extra must be present and be an MdlAddDevice; a missing extra leaves mdlDevice null
        // and the next line throws.
        mdlDevice = (MdlAddDevice) getIntent().getExtras().get("bundle_key_data");
        mDeviceId = mdlDevice.getDid();
        mDeviceAdded = getIntent().getBooleanExtra("deviceAdded",false);  // 已添加设备
        mTitleBar.setTitleText("添加设备");
        // Hides the school, wearer, phone and health rows, so only the relationship row and the
        // next button remain.
        if(mDeviceAdded){
            tvSchoolText.setVisibility(View.GONE);
            tvSchool.setVisibility(View.GONE);
            vSchoolDown.setVisibility(View.GONE);
            vWearerBg.setVisibility(View.GONE);
            tvWearerText.setVisibility(View.GONE);
            ivWearerArrow.setVisibility(View.GONE);
            tvWearer.setVisibility(View.GONE);
            vWearerDown.setVisibility(View.GONE);
            llPhone.setVisibility(View.GONE);
            tvHealthState.setVisibility(View.GONE);
        }
        // Needed so onMessageEvent receives the add-device success action.
        registerEventBus();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Only these four ids get this listener, through the binding class.
     */
    @OnClick({R.id.v_school_bg, R.id.v_wearer_bg, R.id.v_relation_bg, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                openActivityForResult(ScanDeviceIDActivity.class, 0x1000);
                break;
            case R.id.v_wearer_bg:
                // A school must be chosen first because its id is stored for the wearer step.
                if(mSchoolID.equals("")){
                    toast("请选择学校");
                    return;
                }
                // mSchoolID holds a dialog id string and is parsed as an int before it is stored
                // in shared preferences under "mSchoolID".
                ToolsSharedPrefer.setSharedPreferencesAll(this,"mSchoolID",Integer.parseInt(mSchoolID));
                // Its result arrives in onActivityResult under 0x1001.
                openActivityForResult(WearerActivity.class, 0x1001);
                break;
            case R.id.v_relation_bg:
                openActivityForResult(ChoiceRelationActivity.class, 0x1002);
                break;
            case R.id.v_school_bg:
                selectorDialog = new SelectorDialog();
                selectorDialog.setCallBack(this);
                // Null on the first open; afterwards the previous selection.
                selectorDialog.setSelectName(mSelectedName);
                selectorDialog.setSelectCount(mSelectCount);
                selectorDialog.setLevel(5);
                selectorDialog.show(getSupportFragmentManager(), "tag");
                // Asks for the top address level with an empty parent id; the answer lands in
                // reponseData and fills the dialog built above.
                mPosition = 0;
                getPresenter().getAddress("");
                break;

            case R.id.tv_next:
                // Short flow: the relationship is the only required input, then the model goes
                // straight to addDevice.
                if(mDeviceAdded){
                    String partnerName = getViewText(tvRelation);
                    if(TextUtils.isEmpty(partnerName)){
                        ToastUtils.showToast(this,"请选择和小孩的关系");
                        return;
                    }else {
                        mdlDevice.setRelationship(partnerName);
                        getPresenter().addDevice(mdlDevice);
                    }
                }else {
                    onNext();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks school, wearer name, wearer id number, relationship and phone in that order. The
     * first failure shows a toast and returns before the model is touched. The id number is never
     * typed here; it only comes from the wearer result in onActivityResult.
     */
    private void onNext() {
        if (mSelectedId == null) {
            ToastUtils.showToast(this, "请选择学校");
            return;
        }
        String relation = getViewText(tvWearer);
        if (TextUtils.isEmpty(relation)) {
            ToastUtils.showToast(this, "请输入佩戴人姓名");
            return;
        }
        if (TextUtils.isEmpty(mdlDevice.getIdNumber())) {
            ToastUtils.showToast(this, "请输入佩戴人身份证号码");
            return;
        }
        String partnerName = getViewText(tvRelation);
        if (TextUtils.isEmpty(partnerName)) {
            ToastUtils.showToast(this, "请选择和小孩的关系");
            return;
        }
        String partnerNumber = getViewText(etPhone);
        if(!StringUtils.isPhone(partnerNumber)){
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }

        mdlDevice.setDid(mDeviceId);
        // The deepest selected level is the school; for a row {"1","12","123","9"} the school id
        // is "9".
        mdlDevice.setSchoolId(mSelectedId[0][mSelectedId[0].length-1]);
        mdlDevice.setStudentName(relation);
        // The wearer name serves as both student name and nick name.
        mdlDevice.setNickName(relation);
        mdlDevice.setRelationship(partnerName);
        mdlDevice.setPhone(partnerNumber);

        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_key_data", mdlDevice);
        // The model travels as a Serializable extra, with bundle_type marking the add-student-info
        // case for BabyDataActivity.
        bundle.putString("bundle_type","bundle_add_studenginfo");
        openActivity(BabyDataActivity.class,bundle);
    }

    @Override
    public void onMessageEvent(EventAction message) {
        super.onMessageEvent(message);
        // Closes this screen when the add-device success action is posted.
        if (message == Action.ACTION_ADD_DEVICE_SUCCESS) {
            back();
        }
    }

    public void showMsg(String msg){
        toast(msg);
    }

    /**
     * Shows the applicationforaddingdevice string, then closes the screen.
     */
    public void showAddDevcieResult(){
        ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.applicationforaddingdevice));
        back();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes match those opened in onViewClicked. resultCode is not checked; only a
        // null data intent is skipped.
        switch (requestCode) {
            case 0x1001:
                if(null == data)break;
                String wearer = data.getStringExtra("bundle_wearer_name");
                String wearerId = data.getStringExtra("bundle_wearer_id");
                // Both class values default to 0 when the child activity sends none.
                int classyear = data.getIntExtra("bundle_wearer_classyear", 0);
                int mClass = data.getIntExtra("bundle_wearer_class", 0);
               // Stores the wearer's id number, which onNext later requires.
               mdlDevice.setIdNumber(wearerId);
               mdlDevice.setStudentName(wearer);
               mdlDevice.setClassId(classyear);
               mdlDevice.setFclassId(mClass);
                tvWearer.setText(wearer);
                break;
            case 0x1002:
                if(null == data)break;
                String relation = data.getStringExtra("bundle_relation_name");
                tvRelation.setText(relation);
                // The next button becomes enabled only once a relationship comes back.
                tvNext.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish(String[] mSelectedName, String[] mSelectedCodes) {

    }

    @Override
    public ArrayList<SelectInfo> getNextSelectList(int position, String ids) {
        return null;
    }

    @Override
    public void clearData() {

    }

    /**
     * Keeps both arrays, drops the dialog reference and takes the last element of row 0 as school
     * id and label. With names {"A","B","C","D"}, the label shown is "D".
     */
    @Override
    public void finish(String[][] name, String[][] selectedId) {
        mSelectedName = name;
        mSelectedId = selectedId;
        selectorDialog = null;
        mSchoolID = selectedId[0][selectedId[0].length-1];
        tvSchool.setText(name[0][name[0].length-1]);
    }

    @Override
    public ArrayList<SelectInfo> getNextSelectList(int position, int color, String ids) {
        // Drops color and defers to the two-argument overload, which returns null.
        return getNextSelectList(position, ids);
    }

    @Override
    public ArrayList<SelectInfo> getNextSelectList(int position, String name, String ids) {
        // Records the level, then asks the presenter for addresses under ids on levels 0 to 2 and
        // schools on level 3. It returns null because the list is pushed later through the
        // response methods.
        mPosition = position;
        if (position < 3) {
            getPresenter().getAddress(ids);
        } else if (position == 3) {
            getPresenter().getSchool(ids);
        }
        return null;
    }


    /**
     * Turns each non-null AddressInfo into a SelectInfo whose id is the numeric id as a string. An
     * empty name is left unset rather than copied. The list goes to the dialog with true below
     * level 3 and false otherwise.
     */
    public void reponseData(List<AddressInfo> infos) {
        Log.d("test", "");
        int count = infos.size();
        ArrayList<SelectInfo> infoList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AddressInfo ai = infos.get(i);
            if (ai == null) {
                continue;
            }
            SelectInfo si = new SelectInfo();
            si.setId(ai.getId() + "");
            if (!TextUtils.isEmpty(ai.getName())) {
                si.setName(ai.getName());
            }
            infoList.add(si);
        }
        if (mPosition < 3) {
            selectorDialog.setNextSelectlist(infoList, true);
        } else {
            selectorDialog.setNextSelectlist(infoList, false);
        }
    }

    public void applyforAddingDevice(String data){

    }

    /**
     * Same conversion for schools, using school id and school name. Only levels 0 to 3 update the
     * dialog, both with the flag true.
     */
    public void reponseSchoolData(List<SchoolInfo> infos) {
        int count = infos.size();
        ArrayList<SelectInfo> infoList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            SchoolInfo ai = infos.get(i);
            if (ai == null) {
                continue;
            }
            SelectInfo si = new SelectInfo();
            si.setId(ai.getSchoolId() + "");
            if (!TextUtils.isEmpty(ai.getSchoolName())) {
                si.setName(ai.getSchoolName());
            }
            infoList.add(si);
        }
        if (mPosition < 3) {
            selectorDialog.setNextSelectlist(infoList, true);
        } else if (mPosition == 3) {
            selectorDialog.setNextSelectlist(infoList, true);
        }
    }
}
