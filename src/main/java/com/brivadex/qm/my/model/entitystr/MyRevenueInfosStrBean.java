/*
 * Response wrapper that adds a MyRevenueInfosBean data payload to the shared ResultBean status
 * fields.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.MyRevenueInfosBean;

public class MyRevenueInfosStrBean extends ResultBean {

    MyRevenueInfosBean data;

    public MyRevenueInfosBean getData() {
        return data;
    }
}
