/*
 * Wraps a ResultBean response carrying one UserInfoBean as its data payload.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.UserInfoBean;

public class UserInfoStrBean extends ResultBean {
    UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }
}
