/*
 * Holds one paged result of articles on top of whatever ResultBean contributes. The page sits in
 * the nested ArticleData, so a caller reads getData() first and then its records and counters. The
 * class has only fields with getters and setters and no logic.
 */
package com.brivadex.qm.pingan.bean;

import com.brivadex.qm.base.ResultBean;

import java.util.List;

/**
 * Response wrapper: one page of ArticleBean in data.
 */
public class ArticleStrBean extends ResultBean {

    /**
     * Null until set, so check it before reaching into records or the counters.
     */
    private ArticleData data;

    public ArticleData getData() {
        return data;
    }

    public void setData(ArticleData data) {
        this.data = data;
    }

    /**
     * Page metadata beside the records. The four counters are ints and read 0 when never set,
     * while records stays null rather than becoming an empty list.
     */
    public static class ArticleData {
        private List<ArticleBean> records;
        private int total;
        private int size;
        private int current;
        private int pages;

        public List<ArticleBean> getRecords() {
            return records;
        }

        public void setRecords(List<ArticleBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }
    }
}
