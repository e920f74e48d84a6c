/*
 * ResultBean response wrapper that adds an ActivityBean payload, returned by getData().
 */
package com.brivadex.qm.explore.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.explore.bean.ActivityBean;

public class ActivityDetailStrBean extends ResultBean {
    ActivityBean data;

    public ActivityBean getData() {
        return data;
    }
}
