/*
 * Formats and parses times for display, using the format patterns kept as constants here. Parsing
 * and timestamp formatting take their Locale from the language stored in the "crearoma_sp"
 * preferences, while getTime takes its Locale from the caller. The 12-hour and 24-hour text
 * builders pad each part through num2Time. The string form of get12Time first parses an "HH:mm"
 * value with str2Time, then hands the hour and minute to the numeric form. Parse failures are
 * printed and returned as false, null or an empty string, not thrown.
 */
package com.synero.lot.android.utils;

import android.content.Context;

import com.synero.lot.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeUtil {

    /**
     * 时分秒格式
     */
    public final static String TIME_FORMAT_HOUR_MINUTE_SECOND = "HH:mm:ss";

    /**
     * 时分格式
     */
    public final static String TIME_FORMAT_HOUR_MINUTE = "HH:mm";

    /**
     * 年月日（中国）
     */
    public final static String TIME_FORMAT_LONG_CHINA = "yyyy年MM月dd日";

    /**
     * 年月日（英国）
     */
    public final static String TIME_FORMAT_LONG_ENGLAND = "MMM dd yyyy";


    /**
     * 年月日
     */
    public final static String TIME_FORMAT_YEAR_MONTH_DAY = "yyyy-MM-dd";


    /**
     * 年月日 时分
     */
    public final static String TIME_FORMAT_LONG = "yyyy-MM-dd HH:mm";

    /**
     * 时区
     *
     * @return
     */
    public static String getTimeZone() {
        // Takes the short standard-time name of the default zone (the daylight form is not asked
        // for) and rewrites any "GMT" in it as "UTC", so a name such as "GMT+08:00" becomes
        // "UTC+08:00".
        String str = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        str = str.replace("GMT", "UTC");
        return str;
    }


    /**
     * 是否当前时间段
     *
     * @param minTime
     * @param maxTime
     * @return
     */
    public static boolean isTimeRange(String minTime, String maxTime) {
        // Now is formatted to "HH:mm" and parsed back, which drops the seconds and puts it on the
        // same base day as the parsed bounds; compared with today's full date, it would fall after
        // both bounds every time.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.CHINA);
        try {
            Date now = df.parse(df.format(new Date()));
            Date min = df.parse(minTime);
            Date max = df.parse(maxTime);
            Calendar nowC = Calendar.getInstance();
            nowC.setTime(now);
            Calendar minC = Calendar.getInstance();
            minC.setTime(min);
            Calendar maxC = Calendar.getInstance();
            maxC.setTime(max);
            // Both checks are strict, so a time equal to a bound gives false: with 08:00 and
            // 18:00, 12:30 gives true but 08:00 gives false. When minTime is later than maxTime,
            // such as 22:00 and 06:00, no time passes both checks.
            if (nowC.before(maxC) && nowC.after(minC)) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * 开始时间是否大于结束时间
     *
     * @param minTime HH:mm
     * @param maxTime HH:mm
     * @return
     */
    public static boolean startAfterEnd(String minTime, String maxTime) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.CHINA);
        try {
            Date min = df.parse(minTime);
            Date max = df.parse(maxTime);
            Calendar minC = Calendar.getInstance();
            minC.setTime(min);
            Calendar maxC = Calendar.getInstance();
            maxC.setTime(max);
            // Equal times give false: "09:00" against "09:00" gives false, and "10:00" against
            // "09:00" gives true. A parse failure also gives false.
            if (minC.after(maxC)) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 将date类型按特定格式输出
     *
     * @param date   Date
     * @param format String
     * @return String
     */
    public static String getTime(Date date, String format, Locale locale) {
        // Uses the locale exactly as the caller gives it, unlike str2Time and timestamp2TimeStr,
        // which take it from the stored language.
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        return sdf.format(date);
    }

    //时间字符串转时间
    public static Date str2Time(String str, String format) {
        // The locale comes from the stored "default_language" value, so month and am/pm names in
        // the pattern follow the app's chosen language rather than the device's.
        String express = SPUtils.getInstance("crearoma_sp").getString("default_language", "");
        Locale local = LanguageUtils.getLocal(express);
        SimpleDateFormat sdf = new SimpleDateFormat(format, local);
        Date parse = null;
        try {
            parse = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }

    /**
     * 将时间戳按特定格式输出
     *
     * @param timestamp
     * @param format
     * @return
     */
    public static String timestamp2TimeStr(long timestamp, String format) {
        String express = SPUtils.getInstance("crearoma_sp").getString("default_language", "");
        Locale local = LanguageUtils.getLocal(express);
        SimpleDateFormat sdf = new SimpleDateFormat(format, local);
        // The long is taken as milliseconds since the epoch, since SimpleDateFormat accepts a
        // Number as well as a Date here. It is formatted in the default time zone.
        return sdf.format(timestamp);
    }

    /**
     * 星期几
     *
     * @return
     */
    public static int getDayOfWeek() {
        // Calendar numbers the days from Sunday = 1 to Saturday = 7, in the default time zone.
        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek;
    }


    /**
     * 格式化时分
     *
     * @param val
     * @return
     */
    public static String num2Time(int val) {
        // Pads to two digits only below 10: 5 gives "05", 10 gives "10".
        String num = val + "";
        if (val >= 10) {
            return num;
        }
        return "0" + num;
    }


    /**
     * 获取12H小时文案
     *
     * @param context
     * @param hour
     * @param minute
     * @return
     */
    public static String get12Time(Context context, int hour, int minute) {
        // Hour 0 becomes 12 am, 12 stays 12 pm, 13 to 23 drop by 12 and become pm (18:05 becomes
        // 06:05 pm), and 1 to 11 stay am as they are.
        boolean isPm = false;
        if (hour == 0) {
            hour = 12;
        } else if (hour == 12) {
            isPm = true;
        } else if (hour > 12) {
            hour = hour - 12;
            isPm = true;
        }
        StringBuffer buffer = new StringBuffer();
        // For Chinese the am/pm string comes before the time; for every other language it comes
        // after, separated by a space.
        if ("zh".equals(LanguageUtils.getSetLocale().getLanguage())) {
            if (isPm) {
                buffer.append(context.getString(R.string.pm));
            } else {
                buffer.append(context.getString(R.string.am));
            }
            buffer.append(" ");
            buffer.append(TimeUtil.num2Time(hour));
            buffer.append(":");
            buffer.append(TimeUtil.num2Time(minute));
        } else {
            buffer.append(TimeUtil.num2Time(hour));
            buffer.append(":");
            buffer.append(TimeUtil.num2Time(minute));
            buffer.append(" ");
            if (isPm) {
                buffer.append(context.getString(R.string.pm));
            } else {
                buffer.append(context.getString(R.string.am));
            }
        }

        return buffer.toString();
    }


    /**
     * 获取12H小时文案
     *
     * @param context
     * @param time
     * @return
     */
    public static String get12Time(Context context, String time) {
        String strTime = "";
        // Gives an empty string when time does not parse with the "HH:mm" pattern; otherwise
        // passes the 24-hour hour and minute to the numeric get12Time.
        Date date = str2Time(time, TimeUtil.TIME_FORMAT_HOUR_MINUTE);
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
            int i = calendar.get(Calendar.HOUR_OF_DAY);
            int i1 = calendar.get(Calendar.MINUTE);
            strTime = get12Time(context, i, i1);
        }
        return strTime;
    }

    /**
     * 获取24H小时文案
     *
     * @param isPm   为 true 时小时数加 12
     * @param hour
     * @param minute
     * @return
     */
    public static String get24Time(boolean isPm, int hour, int minute) {
        // Adds 12 whenever isPm is set, so isPm with 3 and 7 gives "15:07".
        if (isPm) {
            hour += 12;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(TimeUtil.num2Time(hour));
        buffer.append(":");
        buffer.append(TimeUtil.num2Time(minute));
        return buffer.toString();
    }


}
