/*
 * Read-only response holder extending ResultBean whose data field wraps a page of MyActivityBean
 * records with total, size, current and pages counters.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.base.ResultBean;

import java.util.List;

public class MyActivityInfoStrBean extends ResultBean {
    MyActivityInfoBean data;

    public MyActivityInfoBean getData() {
        return data;
    }

    public static class MyActivityInfoBean {
        List<MyActivityBean> records;
        int total;
        int size;
        int current;
        /**
         * The counters are independent ints defaulting to 0; nothing here checks them against each
         * other or against records.size().
         */
        int pages;

        public List<MyActivityBean> getRecords() {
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
}
