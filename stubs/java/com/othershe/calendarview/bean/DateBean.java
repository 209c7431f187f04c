// Stand-in for othershe CalendarView's DateBean (library not served): one day as solar {year, month, day}.
package com.othershe.calendarview.bean;

public class DateBean {

    private final int[] solar;

    public DateBean(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }

    public int[] getSolar() {
        return solar;
    }
}
