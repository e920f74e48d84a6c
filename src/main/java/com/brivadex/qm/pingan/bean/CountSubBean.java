/*
 * Response envelope that adds a CountBean payload under data to the fields inherited from
 * ResultBean.
 */
package com.brivadex.qm.pingan.bean;

import com.brivadex.qm.base.ResultBean;

public class CountSubBean extends ResultBean {

    CountBean data;

    public CountBean getData() {
        return data;
    }

    public void setData(CountBean data) {
        this.data = data;
    }
}
