/*
 * Builds the request for the merchant order lists. A condition part and a page part are nested as
 * two static inner classes. It is passed to both loadOrderData and loadMoreOrderData. Only
 * condition has a getter, so page can be set but not read back through this class.
 */
package com.brivadex.qm.business.model.entity;

import java.util.List;

public class RequestOrderBean {
    /*
    condition 条件
    page 分页
    */
    ConditionBean condition;
    PageBean page;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public ConditionBean getCondition() {
        return condition;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Filter part of the request: merchant id, query date and query type, all plain strings with
     * setters only.
     */
    public static class ConditionBean {
        /*
        merchantId (string, optional): 商户ID,
        queryDate (string, optional) : 查询日期, 
        queryType (string, optional) : 查询类别
        */
        String merchantId;
        String queryDate;
        String queryType;

        public void setQueryType(String queryType) {
            this.queryType = queryType;
        }

        public void setQueryDate(String queryDate) {
            this.queryDate = queryDate;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }
    }

    /**
     * Paging part of the request: page number, page size and sort fields.
     */
    public static class PageBean {
        /*
        current (integer, optional): 当前页 ,
        size (integer, optional): 每页大小 ,
        orders (Array[string], optional): 排序字段 
        */
        int current;
        int size;
        List<String> orders;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setOrders(List<String> orders) {
            this.orders = orders;
        }
    }

}
