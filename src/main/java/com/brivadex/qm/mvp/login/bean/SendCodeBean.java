package com.brivadex.qm.mvp.login.bean;

import com.brivadex.qm.base.ResultBean;

/**
 * Answer of admin/login/sendtextcode: data is the id of the code sent, handed back when the code is
 * checked.
 */
public class SendCodeBean extends ResultBean {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
