/*
 * A dialog with a WheelPicker and sure/cancel buttons that passes the chosen string to a
 * ResultCallback. The view is built in the constructor, so setData can be called right after
 * construction. result holds the latest pick, seeded by setData and updated by the wheel listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import finn.zyxh.tqgz.smartschoolbadge.R;

import java.util.List;

public class WheelDialog1 extends BaseDialog1{
    WheelPicker wheelPicker;

    TextView sure,cancel;

    private String result = "";


    public WheelDialog1(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dl_wheel,null);
        setContentView(view);
        sure = (TextView) view.findViewById(R.id.dl_btn_sure);
        cancel = (TextView) view.findViewById(R.id.dl_btn_cancel);
        wheelPicker = (WheelPicker)view.findViewById(R.id.wheelPicker);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pick yet, for example before setData, sure does nothing and the dialog
                // stays open.
                if (TextUtils.isEmpty(result)){
                    return;
                }
                // The callback is optional; the dialog closes even when none is set.
                if (resultCallback != null){
                    resultCallback.result(result);
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The cast assumes the picker holds strings, as setData supplies.
                result = (String) data;
            }
        });
    }

    /**
     * positon must be a valid index into data, or get throws IndexOutOfBoundsException. Seeding
     * result lets sure work without the user scrolling.
     */
    public void setData(List<String> data,int positon){
        wheelPicker.setData(data);
        wheelPicker.setSelectedItemPosition(positon);
        result = data.get(positon);
    }


    //add callback
    ResultCallback resultCallback;
    public void setResultCallback(ResultCallback resultCallback){
        this.resultCallback = resultCallback;
    }
    public interface ResultCallback{
        public void result(String result);
    }
}
