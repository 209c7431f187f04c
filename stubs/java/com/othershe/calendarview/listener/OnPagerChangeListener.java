// Stand-in for othershe CalendarView's month-change listener (library not served).
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {

    /** date = {year, month, day} of the month now shown. */
    void onPagerChanged(int[] date);
}
