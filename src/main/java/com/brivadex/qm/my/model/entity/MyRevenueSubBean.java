/*
 * Request body for the revenue detail query. It nests a status condition and a page position, each
 * filled through setters.
 */
package com.brivadex.qm.my.model.entity;

public class MyRevenueSubBean {

    ConditionBean condition;
    PageBean page;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class ConditionBean {

        String status;

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public static class PageBean {

        /**
         * current and size stay 0 unless set, and they are sent as-is.
         */
        int current;
        int size;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
