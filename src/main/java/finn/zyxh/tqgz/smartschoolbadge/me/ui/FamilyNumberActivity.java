/*
 * Shows the current device's family phone numbers in a swipeable list and lets the user edit one,
 * add one, delete one or delete them all. Every change except a full delete is sent as the whole
 * list: the numbers in mWhiteListInfoA are joined with commas and passed to IsertFamilyNumber.
 * Deleting everything, or deleting the only remaining number, goes to DelctFamilyNumber with the
 * record's family id instead. SelectSuccess rebuilds both local lists from a query result, and
 * AddSuccess and CelanSuccess start a new SellFamilyNumber query so the list is reloaded after
 * each change. The shared fields type and mAdapterPosition must be set before quitDialog is
 * called, because the dialog's confirm button reads them when it is clicked.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.yanzhenjie.recyclerview.swipe.SwipeMenu;
import finn.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import finn.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import finn.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import finn.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import finn.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import finn.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import finn.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.base.RecycleViewDivider;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.FamilynumberInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.FamilynumbernfoA;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.FamilyNumberPresenter;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter.FamilynumberAdapter;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that relies on ButterKnife to fill recyclerView and tvAddClean before initView runs,
 * since reData uses recyclerView.
 */
public class FamilyNumberActivity extends BKMVPActivity<FamilyNumberPresenter> {
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Last query result with a non-null phone list; it starts as an empty instance and is replaced
     * only in SelectSuccess, and its getFamilyId feeds every delete-all request.
     */
    private FamilynumberInfo mWhiteListInfo = new FamilynumberInfo();
    /**
     * Backing list shared with the adapter, with one entry per number in query order; positions
     * here line up with familyPhoneList after SelectSuccess.
     */
    private List<FamilynumbernfoA> mWhiteListInfoA = new ArrayList<>();
    private FamilynumberAdapter mWhitelistAdapter;

