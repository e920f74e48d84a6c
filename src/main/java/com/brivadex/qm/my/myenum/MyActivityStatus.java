/*
 * Holds string codes for an activity's status, its fee, its validity and its payment state. The
 * groups reuse the same digits. For example, "0" stands for SIGN_UP, Activity_Need_Money,
 * effective_yes and Had_Pay_Money alike, so a code only has meaning next to its field.
 */
package com.brivadex.qm.my.myenum;

/**
 * 标记我的活动的状态值
 */
public interface MyActivityStatus {
    //未支付（报名成）
    String SIGN_UP = "0";
    //已报名待开始
    String WAIT_ACTIVITY_START = "1";
    //超时未支付失效
    String PAYMENT_TIMEOUT = "2";
    //申请取消报名
    String APPLY_CANCEL = "3";
    //同意取消报名待退款
    String WAIT_REFUND = "4";
    //取消报名并退款完成
    String REFUND_COMPLETE = "5";
    //活动进行中
    String ACTIVITY_PROGRESS = "6";
    //活动结束待评价
    String ACTIVITY_END = "7";
    //评价完成
    String EVALUATION_COMPLETE = "8";
    //活动取消
    String ACTIVITY_CANCEL = "9";

    /**
     * Fee flag: "0" means the activity needs payment and "1" means it is free.
     */
    String Activity_Need_Money = "0";
    String Activity_Free = "1";

    //有效0 无效1
    String effective_yes = "0";
    String effective_no = "1";

    //已支付0待支付1
    String Had_Pay_Money = "0";
    String No_Pay_Money = "1";

}
