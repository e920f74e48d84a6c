/*
 * Wraps a ResultBean response carrying the DyCommentInfoBean of a comment that was added.
 */
package com.brivadex.qm.my.model.entitystr;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.my.bean.DyCommentInfoBean;

public class DyCommentAddResultStrBean extends ResultBean {
    DyCommentInfoBean data;

    public DyCommentInfoBean getData() {
        return data;
    }
}
