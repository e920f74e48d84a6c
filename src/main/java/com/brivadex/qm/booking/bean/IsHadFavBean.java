/*
 * Carries a boolean result in the ResultBean response shape. data is false until it is set.
 */
package com.brivadex.qm.booking.bean;

import com.brivadex.qm.base.ResultBean;

public class IsHadFavBean extends ResultBean {

    boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
