/*
 * Read-only response holder: it extends ResultBean with a data object that carries one page of
 * DyCommentInfoBean records and four int counters, all package-private and without setters.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.base.ResultBean;

import java.util.List;

public class DyCommentInfoStrBean extends ResultBean {
    /**
     * Null until the enclosing object is populated from outside, for example by reflective
     * deserialization.
     */
    DyCommentBean data;

    public DyCommentBean getData() {
        return data;
    }

    public static class DyCommentBean {
        List<DyCommentInfoBean> records;
        int total;
        int size;
        int current;
        int pages;

        public List<DyCommentInfoBean> getRecords() {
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
