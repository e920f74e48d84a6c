/*
 * Answers questions about the month list built by CalendarUtil.buildCalendData, checked against a
 * hotel's per-day records (HotelDateInfoBean, with a day string and a status). It collects the
 * nights between check-in and check-out, checks that every chosen night can be booked, finds the
 * first bookable day in the current month or a later one, maps a date to the bean held in the
 * month list, and resets every bean. Calendar beans are matched to hotel records by formatting
 * year, month and day with DateTimeUtil.getDate and comparing the result with getDay. Order
 * between dates comes from CalendarUtil.compareTwoDate.
 */
package com.brivadex.qm.hotel.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.hotel.bean.DateInfoBean;
import com.brivadex.qm.hotel.bean.HotelDateInfoBean;
import com.brivadex.qm.hotel.bean.MonthDateInfoBean;
import com.brivadex.qm.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历 比较 工具 类
 */
public class CalendarCompareUtil {


    /**
     * 获取选中的 日期
     *
     * @param mlist
     * @param startDate
     * @param endDate
     * @return
     */
    public static List<DateInfoBean> getCheckedDate(ArrayList<MonthDateInfoBean> mlist, DateInfoBean startDate, DateInfoBean endDate) {
        // Null inputs, or an end earlier than the start, give null rather than an empty list.
        if (null == mlist || null == startDate || null == endDate) return null;

        //比较是否满足规则
        if (!CalendarUtil.compareTwoDate(startDate, endDate)) return null;

        // Set once the end day is reached, to stop the month loop as well. The end day itself is
        // never added, so the result holds the nights of the stay.
        boolean isComplete = false;
        List<DateInfoBean> list = new ArrayList<>();
        int count = mlist == null ? 0 : mlist.size();
        for (int i = 0; i < count; i++) {
            MonthDateInfoBean m = mlist.get(i);
            if (null != m) {
                List<DateInfoBean> dates = m.getDates();
                int sum = dates == null ? 0 : dates.size();
                for (int j = 0; j < sum; j++) {
                    DateInfoBean day = dates.get(j);
                    if (null != day) {
                        // Start and end are matched by comparing toString results. The start is
                        // added whatever its dayStatus, and the continue keeps the range test
                        // below from adding it a second time, since compareTwoDate(start, start)
                        // is true.
                        if (day.toString().equals(startDate.toString())) {
                            list.add(day);
                            continue;
                        }
                        //等于结束时间
                        if (day.toString().equals(endDate.toString())) {
                            isComplete = true;
                            // Only leaves the day loop; the isComplete check below then leaves the
                            // month loop.
                            break;
                        }
                        // Both bounds are inclusive, but the end has already broken out above.
                        // Example for the same month, start 5 and end 8: 5 is added on its match,
                        // 6 and 7 pass both tests, and 8 breaks, giving [5, 6, 7]. Padding cells
                        // of a later month (day <= 0, status -1) also fall in range, which is why
                        // hidden days are dropped. If the end is never found, collection runs to
                        // the last month.
                        if (CalendarUtil.compareTwoDate(startDate, day)) {
                            if (CalendarUtil.compareTwoDate(day, endDate)) {
                                //隐藏日不做处理
                                if (day.getDayStatus() != -1)
                                    list.add(day);
                            }

                        }

                    }
                }
                if (isComplete) {
                    break;
                }
            }
        }


        return list;
    }

    /**
     * 判断入住和离开日期，是否可预定
     *
     * @param mlist
     * @param infoBeans
     * @return
     */
    public static boolean isCanSelectDate(List<HotelDateInfoBean> mlist, List<DateInfoBean> infoBeans) {

        // An empty infoBeans also gives false, because isCanSelect is never set.
        if (null == mlist || null == infoBeans) return false;
        boolean isCanSelect = false;
        int msize = infoBeans.size();
        for (int i = 0; i < msize; i++) {
            DateInfoBean dateInfoBean = infoBeans.get(i);
            if (null != dateInfoBean) {
                // Reset for each date. A date passes only if it matches a hotel day with status 1
                // and its own info bean is in normal status. A matching day with any other status
                // fails at once, and a date with no matching hotel day fails through the check
                // below. The result is true only if every non-null date passes.
                isCanSelect = false;
                int count = mlist.size();
                for (int j = 0; j < count; j++) {
                    HotelDateInfoBean infoBean = mlist.get(j);
                    if (null != infoBean && !StringUtil.isEmpty(infoBean.getDay())) {
                        //转化为 日期格式 2019-07-12
                        String day = DateTimeUtil.getDate(dateInfoBean.getYear(), dateInfoBean.getMonth() - 1, dateInfoBean.getDay());
                        if (infoBean.getDay().equals(day)) {
                            if (infoBean.getStatus() == 1) {

                                //可选状态
                                if (null != dateInfoBean.getInfoBean() && dateInfoBean.getInfoBean().isNormalStatus()) {
                                    isCanSelect = true;
                                }
                            } else {
                                return false;
                            }

                            // Only the first hotel record for a day is considered.
                            break;
                        }

                    }
                }
                if (!isCanSelect) {
                    return false;
                }
            }
        }

        return isCanSelect;
    }

