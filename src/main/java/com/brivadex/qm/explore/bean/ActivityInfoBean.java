/*
 * Carries one server page of activity records with its paging counters; comparing getCurrent with
 * getPages tells a caller whether another page remains.
 */
package com.brivadex.qm.explore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of activities.
 */
public class ActivityInfoBean implements Serializable {
    int total;
    int size;
    int current;
    int pages;
    List<ActivityBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<ActivityBean> getRecords() {
        return records;
    }
}
