/*
 * Response wrapper for a page of posts. data holds the DyInfoBean records together with the
 * counters total, size, current and pages and two boolean flags, all returned as read.
 */
package com.brivadex.qm.explore.bean;

import com.brivadex.qm.base.ResultBean;

import java.util.List;

public class DyInfoStrBean extends ResultBean {
    DyInfoDataBean data;

    public DyInfoDataBean getData() {
        return data;
    }

    /**
     * Has getters only and no setters, so its values stay as they were read.
     */
    public static class DyInfoDataBean {
        List<DyInfoBean> records;
        int total;
        int size;
        int current;
        boolean bitCount;
        boolean searchCount;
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

        public boolean isBitCount() {
            return bitCount;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getPages() {
            return pages;
        }
    }
}
