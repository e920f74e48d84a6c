/*
 * Result wrapper whose payload is a list of PopupInfoBean; getData returns null rather than an
 * empty list when unset.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.PopupInfoBean;

import java.util.List;

public class PopupInfoStrBean extends ResultBean {

    public List<PopupInfoBean> getData() {
        return data;
    }

    List<PopupInfoBean> data;

}
