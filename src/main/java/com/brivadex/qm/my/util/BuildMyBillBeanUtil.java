/*
 * Builds the paged request for the user's bills: 25 per page, filtered by the given pay time
 * string.
 */
package com.brivadex.qm.my.util;

import com.brivadex.qm.my.model.entity.PayBillSubBean;

public class BuildMyBillBeanUtil {

    /**
     * 构建 获取 MyBill参数bean
     */
    public static PayBillSubBean buildMyBillBean(int current, String billTime) {
        PayBillSubBean payBillSubBean = new PayBillSubBean();
        PayBillSubBean.PageBean pageBean = new PayBillSubBean.PageBean();
            pageBean.setCurrent(current);
            pageBean.setSize(25);
        PayBillSubBean.ConditionBean conditionBean = new PayBillSubBean.ConditionBean();
            conditionBean.setPayTime(billTime);
            payBillSubBean.setPage(pageBean);
            payBillSubBean.setCondition(conditionBean);
        return payBillSubBean;
    }
}
