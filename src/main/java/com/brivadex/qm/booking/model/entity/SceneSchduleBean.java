/*
 * Request bodies for scene schedule queries. The outer class, filled by RequestSceneSchedueModel,
 * asks by day. The nested SceneSchduleDetailBean, filled by RequestSceneDetailModel, asks by
 * queryDate. Both models put the scene id into categoryId.
 */
package com.brivadex.qm.booking.model.entity;

/**
 * loadscenceSchduleMerchant
 * <p>
 * <p>
 * 根据排期请求获得场景列表
 */

public class SceneSchduleBean {

    /**
     * merchantId : 1
     * categoryId : 1
     * day : ss
     */

    String merchantId;
    String categoryId;
    String day;

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Has the same merchant and category fields as the outer class, but queryDate in place of day.
     */
    public static class SceneSchduleDetailBean {

        /**
         * merchantId : 1
         * categoryId : 1
         * queryDate : 1
         */

        String merchantId;
        String categoryId;
        String queryDate;

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setQueryDate(String queryDate) {
            this.queryDate = queryDate;
        }
    }
}
