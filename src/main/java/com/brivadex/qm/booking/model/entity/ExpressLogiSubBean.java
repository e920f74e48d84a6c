package com.brivadex.qm.booking.model.entity;


/**
 * Request body of a logistics query: express company, waybill number and the recipient's phone.
 */
public class ExpressLogiSubBean {
    String expressCompanyName;
    String expressNo;
    String recipientPhone;

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }
}
