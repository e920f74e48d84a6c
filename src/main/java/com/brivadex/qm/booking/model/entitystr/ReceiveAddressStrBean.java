/*
 * Result wrapper whose payload is a list of ReceiveAddressBean; getData returns null rather than
 * an empty list when unset.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;

import java.util.List;

public class ReceiveAddressStrBean extends ResultBean {

    public List<ReceiveAddressBean> getData() {
        return data;
    }

    List<ReceiveAddressBean> data;

}
