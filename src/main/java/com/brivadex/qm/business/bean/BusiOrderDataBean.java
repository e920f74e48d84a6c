/*
 * Paging reply for merchant orders: the total order count, the number of pages and this page's
 * records, read through the three getters.
 */
package com.brivadex.qm.business.bean;

import java.util.List;

/**
 * One page of merchant orders.
 */
public class BusiOrderDataBean {
    int total;
    int size;
    int current;
    int pages;
    List<BusiOrderInfoBean> records;

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public List<BusiOrderInfoBean> getRecords() {
        return records;
    }
}
