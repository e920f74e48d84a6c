/*
 * Response wrapper whose data field carries the ActivityBean the server returned.
 */
package com.brivadex.qm.explore.bean;

import com.brivadex.qm.base.ResultBean;

public class CreateActivityResultBean extends ResultBean {
    ActivityBean data;

    public ActivityBean getData() {
        return data;
    }
}
