/*
 * Builds six months of calendar cells laid out by week, with Sunday as column 0, and offers
 * helpers that pick the default check-in and check-out, count the days in a month, find a weekday
 * and order two dates. The current year, month and day are always read in GMT+8. Cells before the
 * first real day are padding, marked by dayStatus: -1 hidden, 0 shown but past, 1 selectable.
 * CalendarCompareUtil and the grid adapter rely on these values.
 */
package com.brivadex.qm.hotel.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.hotel.bean.DateInfoBean;
import com.brivadex.qm.hotel.bean.MonthDateInfoBean;
import com.brivadex.qm.util.DateTimeUtil;
import com.brivadex.qm.util.LunarCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日历生成 工具 类
 */
public class CalendarUtil {

    /**
     * 创建近半年 日历 数据
     *
     * @return
     */
    public static ArrayList<MonthDateInfoBean> buildCalendData() {
        // A single LunarCalendar is reused, reset by set for each date it describes.
        LunarCalendar cal = LunarCalendar.getInstance();
        String objY, objM, objD;
        ArrayList<MonthDateInfoBean> mlist = new ArrayList<>();
        //最多6个月
        for (int i = 0; i < 6; i++) {
            //今天，指第一月的今天
            int today = getToday();
            //当前月
            int curMonth = getCurMonth();
            //当前年
            int curYear = getCurYear();
            //当月有多少天
            int day = getDayByMonth(curYear, curMonth);
            // Each pass reads today's year, month and day afresh and derives its own month from
            // them.
            List<DateInfoBean> dates = new ArrayList<>();
            if (i == 0) {
                //第一个月
                int nowWeek = 0;
                int forDate = today;
                try {
                    nowWeek = getWeek(curYear, curMonth, forDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // nowWeek runs from 0 for Sunday to 6 for Saturday, so the first row starts on the
                // Sunday of the current week. Example: today is the 3rd and a Wednesday (3), so
                // forDate is 0. Cell 0 becomes -1, cells 1 and 2 become 0, and the 3rd onward
                // become 1. Earlier weeks of the month are left out. A -1 result or a parse
                // failure leaves nowWeek at or below 0, so no padding is added.
                if (nowWeek > 0) {
                    //当天在那列
                    forDate = today - nowWeek;
                }
                //从today 到 月底
                for (int forDay = forDate; forDay <= day; forDay++) {
                    DateInfoBean dateInfoBean = new DateInfoBean();
                    dateInfoBean.setDay(forDay);
                    dateInfoBean.setMonth(curMonth);
                    dateInfoBean.setYear(curYear);
                    //不需要显示状态
                    if (nowWeek > 0) {
                        nowWeek--;

                        if (forDay > 0) {
                            //是否 不可选状态
                            dateInfoBean.setDayStatus(0);

                        } else {
                            //隐藏状态
                            dateInfoBean.setDayStatus(-1);
                        }

                    } else {
                        //可显示状态
                        dateInfoBean.setDayStatus(1);
                    }
                    // today + 1 is only matched inside the current month, so when today is the
                    // last day no cell gets "明天". Other days get "周" followed by the weekday from
                    // DateTimeUtil.getWeek.
                    if (forDay == today) {
                        dateInfoBean.setDes("今天");
                        dateInfoBean.setWeek("今天");
                    } else if (forDay == (today + 1)) {
                        dateInfoBean.setDes("明天");
                        dateInfoBean.setWeek("明天");
                    } else {
                        objY = dateInfoBean.getYear() + "";
                        objM = dateInfoBean.getMonth() + "";
                        objD = dateInfoBean.getDay() + "";
                        String week = DateTimeUtil.getWeek(objY + "-" + objM + "-" + objD);

                        if (!StringUtil.isEmpty(week)) {
                            dateInfoBean.setWeek("周" + week);
                        }
                    }

                    // Runs after the labels above, so a festival or solar term replaces "今天" or
                    // "明天" in des, while the week label is kept.
                    setLunarCalendar(cal, dateInfoBean);

                    dates.add(dateInfoBean);
                }


            } else {
                //从下个月开始计算
                curMonth = curMonth + i;
                // A single wrap is enough: i is at most 5, so curMonth + i is at most 17. Example:
                // current month 10 with i = 3 gives 13, which becomes month 1 of the next year.
                if (curMonth > 12) {
                    //年+1，月=月-12
                    curYear = curYear + 1;
                    curMonth = curMonth - 12;
                }

                //获取 天数
                day = getDayByMonth(curYear, curMonth);
                int forDay = 1;
                int nowWeek = 0;
                try {
                    nowWeek = getWeek(curYear, curMonth, forDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (nowWeek > 0) {
                    // The grid starts on the Sunday before the 1st. Example: the 1st is a Friday
                    // (5), so forDay starts at -4. Cells -4 to 0 are hidden, and day 1 is the
                    // first selectable cell.
                    forDay = forDay - nowWeek;
                }

                for (; forDay <= day; forDay++) {
                    DateInfoBean dateInfoBean = new DateInfoBean();
                    dateInfoBean.setDay(forDay);
                    dateInfoBean.setMonth(curMonth);
                    dateInfoBean.setYear(curYear);
                    if (nowWeek > 0) {
                        nowWeek--;
                        //隐藏状态
                        dateInfoBean.setDayStatus(-1);

                    } else {
                        //可显示状态
                        dateInfoBean.setDayStatus(1);
                        // Only visible days get a festival or solar-term description.
                        setLunarCalendar(cal, dateInfoBean);

                    }


                    objY = dateInfoBean.getYear() + "";
                    objM = dateInfoBean.getMonth() + "";
                    objD = dateInfoBean.getDay() + "";
                    String week = DateTimeUtil.getWeek(objY + "-" + objM + "-" + objD);
                    if (!StringUtil.isEmpty(week)) {
                        dateInfoBean.setWeek("周" + week);
                    }
                    dates.add(dateInfoBean);
                }
            }

            // The year and month recorded here are the values after the wrap above.
            MonthDateInfoBean monthBean = new MonthDateInfoBean();

            monthBean.setDates(dates);
            monthBean.setMonth(curMonth);
            monthBean.setYear(curYear);

            mlist.add(monthBean);
        }

        return mlist;

    }


    /**
     * 获取五一放假 等日期描述
     *
     * @param cal
     * @param dateInfoBean
     */
    private static void setLunarCalendar(LunarCalendar cal, DateInfoBean dateInfoBean) {
        // Only the first of solar festival, lunar festival and solar term that is non-empty is
        // used. If none applies, des is left as it was.
        if (null == dateInfoBean) return;
        cal.set(dateInfoBean.getYear() + "年" + dateInfoBean.getMonth() + "月" + dateInfoBean.getDay() + "日");
        //计算公历节日
        if (!cal.getSolarFestival().equals("")) {
            //季假 期描述
            dateInfoBean.setDes(cal.getSolarFestival());
            return;
        }
        //计算农历节日
        if (!cal.getLunarFestival().equals("")) {
            //假期描述
            dateInfoBean.setDes(cal.getLunarFestival());
            return;
        }
        //计算节气
        if (!cal.getSolarTerms().equals("")) {
            //季节描述
            dateInfoBean.setDes(cal.getSolarTerms());
            return;
        }
    }

    /**
     * 获取第一个可选日期
     *
     * @param mlist
     * @return
     */
    public static DateInfoBean getFirstStartBean(ArrayList<MonthDateInfoBean> mlist) {
        // Returns the first selectable cell of the first month, which is today's, because every
        // earlier cell there has status -1 or 0.
        if (null == mlist || mlist.isEmpty()) return null;
        MonthDateInfoBean monthDateInfoBean = mlist.get(0);
        List<DateInfoBean> infoBeans = monthDateInfoBean.getDates();
        int count = infoBeans == null ? 0 : infoBeans.size();
        for (int i = 0; i < count; i++) {
            DateInfoBean bean = infoBeans.get(i);
            if (null != bean && bean.getDayStatus() == 1) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 获取选中到入住的 的下一个日期
     *
     * @param mlist
     * @return
     */
    public static DateInfoBean getSecondEndBean(ArrayList<MonthDateInfoBean> mlist) {
        if (null == mlist || mlist.isEmpty()) return null;
        MonthDateInfoBean monthDateInfoBean = mlist.get(0);
        List<DateInfoBean> infoBeans = monthDateInfoBean.getDates();
        int count = infoBeans == null ? 0 : infoBeans.size();
        // Marks the first selectable cell, today. The cell right after it, tomorrow, is returned
        // without checking its status.
        int indexTag = 0;
        for (int i = 0; i < count; i++) {
            DateInfoBean bean = infoBeans.get(i);
            if (null != bean && bean.getDayStatus() == 1) {

                indexTag = i;
                break;
            }
        }

        if ((indexTag + 1) < count) {
            return infoBeans.get(indexTag + 1);
        } else if (mlist.size() > 1) {
            monthDateInfoBean = mlist.get(1);
            infoBeans = monthDateInfoBean.getDates();
            count = infoBeans == null ? 0 : infoBeans.size();

            for (int i = 0; i < count; i++) {
                DateInfoBean bean = infoBeans.get(i);
                if (null != bean && bean.getDayStatus() == 1) {
                    return bean;
                }
            }
        }

        return null;
    }

    /**
     * 获取当天
     *
     * @return
     */
    private static int getToday() {
        Calendar cal = Calendar.getInstance();
        // Reading the date in GMT+8 keeps today, the month and the year the same whatever the
        // device's own time zone.
        TimeZone gmt8 = TimeZone.getTimeZone("GMT+8:00");
        cal.setTimeZone(gmt8);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前月份
     *
     * @return
     */
    private static int getCurMonth() {
        Calendar cal = Calendar.getInstance();
        TimeZone gmt8 = TimeZone.getTimeZone("GMT+8:00");
        cal.setTimeZone(gmt8);
        // Calendar.MONTH is 0-based, so 1 is added to give 1 to 12.
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取当前年份
     *
     * @return
     */
    public static int getCurYear() {
        Calendar cal = Calendar.getInstance();
        TimeZone gmt8 = TimeZone.getTimeZone("GMT+8:00");
        cal.setTimeZone(gmt8);
        return cal.get(Calendar.YEAR);
    }

    /**
     * 根据年月获取 当月天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int getDayByMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        TimeZone gmt8 = TimeZone.getTimeZone("GMT+8:00");
        cal.setTimeZone(gmt8);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1); // 11代表12月
        cal.set(Calendar.DAY_OF_MONTH, 1); // 设置为1号,当前日期既为本月第一天
        // Rolling the 1st back one day wraps within the same month to its last day without
        // changing the month. Example: month 2 of a leap year gives 29.
        cal.roll(Calendar.DAY_OF_MONTH, -1);

        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 根据条件，获取星期x，无法识别时返回 -1
     *
     * @param year
     * @param month
     * @param day
     */
    public static int getWeek(int year, int month, int day) throws ParseException {

        // The parts are not zero-padded. Parsing with yyyy-MM-dd still accepts forms like "Y-7-3".
        String sDate = year + "-" + month + "-" + day;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatWeek = new SimpleDateFormat("E", Locale.CHINA);

        // The weekday format always uses the Chinese locale, and only the Chinese short weekday
        // names are matched. Any other output gives -1. Sunday maps to 0 so
        // it is the first column of the grid.
        String dateWeek = formatWeek.format(format.parse(sDate));
        int week = 0;
        switch (dateWeek) {
            case "周一":
                week = 1;
                break;
            case "周二":
                week = 2;
                break;
            case "周三":
                week = 3;
                break;
            case "周四":
                week = 4;
                break;
            case "周五":
                week = 5;
                break;
            case "周六":
                week = 6;
                break;
            case "周日":
                //日
                week = 0;
                break;
            default:
                week = -1;
                break;
        }


        return week;
    }

    /**
     * 判断 start<=end  时间是否成立
     *
     * @param start
     * @param end
     * @return true 为可以操作
     */
    public static boolean compareTwoDate(DateInfoBean start, DateInfoBean end) {

        // Compares year, then month, then day, and returns true when start <= end, equal dates
        // included. Example: (Y, 12, 31) against (Y+1, 1, 1) is true on the year alone. Padding
        // cells with day <= 0 sort before day 1 of the same month.
        if (start.getYear() == end.getYear()) {
            if (start.getMonth() == end.getMonth()) {
                if (start.getDay() > end.getDay()) {
                    return false;
                } else {
                    return true;
                }
            } else if (start.getMonth() < end.getMonth()) {
                return true;
            } else {
                //大于
                return false;
            }

        } else if (start.getYear() < end.getYear()) {
            return true;
        } else {
            //大于
            return false;
        }
    }

}
