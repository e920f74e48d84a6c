/*
 * Holds one paged result of reading-history records on top of the ResultBean fields. Callers go
 * through getData() to the nested HistoryData for the records and page counters. The class has
 * only getters and setters.
 */
package com.brivadex.qm.pingan.bean;

import com.brivadex.qm.base.ResultBean;

import java.util.List;

/**
 * Response wrapper: one page of HistoryBean in data.
 */
public class HistoryStrBean extends ResultBean {

    /**
     * Stays null until set, so check it before reading records.
     */
    private HistoryData data;

    public HistoryData getData() {
        return data;
    }

    public void setData(HistoryData data) {
        this.data = data;
    }

    /**
     * Same page shape as the article and video results: records stays null if never set, and the
     * four int counters default to 0.
     */
    public static class HistoryData {
        private List<HistoryBean> records;
        private int total;
        private int size;
        private int current;
        private int pages;

        public List<HistoryBean> getRecords() {
            return records;
        }

        public void setRecords(List<HistoryBean> records) {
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
