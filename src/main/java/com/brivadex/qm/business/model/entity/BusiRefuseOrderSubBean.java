/*
 * Carries a merchant's refusal of an order: the parent order id plus the merchant's id and reply
 * title and content. It is passed to refuseReceiverOrder in the order presenters. Only
 * parentOrderId has a getter, so the other three fields can be set but not read back through this
 * class.
 */
package com.brivadex.qm.business.model.entity;

/**
 * 商家拒收订单
 */
public class BusiRefuseOrderSubBean {
    String parentOrderId;
    String merchantReplyTitle;
    String merchantReplyContent;
    String merchantId;

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public String getParentOrderId()
    {
        return parentOrderId;
    }
    public void setMerchantReplyTitle(String merchantReplyTitle) {
        this.merchantReplyTitle = merchantReplyTitle;
    }


    public void setMerchantReplyContent(String merchantReplyContent) {
        this.merchantReplyContent = merchantReplyContent;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }



}