    /**
     * Row index of the last swipe-menu or row click; the dialog's edit and delete branches act on
     * this index.
     */
    private int mAdapterPosition = 0;
    /**
     * 菜单点击提示。
     */
    private final SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped row's menu before acting, so it is not left open while the request
            // runs.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            mAdapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            FamilynumbernfoA user = mWhitelistAdapter.getData().get(mAdapterPosition);
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                // With a single number there is nothing left to send, so the whole record is
                // deleted by family id instead of sending an empty list.
                if (familyPhoneList.size() == 1) {
                    getPresenter().DelctFamilyNumber(DeviceHelper.instance().getCurrentDev().getDid(), mWhiteListInfo.getFamilyId() + "", true);
                } else {
                    // Removes from familyPhoneList only when the index exists in it.
                    if(familyPhoneList.size()>mAdapterPosition) {
                        familyPhoneList.remove(mAdapterPosition);
                    }
                    String idList = "";
                    if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                        dismisDialog();

                        mWhiteListInfoA.remove(mAdapterPosition);
                        // Builds the list by prepending from last to first, which keeps the
                        // original order; e.g. after deleting B from A,B,C: i=1 gives "C,", i=0
                        // gives "A,C,", and the trailing comma is cut to "A,C". On an empty list
                        // idList stays "" and nothing is cut.
                        for (int i = mWhiteListInfoA.size() - 1; i >= 0; i--) {
                            idList = mWhiteListInfoA.get(i).getName() + "," + idList;
                            ToolsLog.LogE("TextUtils", mWhiteListInfoA.get(i).getName() + "=======" + idList);
                        }
                        if (idList.endsWith(",")) {
                            idList = idList.substring(0, idList.length() - 1);
                        }
                        getPresenter().IsertFamilyNumber(DeviceHelper.instance().getCurrentDev().getDid(), idList, true);
                    }
                }
            }
        }
    };
    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private final SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem closeItem = new SwipeMenuItem(FamilyNumberActivity.this)
                    .setBackground(R.drawable.shape_delete)// 背景颜色
                    .setText(getResources().getString(R.string.delete)) // 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(closeItem); // 添加一个按钮到右侧菜单。

        }
    };
    private Dialog dialog;
    /**
     * Highlights a row while it is dragged and restores the selector background once it is
     * released; swipe state changes are ignored.
     */
    private final OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                // 拖拽的时候背景就透明了，这里我们可以添加一个特殊背景。
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(FamilyNumberActivity.this, R.color.white_pressed));
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
                return;
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                // 在手松开的时候还原背景。
                ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(FamilyNumberActivity.this, R.drawable.select_white));
            }
        }
    };
    /**
     * Raw numbers from the last query; its size decides between add and delete-all (limit 3) and
     * whether a swipe delete removes the whole record.
     */
    private List<String> familyPhoneList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_number);
    }

    @Override
    public FamilyNumberPresenter initPresenter(Context context) {
        return new FamilyNumberPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("亲情号码");
        reData();
    }

    /**
     * Queries again every time the screen becomes visible, but only when the current device has a
     * non-empty id.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
            getPresenter().SellFamilyNumber(DeviceHelper.instance().getCurrentDev().getDid(), true);
        }
    }


    /**
     * Empties the backing list and sets up the RecyclerView only on the first call (adapter still
     * null), so listeners and the divider are never added twice; the row click listener is
     * replaced on every call.
     */
    @SuppressLint("WrongConstant")
    public void reData() {
        if (mWhiteListInfoA == null) {
            mWhiteListInfoA = new ArrayList<>();
        }
        mWhiteListInfoA.clear();
        if (mWhitelistAdapter == null) {
            mWhitelistAdapter = new FamilynumberAdapter(R.layout.item_white_list, mWhiteListInfoA, this);
            recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

            recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The divider is 1dp converted to pixels using the screen density; e.g. a density of 3
            // gives a 3 px line.
            recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, (int) (1 * TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3)));
            recyclerView.setAdapter(mWhitelistAdapter);

            recyclerView.setOnItemMoveListener(getItemMoveListener());// 监听拖拽，更新UI。

            recyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener); //拖拽监听。

            recyclerView.setLongPressDragEnabled(false);// 长按拖拽，默认关闭。

            recyclerView.setItemViewSwipeEnabled(false); // 滑动删除，默认关闭。

        }
        mWhitelistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the edit dialog (type 0) for that row.
                mAdapterPosition = position;
                type = 0;
                quitDialog("0", "", "");
            }
        });
    }


    /**
     * Dialog mode read by the confirm button: 0 edits the row at mAdapterPosition, 1 adds a
     * number, 2 deletes that row, and any other value deletes everything.
     */
    int type = 1;

    /**
     * 监听拖拽和侧滑删除，更新UI和数据源。 首先你要设置 mRecyclerView.setLongPressDragEnabled(true); 开启拖拽；
     * 调用 mRecyclerView.setItemViewSwipeEnabled(true); 开启滑动删除。
     */
    protected OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 此方法在Item拖拽交换位置时被调用。
                // 第一个参数是要交换为之的Item的ViewHolder，第二个是目标位置的Item的ViewHolder。

                int fromPosition = srcHolder.getItemViewType(); // 被拖拽的Item的类型。
                int toPosition = targetHolder.getItemViewType(); // 目标位置的Item的类型。
                if (fromPosition != toPosition) {
                    // 不同一的Item不能交换位置，分组之间不能拖拽。
                    return false;
                }

                srcHolder.getAdapterPosition(); // 通过这个方法可以拿到当前的position。

                recyclerView.getHeaderItemCount(); // HeaderView的个数。
                targetHolder.getAdapterPosition(); // 通过这个方法可以拿到目标的position。

                recyclerView.getHeaderItemCount(); // HeaderView的个数。

                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 此方法在Item在侧滑删除时被调用。
                // 第一个参数是被删除Item的ViewHolder。

                // 拿到当前Item的Position。
                int adapterPosition = srcHolder.getAdapterPosition();

                recyclerView.getHeaderItemCount(); // HeaderView的个数。

                recyclerView.getHeaderItemCount(); // HeaderView的个数。

            }
        };
    }


    /**
     * Rebuilds the list from a query result. A null result or a null phone list leaves both lists
     * empty, sets the button to add and keeps the previous mWhiteListInfo.
     */
    public void SelectSuccess(FamilynumberInfo mWhiteListInfo) {
        dismissProgressDialog();
        mWhiteListInfoA.clear();
        familyPhoneList.clear();
        if (mWhiteListInfo == null) {
            mWhitelistAdapter.setNewData(mWhiteListInfoA);
            tvAddClean.setText("添加");
            return;
        }
        if (mWhiteListInfo.getFamilyPhoneList() == null) {
            mWhitelistAdapter.setNewData(mWhiteListInfoA);
            tvAddClean.setText("添加");
            return;
        }
        this.mWhiteListInfo = mWhiteListInfo;
        this.familyPhoneList = mWhiteListInfo.getFamilyPhoneList();
        int i = 0;
        while (i < familyPhoneList.size()) {
            // get(i) is evaluated before ++i, so each number is paired with its 1-based position;
            // e.g. ["a","b"] gives ("a",1) and ("b",2).
            mWhiteListInfoA.add(new FamilynumbernfoA(familyPhoneList.get(i), ++i));
        }
        // Three numbers is the cap: at three or more the button switches to delete-all.
        if (familyPhoneList.size() >= 3) {
            tvAddClean.setText("全部删除");
        } else {
            tvAddClean.setText("添加");
        }
        mWhitelistAdapter.setNewData(mWhiteListInfoA);
    }

    @BindView(R.id.tv_add_clean)
    TextView tvAddClean;

    /**
     * Shows the server's response text, then reloads the list, passing false where onStart passes
     * true.
     */
    public void AddSuccess(String response) {
        dismissProgressDialog();
        ToolsLog.LogE("AddSuccess", "====" + response);
        toast(response);
        if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
            getPresenter().SellFamilyNumber(DeviceHelper.instance().getCurrentDev().getDid(), false);
        }
    }

    /**
     * Reloads the list the same way as AddSuccess, but shows no message.
     */
    public void CelanSuccess(String response) {
        dismissProgressDialog();
        if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
            getPresenter().SellFamilyNumber(DeviceHelper.instance().getCurrentDev().getDid(), false);
        }
    }

    public void showMsg(String msg) {
        dismissProgressDialog();
        toast(msg);
    }

    /**
     * A false argument does nothing here.
     */
    public void showAddLoading(boolean b) {
        if (b) {
            showLoading();
        }
    }

    /**
     * Below three numbers the button opens the add dialog (type 1); at three or more it opens the
     * delete-all confirmation (type 3).
     */
    @OnClick(R.id.tv_add_clean)
    public void onClick() {
        if (familyPhoneList.size() < 3) {
            type = 1;
            quitDialog("1", "", "");
        } else {
            type = 3;
            quitDialog("2", "", "");
        }

    }

    /**
     * Reuses the dialog object if one is kept and inflates a new content view on every call. Types
     * 0 and 1 show the text field; any other type shows the delete prompt instead.
     */
    private void quitDialog(String dialogMode, String editContent, String menuContext) {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.dialog);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_edit_or_not, null);
        final EditText content = (EditText) view.findViewById(R.id.view_dialog_content);
        TextView deleteText = (TextView) view.findViewById(R.id.view_dialog_shan);
        Button yes = (Button) view.findViewById(R.id.view_dialog_yes);
        if (type == 0) {
            deleteText.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            deleteText.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            deleteText.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        } else {
            deleteText.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        }
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (FamilyNumberActivity.this.type == 0) {
                    // The only check is an exact length of 11 characters; the content of the text
                    // is not examined.
                    if (content.getText().length() != 11) {
                        toast("请输入正确的手机号");
                        return;
                    }
                    String idList = "";
                    if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                        dismisDialog();
                        // Overwrites the number in the backing list before the request, so the row
                        // shows the new value before the server answers.
                        mWhiteListInfoA.get(mAdapterPosition).setName(content.getText().toString());
                        for (int i = mWhiteListInfoA.size() - 1; i >= 0; i--) {
                            idList = mWhiteListInfoA.get(i).getName() + "," + idList;
                        }
                        if (idList.endsWith(",")) {
                            idList = idList.substring(0, idList.length() - 1);
                        }
                        getPresenter().IsertFamilyNumber(DeviceHelper.instance().getCurrentDev().getDid(), idList, true);
                    }
                } else if (FamilyNumberActivity.this.type == 1) {
                    if (content.getText().length() != 11) {
                        toast("请输入正确的手机号");
                        return;
                    }
                    String idList = "";
                    if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                        dismisDialog();
                        for (int i = mWhiteListInfoA.size() - 1; i >= 0; i--) {
                            idList = mWhiteListInfoA.get(i).getName() + "," + idList;
                        }
                        // The loop leaves a trailing comma, so the new number is simply appended;
                        // e.g. "A,B," + "C" gives "A,B,C", and on an empty list the result is just
                        // "C".
                        idList = idList + content.getText().toString();
                        getPresenter().IsertFamilyNumber(DeviceHelper.instance().getCurrentDev().getDid(), idList, true);
                    }
                } else if (FamilyNumberActivity.this.type == 2) {
                    if(familyPhoneList.size()>mAdapterPosition) {
                        familyPhoneList.remove(mAdapterPosition);
                    }
                    String idList = "";
                    if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                        dismisDialog();

                        mWhiteListInfoA.remove(mAdapterPosition);
                        for (int i = mWhiteListInfoA.size() - 1; i >= 0; i--) {
                            idList = mWhiteListInfoA.get(i).getName() + "," + idList;
                            ToolsLog.LogE("TextUtils", mWhiteListInfoA.get(i).getName() + "=======" + idList);
                        }
                        if (idList.endsWith(",")) {
                            idList = idList.substring(0, idList.length() - 1);
                        }
                        getPresenter().IsertFamilyNumber(DeviceHelper.instance().getCurrentDev().getDid(), idList, true);
                    }
                } else {
                    dismisDialog();
                    getPresenter().DelctFamilyNumber(DeviceHelper.instance().getCurrentDev().getDid(), mWhiteListInfo.getFamilyId() + "", true);
                }

            }
        });
        Button no = (Button) view.findViewById(R.id.view_dialog_no);
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismisDialog();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Dismisses the dialog and drops it so the next quitDialog creates a new one; a dialog that is
     * not showing is kept and reused.
     */
    private void dismisDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

}
