/*
 * Holds a list of venue booking slots in the ResultBean response shape. Each slot keeps its price,
 * capacity and booking counts exactly as received. getStyle is the only derived value: it maps the
 * type code to a display label.
 */
package com.brivadex.qm.booking.bean;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.base.ResultBean;

import java.util.List;

public class SceneDetailSchduleBean extends ResultBean {
    List<SchduleBean> data;

    public List<SchduleBean> getData() {
        return data;
    }

    public class SchduleBean {
        /**
         * id:string 场馆班次id
         * merchantId:string 商家id
         * categoryId:string 商品id
         * type:string 类型  0:内场  1：外场
         * name:string 名称
         * price:double 价格
         * status:string 状态 0:正常   2：取消  3：过期 4：维护
         * startTime:string 门票有效开始时间
         * endTime:string 门票有效结束时间
         * minimum:int 所需最少人
         * scheduleNumber:int  班次数量
         * bookedNumber:int 已经预定数量
         * canBeReservedNumber:int 还能预定数量
         */


        String id;
        String merchantId;
        String categoryId;
        String type;
        String name;
        /**
         * The price is stored as a float, so fractional amounts are subject to float rounding.
         */
        float price;
        String status;
        String startTime;
        String endTime;
        int minimum;
        int scheduleNumber;
        int bookedNumber;
        /**
         * canBeReservedNumber is its own field. It is never computed from scheduleNumber and
         * bookedNumber, and no getter checks that the three agree.
         */
        int canBeReservedNumber;

        /**
         * The empty check runs before trim, which avoids a NullPointerException. Only a value that
         * equals "0" after trimming gives 内场. For example, " 0 " gives 内场, while null, "", "1" or
         * "2" give 外场.
         */
        public String getStyle(){
            if (StringUtil.isEmpty(type)||!"0".equals(type.trim()))
                return "外场";
            return "内场";
        }

        public String getId() {
            return id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public float getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getMinimum() {
            return minimum;
        }

        public int getScheduleNumber() {
            return scheduleNumber;
        }

        public int getBookedNumber() {
            return bookedNumber;
        }

        public int getCanBeReservedNumber() {
            return canBeReservedNumber;
        }

    }

}
