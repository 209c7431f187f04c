package finn.zyxh.tqgz.smartschoolbadge.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择对话框：年/月/日 + 时/分，结果格式 yyyy-MM-dd HH:mm，限定在 startDate ~ endDate 之间
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Activity activity;
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private boolean showDate;
    private boolean showTime;
    private boolean isLoop;

    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    public CustomDatePicker(Activity activity, ResultHandler handler, String startDate, String endDate) {
        this(activity, handler, startDate, endDate, true, true, true);
    }

    public CustomDatePicker(Activity activity, ResultHandler handler, String startDate, String endDate, boolean showDate) {
        this(activity, handler, startDate, endDate, showDate, true, true);
    }

    /**
     * @param showDate 显示年月日
     * @param showTime 显示时分
     * @param isLoop   滚轮循环
     */
    public CustomDatePicker(Activity activity, ResultHandler handler, String startDate, String endDate,
                            boolean showDate, boolean showTime, boolean isLoop) {
        this.activity = activity;
        this.handler = handler;
        this.showDate = showDate;
        this.showTime = showTime;
        this.isLoop = isLoop;
        startCalendar.setTime(parse(startDate, new Date(0)));
        endCalendar.setTime(parse(endDate, new Date()));
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        this.showTime = show;
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * 以 time（yyyy-MM-dd HH:mm）为初始值弹出选择框
     */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(parse(time, new Date()));
        clamp(selected);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        yearPicker = addPicker(layout, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR),
                selected.get(Calendar.YEAR), showDate);
        monthPicker = addPicker(layout, 1, 12, selected.get(Calendar.MONTH) + 1, showDate);
        dayPicker = addPicker(layout, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH), showDate);
        hourPicker = addPicker(layout, 0, 23, selected.get(Calendar.HOUR_OF_DAY), showTime);
        minutePicker = addPicker(layout, 0, 59, selected.get(Calendar.MINUTE), showTime);

        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                dayPicker.setMaxValue(max);
                dayPicker.setWrapSelectorWheel(isLoop);
            }
        };
        yearPicker.setOnValueChangedListener(dayRange);
        monthPicker.setOnValueChangedListener(dayRange);

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar result = Calendar.getInstance();
                        result.clear();
                        result.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                                hourPicker.getValue(), minutePicker.getValue());
                        clamp(result);
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(result.getTime()));
                    }
                })
                .show();
    }

    private NumberPicker addPicker(LinearLayout layout, int min, int max, int value, boolean visible) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(isLoop);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (visible) {
            layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return picker;
    }

    private void clamp(Calendar c) {
        if (c.before(startCalendar)) {
            c.setTime(startCalendar.getTime());
        } else if (c.after(endCalendar)) {
            c.setTime(endCalendar.getTime());
        }
    }

    private static Date parse(String time, Date fallback) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }
}
