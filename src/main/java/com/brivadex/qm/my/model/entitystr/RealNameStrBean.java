/*
 * Carries a user id, a name and an identity number with plain accessors. Unlike the other
 * entitystr beans shown, it does not extend ResultBean.
 */
package com.brivadex.qm.my.model.entitystr;

public class RealNameStrBean {
    String userId;
    String name;
    String identityNo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }
}
