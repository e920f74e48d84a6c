/*
 * Turns a cinema's show schedules and film list into film entries that still have sellable shows.
 * Both methods drop schedules whose time check against the stop-sale setting returns false, keep
 * schedules whose show time fails to parse, and match each remaining schedule to the first film
 * with the same non-empty film id. loadCinameFilmInfo also groups the kept schedules per film by
 * show date and stores a sorted date list on each film. rebuildFilmInfo only collects the distinct
 * films onto a cinema bean.
 */
package com.brivadex.qm.cinema2.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.cinema2.bean.Cinema2InfoBean;
import com.brivadex.qm.cinema2.bean.Film2InfoBean;
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.CompareTimeUtil;
import com.brivadex.qm.util.Logs;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Description:构建当前影院在那些中映的影片信息
 */
public class CinameFilmScheduleUtil {

    /**参数分别为cinemaId：影院Id，
     *cinameSchedules：当前影院的放映计划 ，
     *cinameFilms：影院中映的影片信息
     */
    public static ArrayList<Film2InfoBean> loadCinameFilmInfo(String cinemaId, ArrayList<Film2ScheInfoBean> cinameSchedules, ArrayList<Film2InfoBean> cinameFilms) {
        // Returns null for missing arguments or when there are no films; an empty schedule list
        // instead yields an empty result list.
        if (StringUtil.isEmpty(cinemaId) || cinameSchedules == null
                || cinameFilms == null || cinameFilms.isEmpty()) {
            return null;
        }

        HashMap<String, Film2InfoBean> filmMap = new HashMap<>();
        // Maps film id to show date to the schedules on that date; every film id put into filmMap
        // is put here in the same step, and the lookup further down relies on that.
        HashMap<String, HashMap<String, ArrayList<Film2ScheInfoBean>>> filmSchedules = new HashMap<>();

        //准备提供两种数据，一种是放映计划所对应的影片属性信息，另一种是放映计划信息
        boolean isNoCpmpleted = true;
        int stopTime = PreferenceConfig.getMovieStopTime();
        int size = cinameSchedules.size();
        for (int i = 0; i < size; i++) {
            Film2ScheInfoBean schedule = cinameSchedules.get(i);
            if (schedule != null && cinemaId.equals(schedule.getCinemaId())) {
                try {
                    // The stop-sale setting is multiplied by 60 before the check, and a show time
                    // that cannot be parsed counts as sellable.
                    isNoCpmpleted = CompareTimeUtil.compareCurTimeMoreThan(schedule.getShowTime(), stopTime * 60);
                    Logs.i("====结果："+isNoCpmpleted+"  放映时间："+schedule.getShowTime());
                } catch (ParseException e2) {
                    isNoCpmpleted = true;
                }
                if (!isNoCpmpleted) {//说明离放映的时间小于停止售票的时间，掠过
                    continue;
                }
                //寻找相应的影片属性信息
                int count = cinameFilms.size();
                for (int j = 0; j < count; j++) {
                    Film2InfoBean info = cinameFilms.get(j);
                    // Only the first film with a matching id is used (see the break below), so a
                    // film listed twice keeps its first bean.
                    if (info != null && !StringUtil.isEmpty(info.getFilmId()) && info.getFilmId().equals(schedule.getFilmId())) {//找出当前影片信息

                        //映射出影片Id和影片信息
                        if (!filmMap.containsKey(info.getFilmId())) {//如果映射中没有这个影片信息项，则添加
                            filmMap.put(info.getFilmId(), info);
                        }

                        //映射出影片Id，日期和相应的放映计划
                        HashMap<String, ArrayList<Film2ScheInfoBean>> dateMap = null;
                        if (filmSchedules.containsKey(info.getFilmId())) {
                            dateMap = filmSchedules.get(info.getFilmId());
                        }
                        //为空说明还没有当前影片所对应的放映计划
                        if (dateMap == null) {
                            dateMap = new HashMap<>();
                        }
                        ArrayList<Film2ScheInfoBean> scheInfoList = null;
                        if (dateMap.containsKey(schedule.getShowDate())) {
                            scheInfoList = dateMap.get(schedule.getShowDate());
                        }
                        if (scheInfoList == null) {
                            scheInfoList = new ArrayList<>();
                        }
                        scheInfoList.add(schedule);
                        // Both maps are written back each time because newly created maps must be
                        // stored; doing so for existing maps changes nothing.
                        dateMap.put(schedule.getShowDate(), scheInfoList);
                        filmSchedules.put(info.getFilmId(), dateMap);
                        break;
                    }
                }
            }
        }

        ArrayList<Film2InfoBean> list = new ArrayList<>();
        // The film order comes from HashMap key iteration, so it is not tied to the input order.
        Set s = filmMap.keySet();
        for (Object o : s) {
            list.add(filmMap.get(o));
        }
        //按照日期的顺序排序，并添加放映计划的数据
        int size2 = list.size();
        Film2InfoBean bean;
        HashMap<String, ArrayList<Film2ScheInfoBean>> dateMap;
        for (int i = 0; i < size2; i++) {
            bean = list.get(i);
            if (bean != null) {
                dateMap = filmSchedules.get(bean.getFilmId());
                ArrayList<String> dateList = new ArrayList<>();
                Set set = dateMap.keySet();
                for (Object o : set) {
                    dateList.add(o.toString());
                }
                int count = dateList.size();
                boolean isBefore = false;
                // Bubble sort: a pair of dates is swapped when compareTwoDay returns false, and a
                // pair it cannot parse stays as it is. Example with three dates where
                // compareTwoDay(first, second) is false: the first date moves one place right and
                // is then compared with the third.
                for (int m = 0; m < count - 1; m++) {
                    for (int k = 0; k < count - m - 1; k++) {
                        try {
                            isBefore = CompareTimeUtil.compareTwoDay(dateList.get(k), dateList.get(k + 1));
                        } catch (ParseException e) {
                            isBefore = true;
                        }
                        if (!isBefore) {
                            String date = dateList.get(k);
                            dateList.remove(k);
                            dateList.add(k + 1, date);
                        }
                    }
                }
                // The film beans from cinameFilms are updated in place, so the caller's list also
                // sees the dates and the schedule map.
                bean.setDateList(dateList);
                bean.setScheduleMap(dateMap);
            }
        }
        return list;
    }

