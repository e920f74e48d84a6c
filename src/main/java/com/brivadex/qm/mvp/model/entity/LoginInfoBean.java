/*
 * Response envelope that adds a UserTokenBean payload, called data, to the ResultBean fields.
 */
package com.brivadex.qm.mvp.model.entity;

import com.brivadex.qm.base.ResultBean;

public class LoginInfoBean extends ResultBean {
   UserTokenBean data;

    public UserTokenBean getData() {
        return data;
    }

    public void setData(UserTokenBean data) {
        this.data = data;
    }
}
