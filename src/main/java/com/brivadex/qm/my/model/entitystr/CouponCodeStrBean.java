/*
 * Wraps a ResultBean response whose data is a list of CouponCodeBean. getData returns the field as
 * stored.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.CouponCodeBean;

import java.util.List;

public class CouponCodeStrBean extends ResultBean {
    List<CouponCodeBean> data;

    public List<CouponCodeBean> getData() {
        return data;
    }
}
