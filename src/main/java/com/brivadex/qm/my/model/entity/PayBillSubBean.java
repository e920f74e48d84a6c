/*
 * Builds a paged bill query filtered by a pay-time string. The static nested condition and page
 * beans are filled separately and attached through the setters. The page carries only a number and
 * a size, with no orders field.
 */
package com.brivadex.qm.my.model.entity;

public class PayBillSubBean {
    ConditionBean condition;
    PageBean page;

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public static class ConditionBean {
        String payTime;

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }
    public static class PageBean {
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
