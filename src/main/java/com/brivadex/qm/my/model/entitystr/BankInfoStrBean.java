/*
 * Wraps a ResultBean response whose data is a list of BankInfoBean. getData returns null while the
 * field is unset.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.BankInfoBean;

import java.util.List;

public class BankInfoStrBean extends ResultBean {
    List<BankInfoBean> data;

    public List<BankInfoBean> getData() {
        return data;
    }
}
