// Stand-in for othershe's CalendarView (library not served): a month grid (week starting on Sunday) of
// day cells (id android.R.id.text1; the caller's layout shows the weekday names). Configured by the chain
// setStartEndDate("yyyy.M", "yyyy.M") (months it can page through),
// setDisableStartEndDate("yyyy.M.d", "yyyy.M.d") (the days that can be chosen; others are greyed),
// setInitDate("yyyy.M") (month shown first) and setSingleDate("yyyy.M.d") (day marked chosen), then
// init(). Tapping a choosable day marks it and calls OnSingleChooseListener; lastMonth()/nextMonth()
// page and call OnPagerChangeListener with {year, month, day}.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.Calendar;

/**
 * Months change only through lastMonth() and nextMonth() in this stub, whereas the library's
 * calendar is a swipeable pager of months; cells show only the solar day number, without the lunar
 * dates and holidays the library can show.
 */
public class CalendarView extends LinearLayout {

    private static final int ROWS = 6;
    private static final int COLOR_DAY = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFCCCCCC;
    private static final int COLOR_CHOSEN_BG = 0xFF1E90FF;

    private final TextView[] mCells = new TextView[ROWS * 7];
    private final float mDensity;

    private int[] mStartMonth = {1900, 1};
    private int[] mEndMonth = {2100, 12};
    private int[] mEnableFrom;
    private int[] mEnableTo;
    private int[] mShown;
    private int[] mChosen;

    private OnPagerChangeListener mOnPagerChangeListener;
    private OnSingleChooseListener mOnSingleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDensity = context.getResources().getDisplayMetrics().density;
        int[] today = CalendarUtil.getCurrentDate();
        mShown = new int[]{today[0], today[1]};

        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = newRow();
            for (int c = 0; c < 7; c++) {
                final TextView cell = newCell();
                cell.setId(android.R.id.text1);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClicked(v);
                    }
                });
                mCells[r * 7 + c] = cell;
                row.addView(cell, cellParams());
            }
            addView(row);
        }
        refresh();
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView newCell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(14);
        return cell;
    }

    private LayoutParams cellParams() {
        return new LayoutParams(0, (int) (40 * mDensity), 1f);
    }

    private static int[] parse(String date) {
        String[] parts = date.trim().split("\\.");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    public CalendarView setStartEndDate(String startDate, String endDate) {
        mStartMonth = parse(startDate);
        mEndMonth = parse(endDate);
        return this;
    }

    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        mEnableFrom = parse(startDate);
        mEnableTo = parse(endDate);
        return this;
    }

    public CalendarView setInitDate(String date) {
        int[] d = parse(date);
        mShown = new int[]{d[0], d[1]};
        return this;
    }

    public CalendarView setSingleDate(String date) {
        mChosen = parse(date);
        return this;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.mOnPagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        this.mOnSingleChooseListener = listener;
    }

    public void init() {
        refresh();
    }

    public void lastMonth() {
        int year = mShown[1] == 1 ? mShown[0] - 1 : mShown[0];
        int month = mShown[1] == 1 ? 12 : mShown[1] - 1;
        toMonth(year, month);
    }

    public void nextMonth() {
        int year = mShown[1] == 12 ? mShown[0] + 1 : mShown[0];
        int month = mShown[1] == 12 ? 1 : mShown[1] + 1;
        toMonth(year, month);
    }

    /** {year, month} of the month shown. */
    public int[] getShownMonth() {
        return new int[]{mShown[0], mShown[1]};
    }

    private void toMonth(int year, int month) {
        int k = key(year, month, 0);
        if (k < key(mStartMonth[0], mStartMonth[1], 0) || k > key(mEndMonth[0], mEndMonth[1], 0)) {
            return;
        }
        mShown = new int[]{year, month};
        refresh();
        if (mOnPagerChangeListener != null) {
            int day = mChosen != null && mChosen[0] == year && mChosen[1] == month ? mChosen[2] : 1;
            mOnPagerChangeListener.onPagerChanged(new int[]{year, month, day});
        }
    }

    private boolean choosable(int year, int month, int day) {
        int k = key(year, month, day);
        return (mEnableFrom == null || k >= key(mEnableFrom[0], mEnableFrom[1], mEnableFrom[2]))
                && (mEnableTo == null || k <= key(mEnableTo[0], mEnableTo[1], mEnableTo[2]));
    }

    private void refresh() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mShown[0], mShown[1] - 1, 1);
        int firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < mCells.length; i++) {
            TextView cell = mCells[i];
            int day = i - firstColumn + 1;
            cell.setBackground(null);
            // Days of the neighbouring months are left blank and invisible here, whereas the
            // library can show them greyed in the leading and trailing cells.
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setEnabled(false);
                cell.setVisibility(INVISIBLE);
                continue;
            }
            boolean enabled = choosable(mShown[0], mShown[1], day);
            boolean chosen = mChosen != null && mChosen[0] == mShown[0] && mChosen[1] == mShown[1] && mChosen[2] == day;
            cell.setVisibility(VISIBLE);
            cell.setText(String.valueOf(day));
            cell.setTag(new DateBean(mShown[0], mShown[1], day));
            cell.setEnabled(enabled);
            cell.setTextColor(chosen ? Color.WHITE : enabled ? COLOR_DAY : COLOR_DISABLED);
            if (chosen) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(COLOR_CHOSEN_BG);
                cell.setBackground(circle);
            }
        }
    }

    private void onDayClicked(View cell) {
        Object tag = cell.getTag();
        if (!(tag instanceof DateBean)) {
            return;
        }
        DateBean date = (DateBean) tag;
        int[] solar = date.getSolar();
        if (!choosable(solar[0], solar[1], solar[2])) {
            return;
        }
        mChosen = new int[]{solar[0], solar[1], solar[2]};
        refresh();
        if (mOnSingleChooseListener != null) {
            mOnSingleChooseListener.onSingleChoose(cell, date);
        }
    }
}
