/*
 * Screen that collects a badge wearer's name, number and a two-level class choice, then hands them
 * back to the caller as a result. On start it asks the presenter for the first-level list for the
 * school id kept in shared preferences, and the reply arrives in reponseClassData, which refills
 * the shared listdata and Classlist and the first-level gradeData and gradeList. Tapping a row
 * opens a WheelDialog over gradeData for the first level or listdata for the second. A
 * first-level pick stores its id and asks for the second-level list, which reponseStudData then
 * writes over both lists. Saving checks all four fields before filling the result Intent.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.SchoolClassInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.WearerPresenter;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.BaseDialog;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.WheelDialog;

import java.util.ArrayList;
import java.util.List;

public class WearerActivity extends BKMVPActivity<WearerPresenter> {

    /**
     * Names shown in the wheel, kept in the same order as Classlist so a wheel position maps to
     * the entry with the same index. The second picker reads this list, so it holds whatever the
     * last response delivered.
     */
    private List<String> listdata = new ArrayList<>();
    List<SchoolClassInfo> Classlist = new ArrayList<>();
    /**
     * First-level names and entries, kept in the same order and read by the first picker.
     */
    private List<String> gradeData = new ArrayList<>();
    private List<SchoolClassInfo> gradeList = new ArrayList<>();
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_id_class)
    LinearLayout llidClass;
    @BindView(R.id.et_id_calss)
    TextView etidCalss;
    @BindView(R.id.ll_id_stu)
    LinearLayout llidStu;
    @BindView(R.id.et_id_stu)
    TextView etidStu;
    private WheelDialog sWheelDialog;
    /**
     * Id chosen in the second picker; sent as bundle_wearer_classyear.
     */
    private int classId;
    /**
     * Id chosen in the first picker; sent as bundle_wearer_class.
     */
    private int fclassId;

    /**
     * Both rows share this handler; the number passed to selectA tells the dialog callback which
     * level is being picked.
     */
    @OnClick({R.id.ll_id_class, R.id.ll_id_stu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_id_class:
                selectA(1);
                break;
            case R.id.ll_id_stu:
                selectA(2);
                break;
        }
    }


    /**
     * A new dialog is built on every tap and replaces sWheelDialog, so dismissAllDialog only
     * reaches the most recent one.
     */
    private void selectA(final int sum) {
        sWheelDialog = new WheelDialog(this);
        sWheelDialog.setStrList(sum == 1 ? gradeData : listdata);
        sWheelDialog.setCurrentItem("");
        sWheelDialog.setClick(new BaseDialog.OnDialogClick() {
            @Override
            public void onClick(int i) {
                switch (i) {
                    case WheelDialog.WHICH_CANCLE:
                        if (sum == 1) {
                            // When the dialog is cancelled during a first-level pick, the
                            // second-level row is hidden.
                            llidStu.setVisibility(View.GONE);
                        }
                        break;
                    case WheelDialog.WHICH_COMPLATE:
                        if (sum == 1) {

                            // The selected item is read as a number string counted from 1, and
                            // values under 1 leave the row unchanged. Example: "3" picks
                            // gradeData.get(2) and gradeList.get(2).
                            if (Integer.parseInt(sWheelDialog.getSelectItme()) < 1) {

                                break;
                            }
                            etidCalss.setText(gradeData.get(Integer.parseInt(sWheelDialog.getSelectItme()) - 1));
                            etidStu.setText("");
                            classId = 0;
                            // Requests the second-level list. The reply lands in reponseStudData
                            // and overwrites listdata and Classlist, so the second picker then
                            // offers those entries.
                            getPresenter().getStud(ToolsSharedPrefer.getIntSharedPreferences(WearerActivity.this, "mSchoolID", 0), gradeList.get(Integer.parseInt(sWheelDialog.getSelectItme()) - 1).getId());
                            fclassId = gradeList.get(Integer.parseInt(sWheelDialog.getSelectItme()) - 1).getId();
                            llidStu.setVisibility(View.VISIBLE);

                        } else {
                            // Second-level pick: uses the same minus-one offset, read against the
                            // lists that reponseStudData filled.
                            etidStu.setText(listdata.get(Integer.parseInt(sWheelDialog.getSelectItme()) - 1));
                            classId = Classlist.get(Integer.parseInt(sWheelDialog.getSelectItme()) - 1).getId();
                        }
                        break;
                }
            }
        });
        showMenuDialog(sWheelDialog);
    }

    public void showMenuDialog(final BaseDialog dialog) {
        dialog.show();
    }

    /**
     * 销毁对话框
     */
    private void dismissAllDialog() {

        if (null != sWheelDialog && sWheelDialog.isShowing()) {
            sWheelDialog.dismiss();
        }

    }

    /**
     * ButterKnife.bind must run after setContentView, because it looks the annotated views up in
     * the inflated layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wearer);
        ButterKnife.bind(this);
    }

    @Override
    public WearerPresenter initPresenter(Context context) {
        return new WearerPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("佩戴人姓名");
        mTitleBar.showRightText("保存");
        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                back();
            }

            @Override
            public void onLeftTextClick(View v) {

            }

            @Override
            public void onRightIconClick(View v) {

            }

            @Override
            public void onRightTextClick(View v) {
                // Checks run in screen order and stop at the first empty field, giving one toast
                // per attempt. Input is trimmed, so a field holding only blanks counts as empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etIdNumber.getText().toString().trim())) {
                    toast("请输入学号");
                    return;
                }
                if (TextUtils.isEmpty(etidCalss.getText().toString().trim())) {
                    toast("请选择年级");
                    return;
                }
                if (TextUtils.isEmpty(etidStu.getText().toString().trim())) {
                    toast("请选择班级");
                    return;
                }
                // The caller receives the trimmed name and number as strings and both chosen ids
                // as ints, under result code 4097.
                Intent intent = new Intent();
                intent.putExtra("bundle_wearer_name", etName.getText().toString().trim());
                intent.putExtra("bundle_wearer_id", etIdNumber.getText().toString().trim());
                intent.putExtra("bundle_wearer_classyear", classId);
                intent.putExtra("bundle_wearer_class", fclassId);
                setResult(4097, intent);
                back();
            }

            @Override
            public void onTimeSelectClick(View v) {

            }
        });
        // The school id is read from shared preferences with 0 passed as the default, and the
        // reply arrives in reponseClassData.
        getPresenter().getClass(ToolsSharedPrefer.getIntSharedPreferences(this, "mSchoolID", 0));

    }

    /**
     * Replaces Classlist by reference and rebuilds listdata from its names. A null list leaves
     * listdata empty and makes Classlist null.
     */
    public void reponseClassData(List<SchoolClassInfo> list) {
        this.Classlist = list;
        this.gradeList = list;

        listdata.clear();
        gradeData.clear();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            listdata.add(list.get(i).getName());
            gradeData.add(list.get(i).getName());
        }
    }

    /**
     * Same rebuild as reponseClassData, applied to the second-level reply.
     */
    public void reponseStudData(List<SchoolClassInfo> list) {
        this.Classlist = list;
        listdata.clear();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            listdata.add(list.get(i).getName());
        }
    }

    @Override
    protected void onDestroy() {
        dismissAllDialog();
        super.onDestroy();
    }
}
