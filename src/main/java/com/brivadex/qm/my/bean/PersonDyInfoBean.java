/*
 * Page holder for DyInfoBean records from the explore package, with total, size, current and pages
 * as ints that default to 0.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.explore.bean.DyInfoBean;

import java.util.List;

public class PersonDyInfoBean {
    List<DyInfoBean> records;
    int total;
    int size;
    int current;
    int pages;

    public List<DyInfoBean> getRecords() {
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
