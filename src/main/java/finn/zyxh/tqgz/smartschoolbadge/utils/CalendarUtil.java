/*
 * Formats, parses and shifts date strings with a new Locale.CHINA SimpleDateFormat per call, and
 * trims server timestamps to "yyyy-MM-dd HH:mm:ss". getWeek and getSevenDates pair up: the index
 * getWeek returns is the number of days getSevenDates steps back to reach Sunday.
 */
package finn.zyxh.tqgz.smartschoolbadge.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：日期 "yyyy-MM-dd"，时间 "yyyy-MM-dd HH:mm:ss"
 */
public class CalendarUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm
     */
    public static String getAllCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * 今天的年、月、日
     */
    public static int[] getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added; 15 April 2024 gives {2024, 4, 15}.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 某天在一周（周日到周六）中的位置，周日为 0
     */
    public static int getWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time of day so only the given date counts; the month goes back
        // to zero-based.
        calendar.clear();
        calendar.set(year, month - 1, day);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting SUNDAY gives 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * 某天所在一周的 7 个日期（周日到周六），week 为该天在周中的位置
     */
    public static String[] getSevenDates(int week, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        // Example: Wednesday 2024-05-15 has week 3, so the walk starts at Sunday 2024-05-12 and
        // the array ends with Saturday 2024-05-18.
        calendar.add(Calendar.DAY_OF_MONTH, -week);
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.CHINA);
        String[] dates = new String[7];
        for (int i = 0; i < 7; i++) {
            dates[i] = format.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * date（yyyy-MM-dd）前后 days 天的日期
     */
    public static String getDate(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Negative days move backwards, and add rolls months and years over: "2024-01-31" with 1
        // gives "2024-02-01".
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    /**
     * date（yyyy-MM-dd）years 年后的日期
     */
    public static String getExpireDate(String date, int years) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // add pins the day to the month's last valid day, so 2024-02-29 plus one year gives
        // 2025-02-28.
        calendar.add(Calendar.YEAR, years);
        return format.format(calendar.getTime());
    }

    /**
     * 时间戳（毫秒）按 format 格式化
     */
    public static String getTime(String format, long time) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    /**
     * 按 format 解析的时间的时间戳（毫秒），解析不了为 0
     */
    public static long dateToStamp(String time, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 后台返回的时间（如 2020-10-30T01:20:40.000+0000）转成 yyyy-MM-dd HH:mm:ss
     */
    public static String webRetTimeToStandTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Trace: "2020-10-30T01:20:40.000+0000" becomes "2020-10-30 01:20:40" after the cut at the
        // dot. Without fractional seconds, the 19-character cap removes a suffix such as "+0000".
        // The offset is dropped, not applied.
        String standTime = time.replace("T", " ");
        int index = standTime.indexOf(".");
        if (index > 0) {
            standTime = standTime.substring(0, index);
        }
        if (standTime.length() > DATE_TIME.length()) {
            standTime = standTime.substring(0, DATE_TIME.length());
        }
        return standTime;
    }
}
