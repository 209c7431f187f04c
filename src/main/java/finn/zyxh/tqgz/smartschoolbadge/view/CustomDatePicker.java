/*
 * Builds a dialog of five NumberPickers for year, month, day, hour and minute, seeded from a
 * "yyyy-MM-dd HH:mm" string and held between startDate and endDate. Changing the year or month
 * resizes the day picker to that month. On confirm, text typed but not yet committed is pulled
 * into each picker. The fields are then combined, clamped to the range, formatted and passed to
 * the ResultHandler. Hidden pickers are still built, so their values stay in the result.
 */
package finn.zyxh.tqgz.smartschoolbadge.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import finn.zyxh.tqgz.smartschoolbadge.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择对话框：年/月/日 + 时/分（可滚动，也可点数字直接输入），结果格式 yyyy-MM-dd HH:mm，限定在 startDate ~ endDate 之间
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

    /**
     * Shows both date and time, with looping wheels.
     */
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
        // A null or unparsable startDate falls back to the epoch and endDate to the moment of
        // construction.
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

        // Only the year wheel follows the range; the other wheels span their full ranges, and the
        // range is enforced only by the final clamp.
        yearPicker = addPicker(layout, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR),
                selected.get(Calendar.YEAR), showDate, R.id.picker_year);
        monthPicker = addPicker(layout, 1, 12, selected.get(Calendar.MONTH) + 1, showDate, R.id.picker_month);
        // The day maximum starts from the initial month, for example 29 for February 2024;
        // dayRange keeps it in step after that.
        dayPicker = addPicker(layout, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH), showDate, R.id.picker_day);
        hourPicker = addPicker(layout, 0, 23, selected.get(Calendar.HOUR_OF_DAY), showTime, R.id.picker_hour);
        minutePicker = addPicker(layout, 0, 59, selected.get(Calendar.MINUTE), showTime, R.id.picker_minute);

        // A smaller maximum pulls the current day down, so day 31 becomes 30 on switching to
        // April. setMaxValue resets the wrap flag itself, so isLoop is applied again afterwards.
        final NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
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
                        // Year and month are taken before the day range is recomputed, so a typed
                        // day is checked against the right month. Example: in 2023, typing month 2
                        // narrows the days to 28, so a typed 30 is rejected.
                        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
                            takeTyped(picker);
                            if (picker == monthPicker) {
                                // Called directly because setValue does not notify a picker's
                                // listener.
                                dayRange.onValueChange(monthPicker, monthPicker.getValue(), monthPicker.getValue());
                            }
                        }
                        Calendar result = Calendar.getInstance();
                        result.clear();
                        result.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                                hourPicker.getValue(), minutePicker.getValue());
                        // Catches what the wheels allow but the range does not, such as a time on
                        // startDate's day earlier than startDate's time.
                        clamp(result);
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(result.getTime()));
                    }
                })
                .show();
    }

    /**
     * The picker is created even when hidden, so its value can still be read when building the
     * result.
     */
    private NumberPicker addPicker(LinearLayout layout, int min, int max, int value, boolean visible, int inputId) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        // Set after the minimum and maximum, since changing those resets the wrap flag.
        picker.setWrapSelectorWheel(isLoop);
        input(picker).setId(inputId);
        if (visible) {
            layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return picker;
    }

    /**
     * Finds the text field among the NumberPicker's children; it throws if the platform layout has
     * none.
     */
    private static EditText input(NumberPicker picker) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                return (EditText) picker.getChildAt(i);
            }
        }
        throw new IllegalStateException("NumberPicker without its text field");
    }

    /**
     * 手动输入的数字在点“确定”时生效（输入框不失去焦点时 NumberPicker 不会自己读取）
     */
    private static void takeTyped(NumberPicker picker) {
        try {
            // Empty or non-numeric text leaves the wheel as it is, and so does a number out of
            // range: typing 13 for the month keeps the previous month.
            int typed = Integer.parseInt(input(picker).getText().toString().trim());
            if (typed >= picker.getMinValue() && typed <= picker.getMaxValue()) {
                picker.setValue(typed);
            }
        } catch (NumberFormatException e) {
            // 不是数字：保留滚轮的值
        }
    }

    private void clamp(Calendar c) {
        // A time exactly at a bound is neither before nor after it, so it is kept unchanged.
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
