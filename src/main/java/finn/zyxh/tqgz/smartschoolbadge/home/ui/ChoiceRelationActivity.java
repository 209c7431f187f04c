/*
 * Lets the user pick a member relation from a four-column grid built from RelationConstans; the
 * last tile instead opens a dialog that adds a custom name. initView fills the list, marks the
 * relation passed in the "relation" extra and keeps the single selection in lastPosition. Item
 * clicks move that selection and echo it in tvRelation. Tapping "完成" either returns the choice to
 * the caller straight away or, when a relation was passed in, hands it to the presenter.
 * updateSuccess then stores it on the current device and returns it. Both return paths put the
 * name under "bundle_relation_name" with result code 4098.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.constans.RelationConstans;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.RelationInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.SelectRelationPresenter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.RelationListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.MyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择成员关系
 */
public class ChoiceRelationActivity extends BKMVPActivity<SelectRelationPresenter> {


    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.rv_choice_relation)
    RecyclerView rvChoiceRelation;
    /**
     * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
     * is called, so the grid always redraws from this same list.
     */
    private List<RelationInfo> list;
    private RelationListAdapter listAdapter;
    /**
     * Relation received from the caller; when it is null or empty, "完成" takes the direct-return
     * path instead of calling the presenter.
     */
    private String mRelation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_relation);

    }

    @Override
    public SelectRelationPresenter initPresenter(Context context) {
        return new SelectRelationPresenter(context);
    }

    /**
     * Index of the one selected item; it stays 0 when the incoming relation matches no entry, so
     * "完成" then reports entry 0.
     */
    private int lastPosition = 0;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("成员关系");
        mTitleBar.showRightText("完成");
        mRelation = getIntent().getStringExtra("relation");
        rvChoiceRelation.setLayoutManager(new GridLayoutManager(this, 4));

        list = new ArrayList<>();
        // RELATION_PORTRAITS is read with the same index i, so it must hold at least as many
        // entries as RELATIONS.
        int length = RelationConstans.RELATIONS.length;
        if (!TextUtils.isEmpty(mRelation)) {
            tvRelation.setText(mRelation);
        }
        for (int i = 0; i < length; i++) {
            RelationInfo info = new RelationInfo();
            info.setRelation(RelationConstans.RELATIONS[i]);
            info.setPortrait(RelationConstans.RELATION_PORTRAITS[i]);
            // TextUtils.equals accepts null, so a missing extra simply leaves every item
            // unselected.
            if (TextUtils.equals(RelationConstans.RELATIONS[i], mRelation)) {
                lastPosition = i;
                info.setSelected(true);
            } else {
                info.setSelected(false);
            }
            list.add(info);
        }
        listAdapter = new RelationListAdapter(R.layout.item_relation, list, this);
        rvChoiceRelation.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the last item opens a dialog for a custom relation
                if (position == list.size() - 1) {
                    MyDialog dialog = new MyDialog(ChoiceRelationActivity.this, getResources().getString(R.string.sure), "", getResources().getString(R.string.cancel)
                            , new MyDialog.OnClickDialogListener() {
                        @Override
                        public void onClick(MyDialog dialog) {
                        }

                        @Override
                        public void onClick(MyDialog dialog, String text) {
                            // The custom entry gets the generic head portrait and starts
                            // unselected; the user must tap it to choose it.
                            RelationInfo info = new RelationInfo();
                            info.setRelation(text);
                            info.setPortrait(R.drawable.head_portrait);
                            info.setSelected(false);

                            // Inserting at size - 1 keeps the add tile last, so the position ==
                            // list.size() - 1 check still finds it; e.g. with 9 items the new
                            // entry lands at index 8 and the add tile moves to index 9.
                            list.add(list.size() - 1, info);
                            listAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }, null, new MyDialog.OnClickDialogListener() {
                        @Override
                        public void onClick(MyDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onClick(MyDialog dialog, String index) {
                        }
                    });
                    // Gives the dialog the layout_dialog_edit input layout, inflated without a
                    // parent, before it is shown.
                    dialog.setView(LayoutInflater.from(ChoiceRelationActivity.this).inflate(R.layout.layout_dialog_edit, null));
                    dialog.show();
                    return;
                }

                // Clearing the old flag before setting the new one keeps exactly one item
                // selected; tapping the already selected item runs both steps on the same object
                // and leaves it selected.
                RelationInfo info = list.get(lastPosition);
                info.setSelected(false);
                list.set(lastPosition, info);

                info = list.get(position);
                info.setSelected(true);
                list.set(position, info);
                lastPosition = position;
                tvRelation.setText(info.getRelation());
                listAdapter.notifyDataSetChanged();
            }
        });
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
                // With no incoming relation the pick is returned to the caller at once, with no
                // presenter call.
                if (TextUtils.isEmpty(mRelation)) {
                    Intent intent = new Intent();
                    intent.putExtra("bundle_relation_name", list.get(lastPosition).getRelation());
                    setResult(4098, intent);
                    back();

                } else {
                    // The update needs a current device with a non-empty did and a logged-in user;
                    // if either is missing the tap does nothing and shows nothing.
                    if (DeviceHelper.instance().getCurrentDev() != null&&!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                        if (UserHelper.instance().getUser() != null) {
                            // The user id is turned into a String by concatenation with "".
                            getPresenter().updateRelation(DeviceHelper.instance().getCurrentDev().getDid(), UserHelper.instance().getUser().getId() + "", tvRelation.getText().toString());
                        }
                    }

                }
            }

            @Override
            public void onTimeSelectClick(View v) {

            }
        });
    }

    /**
     * Shows the custom loading view; showMsg is what closes it again.
     */
    public void showLoadDialog() {
        showCustomLoading("正在加载");
    }

    /**
     * Toasts the message and also closes any progress dialog, so it serves to end a load with a
     * status or error text.
     */
    public void showMsg(String msg) {
        toast(msg);
        dismissProgressDialog();
    }


    public void updateSuccess() {
        // Writes the chosen relation onto the current device object before returning, so
        // getCurrentDev must not be null when this runs.
        DeviceHelper.instance().getCurrentDev().setRelationship(tvRelation.getText().toString());
        Intent intent = new Intent();
        intent.putExtra("bundle_relation_name", tvRelation.getText().toString());
        setResult(4098, intent);
        back();
    }
}
