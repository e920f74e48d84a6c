/*
 * Wraps a ResultBean whose data payload is one plain string.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.base.ResultBean;

public class SignContractBean extends ResultBean {
    String data;

    public String getData() {
        return data;
    }
}
