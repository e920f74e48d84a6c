/*
 * Result wrapper exposing a UserPayInfoBean payload through getData, which returns null while the
 * field is unset.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.UserPayInfoBean;

public class UserPayInfoStrBean extends ResultBean {

    public UserPayInfoBean getData() {
        return data;
    }

    UserPayInfoBean data;

}
