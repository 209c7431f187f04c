/*
 * Lets the user pick weekdays from a list of Monday to Sunday ("周一" to "周日"). The choice is stored
 * in shared preferences under "DateNUm" as comma-separated day numbers from 1 to 7. reData
 * rebuilds the seven rows from that string and sets up the adapter, and each tap toggles one row
 * and rewrites the stored string straight away. Leaving through the title bar's back icon or the
 * back key returns RESULT_OK with "typeNum", which is 1 if any row was tapped during this visit
 * and 0 otherwise.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.base.RecycleViewDivider;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.WhiteListInfoA;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter.DateSelectAdapter;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;
import java.util.List;

public class DateSelectActivity extends BKMVPActivity {

    @BindView(R.id.date_rv)
    RecyclerView recyclerView;
    private List<WhiteListInfoA> mWhiteListInfoA = new ArrayList<>();
    private DateSelectAdapter mDateSelectAdapter;
    /**
     * Starts at 0 and becomes 1 after the first tap; it is sent back as the "typeNum" result
     * extra.
     */
    int typeNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_select);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {
        super.initView();
        // The title "重覆" reads "repeat".
        mTitleBar.setTitleText("重覆");
        mTitleBar.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is built here because finishing through the title bar bypasses
                // onKeyDown.
                Intent intent = new Intent();
                intent.putExtra("typeNum", typeNum);
                // 设置结果，并进行传送
                DateSelectActivity.this.setResult(Activity.RESULT_OK,
                        intent);
                finish();
            }
        });
        reData();
    }


    @SuppressLint("WrongConstant")
    public void reData() {
        if(mWhiteListInfoA==null){
            mWhiteListInfoA =new ArrayList<>();
        }
        // Clearing before adding keeps the list at exactly seven rows when reData runs more than
        // once.
        mWhiteListInfoA.clear();
        // A num of 0 means unselected; a selected row holds its 1-based day number, from Monday =
        // 1 to Sunday = 7.
        mWhiteListInfoA.add(new WhiteListInfoA("周一", 0));
        mWhiteListInfoA.add(new WhiteListInfoA("周二", 0));
        mWhiteListInfoA.add(new WhiteListInfoA("周三", 0));
        mWhiteListInfoA.add(new WhiteListInfoA("周四", 0));
        mWhiteListInfoA.add(new WhiteListInfoA("周五", 0));
        mWhiteListInfoA.add(new WhiteListInfoA("周六", 0));
        mWhiteListInfoA.add(new WhiteListInfoA("周日", 0));
        // The default "" matches none of the digit checks below, so every day starts unselected.
        String isSelect = ToolsSharedPrefer.getStringSharedPreferences(this,"DateNUm","");
        // Each day is a single digit, so a substring test is enough; for example "1,3,7" marks
        // Monday, Wednesday and Sunday.
        if(isSelect.contains("1")){
            mWhiteListInfoA.get(0).setNum(1);
        }
        if(isSelect.contains("2")){
            mWhiteListInfoA.get(1).setNum(2);
        }
        if(isSelect.contains("3")){
            mWhiteListInfoA.get(2).setNum(3);
        }
        if(isSelect.contains("4")){
            mWhiteListInfoA.get(3).setNum(4);
        }
        if(isSelect.contains("5")){
            mWhiteListInfoA.get(4).setNum(5);
        }
        if(isSelect.contains("6")){
            mWhiteListInfoA.get(5).setNum(6);
        }
        if(isSelect.contains("7")){
            mWhiteListInfoA.get(6).setNum(7);
        }
        // The adapter, layout manager and divider are created only on the first call, so repeated
        // calls do not stack dividers.
        if (mDateSelectAdapter==null){
            mDateSelectAdapter = new DateSelectAdapter(R.layout.item_date_select, mWhiteListInfoA,this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The divider is one density-independent pixel thick; at a density of 2.0 it is 2 px.
            RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, (int) (1 * TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3));
            recyclerView.addItemDecoration(divider);
            recyclerView.setAdapter(mDateSelectAdapter);
        }
        // The click listener is set again on every call, and the new one replaces the old.
        mDateSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped row; for example, tapping an unselected position 2 sets it to
                // 3, which is Wednesday.
                if (mWhiteListInfoA.get(position).getNum() != 0) {
                    mWhiteListInfoA.get(position).setNum(0);
                } else {
                    mWhiteListInfoA.get(position).setNum(position+1);
                }
                mDateSelectAdapter.notifyItemChanged(position);
                // The days are collected in list order, each with a comma before it, so selecting
                // Monday and Wednesday gives ",1,3".
                String weekNum="";
                for (int i=0;i<mWhiteListInfoA.size();i++){
                    if (mWhiteListInfoA.get(i).getNum()!=0){
                        weekNum=weekNum+","+mWhiteListInfoA.get(i).getNum();
                    }
                }
                // Set on any tap, even one that restores the earlier selection.
                typeNum=1;
                // strip the leading comma; nothing selected stores an empty string
                ToolsSharedPrefer.setSharedPreferencesAll(DateSelectActivity.this,"DateNUm",weekNum.isEmpty() ? "" : weekNum.substring(1));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns the same result as the title bar's back icon; returning true consumes the key so
        // the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("typeNum",typeNum);
            // 设置结果，并进行传送
            DateSelectActivity.this.setResult(Activity.RESULT_OK,
                    intent);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    public PresenterImpl initPresenter(Context context) {
        // No presenter is created, because this screen's logic uses only the activity and shared
        // preferences.
        return null;
    }
}
