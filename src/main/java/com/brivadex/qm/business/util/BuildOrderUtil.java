/*
 * Builds request objects for merchant order calls: a paged order query whose filter condition is
 * created only when some filter is given, and a reply object for refusing or accepting an order.
 */
package com.brivadex.qm.business.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.business.model.entity.BusiRefuseOrderSubBean;
import com.brivadex.qm.business.model.entity.RequestOrderBean;

public class BuildOrderUtil {


    public static RequestOrderBean buildOrderBean(int current, String queryType,String queryDate,String merchantId) {
        RequestOrderBean requestOrderBean = new RequestOrderBean();
        RequestOrderBean.PageBean page = new RequestOrderBean.PageBean();
        // Pages are fixed at 25 rows; current is passed through unchanged, so the caller decides
        // where page numbering starts.
        page.setSize(25);
        page.setCurrent(current);
        requestOrderBean.setPage(page);

        // With every filter empty the condition is never set, so the request carries only the
        // page.
        if (!StringUtil.isEmpty(queryType)) {
            RequestOrderBean.ConditionBean conditionBean = new RequestOrderBean.ConditionBean();
            conditionBean.setQueryType(queryType);
            requestOrderBean.setCondition(conditionBean);
        }

        if (!StringUtil.isEmpty(queryDate)) {
            // Reuses the condition made for an earlier filter, if any, so all given filters end up
            // on one shared ConditionBean; e.g. queryType and merchantId both set give one
            // condition holding both.
            RequestOrderBean.ConditionBean conditionBean = requestOrderBean.getCondition() != null
                    ? requestOrderBean.getCondition() : new RequestOrderBean.ConditionBean();
            conditionBean.setQueryDate(queryDate);
            requestOrderBean.setCondition(conditionBean);
        }

        if (!StringUtil.isEmpty(merchantId)) {
            RequestOrderBean.ConditionBean conditionBean = null;
            if (requestOrderBean.getCondition() != null) {
               conditionBean = requestOrderBean.getCondition();
            } else {
                conditionBean = new RequestOrderBean.ConditionBean();
            }
            conditionBean.setMerchantId(merchantId);
            requestOrderBean.setCondition(conditionBean);
        }
        return requestOrderBean;
    }

    /**
     * 构建商家拒绝或接收订单对象
     * @param type 商家id
     */
    public static BusiRefuseOrderSubBean buildRefuseReceiOrderBean(String orderId, String title,
                                                                   String amount, String type) {
        BusiRefuseOrderSubBean orderSubBean = new BusiRefuseOrderSubBean();
        orderSubBean.setParentOrderId(orderId);
        // The type argument fills the merchant id and amount fills the reply content, while title
        // becomes the reply title.
        orderSubBean.setMerchantId(type);
        orderSubBean.setMerchantReplyTitle(title);
        orderSubBean.setMerchantReplyContent(amount);
        return orderSubBean;
    }
}
