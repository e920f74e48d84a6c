/*
 * Result wrapper whose getData returns the list of AppPageConfigBean items that come with the
 * ResultBean fields.
 */
package com.brivadex.qm.booking.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.AppPageConfigBean;

import java.util.List;

public class AppPageConfigStrBean extends ResultBean{

    List<AppPageConfigBean> data;

    public List<AppPageConfigBean> getData() {
        return data;
    }
}