    /**
     * Returns false only for missing or empty inputs and returns true even when no film has a
     * sellable schedule, in which case the cinema gets an empty film list. Unlike
     * loadCinameFilmInfo, it does not filter by cinema id, and films appear in the order of their
     * first kept schedule.
     */
    public static boolean rebuildFilmInfo(Cinema2InfoBean bean, ArrayList<Film2ScheInfoBean> cinameSchedules, ArrayList<Film2InfoBean> cinameFilms) {
        if (bean == null || cinameSchedules == null
                || cinameFilms == null
                || cinameFilms.isEmpty()
                || cinameSchedules.isEmpty()) {
            return false;
        }
        int stopTime = PreferenceConfig.getMovieStopTime();
        ArrayList<Film2InfoBean> list = new ArrayList<>();
        // Used only as a set of film ids already added; the stored value is never read.
        HashMap<String, String> filmIdMap = new HashMap<>();
        int size = cinameSchedules.size();
        Film2ScheInfoBean sheBean;
        boolean isNoCpmpleted ;
        for (int i = 0; i < size; i++) {
            sheBean = cinameSchedules.get(i);
            if (sheBean != null) {
                try {
                    isNoCpmpleted = CompareTimeUtil.compareCurTimeMoreThan(sheBean.getShowTime(), stopTime * 60);
                } catch (ParseException e) {
                    isNoCpmpleted = true;
                }
                if (!isNoCpmpleted) {//说明离放映的时间小于停止售票的时间，掠过
                    continue;
                }
                int length = cinameFilms.size();
                Film2InfoBean info;
                for (int j = 0; j < length; j++) {
                    info = cinameFilms.get(j);
                    if (info != null && !StringUtil.isEmpty(info.getFilmId()) && info.getFilmId().equals(sheBean.getFilmId())) {
                        if (!filmIdMap.containsKey(info.getFilmId())) {
                            filmIdMap.put(info.getFilmId(), "0");
                            list.add(info);
                        }
                        break;
                    }
                }
            }
        }
        filmIdMap.clear();
        bean.setFilmList(list);
        return true;
    }

}