    /**
     * 获取房间 可选初始化日期
     *
     * @return
     */
    public static DateInfoBean getRoomCanSelDate(List<HotelDateInfoBean> mlist, List<DateInfoBean> infoBeans, ArrayList<MonthDateInfoBean> monthList) {

        //房间不可订
        if (null == mlist) return null;

        // Searches infoBeans first. Only when none is bookable does it go through the later months
        // below.
        DateInfoBean result = getRoomCanSelDate(mlist, infoBeans);
        //如果当月有值
        if (null != result) return result;

        //当月没有值查找下面几个月
        if (null == monthList) return null;
        int count = monthList == null ? 0 : monthList.size();
        for (int i = 0; i < count; i++) {
            MonthDateInfoBean m = monthList.get(i);
            if (null != m) {
                //判断是否有值
                int mSize = mlist.size();
                for (int j = 0; j < mSize; j++) {
                    HotelDateInfoBean bean = mlist.get(j);
                    //如果有当月就计算结果值
                    if (null != bean && !StringUtil.isEmpty(bean.getDay()) && bean.getDay().startsWith(getMonthYear(m))) {
                        DateInfoBean result2 = getRoomCanSelDate(mlist, m.getDates());
                        if (null != result2) return result2;
                        break;
                    }
                }

            }

        }

        return null;
    }

    /**
     * 获取 房间 是否可选日期
     *
     * @param mlist
     * @param infoBeans
     * @return
     */
    private static DateInfoBean getRoomCanSelDate(List<HotelDateInfoBean> mlist, List<DateInfoBean> infoBeans) {
        // Returns the first date, in infoBeans order, that has a matching hotel record with status
        // 1. Unlike isCanSelectDate, it does not look at the bean's own info bean. mlist must be
        // non-null; the public overload checks this. Each date scans all of mlist.
        int msize = infoBeans == null ? 0 : infoBeans.size();
        for (int i = 0; i < msize; i++) {
            DateInfoBean dateInfoBean = infoBeans.get(i);
            if (null != dateInfoBean) {
                int count = mlist.size();
                for (int j = 0; j < count; j++) {
                    HotelDateInfoBean infoBean = mlist.get(j);
                    if (null != infoBean && !StringUtil.isEmpty(infoBean.getDay())) {
                        //转化为 日期格式 2019-07-12
                        String day = DateTimeUtil.getDate(dateInfoBean.getYear(), dateInfoBean.getMonth() - 1, dateInfoBean.getDay());
                        if (infoBean.getDay().equals(day)) {
                            //可选状态
                            if (infoBean.getStatus() == 1) return dateInfoBean;

                        }

                    }
                }
            }
        }

        return null;
    }


    /**
     * 获取日期bean
     *
     * @param date
     * @return
     */
    public static DateInfoBean loadStartEndBean(ArrayList<MonthDateInfoBean> mlist, DateInfoBean date) {
        // Returns the instance held in the month list that has the same year, month and day,
        // rather than date itself. Entries in the matching month's dates must be non-null. Padding
        // cells have day <= 0, so they never match a real day.
        if (null == date) return null;
        int count = mlist == null ? 0 : mlist.size();
        for (int i = 0; i < count; i++) {
            MonthDateInfoBean m = mlist.get(i);
            if (null != m) {
                if (date.getYear() == m.getYear() && date.getMonth() == m.getMonth()) {
                    List<DateInfoBean> dates = m.getDates();
                    int sum = dates == null ? 0 : dates.size();
                    for (int j = 0; j < sum; j++) {
                        DateInfoBean day = dates.get(j);
                        if (day.getDay() == date.getDay()) {
                            return day;
                        }
                    }
                }

            }
        }
        return null;
    }

    /**
     * 初始化数据
     *
     * @param mlist
     */
    public static void initData(ArrayList<MonthDateInfoBean> mlist) {

        // Calls initData on every day bean. Null months are skipped, but null day beans are not.
        int count = mlist == null ? 0 : mlist.size();
        for (int i = 0; i < count; i++) {
            MonthDateInfoBean m = mlist.get(i);
            if (null != m) {
                List<DateInfoBean> dates = m.getDates();
                int sum = dates == null ? 0 : dates.size();
                for (int j = 0; j < sum; j++) {
                    DateInfoBean day = dates.get(j);
                    day.initData();
                }
            }
        }

    }

    /**
     * Pads the month to two digits so it matches the prefix of the hotel day strings: month 7 of
     * year Y gives "Y-07", and month 11 gives "Y-11".
     */
    private static String getMonthYear(MonthDateInfoBean bean) {
        if (null == bean) return "";
        if (bean.getMonth() < 10) {
            return bean.getYear() + "-0" + bean.getMonth();
        }
        return bean.getYear() + "-" + bean.getMonth();
    }
}
