/*
 * ResultBean response wrapper that adds an ActivityInfoBean payload, returned by getData().
 */
package com.brivadex.qm.explore.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.ActivityInfoBean;

public class ActivityInfoStrBean extends ResultBean {
    ActivityInfoBean data;

    public ActivityInfoBean getData() {
        return data;
    }
}
