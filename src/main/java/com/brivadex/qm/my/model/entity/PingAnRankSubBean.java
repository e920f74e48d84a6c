/*
 * Builds a paged ranking query. Its condition holds a type, a department id and a police type, and
 * its page holds a page number and a size. The static nested beans are attached through
 * setCondition and setPage. Any condition field left unset stays null.
 */
package com.brivadex.qm.my.model.entity;

public class PingAnRankSubBean {
    ConditionBean condition;
    PageBean page;

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public static class ConditionBean {
        String type;
        String deptId;
        String policeType;

        public void setType(String type) {
            this.type = type;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setPoliceType(String policeType) {
            this.policeType = policeType;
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
