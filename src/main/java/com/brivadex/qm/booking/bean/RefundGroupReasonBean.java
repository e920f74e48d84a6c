package com.brivadex.qm.booking.bean;

import java.io.Serializable;

/**
 * One choosable line on the group-buy refund screen (a reason or a coupon with its amount); checked is client state.
 */
public class RefundGroupReasonBean implements Serializable {
    String id;
    String title;
    double payAmount;
    boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
