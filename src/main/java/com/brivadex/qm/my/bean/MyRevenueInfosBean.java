/*
 * Plain page holder, not a ResultBean subclass: a list of MyRevenueDetailBean records plus total,
 * size, current and pages, readable only through getters.
 */
package com.brivadex.qm.my.bean;

import java.util.List;

public class MyRevenueInfosBean {
    List<MyRevenueDetailBean> records;
    int total;
    int size;
    int current;
    int pages;

    public List<MyRevenueDetailBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }
}
