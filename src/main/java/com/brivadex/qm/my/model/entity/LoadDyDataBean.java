/*
 * Request built in two parts: a ConditionDyBean of four id and type strings and a PageDyBean of
 * current and size ints, attached through setCondition and setPage. The nested classes implement
 * Serializable too, since Java serialization of the outer bean needs every non-transient field
 * type to be serializable.
 */
package com.brivadex.qm.my.model.entity;

import java.io.Serializable;

/**
 * Request body for the moments lists: a page and a condition (whose moments, seen by whom).
 */
public class LoadDyDataBean implements Serializable {
    ConditionDyBean condition;
    /**
     * Null until setPage is called; nothing here supplies a default page.
     */
    PageDyBean page;

    public ConditionDyBean getCondition() {
        return condition;
    }

    public void setCondition(ConditionDyBean condition) {
        this.condition = condition;
    }

    public PageDyBean getPage() {
        return page;
    }

    public void setPage(PageDyBean page) {
        this.page = page;
    }

    /**
     * All four fields are optional strings left null unless set, and nothing checks which
     * combination is filled.
     */
    public static class ConditionDyBean implements Serializable {
        String currentUserId;
        String userId;
        String merchantId;
        String userType;

        public String getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

    public static class PageDyBean implements Serializable {
        /**
         * Both default to 0 and accept any int, negatives included; no check ties size to a range.
         */
        int current;
        int size;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
