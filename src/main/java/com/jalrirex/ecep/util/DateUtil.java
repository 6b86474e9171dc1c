/*
 * Formats and compares times with SimpleDateFormat and Calendar in the default time zone, through
 * one shared instance from getInstence. Durations become HH:mm:ss. Timestamps become date-time
 * strings whose length the type field sets. yyyy-MM-dd strings move one day at a time through
 * lenient Calendar, which rolls overflow into the next month. type is state shared by every
 * caller.
 */
package com.jalrirex.ecep.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Holder idiom: the JVM creates dateUtil once, when getInstence first touches this class.
     */
    private static class DateUtilFactory {
        private static DateUtil dateUtil = new DateUtil();
    }

    private DateUtil() {
    }

    public static DateUtil getInstence() {
        return DateUtilFactory.dateUtil;
    }

    /**
     * A null or empty format falls back to "yyyy-MM-dd HH:mm:ss". An invalid pattern throws
     * IllegalArgumentException.
     */
    public String convertDate(String formatStr, long dateMillionSecond) {
        SimpleDateFormat sdf = null;
        if (TextUtils.isEmpty(formatStr)) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            sdf = new SimpleDateFormat(formatStr);
        }
        String sendRevcTime = sdf.format(new Date(dateMillionSecond));
        return sendRevcTime;
    }

    public String getCurrentDateHourMinSec() {
        Date date = new Date();
        long dateTime = date.getTime();
        String dateStr = convertDate("HH:mm:ss", dateTime);
        return dateStr;
    }

    /**
     * 以小时：分：秒的形式显示
     *
     * @param surplusTime 毫秒
     */
    public String fromatTimeSurplus(long surplusTime) {

        // Each unit is taken off with modulo. For 3,725,000 ms: hours = (3,725,000 − 125,000) /
        // 3,600,000 = 1, then 125,000 ms gives 2 minutes and 5,000 ms gives 5 seconds, so the
        // result is "01:02:05". Hours above 99 print in full, and leftover milliseconds are
        // dropped.
        String data = "";

        //过滤小时
        long remain_hours = surplusTime % (60 * 60 * 1000);
        String remain_hours_str = (((surplusTime - remain_hours) / (60 * 60 * 1000) > 9) ? ((surplusTime - remain_hours) / (60 * 60 * 1000)) : "0" + ((surplusTime - remain_hours) / (60 * 60 * 1000))) + "";

        data += (remain_hours_str + ":");

        //过滤分钟
        long remain_mins = remain_hours % (60 * 1000);
        String remain_mins_str = (((remain_hours - remain_mins) / (60 * 1000) > 9) ? ((remain_hours - remain_mins) / (60 * 1000)) : "0" + ((remain_hours - remain_mins) / (60 * 1000))) + "";

        data += (remain_mins_str + ":");

        //过滤秒
        long remain_second = remain_mins % (1 * 1000);
        String remain_second_str = (((remain_mins - remain_second) / (1 * 1000) > 9) ? ((remain_mins - remain_second) / (1 * 1000)) : "0" + ((remain_mins - remain_second) / (1 * 1000))) + "";

        data += (remain_second_str);

        return data;
    }

    /**
     * Defaults to 0. The two-argument fromatTime overwrites it, and the new value stays for later
     * one-argument calls.
     */
    public int type;  //type 0- 日期+时; 1- 日期+时:分;  2- 日期+时:分:秒;  3- 时:分:秒

    /**
     * 指定日期到指定位数
     *
     * @param longTime 毫秒
     */
    public String fromatTime(long longTime) {
        // type below 3 adds "yyyy-MM-dd " (Calendar months are zero-based, hence +1). Type 0 and
        // up adds the hour, 1 and up adds minutes, 2 and up adds seconds. So type 1 gives
        // "yyyy-MM-dd HH:mm", types 3 and above give "HH:mm:ss", and a negative type gives the
        // date with a trailing space.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(longTime);

        String data = "";

        // 年月日 (type < 3)   yyyy-MM-dd
        if (type < 3) {
            data = data.equals("") ? calendar.get(Calendar.YEAR) + "" : data + calendar.get(Calendar.YEAR);
            data = data.equals("") ? "-" : data + "-";

            data = data.equals("") ? (calendar.get(Calendar.MONTH) + 1) > 9 ? (calendar.get(Calendar.MONTH) + 1) + "" : ("0" + (calendar.get(Calendar.MONTH) + 1)) + "" : data + ((calendar.get(Calendar.MONTH) + 1) > 9 ? (calendar
                    .get(Calendar.MONTH) + 1) : ("0" + (calendar.get(Calendar.MONTH) + 1))) + "";
            data = data.equals("") ? "-" : data + "-";

            data = data.equals("") ? (calendar.get(Calendar.DAY_OF_MONTH) > 9 ? (calendar.get(Calendar.DAY_OF_MONTH)) : "0" + calendar.get(Calendar.DAY_OF_MONTH)) + "" : data + ((calendar.get(Calendar
                    .DAY_OF_MONTH) > 9 ? (calendar.get(Calendar.DAY_OF_MONTH)) : "0" + calendar.get(Calendar.DAY_OF_MONTH))) + "";

            data = data.equals("") ? "" : data + " ";
        }

        // 时分秒  HH:mm:ss
        if (type >= 0) {
            data = data.equals("") ? (calendar.get(Calendar.HOUR_OF_DAY) > 9 ? (calendar.get(Calendar.HOUR_OF_DAY)) : "0" + calendar.get(Calendar.HOUR_OF_DAY)) + "" : data + ((calendar.get(Calendar.HOUR_OF_DAY)
                    > 9 ? (calendar.get(Calendar.HOUR_OF_DAY)) : "0" + calendar.get(Calendar.HOUR_OF_DAY))) + "";
        }

        if (type >= 1) {
            data = data.equals("") ? ":" : data + ":";
            data = data.equals("") ? (calendar.get(Calendar.MINUTE) > 9 ? (calendar.get(Calendar.MINUTE)) : "0" + calendar.get(Calendar.MINUTE)) + "" : data + ((calendar.get(Calendar.MINUTE) > 9 ? (calendar
                    .get(Calendar.MINUTE)) : "0" + calendar.get(Calendar.MINUTE))) + "";
        }

        if (type >= 2) {
            data = data.equals("") ? ":" : data + ":";
            data = data.equals("") ? (calendar.get(Calendar.SECOND) > 9 ? (calendar.get(Calendar.SECOND)) : "0" + calendar.get(Calendar.SECOND)) + "" : data + ((calendar.get(Calendar.SECOND) > 9 ? (calendar
                    .get(Calendar.SECOND)) : ("0" + calendar.get(Calendar.SECOND)))) + "";
        }


        return data;
    }

    /**
     * 指定日期到指定位数
     *
     * @param longTime 毫秒
     * @param type     格式类型
     */
    public String fromatTime(long longTime, int type) {
        this.type = type;
        return fromatTime(longTime);
    }


    //指定日期于今天相距的天数
    public String relateToady(String time) {
        // Maps a count of 0 to 3 days to fixed words, and any other count to the number plus a
        // days-later suffix. A past date, or one 1000 or more days ahead, yields 1000.
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String traveltime = sdf.format(now);
        int stayDays = stayDays(traveltime, time);
        switch (stayDays) {
            case 0:
                return "今天";
            case 1:
                return "明天";
            case 2:
                return "后天";
            case 3:
                return "外天";
            default:
                return stayDays + "天后";
        }
    }

    /**
     * 算两个日期之间的天数
     *
     * @param dayone yyyy-MM-dd
     * @param daytwo yyyy-MM-dd
     */
    public int stayDays(String dayone, String daytwo) {
        // Expects three dash-separated integers. A fourth part overflows the array, and a
        // non-number throws NumberFormatException.
        int[] dayones = new int[3];
        String[] oneStr = dayone.split("-");
        for (int i = 0; i < oneStr.length; i++) {
            dayones[i] = Integer.valueOf(oneStr[i]);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int i = 0;
        Calendar c = Calendar.getInstance();
        // Steps one day per pass and compares the formatted day with daytwo as a string, so daytwo
        // needs zero padding. From day 30 of a 31-day month to the next 1st returns 2. With no
        // match, the loop ends and returns 1000.
        for (i = 0; i < 1000; i++) {
            c.set(Calendar.YEAR, dayones[0]);
            c.set(Calendar.MONTH, dayones[1] - 1);
            c.set(Calendar.DATE, dayones[2] + i);
            String newday = sdf.format(c.getTime());
            if (newday.equals(daytwo)) {
                break;
            }
        }
        return i;
    }

    /**
     * 计算指定日期后一天
     *
     * @param time yyyy-MM-dd
     */
    public String getAfterDay(String time) {
        int[] dates = new int[3];
        String[] date2 = time.split("-");
        for (int i = 0; i < date2.length; i++) {
            dates[i] = Integer.valueOf(date2[i]);
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, dates[0]);
        c.set(Calendar.MONTH, dates[1] - 1);
        // Calendar normalizes day+1, so month and year ends roll over.
        c.set(Calendar.DATE, dates[2] + 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String afterDay = sdf.format(c.getTime());
        return afterDay;
    }


    /**
     * 计算指定日期前一天
     *
     * @param time yyyy-MM-dd
     */
    public String getBeforeDay(String time) {
        int[] dates = new int[3];
        String[] date2 = time.split("-");
        for (int i = 0; i < date2.length; i++) {
            dates[i] = Integer.valueOf(date2[i]);
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, dates[0]);
        c.set(Calendar.MONTH, dates[1] - 1);
        // Day 0 normalizes to the previous month's last day.
        c.set(Calendar.DATE, dates[2] - 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String afterDay = sdf.format(c.getTime());
        return afterDay;
    }


    public String getCurrentTime() {
        // kk is the 1–24 hour field, so midnight prints as 24.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_kk:mm:ss");
        String currentTime = sdf.format(new Date());
        return currentTime;
    }

    public String getCurrentTime2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentTime = sdf.format(new Date());
        return currentTime;
    }

    /**
     * Integer division truncates: 36 hours ago gives 1; a future time gives zero or less.
     */
    public int getBeforeDayCount(long milltime) {
        long currentMillionSecond = System.currentTimeMillis();
        long currentInteval = currentMillionSecond - milltime;
        long dayCount = currentInteval / (24 * 60 * 60 * 1000);
        return (int) dayCount;
    }

    /**
     * Same search as stayDays, toward milltime's date. No match within 1000 days also returns 0.
     */
    public int getAfterDayByTime(String time, long milltime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String traveltime = sdf.format(milltime);
        int[] dates = new int[3];
        String[] date2 = time.split("-");
        for (int i = 0; i < date2.length; i++) {
            dates[i] = Integer.valueOf(date2[i]);
        }
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 1000; i++) {
            c.set(Calendar.YEAR, dates[0]);
            c.set(Calendar.MONTH, dates[1] - 1);
            c.set(Calendar.DATE, dates[2] + i);
            String after = sdf.format(c.getTime());
            if (after.equals(traveltime)) {
                return i;
            }
        }
        return 0;
    }
}
