/*
 * Wraps a ResultBean response carrying one GetCashInBankBean. getData returns null while data is
 * unset.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.GetCashInBankBean;

public class GetCashInBankStrBean extends ResultBean {
    GetCashInBankBean data;

    public GetCashInBankBean getData() {
        return data;
    }
}
