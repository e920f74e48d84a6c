/*
 * Prepares a show's seat map by ordering the seat price areas by price and labelling them,
 * grouping the seats into rows, linking each seat to its price area, and then dropping areas that
 * no seat belongs to. buildSeatListInfo changes the schedule bean passed in: the seats of every
 * row are matched to its areas first, which marks the matched areas, and only after all rows are
 * done are the unmarked areas removed. buildSeatAreaSort works on its own and also reorders the
 * schedule's area list in place.
 */
package com.brivadex.qm.cinema2.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean;
import com.brivadex.qm.cinema2.bean.MySeats2ListInfoBean;
import com.brivadex.qm.cinema2.bean.Seat2Bean;
import com.brivadex.qm.cinema2.bean.Seat2InfoBean;
import com.brivadex.qm.cinema2.bean.SeatAreaBean;
import com.brivadex.qm.util.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class Seat2Util {

    /**
     * 按区域的价格降序排序，并依次为区域设置相应的区域类型
     */
    public static void buildSeatAreaSort(Film2ScheInfoBean sheBean, String[] areaType) {
        if (sheBean == null || sheBean.getSeatAreas() == null) {
            return;
        }
        List<SeatAreaBean> list = sheBean.getSeatAreas();
        int size = list == null ? 0 : list.size();
        SeatAreaBean bean1, bean2;
        // Bubble sort in descending settle price: a pair is swapped when the later price is
        // higher, and pairs with a null entry stay in place. A whole pass is skipped when the
        // entry at index i is null at that moment.
        for (int i = 0; i < size - 1; i++) {
            bean1 = list.get(i);
            if (bean1 != null) {
                Logs.e("======排序前的价格======="+bean1.getSettlePrice()+"  区域："+bean1.getArea());
                for (int j = 0; j < size - i -1; j++) {
                    bean1 = list.get(j);
                    bean2 = list.get(j+1);
                    if (bean2 != null && bean1 != null && bean2.getSettlePrice()>bean1.getSettlePrice()){
                        list.remove(j);
                        list.add(j + 1, bean1);
                    }
                }
            }
        }
        // Labels follow rank after sorting. Example: prices 30, 50, 40 become 50, 40, 30; with
        // labels {A, B}, the 50 area gets A, the 40 area gets B, and the 30 area keeps its old
        // label.
        if (areaType != null && areaType.length>0){
            //为价格匹配相应的区域和类型名称
            for (int i = 0; i < size; i++) {
                bean1 = list.get(i);
                if (bean1 != null){
                    if (areaType.length > i){
                        bean1.setAreaType(areaType[i]);
                    }
                    Logs.i("======排序后的价格======="+bean1.getSettlePrice()+"  区域："+bean1.getArea()+"  区域代号："+bean1.getAreaType());
                }
            }
        }
    }


    public static MySeats2ListInfoBean buildSeatListInfo(Film2ScheInfoBean sheBean, Seat2InfoBean seatInfo) {
        if (seatInfo == null || seatInfo.getSeatData() == null) {
            return null;
        }
        MySeats2ListInfoBean bean = new MySeats2ListInfoBean();
        ArrayList<List<Seat2Bean>> seatList = new ArrayList<>();             //用于承装座位信息
        List<Seat2Bean> mySeatList;
        HashMap<Integer, List<Seat2Bean>> myMap = new HashMap<>();
        Seat2Bean seatBean;
        int rowNo;
        List<Seat2Bean> rowList = seatInfo.getSeatData().getSeats();
        int size = rowList == null ? 0 : rowList.size();
        int minRow = 100;
        int minCol = 100;
        for (int i = 0; i < size; i++) {
            seatBean = rowList.get(i);
            if (seatBean != null) {

                //转化座位状态
                seatBean.setStatus();

                rowNo = seatBean.getRowNo();
                // A following lovers' seat becomes this seat's right half and is skipped by the
                // loop; the minimums start at 100 and stay there for an empty seat list.
                if (seatBean.isLoversSeat()) {//当前座位位情侣座
                    int m = i + 1;
                    if (m < size) {
                        Seat2Bean bean2 = rowList.get(m);//获取下一张座位
                        if (bean2 != null && bean2.isLoversSeat()) {//要求两个座位信息才构成情侣座
                            seatBean.setQlRSeatBean(bean2);
                            i = m;//跳过已作为情侣座右座的座位
                        } else {
                            i = m - 1;
                        }
                    }
                }
                if (seatBean.getRowNo() <= minRow) {//获取最小的行号
                    minRow = seatBean.getRowNo();
                }
                if (minCol > seatBean.getColumnNo()) {//获取最小的列
                    minCol = seatBean.getColumnNo();
                }
                if (myMap.containsKey(rowNo)) {
                    myMap.get(rowNo).add(seatBean);
                } else {
                    mySeatList = new ArrayList<>();
                    mySeatList.add(seatBean);
                    myMap.put(rowNo, mySeatList);
                }
            }
        }
        //遍历map集合
        Set set = myMap.keySet();
        for (Object s : set) {
            mySeatList = myMap.get(s);
            //为当前行的座位设置相应的区域信息
            rebuildInSeatAreaInfo(sheBean, mySeatList);
            seatList.add(mySeatList);
        }
        bean.setMinCol(minCol);
        bean.setMinRow(minRow);
        bean.setSeatList(seatList);
        //从放映计划信息中移除不存在所对应的座位信息的区域价格信息
        removeNoExistenceArea(sheBean);
        return bean;
    }

    //从放映计划信息中移除不存在所对应的座位信息的区域价格信息
    private static void removeNoExistenceArea(Film2ScheInfoBean bean) {
        if (bean == null || bean.getSeatAreas() == null) {
            return;
        }
        List<SeatAreaBean> list = bean.getSeatAreas();
        int size = list == null ? 0 : list.size();
        SeatAreaBean areaBean;
        for (int i = 0; i < size; i++) {
            areaBean = list.get(i);
            // Areas without an area name are never removed.
            if (areaBean != null && !StringUtil.isEmpty(areaBean.getArea())){
                if (!areaBean.getExistenceCorrespondingSeat()){
                    // Stepping i back and refreshing size makes the next pass check the element
                    // that shifted into the removed slot.
                    list.remove(i);
                    i--;
                    size = list.size();
                }
            }
        }
    }

    private static void rebuildInSeatAreaInfo(Film2ScheInfoBean bean, List<Seat2Bean> mySeatList) {
        if (bean == null || bean.getSeatAreas() == null || mySeatList == null || mySeatList.isEmpty()) {
            return;
        }
        List<SeatAreaBean> list = bean.getSeatAreas();
        if (list != null) {
            for (SeatAreaBean areaBean : list) {        //遍历区域信息
                if (areaBean != null && !StringUtil.isEmpty(areaBean.getArea())) {
                    for (Seat2Bean seat2Bean : mySeatList) {
                        if (seat2Bean == null) {
                            continue;
                        }
                        if (areaBean.getArea().equals(seat2Bean.getArea())) {
                            // Only a match on the main seat marks the area as having seats; a
                            // right half that matches on its own gets its area set but sets no
                            // flag.
                            seat2Bean.setSeatAreas(areaBean);
                            areaBean.setExistenceCorrespondingSeat(true);
                        }
                        if (seat2Bean.getQlRSeatBean() != null && areaBean.getArea().equals(seat2Bean.getQlRSeatBean().getArea())) {
                            seat2Bean.getQlRSeatBean().setSeatAreas(areaBean);
                        }
                    }
                }
            }
        }
    }

}
