/*
 * Builds a paged query from a query-type condition and a page holding a number and a size. The two
 * static nested beans are filled separately and attached with setCondition and setPage.
 */
package com.brivadex.qm.my.model.entity;

import java.util.List;

public class PageConditionBean {
    ConditionBean condition;
    PageBean page;

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public static class ConditionBean{
        String queryType;

        public void setQueryType(String queryType) {
            this.queryType = queryType;
        }
    }

    public static class PageBean{
        int current;
        int size;
        /**
         * orders has no setter here, so it stays null unless it is assigned directly.
         */
        List<String> orders;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
