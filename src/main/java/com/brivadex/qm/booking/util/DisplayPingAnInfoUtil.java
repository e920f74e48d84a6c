/*
 * Computes how many beans can be spent on a purchase and how much money they take off. The
 * beans-per-unit rate comes from the merchant's positive scale, otherwise from the saved
 * preference, otherwise from ConfigInfo.Rate_PingAnDou. The merchant-aware methods cap the
 * deduction by amount × deduction ratio and by the merchant bean's balance. The amount-only
 * methods use only the preference or constant rate and cap only by the amount.
 */
package com.brivadex.qm.booking.util;

import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.booking.bean.MerchantPaysBean;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.Logs;
import com.brivadex.qm.util.MyDoubleUtil;

import java.math.BigDecimal;
import java.math.MathContext;

public class DisplayPingAnInfoUtil {
    /**
     * @param amount 总价
     */
    public static BigDecimal getDikouAmount(MerchantPaysBean payScanMerchantBean, BigDecimal amount) {
       // Converts the capped bean count back to money (count ÷ rate) and returns the smaller of
       // that and the merchant cap. For example, with rate 100, amount 50 and ratio 0.1 the cap is
       // 5, and a balance of 300 gives 300 ÷ 100 = 3.
       if( payScanMerchantBean == null){
           return new BigDecimal(0);
       }
        int count = getDikouPinAndouCount(payScanMerchantBean,amount);
        BigDecimal dikou = MyDoubleUtil.formatDouble(new BigDecimal(count).divide(new BigDecimal(getRateOfPingAndou(payScanMerchantBean)), MathContext.DECIMAL64));
        BigDecimal canMaxDikou = canMaxDiKouMoney(payScanMerchantBean, amount);
        if(dikou.compareTo(canMaxDikou) == 1){
            return canMaxDikou;
        }else {
            return dikou;
        }
    }

    private static BigDecimal canMaxDiKouMoney(MerchantPaysBean payScanMerchantBean, BigDecimal amount) {
        if(payScanMerchantBean == null){
            return null;
        }
        // The merchant cap is amount × deduction ratio, formatted, e.g. 80 × 0.2 = 16.
        return MyDoubleUtil.formatDouble(amount.multiply(payScanMerchantBean.getPingAnDeduction()));
    }

    /**
     * 获取最高能抵扣的平安豆的数量
     */
    public static int getDikouPinAndouCount(MerchantPaysBean payScanMerchantBean, BigDecimal amount) {
        if (payScanMerchantBean == null) {
            return 0;
        }
        BigDecimal maxDukouMoney = canMaxDiKouMoney(payScanMerchantBean, amount);
        Logs.e("qm","能抵扣的最大金额："+maxDukouMoney +"  总价为：" + amount);
        // intValue truncates, so a cap of 1.234 at rate 100 gives 123 beans.
        int maxPingAndou = maxDukouMoney.multiply(new BigDecimal(getRateOfPingAndou(payScanMerchantBean))).intValue();
        int pingAnNumber = payScanMerchantBean.getPingAnNumber();

        Logs.e("qm","最多能抵扣的平安豆数量："+maxPingAndou+"   能使用的平安豆数量："+pingAnNumber);
        // A result below 1 is clamped to 0, and the count is then lowered to the balance if it
        // exceeds it.
        if(maxPingAndou < 1){
            maxPingAndou = 0;//不足1个时为0
        }
        if (maxPingAndou > pingAnNumber) {
            maxPingAndou = pingAnNumber;
        }
        return maxPingAndou;
    }

    /**
     * 1元兑换多少个平安豆
     */
    public static int getRateOfPingAndou(MerchantPaysBean payScanMerchantBean){
        // 1元兑换多少个平安豆
        int rateOfPingAndou = PreferenceConfig.getPinganExchange();
        // The merchant scale takes precedence, and the constant is used only when neither the
        // scale nor the preference is positive.
        if(payScanMerchantBean != null && payScanMerchantBean.getPingAnScale() > 0){
            rateOfPingAndou = payScanMerchantBean.getPingAnScale();
        }else if(rateOfPingAndou <= 0){
            rateOfPingAndou = ConfigInfo.Rate_PingAnDou;
        }
        return rateOfPingAndou;
    }

    /**
     * Ignores any merchant scale and uses the preference rate or the constant, e.g. 100 beans per
     * unit gives 0.01.
     */
    public static double getRateOfOneDou(){
        //一个平安豆抵扣多少元
        int rateOfPingAndou = PreferenceConfig.getPinganExchange();
        if(PreferenceConfig.getPinganExchange() <= 0){
            rateOfPingAndou = ConfigInfo.Rate_PingAnDou;
        }

        return (double)1 / (double)rateOfPingAndou ;
    }
    /**
     * 1元兑换多少个平安豆
     */
    private static int getRateOfPingAndou(){
        // 1元兑换多少个平安豆
        int rateOfPingAndou = PreferenceConfig.getPinganExchange();
        if(rateOfPingAndou <= 0){
            rateOfPingAndou = ConfigInfo.Rate_PingAnDou;
        }
        if(PreferenceConfig.getPinganExchange() > 0){
            rateOfPingAndou = PreferenceConfig.getPinganExchange();
        }
        return rateOfPingAndou;
    }

    /**
     * 获取最高能抵扣的平安豆的数量
     */
    public static int getDikouPinAndouCount(BigDecimal amount) {
        if (amount == null) {
            return 0;
        }
        // Gives the truncated bean count for the whole amount, e.g. 2.345 × 100 = 234.
        int maxPingAndou = amount.multiply(new BigDecimal(getRateOfPingAndou())).intValue();

        if(maxPingAndou < 1){
            maxPingAndou = 0;//不足1个时为0
        }
        return maxPingAndou;
    }


    /**
     * Without a merchant, the cap is simply the formatted amount.
     */
    private static BigDecimal canMaxDiKouMoney(BigDecimal amount) {
        if(amount == null){
            return new BigDecimal(0);
        }
        return MyDoubleUtil.formatDouble(amount);
    }

    /**
     * Converts floor(amount × rate) beans back to money and returns the smaller of that and the
     * formatted amount.
     */
    public static BigDecimal getDikouAmount(BigDecimal amount) {
        if(amount == null){
            return new BigDecimal(0);
        }
        int count = getDikouPinAndouCount(amount);
        BigDecimal dikou = MyDoubleUtil.formatDouble(new BigDecimal(count).divide(new BigDecimal(getRateOfPingAndou()), MathContext.DECIMAL64));
        BigDecimal canMaxDikou = canMaxDiKouMoney(amount);
        if(dikou.compareTo(canMaxDikou) == 1){
            return canMaxDikou;
        }else {
            return dikou;
        }
    }


    public static int  canUsePinganCount(double exchange, BigDecimal amount,int totalCanUseCount){
       // The amount is first scaled by exchange and then converted to beans at the preference
       // rate. The result is capped by totalCanUseCount, e.g. 10 × 0.5 at rate 100 gives 500,
       // which becomes 300 if that is the total.
       int count = getDikouPinAndouCount(amount.multiply(new BigDecimal(exchange)));
       if(count > totalCanUseCount){
           return totalCanUseCount;
       }
       return count;
    }

    public static double  dikouAmount(int totalCanUseCount){
        // Gives the money value of a bean count at the preference rate as an unrounded double,
        // e.g. 300 beans at 100 per unit gives 3.0.
        double rateOfOneDou = getRateOfOneDou();
        double dikou = totalCanUseCount * rateOfOneDou;
        return dikou;
    }
}
