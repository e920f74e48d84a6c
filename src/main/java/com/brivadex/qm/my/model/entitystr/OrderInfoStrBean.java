/*
 * Reads a paged order answer: a ResultBean whose data holds one page of OrderInfoBean records plus
 * total, size, current and pages. Only getters exist, and getData returns the field as held, which
 * may be null.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.OrderInfoBean;

import java.util.List;

public class OrderInfoStrBean extends ResultBean {
    OrderDataInfoBean data;

    public OrderDataInfoBean getData() {
        return data;
    }

    public static class OrderDataInfoBean {
        List<OrderInfoBean> records;
        /**
         * The paging numbers are plain ints, so any that are never set read as 0.
         */
        int total;
        int size;
        int current;
        int pages;

        public List<OrderInfoBean> getRecords() {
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
