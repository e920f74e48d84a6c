/*
 * Holds a merchant's point-deduction settings for payment. isCanUsedPingAnd treats "0" as enabled.
 * The deduction getter replaces a null value with zero so callers always get a number.
 */
package com.brivadex.qm.booking.bean;

import java.math.BigDecimal;

public class MerchantPaysBean {
    /**
     * id : string
     * name : string
     * PingAnFlag pinganfuwu 0:支持 1:关闭
     * pingAnScale : string 平安抵扣比例 没有单位
     * pingAnDeduction : float 平安抵扣
     * PingAnNumber : float 可兑换平安豆
     */

    String id;
    String name;
    String pingAnFlag;
    /**
     * pingAnScale is stored as an int, so the incoming value must be numeric.
     */
    int pingAnScale;
    BigDecimal pingAnDeduction;
    int pingAnNumber;

    public boolean isCanUsedPingAnd() {
        if ("0".equals(pingAnFlag)) {
            return true;
        } else {
            return false;
        }
    }


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPingAnFlag() {
        return pingAnFlag;
    }

    /**
     * A null value is replaced with a stored BigDecimal zero, so arithmetic on the result never
     * sees null. The setter can put null back, and the next read turns it into zero again.
     */
    public BigDecimal getPingAnDeduction() {
        if (pingAnDeduction == null)
            pingAnDeduction = new BigDecimal(0);
        return pingAnDeduction;
    }

    public void setPingAnDeduction(BigDecimal pingAnDeduction) {
        this.pingAnDeduction = pingAnDeduction;
    }

    public int getPingAnNumber() {
        return pingAnNumber;
    }

    public int getPingAnScale() {
        return pingAnScale;
    }
}
