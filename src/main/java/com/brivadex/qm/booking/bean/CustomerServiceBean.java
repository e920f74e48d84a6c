/*
 * Carries a customer-service entry's name and id.
 */
package com.brivadex.qm.booking.bean;

public class CustomerServiceBean {
    String smName;
    String smId;

    public String getSmName() {
        return smName;
    }

    public String getSmId() {
        return smId;
    }
}
