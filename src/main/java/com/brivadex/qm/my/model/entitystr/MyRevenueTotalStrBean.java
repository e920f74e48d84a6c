/*
 * Response wrapper that adds a MyRevenueTotalBean data payload to the shared ResultBean status
 * fields.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.MyRevenueTotalBean;

public class MyRevenueTotalStrBean extends ResultBean {

    MyRevenueTotalBean data;

    public MyRevenueTotalBean getData() {
        return data;
    }
}
