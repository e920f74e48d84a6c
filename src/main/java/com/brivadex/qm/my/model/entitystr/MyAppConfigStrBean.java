/*
 * Wraps a ResultBean response carrying one MyAppConfigBean. getData returns the field as stored.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.mvp.bean.MyAppConfigBean;

public class MyAppConfigStrBean extends ResultBean {
    MyAppConfigBean data;

    public MyAppConfigBean getData() {
        return data;
    }
}
