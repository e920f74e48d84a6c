/*
 * Builds a paged query for the comments on a dynamic. A condition names the dynamic and the
 * current user, and a page gives the page number, size and orders. Both nested beans are static,
 * so they are created on their own and then attached with setCondition and setPage.
 */
package com.brivadex.qm.my.model.entity;

import java.util.List;

public class DyCommentSubBean {
    ComConditionBean condition;
    ComPageBean page;

    public void setPage(ComPageBean page) {
        this.page = page;
    }

    public void setCondition(ComConditionBean condition) {
        this.condition = condition;
    }

    public static  class ComConditionBean {
        String dynamicId;
        String currentUserId;

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
        }
    }
    public static class ComPageBean {
        int current;
        int size;
        /**
         * This is a raw List, so the ordering entries may be of any element type.
         */
        List orders;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setOrders(List orders) {
            this.orders = orders;
        }
    }
}
