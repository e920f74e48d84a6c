/*
 * Groups a flat seat list into per-row lists for building a seat grid, pairs consecutive lovers'
 * seats into one entry, and records the smallest row and column numbers. Rows are keyed by graph
 * row in a HashMap, so the returned row lists follow that map's iteration order rather than row
 * number.
 */
package com.brivadex.qm.cinema.util;

import com.brivadex.qm.cinema.bean.MySeatsListInfoBean;
import com.brivadex.qm.cinema.bean.SeatBean;
import com.brivadex.qm.cinema.bean.SeatInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SeatUtil {

    /**将座位信息组装成方便生成座位列表的对象
     */
    public static MySeatsListInfoBean buildSeatListInfo(SeatInfoBean seatInfo) {
        if (seatInfo == null){
            return null;
        }
        MySeatsListInfoBean bean = new MySeatsListInfoBean();
        ArrayList<List<SeatBean>> seatList = new ArrayList<>();//用于承装座位信息
        List<SeatBean> mySeatList;
        HashMap<Integer, List<SeatBean>> myMap = new HashMap<>();
        SeatBean seatBean ;
        int graphRow ;
        List<SeatBean> rowList = seatInfo.getSeats();
        int size = rowList == null ? 0 : rowList.size();
        // Both minimums start at 100, so they never exceed 100 and stay at 100 when no seats are
        // given; row and column numbers above 100 never lower them.
        int minRow = 100;
        int minCol = 100;
        for (int i = 0; i < size; i++) {
            seatBean = rowList.get(i);
            if (seatBean != null){
                graphRow = seatBean.getGraphRow();
                // A lovers' seat takes the next entry as its right half only when that entry is
                // also a lovers' seat, and the index then skips it, so the right half never gets
                // its own row entry. Example: if entries 4 and 5 are both lovers' seats, entry 4
                // holds entry 5 and the loop resumes at 6.
                if (seatBean.isLoversSeat()){//当前座位位情侣座
                    int m = i + 1;
                    if (m < size){
                        SeatBean bean2 = rowList.get(m);//获取下一张座位
                        if (bean2 != null && bean2.isLoversSeat()){//要求两个座位信息才构成情侣座
                            seatBean.setQlRSeatBean(bean2);
                            i = m;//跳过已作为情侣座右座的座位
                        }else {
                            i = m -1;
                        }
                    }
                }
                if (seatBean.getGraphRow() <= minRow) {//获取最小的行号
                    minRow = seatBean.getGraphRow();
                }
                if(minCol>seatBean.getGraphCol()){//获取最小的列
                    minCol = seatBean.getGraphCol();
                }
                if (myMap.containsKey(graphRow)) {
                    myMap.get(graphRow).add(seatBean);
                } else {
                    mySeatList = new ArrayList();
                    mySeatList.add(seatBean);
                    myMap.put(graphRow, mySeatList);
                }
            }
        }
        //遍历map集合
        Set set=myMap.keySet();
        for (Object s:set){
            seatList.add(myMap.get(s));
        }
        bean.setMinCol(minCol);
        bean.setMinRow(minRow);
        bean.setSeatList(seatList);
        return bean;
    }


}
