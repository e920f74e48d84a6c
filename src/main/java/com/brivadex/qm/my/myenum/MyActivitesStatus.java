/*
 * Ten activity statuses whose ordinals 0 to 9 follow the same order as the MyActivityStatus codes.
 */
package com.brivadex.qm.my.myenum;

public enum  MyActivitesStatus {
    待支付,
    等待活动开始,
    超时未支付失效,
    申请取消报名,
    同意取消报名,
    取消报名并退款完成,
    活动进行中,
    活动结束待评价,
    评价完成,
    活动取消;


}
