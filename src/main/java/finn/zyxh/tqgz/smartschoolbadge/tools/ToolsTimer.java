/*
 * Supplies stateless static helpers for an Android app: dp/px conversion from the screen density,
 * the current date and time in several fixed patterns, calendar values shifted by a number of
 * days, bitmap decoding from a file with downsampling, JPEG saving, and comparisons of date-time
 * strings with each other or with the clock. No state is shared: each formatter and Calendar is
 * built per call and uses the device's default zone, except inside toSeconds, which fixes UTC.
 * Input strings are read by fixed character positions, so callers must match the layout each
 * method slices. toSeconds and toDayCount back the day counts and several comparisons, and
 * calculateInSampleSize serves decodeSampledBitmapFromResource.
 */
package finn.zyxh.tqgz.smartschoolbadge.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Time;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Every SimpleDateFormat here is built with the default locale, which is what this lint
 * suppression covers.
 */
@SuppressLint("SimpleDateFormat")
public class ToolsTimer {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static float dip2px(Context context, float dpValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // The added 0.5 makes a caller's int cast round to nearest: 3 dp at density 1.5 gives
            // 4.5 + 0.5 = 5.0, cast to 5.
            return dpValue * scale + 0.5f;
        } catch (Exception e) {
            // Any failure, such as a null context throwing on getResources, yields 0 rather than
            // propagating.
            return 0f;
        }
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float px2dip(Context context, float pxValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Same rounding bias as dip2px: 45 px at density 1.5 gives 30 + 0.5 = 30.5, which an
            // int cast turns into 30.
            return pxValue / scale + 0.5f;
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Returns the raw epoch milliseconds, unformatted.
     */
    public static long GetrefFormatoNwDate() {
        long currentTime;
        currentTime = System.currentTimeMillis();
        return currentTime;
    }
    /*
     * 获取当前日期
     */
    public static String getTodayDate() {

        Time time = new Time();
        time.setToNow();

        // Time.month is zero-based, hence the +1; a month field of 2 becomes "3", then is padded
        // to "03" below.
        String month = "" + (time.month + 1);
        String day = "" + time.monthDay;
        if (month.length() < 2) {
            month = "0" + month;
        }
        if (day.length() < 2) {
            day = "0" + day;
        }

        // Produces the same "yyyy-MM-dd" shape as geToDay, but is built by hand from the Time
        // fields.
        String modifyTime = time.year + "-" + month + "-" + day;
        return modifyTime;

    }
    /**
     * 获取当前具体时间
     */
    public static String getCurrentTime() {
        // Minute precision only; getCTime and NowTimer give the same layout with seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        java.util.Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return simpleDateFormat.format(curDate);
    }
    /**
     * 获取当前具体时间
     */
    public static String getCTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }
    public static String geToDay() {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                "yyyy-MM-dd");
        // Returns just the local calendar date, in the layout that toDayCount later slices.
        return simpleDateFormat1.format(new Date());

    }
    @SuppressLint("SimpleDateFormat")
    public static String formatString(Date date) {
        // Produces eight digits with no separators, for the date passed in rather than for now.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // No scaling is applied unless at least one dimension exceeds its target.
        if (width > reqWidth || height > reqHeight) {
            final float m = (float) width / reqWidth;
            final float n = (float) height / reqHeight;
            // Each ratio is rounded on its own and the larger one wins: a 4000x3000 source with a
            // 1000x1000 target gives m = 4.0 and n = 3.0, so the factor is 4; a 1200-wide source
            // with a 1000 target gives 1.2, which rounds to 1, so nothing is reduced.
            inSampleSize = Math.max(Math.round(m), Math.round(n));
        }
        return inSampleSize;

    }
    public static Bitmap decodeSampledBitmapFromResource(String classpath,
                                                         int reqWidth, int reqHeight) {
        Bitmap resbmp;
        // A missing file returns null without any decoding attempt.
        if (new File(classpath).exists()) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight, without allocating pixels, so the
            // factor can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(classpath, options);

            options.inSampleSize = calculateInSampleSize(options, reqWidth,
                    reqHeight);
            // This must be reset before the second pass, or decodeFile would again return only
            // bounds and no bitmap.
            options.inJustDecodeBounds = false;
            resbmp = BitmapFactory.decodeFile(classpath, options);
        } else {
            resbmp = null;
        }
        return resbmp;

    }
    public static boolean saveBitmapToSDCard(Bitmap bitmap, String path) {
        boolean state = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            // Quality is fixed at 50; a false return from compress leaves state false.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos)) {
                state = true;
            }
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    // A failed close turns an earlier success into false, so true means the write
                    // and the close both succeeded.
                    state = false;
                }
            }
        }
        return state;

    }
    /*
     * 获取天数
     */
    public static long GetFormatoDay(long timeMillis) {
        long days;
        // Milliseconds go to seconds, then whole days: 90,000,000 ms is 90,000 s, which is 1 day;
        // negative input is clamped to 0.
        days = timeMillis / 1000 / 86400;

        if (days <= 0)
            days = 0;
        return days;
    }
    /*
     * 获取小时
     */
    public static long GetFormatohour(long timeMillis) {
        long hour;
        // Gives the hours left after whole days: 90,000 s % 86,400 = 3,600, which is 1 hour. A
        // negative input yields a negative hour, because Java's remainder keeps the dividend's
        // sign.
        hour = (timeMillis / 1000) % 86400 / 3600;
        return hour;
    }
    /*
     * 获取分钟
     */
    public static long GetFormatoMin(long timeMillis) {

        long min;
        // Gives the minutes within the current hour: 5,430,000 ms is 5,430 s, % 3,600 = 1,830, /
        // 60 = 30.
        min = ((timeMillis / 1000) % 3600) / 60;
        return min;
    }
    public static String getTime(String time) {
        Date date2 = new Date();
        // The argument must be decimal epoch milliseconds; anything else throws
        // NumberFormatException from parseLong.
        date2.setTime(Long.parseLong(time));
        System.out.println(date2);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date2);

    }
    public static String getMonth_Day() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH) + 1;
        calendar.get(Calendar.YEAR);

        // Calendar numbers days from 1 = Sunday to 7 = Saturday, and the chain below maps each to
        // its Chinese weekday label.
        int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.DAY_OF_YEAR);
        String week = "";
        if (currentDay == 2) {
            week = "周一";
        } else if (currentDay == 3) {
            week = "周二";
        } else if (currentDay == 4) {
            week = "周三";
        } else if (currentDay == 5) {
            week = "周四";
        } else if (currentDay == 6) {
            week = "周五";
        } else if (currentDay == 7) {
            week = "周六";
        } else if (currentDay == 1) {
            week = "周日";
        }

        // Month and day are not zero-padded: a Tuesday on day 7 of month 3 gives "3/7 周二".
        return month + "/" + day + " " + week;

    }
    public static int getDay() {
        int day = 0;
        Calendar calendar = Calendar.getInstance();
        // This is the day of the month, 1 to 31.
        day = calendar.get(Calendar.DATE);
        return day;
    }

    // 获取日期
    public static int getDay(int day_int) {
        int day = 0;
        Calendar calendar = Calendar.getInstance();
        // add rolls over month and year boundaries and accepts negative offsets: adding 1 on the
        // last day of a 30-day month gives 1.
        calendar.add(Calendar.DATE, day_int);
        day = calendar.get(Calendar.DATE);
        return day;
    }

    public static String getMon(int day_int) {
        String monString = "";

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day_int);
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Only the zero-padded month and a trailing "-" are returned, for the date after the
        // offset, so an offset that crosses into the next month reports that month.
        monString = month < 10 ? "0" + month : month + "";
        monString += "-";

        return monString;
    }
    // 获取月_日
    public static String getMon_Day(int day_int) {
        String mon_day = "";

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day_int);
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Both parts are zero-padded, giving "MM-dd" for today plus the offset.
        mon_day = month < 10 ? "0" + month : month + "";
        mon_day += "-";
        mon_day += day < 10 ? "0" + day : day + "";

        return mon_day;
    }

    // 获取年_月_日
    public static String getYea_Mon_Day(int day_int) {
        String year_mon_day = "";
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day_int);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Builds "yyyy-MM-dd" for today plus the offset, the same layout toDayCount reads.
        year_mon_day = year + "-";
        year_mon_day += month < 10 ? "0" + month : month + "";
        year_mon_day += "-";
        year_mon_day += day < 10 ? "0" + day : day + "";

        return year_mon_day;
    }

    // 获取月_日
    public static String getMon_Day() {
        String mon_day = "";

        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Unlike NowTimer1, the month is not padded but the day is: day 7 of month 3 gives
        // "3月07日".
        mon_day = month + "月";
        mon_day += day < 10 ? "0" + day : day + "";
        mon_day += "日";

        return mon_day;
    }

    private static long toSeconds(int year, int month, int day, int hour,
                                  int min, int sec) {
        // UTC has no daylight-saving shifts, so whole days are exact multiples of 86,400 seconds,
        // which toDayCount relies on.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Clearing first zeroes the milliseconds and other fields left over from "now", so the
        // same fields always give the same result.
        c.clear();
        // Calendar months are zero-based, so the one-based month from a string is shifted down
        // here.
        c.set(year, month - 1, day, hour, min, sec);
        return c.getTimeInMillis() / 1000;
    }

    private static int toDayCount(String date) {
        // Reads year, month and day at fixed offsets, so the string needs the "yyyy-MM-dd" layout
        // in its first ten characters; the result is a whole-day index counted from the epoch.
        return (int) (toSeconds(Integer.parseInt(date.substring(0, 4)),
                Integer.parseInt(date.substring(5, 7)),
                Integer.parseInt(date.substring(8, 10)), 0, 0, 0) / 86400);
    }

    public static int getYea_Mon_Day(String Time1, String Time2) {
        int day_count = 0;
        // Counts the days from Time2 to Time1, modulo 7: Time1 ten days after Time2 gives 3, and
        // Time1 ten days before gives -3, because of Java's remainder sign.
        day_count = toDayCount(Time1) - toDayCount(Time2);
        day_count = day_count % 7;
        return day_count;

    }

    public static int getPage(String Time1, String Time2) {
        int day_count = 0;
        day_count = toDayCount(Time1) - toDayCount(Time2);
        // Whole weeks are then clamped to 1..4: 0 to 13 days give 1, 30 days give 4, and 35 days
        // (5 weeks) are capped at 4.
        day_count = day_count / 7;
        if (day_count <= 0)
            day_count = 1;
        if (day_count >= 4)
            day_count = 4;
        return day_count;

    }

    public static int getYea_Mon_Day(String flow, String fweek, String fsem,
                                     String finterval, String last_day) {
        int day_count = 0;
        // The result depends only on last_day and fweek: the day count from fweek to last_day, for
        // example 14 for two dates a fortnight apart.
        day_count = toDayCount(last_day) - toDayCount(fweek);
        return day_count;

    }

    public static int getWeek() {
        int week = 0;
        Calendar cal = Calendar.getInstance();
        int currentDay = cal.get(Calendar.DAY_OF_WEEK);

        // Re-bases Calendar's Sunday-first numbering to Monday = 0 through Sunday = 6.
        if (currentDay == 1) {
            week = 6;
        } else if (currentDay == 2) {
            week = 0;
        } else if (currentDay == 3) {
            week = 1;
        } else if (currentDay == 4) {
            week = 2;
        } else if (currentDay == 5) {
            week = 3;
        } else if (currentDay == 6) {
            week = 4;
        } else if (currentDay == 7) {
            week = 5;
        }
        return week;
    }
    /*
     * 获取现在时间精确到小时分
     */
    public static String getTime4() {
        // Current local time as "HH:mm", matching the layout IsInDate reads from its arguments.
        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat(
                "HH:mm");
        return simpleDateFormat4.format(new Date());

    }


    public static String NowTimer() {
        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat5.format(new Date());
    }

    public static String NowTimer2() {
        // Same as NowTimer, except the time fields are separated by hyphens instead of colons.
        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat(
                "yyyy-MM-dd HH-mm-ss");
        return simpleDateFormat5.format(new Date());
    }
    public static String NowTimer1() {
        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat(
                "MM月dd日");
        // Both the month and the day are zero-padded here, e.g. "03月07日".
        return simpleDateFormat5.format(new Date());
    }
    // Only checks that the argument parses as a number; always returns true otherwise
    public static boolean OsTime(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date dt = new Date();
        dt.setTime(Long.parseLong(time));
        return true;
    }

    static public int getWeekOfDate() {
        // The table, indexed by DAY_OF_WEEK - 1, maps Sunday to 7 and Monday through Saturday to 1
        // through 6.
        int[] weekDaysCode = {7, 1, 2 ,3 ,4, 5, 6};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // The guard keeps the array index from going below 0.
        int offset = dayOfWeek < 0 ? 0 : dayOfWeek;
        return weekDaysCode[offset];
    }

    public static boolean IsInDateH(String Time1, String Time2) {
        // Both arguments need at least the "yyyy-MM-dd HH:mm" layout; seconds are not read.
        int year = Integer.parseInt(Time1.substring(0, 4));

        int month = Integer.parseInt(Time1.substring(5, 7));
        int day = Integer.parseInt(Time1.substring(8, 10));
        System.out.println(year + "---" + month + "----" + day);

        int year1 = Integer.parseInt(Time2.substring(0, 4));
        int month1 = Integer.parseInt(Time2.substring(5, 7));
        int day1 = Integer.parseInt(Time2.substring(8, 10));
        System.out.println(year1 + "---" + month1 + "----" + day1);

        int hour = Integer.parseInt(Time1.substring(11, 13));
        int min = Integer.parseInt(Time1.substring(14, 16));
        System.out.println(hour + "---" + min + "----");

        int hour1 = Integer.parseInt(Time2.substring(11, 13));
        int min1 = Integer.parseInt(Time2.substring(14, 16));

        // Returns true only when Time1 is strictly earlier than Time2 to the minute; equal times
        // return false.
        if (toSeconds(year, month, day, hour, min, 0)
                < toSeconds(year1, month1, day1, hour1, min1, 0)) {
            return true;
        }

        return false;

    }

    public static boolean IsInDate(String Time1, String Time2) {
        String level;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        java.util.Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        level = simpleDateFormat.format(curDate);

        // The current hour and minute are taken from the formatted clock string, then compared
        // with the "HH:mm" bounds in Time1 and Time2 within a single day.
        int hour = Integer.parseInt(level.substring(11, 13));

        int min = Integer.parseInt(level.substring(14, 16));

        int sec = Integer.parseInt(level.substring(17, 19));

        int start_hour = Integer.parseInt(Time1.substring(0, 2));
        int start_min = Integer.parseInt(Time1.substring(3, 5));

        int end_hour = Integer.parseInt(Time2.substring(0, 2));
        int end_min = Integer.parseInt(Time2.substring(3, 5));

        // The hour must lie between the start and end hours inclusive; a window whose start hour
        // is later than its end hour never passes this check.
        if (!(hour >= start_hour && hour <= end_hour)) {
            return false;
        }
        if (hour > start_hour && hour < end_hour) {
            return true;
        } else {

            // Worked case, start "08:30" and end "10:15": 09:00 already returned true above; 08:20
            // fails here and every later branch, so it returns false; 10:10 reaches the end-hour
            // branch and is true.
            if (hour == start_hour && min >= start_min && (hour < end_hour || min <= end_min)) {

                return true;
            } else {

                if (hour == start_hour && min == start_min) {
                    return true;
                } else {

                    // On the end hour, minutes up to and including end_min count; with an end of
                    // "10:15", 10:20 returns false.
                    if (hour >= start_hour && hour == end_hour && min <= end_min) {
                        return true;
                    } else {
                        if (hour >= start_hour && hour == end_hour
                                && min == end_min) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static int IsDateSE(String Time1, String Time2) {
        String level;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        java.util.Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        level = simpleDateFormat.format(curDate);

        int year = Integer.parseInt(Time1.substring(0, 4));
        int month = Integer.parseInt(Time1.substring(5, 7));
        int day = Integer.parseInt(Time1.substring(8, 10));
        // Converts the time of day to seconds: "13:05:20" gives 46,800 + 300 + 20 = 47,120.
        int Time_Seconds = Integer.parseInt(Time1.substring(11, 13)) * 60 * 60
                + Integer.parseInt(Time1.substring(14, 16)) * 60
                + Integer.parseInt(Time1.substring(17, 19));
        // Dates are ordered by a day index of year*365 + month*30 + day rather than by calendar
        // arithmetic; the same formula is used for now and for Time2.
        int mon = year * 365 + month * 30 + day;

        int year_N = Integer.parseInt(level.substring(0, 4));
        int month_N = Integer.parseInt(level.substring(5, 7));
        int day_N = Integer.parseInt(level.substring(8, 10));
        int Time_Seconds_N = Integer.parseInt(level.substring(11, 13)) * 60
                * 60 + Integer.parseInt(level.substring(14, 16)) * 60
                + Integer.parseInt(level.substring(17, 19));
        int mon_N = year_N * 365 + month_N * 30 + day_N;

        int year_1 = Integer.parseInt(Time2.substring(0, 4));
        int month_1 = Integer.parseInt(Time2.substring(5, 7));
        int day_1 = Integer.parseInt(Time2.substring(8, 10));
        int Time_Seconds_1 = Integer.parseInt(Time2.substring(11, 13)) * 60
                * 60 + Integer.parseInt(Time2.substring(14, 16)) * 60
                + Integer.parseInt(Time2.substring(17, 19));
        int mon_1 = year_1 * 365 + month_1 * 30 + day_1;
        // 当前大于开始小于结束
        if (mon_N < mon) {
            // Returns 1 when now lies between Time1 and Time2 inclusive, and 0 otherwise; this
            // branch covers a current day before the start day.
            return 0;
        } else {
            if (mon_N == mon) {
                if (mon_N < mon_1) {
                    if (Time_Seconds_N >= Time_Seconds) {
                        // On the start day, with the end on a later day, only the start time of
                        // day has to be reached.
                        return 1;
                    } else {
                        return 0;
                    }
                } else if (mon_N == mon_1) {
                    if (Time_Seconds_N < Time_Seconds) {
                        return 0;
                    } else {
                        if (Time_Seconds_N < Time_Seconds) {
                            return 0;
                        } else if (Time_Seconds_N <= Time_Seconds_1) {
                            // When start, now and end all fall on the same day, the current second
                            // must lie between the two times of day.
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                } else {
                    return 0;
                }
            } else if (mon_N > mon) {
                if (mon_N < mon_1) {
                    // On a day strictly between the start and end days, the time of day is not
                    // checked.
                    return 1;
                } else if (mon_N == mon_1) {
                    if (Time_Seconds_N <= Time_Seconds_1) {
                        // On the end day but past the end time, no return is taken here, so
                        // control reaches the final return of 0.
                        return 1;
                    }
                } else {
                    return 0;
                }

            } else {
                return 0;
            }

        }

        return 0;

    }

    public static boolean IsDate(String str) {
        // Only the full 19-character "yyyy-MM-dd HH:mm:ss" layout is accepted; any other length is
        // logged through ToolsLog and rejected.
        if (str.length() != 19) {
            ToolsLog.LogE("IsDate", "时间格式不对" + str);
            return false;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = new Date();

        String level = simpleDateFormat.format(date);
        int year = Integer.parseInt(level.substring(0, 4));
        int month = Integer.parseInt(level.substring(5, 7));
        int day = Integer.parseInt(level.substring(8, 10));
        int hour = Integer.parseInt(level.substring(11, 13));
        int minto = Integer.parseInt(level.substring(14, 16));
        int sec = Integer.parseInt(level.substring(17, 19));

        // Both now and str go through toSeconds with identical UTC treatment, so their difference
        // is the real gap in seconds between the two wall-clock readings.
        long Nowtime = toSeconds(year, month, day, hour, minto, sec);
        ToolsLog
                .LogE("当前时间", Nowtime + "--" + year + "--" + month + "--" + day + "--"
                        + hour + "--" + minto + "--" + sec);
        int year1 = Integer.parseInt(str.substring(0, 4));
        int month1 = Integer.parseInt(str.substring(5, 7));
        int day1 = Integer.parseInt(str.substring(8, 10));
        int hour1 = Integer.parseInt(str.substring(11, 13));
        int minto1 = Integer.parseInt(str.substring(14, 16));
        int sec1 = Integer.parseInt(str.substring(17, 19));
        long starttime = toSeconds(year1, month1, day1, hour1, minto1, sec1);
        ToolsLog.LogE("开始时间", starttime + "--" + year1 + "--" + month1 + "--"
                + day1 + "--" + hour1 + "--" + minto1 + "--" + sec1);
        long time = Nowtime - starttime;
        ToolsLog.LogE("间隔时间", time + "-----");
        // True if str is more than 4 hours (14,400 s) away from now in either direction: 5 hours
        // earlier gives 18,000 and is true, 3 hours later gives -10,800 and 10,800 here and is
        // false, and exactly 4 hours is false.
        if (time > 4 * 60 * 60)
            return true;
        if ((starttime - Nowtime) > 4 * 60 * 60)
            return true;
        return false;

    }
    public static boolean IsDateD(String str) {
        if (str.length() != 19) {
            ToolsLog.LogE("IsDate", "时间格式不对" + str);
            return false;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String level = simpleDateFormat.format(date);

        int year = Integer.parseInt(level.substring(0, 4));
        int month = Integer.parseInt(level.substring(5, 7));
        int day = Integer.parseInt(level.substring(8, 10));
        int hour = Integer.parseInt(level.substring(11, 13));
        int minto = Integer.parseInt(level.substring(14, 16));
        int sec = Integer.parseInt(level.substring(17, 19));

        // Seconds are derived from the same 365-day-year and 30-day-month day index that IsDateSE
        // uses, not from toSeconds.
        int Nowtime = (year * 365 + month * 30 + day) * 24 * 3600
                + (hour * 60 * 60 + minto * 60 + sec);
        ToolsLog
                .LogE("当前时间", Nowtime + "--" + year + "--" + month + "--" + day + "--"
                        + hour + "--" + minto + "--" + sec);
        int year1 = Integer.parseInt(str.substring(0, 4));
        int month1 = Integer.parseInt(str.substring(5, 7));
        int day1 = Integer.parseInt(str.substring(8, 10));
        int hour1 = Integer.parseInt(str.substring(11, 13));
        int minto1 = Integer.parseInt(str.substring(14, 16));
        int sec1 = Integer.parseInt(str.substring(17, 19));
        int starttime = (year1 * 365 + month1 * 30 + day1) * 24 * 3600
                + (hour1 * 60 * 60 + minto1 * 60 + sec1);
        ToolsLog.LogE("开始时间", starttime + "--" + year1 + "--" + month1 + "--"
                + day1 + "--" + hour1 + "--" + minto1 + "--" + sec1);
        int time = Nowtime - starttime;
        ToolsLog.LogE("间隔时间", time + "-----");

        // Unlike IsDate, only a str more than 4 hours in the past returns true; any future time
        // gives a negative gap and returns false.
        if (time >( 4 * 60 * 60))
            return true;

        return false;

    }
    public static boolean IsDateS(String str) {

        if (str.length() != 19) {
            ToolsLog.LogE("IsDate", "时间格式不对" + str);
            return false;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String level = simpleDateFormat.format(date);

        int year = Integer.parseInt(level.substring(0, 4));
        int month = Integer.parseInt(level.substring(5, 7));
        int day = Integer.parseInt(level.substring(8, 10));
        int hour = Integer.parseInt(level.substring(11, 13));
        int minto = Integer.parseInt(level.substring(14, 16));
        int sec = Integer.parseInt(level.substring(17, 19));

        // The computation and the 4-hour test are the same as in IsDateD, so both methods give the
        // same answer for the same input.
        int Nowtime = (year * 365 + month * 30 + day) * 24 * 3600
                + (hour * 60 * 60 + minto * 60 + sec);
        ToolsLog
                .LogE("当前时间", Nowtime + "--" + year + "--" + month + "--" + day + "--"
                        + hour + "--" + minto + "--" + sec);
        int year1 = Integer.parseInt(str.substring(0, 4));
        int month1 = Integer.parseInt(str.substring(5, 7));
        int day1 = Integer.parseInt(str.substring(8, 10));
        int hour1 = Integer.parseInt(str.substring(11, 13));
        int minto1 = Integer.parseInt(str.substring(14, 16));
        int sec1 = Integer.parseInt(str.substring(17, 19));
        int starttime = (year1 * 365 + month1 * 30 + day1) * 24 * 3600
                + (hour1 * 60 * 60 + minto1 * 60 + sec1);
        ToolsLog.LogE("开始时间", starttime + "--" + year1 + "--" + month1 + "--"
                + day1 + "--" + hour1 + "--" + minto1 + "--" + sec1);
        int time = Nowtime - starttime;
        ToolsLog.LogE("间隔时间", time + "-----");
        if (time > (4 * 60 * 60))
            return true;
        return false;

    }
}
