/*
 * Builds the paged request for loading the comments of one dynamic, tagged with the current user's
 * id from DemoCache.
 */
package com.brivadex.qm.my.util;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.my.model.entity.DyCommentSubBean;

public class BuildCommentUtil {

    /**
     *  构建 获取 评论 数据
     */
    public static DyCommentSubBean buildGetCommentData(int current, String dynamicId) {

        DyCommentSubBean commentSubBean = new DyCommentSubBean();
        DyCommentSubBean.ComPageBean pageBean = new DyCommentSubBean.ComPageBean();
                // The caller supplies the page number as is; each page holds 25 comments.
                pageBean.setCurrent(current);
                pageBean.setSize(25);

        DyCommentSubBean.ComConditionBean comConditionBean = new DyCommentSubBean.ComConditionBean();
                comConditionBean.setDynamicId(dynamicId);
                comConditionBean.setCurrentUserId(DemoCache.getUserId());
        commentSubBean.setCondition(comConditionBean);
        commentSubBean.setPage(pageBean);
        return commentSubBean;
    }

}
