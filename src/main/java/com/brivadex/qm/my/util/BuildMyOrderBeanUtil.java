/*
 * Builds a paged order query with 25 entries per page. It attaches a query-type condition only
 * when a type is given.
 */
package com.brivadex.qm.my.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.my.model.entity.PageConditionBean;

public class BuildMyOrderBeanUtil {

    /**
     * pageCondition
     *   @param type 查询类型，为空时不设置查询条件
     */
    public static PageConditionBean getPageCondition(int current, String type) {

        PageConditionBean pageConditionBean = new PageConditionBean();
            PageConditionBean.PageBean pageBean = new PageConditionBean.PageBean();
                pageBean.setCurrent(current);
                pageBean.setSize(25);
            pageConditionBean.setPage(pageBean);
        // When type is empty according to StringUtil.isEmpty, the bean carries only the page. For
        // example, getPageCondition(2, "") asks for page 2 with no condition.
        if(!StringUtil.isEmpty(type)){
            PageConditionBean.ConditionBean conditionBean = new PageConditionBean.ConditionBean();
                conditionBean.setQueryType(type);
            pageConditionBean.setCondition(conditionBean);
        }
        return pageConditionBean;
    }
}
