/*
 * Finished and pending revenue totals. Both are primitive doubles, so an unset value reads as 0.0.
 */
package com.brivadex.qm.my.bean;

public class MyRevenueTotalBean {
    double finishTotal;//已完成总收益
    double pendingTotal;//申请中总收益

    public double getFinishTotal() {
        return finishTotal;
    }

    public double getPendingTotal() {
        return pendingTotal;
    }
}
