/*
 * Converts between server time strings, epoch milliseconds and display strings, and builds the
 * month, business-hour and pick-up slot lists that screens choose from. Every string-to-time
 * conversion except addMonth goes through parse(), which picks the full or date-only pattern by
 * length and turns a failure into null; its callers then map null to 0 or false. addMonth parses
 * on its own and returns its input unchanged on failure. Each call builds its own strict formatter
 * from format(), so no formatter is shared between calls or threads. Calendar and SimpleDateFormat
 * both work in the device's default time zone.
 */
package com.pritelin.easyshop.utils;

import android.text.TextUtils;

import com.pritelin.easyshop.entity.ArrivalDateEntity;
import com.pritelin.easyshop.entity.ArrivalTimeEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间工具：服务器的时间格式为 "yyyy-MM-dd HH:mm:ss"（也接受只有日期的 "yyyy-MM-dd"），
 * 时间差、时间戳的单位都是毫秒.
 */
public class DateTimeUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";

    /**
     * 自提可选的时间段（每天）
     */
    private static final String[] PICK_UP_TIMES = {"09:00-10:00", "10:00-11:00", "11:00-12:00", "12:00-13:00",
            "13:00-14:00", "14:00-15:00", "15:00-16:00", "16:00-17:00", "17:00-18:00"};

    /**
     * A new formatter per call keeps SimpleDateFormat's mutable state out of static fields;
     * Locale.CHINA fixes digits and names whatever the device language is.
     */
    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing rejects out-of-range fields such as month 13 or day 32 instead of rolling
        // them into the next month, so such strings end up on the null path.
        format.setLenient(false);
        return format;
    }

    /**
     * 解析时间字符串，解析不了返回null
     */
    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) return null;
        try {
            // Trimmed length picks the pattern: 10 characters or fewer, as in a plain date, uses
            // DATE, and anything longer uses DATE_TIME. A date-only value parses to midnight at
            // the start of that day.
            return format(time.trim().length() > 10 ? DATE_TIME : DATE).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 时间字符串转时间戳（毫秒），解析不了返回0
     */
    public static long formatStringDateToLong(String time) {
        Date date = parse(time);
        // A 0 result means either a parse failure or the epoch itself; the two cannot be told
        // apart.
        return date == null ? 0 : date.getTime();
    }

    public static long getLongTime(String time) {
        return formatStringDateToLong(time);
    }

    /**
     * 时间戳（毫秒）转字符串
     */
    public static String getStringTime(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    /**
     * 当前时间，如 getCurrentDate("yyyy-MM-dd HH:mm:ss")
     */
    public static String getCurrentDate(String pattern) {
        return getStringTime(System.currentTimeMillis(), pattern);
    }

    /**
     * 从现在到endTime还剩多少毫秒，已过去为负数；解析不了返回0
     */
    public static long calculationTimeDifference(String endTime) {
        // The current time is formatted to whole seconds and parsed again, so the sub-second part
        // of now is dropped and the two-string method's 0-on-failure rule applies.
        return calculationTimeDifference(getCurrentDate(DATE_TIME), endTime);
    }

    /**
     * 从beginTime到endTime这段时间现在已过去的百分比（0~100）；解析不了或时段不大于0返回0
     */
    public static long elapsedPercent(String beginTime, String endTime) {
        long begin = formatStringDateToLong(beginTime);
        long end = formatStringDateToLong(endTime);
        // Guards the division below: an empty or reversed period returns 0, as do two unparsable
        // strings, which both become 0.
        if (end <= begin) return 0;
        // Example: begin 10:00, end 12:00 and now 11:30 give 90 min × 100 / 120 min = 75. A time
        // before begin goes negative and is raised to 0, and a time after end passes 100 and is
        // capped.
        return Math.max(0, Math.min(100, (System.currentTimeMillis() - begin) * 100 / (end - begin)));
    }

    /**
     * 从startTime到endTime的毫秒数（endTime - startTime）；有一个解析不了返回0
     */
    public static long calculationTimeDifference(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null) return 0;
        return end.getTime() - start.getTime();
    }

    /**
     * 是否已过期：只有日期时当天结束才算过期；没有日期不算过期
     */
    public static boolean isExpired(String endTime) {
        Date end = parse(endTime);
        if (end == null) return false;
        long endMillis = end.getTime();
        // A date-only value parsed to that day's midnight. Moving it one day forward keeps the
        // whole day open, so it expires only at the following midnight.
        if (endTime.trim().length() <= 10) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(end);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            endMillis = calendar.getTimeInMillis();
        }
        // Reaching the end instant exactly already counts as expired.
        return endMillis <= System.currentTimeMillis();
    }

    /**
     * 当前年月，{年, 月(1-12)}
     */
    public static int[] getCurrentYearMonth() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1};
    }

    /**
     * 上个月，"yyyy-MM" -> "yyyy-MM"
     */
    public static String getLastMonth(String month) {
        return addMonth(month, -1);
    }

    /**
     * 下个月，"yyyy-MM" -> "yyyy-MM"
     */
    public static String getNextMonth(String month) {
        return addMonth(month, 1);
    }

    private static String addMonth(String month, int amount) {
        SimpleDateFormat format = format(MONTH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(month));
        } catch (ParseException e) {
            // An unparsable month string comes back unchanged rather than throwing.
            return month;
        }
        // The parsed month sits on its first day, so adding or subtracting months never overflows
        // a short month. December plus one gives January of the next year.
        calendar.add(Calendar.MONTH, amount);
        return format.format(calendar.getTime());
    }

    /**
     * 本月第一天，"yyyy-MM-dd"
     */
    public static String getFistDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // Only the date is formatted, so the time of day the Calendar still holds has no effect.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(DATE).format(calendar.getTime());
    }

    /**
     * 本月最后一天，"yyyy-MM-dd"
     */
    public static String getLastDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum follows the current month's real length, for example 28 or 29 for
        // February and 30 for April.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(DATE).format(calendar.getTime());
    }

    /**
     * 营业时间选项：00:00 到 23:30，每半小时一个
     */
    public static List<String> getBusinessHours() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            // Even i gives minutes 00 and odd i gives 30: i = 0 → "00:00", i = 3 → "01:30", i = 47
            // → "23:30".
            list.add(String.format(Locale.CHINA, "%02d:%02d", i / 2, i % 2 * 30));
        }
        return list;
    }

    /**
     * 自提时间：30天，每天的时间段；今天只保留还没开始的时间段，没有了就从明天开始
     */
    public static List<ArrivalDateEntity> getFutureThirtyDays() {
        List<ArrivalDateEntity> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Zero-padded "HH:mm" strings sort as text in clock order, and the slot filter below
        // relies on that.
        String now = format("HH:mm").format(calendar.getTime());
        SimpleDateFormat dateFormat = format(DATE);
        // The loop stops on the count of kept days, not on i. When today has no slot left, the
        // thirty entries start tomorrow and cover the next thirty dates.
        for (int i = 0; days.size() < 30; i++) {
            ArrivalDateEntity day = new ArrivalDateEntity();
            day.date = dateFormat.format(calendar.getTime());
            day.times = new ArrayList<>();
            for (String time : PICK_UP_TIMES) {
                // Only today (i == 0) is filtered, keeping a slot whose start is strictly after
                // now. At 09:30, "09:00-10:00" is dropped and "10:00-11:00" is kept; at exactly
                // 10:00 the 10:00 slot is dropped too.
                if (i > 0 || time.substring(0, 5).compareTo(now) > 0) {
                    day.times.add(new ArrivalTimeEntity(time));
                }
            }
            if (!day.times.isEmpty()) {
                days.add(day);
            }
            // The calendar advances after every day, kept or not, so the date and i stay in step.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
