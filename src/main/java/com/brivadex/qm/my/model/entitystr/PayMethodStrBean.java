/*
 * Wraps a ResultBean response whose data is a list of PayMethodBean. getData returns null while
 * data is unset.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.PayMethodBean;

import java.util.List;

public class PayMethodStrBean extends ResultBean {
   List<PayMethodBean> data;

    public List<PayMethodBean> getData() {
        return data;
    }
}
