/*
 * Carries a merchant's reply to a refund request: the target id, the merchant id and the reply
 * text. The same bean type is passed to both agreeRefundOrder and refuseRefundOrder, so it alone
 * does not say which of the two actions is meant.
 */
package com.brivadex.qm.business.model.entity;

/*
    id (string, optional),
    merchantId (string, optional),
    merchantReplyContent (string, optional),*/
public class OrderRefundDoSubBean {
    String id;
    String merchantId;
    String merchantReplyContent;
    /**
     * Not in the field list above; settable alongside the reply content.
     */
    String merchantReplyTitle;

    public void setId(String id) {
        this.id = id;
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

    public String getId() {
        return id;
    }
}
