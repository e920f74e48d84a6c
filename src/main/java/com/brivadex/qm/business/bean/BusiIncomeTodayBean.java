/*
 * Holds a result whose data carries a merchant's order count and revenue for today; the nested
 * type exposes both only through getters.
 */
package com.brivadex.qm.business.bean;

import com.brivadex.qm.base.ResultBean;

/***
 * 商家首页今日收入
 */
public class BusiIncomeTodayBean extends ResultBean {

    BusiIncomeBean data;

    public BusiIncomeBean getData() {
        return data;
    }

    public static class BusiIncomeBean {
        int totalOrderNumber;//总订单数量

        double totalRevenue;//总收入

        public double getTotalRevenue() {
            return totalRevenue;
        }

        public int getTotalOrderNumber() {
            return totalOrderNumber;
        }
    }
}
