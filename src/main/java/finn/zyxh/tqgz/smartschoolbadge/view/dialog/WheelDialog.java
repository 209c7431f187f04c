/*
 * A bottom-styled dialog with a LoopView wheel of number strings, "1" to "1000" by default, that
 * tracks the chosen string and index. Cancel and complete close the dialog and report WHICH_CANCLE
 * or WHICH_COMPLATE through onWhichOneClick. The setters use lvWheel and tvTip, so they belong
 * after initDialog has set the content view.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import finn.zyxh.tqgz.smartschoolbadge.R;

import java.util.ArrayList;
import java.util.List;

public class WheelDialog extends BaseDialog implements View.OnClickListener {

    public static final int WHICH_CANCLE = 10;
    public static final int WHICH_COMPLATE = 11;

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_complate)
    TextView tvComplate;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.lv_wheel)
    LoopView lvWheel;

    private List<String> list;

    private Context context;
    private String item;
    private int mIndex;

    private boolean initialized;

    public WheelDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
    }

    public WheelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        setContentView(R.layout.dialog_wheel);

        // The range includes both ends, so the wheel holds 1000 entries, "1" through "1000".
        list = getSimpleListData(1, 1000);

        // item and mIndex change only when the wheel reports a selection; until then mIndex stays
        // 0 and item keeps whatever setCurrentItem stored.
        lvWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                item = list.get(index);
                mIndex = index;

            }
        });
        lvWheel.setItems(list);
        lvWheel.setNotLoop();

        tvCancle.setOnClickListener(this);
        tvComplate.setOnClickListener(this);

    }

    /**
     * An empty value selects the first entry. Otherwise the first call sets the initial position
     * and later calls move the current one; "25" in the default list gives index 24. A value not
     * in the list passes -1 on, and mIndex is not updated here.
     */
    public void setCurrentItem(String index) {
        item = index;
        if (TextUtils.isEmpty(index)) {
            lvWheel.setInitPosition(0);
            initialized = true;
            item = list.get(0);
            return;
        }
        if (!initialized) {
            lvWheel.setInitPosition(list.indexOf(item));
            initialized = true;
        } else {
            lvWheel.setCurrentPosition(list.indexOf(item));
        }
    }

    public void setTipText(String tip) {
        tvTip.setText(tip);
    }

    public void setItems(List<String> list) {
        this.list = list;
        lvWheel.setItems(this.list);
    }

    /**
     * Only the wheel's displayed items change; the list field is left as it was.
     */
    public void setStrList(List<String> list) {
        lvWheel.setItems(list);
    }

    /**
     * For example, (5, 8) produces "5", "6", "7", "8".
     */
    public void setMinMaxItem(int min, int max) {
        list = getSimpleListData(min, max);
        lvWheel.setItems(list);
    }

    private List<String> getSimpleListData(int min, int max) {
        List list = new ArrayList();
        // max is inclusive through max + 1; a min greater than max yields an empty list.
        for (int i = min; i < max + 1; i++) {
            list.add(i + "");
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // Either button closes the dialog before its code is dispatched.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_cancle:
                onWhichOneClick(WHICH_CANCLE);
                break;
            case R.id.tv_complate:
                onWhichOneClick(WHICH_COMPLATE);
                break;
        }
    }

    public String getSelectItme() {
        return item;
    }

    public int getIndex() {
        return mIndex;
    }
}
