/*
 * Sums per-seat figures for a chosen set of cinema seats: the market price, the settle price and
 * the maximum deduction. Each figure comes from the seat's own area when the seat has one, and
 * otherwise from the schedule-level values on filmInfo. A lovers seat counts twice: it also adds
 * its right-hand half's area value, or the schedule fallback when that half has no area. The bean
 * count takes the deduction total and hands it to DisplayPingAnInfoUtil for conversion. All
 * methods are static and keep no state, and a null or empty seat list yields zero.
 */
package com.brivadex.qm.cinema2.util;

import com.brivadex.qm.booking.util.DisplayPingAnInfoUtil;
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean;
import com.brivadex.qm.cinema2.bean.Seat2Bean;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SeatPriceUtil {

    // 获取市场价
    public static double getMarketPrice(Film2ScheInfoBean filmInfo, ArrayList<Seat2Bean> mSeatBeans) {
        double price = 0;
        if (mSeatBeans != null && !mSeatBeans.isEmpty()) {
            for (Seat2Bean bean : mSeatBeans) {
                if (bean.getSeatAreas() != null) {
                    // Only the market price is divided by 100; the settle price and the deduction
                    // are summed as returned. A seat with area price 3500 adds 35.0, and a lovers
                    // seat whose right half also reads 3500 adds another 35.0, for 70.0 in all.
                    price += bean.getSeatAreas().getPrice() / 100;
                } else if (filmInfo != null) {
                    // A seat with no area and a null filmInfo adds nothing at this step.
                    price += filmInfo.getNetPrice() / 100;
                }
                if (bean.isLoversSeat()) {
                    price += (bean.getQlRSeatBean() != null && bean.getQlRSeatBean().getSeatAreas() != null
                                    ? bean.getQlRSeatBean().getSeatAreas().getPrice() : (filmInfo != null ? filmInfo.getNetPrice() : 0)) / 100; // 情侣座右侧单
                }
            }
        }
        return price;
    }

    // 获取结算价
    public static double getSettlePrice(Film2ScheInfoBean filmInfo, ArrayList<Seat2Bean> mSeatBeans) {
        double settlePrice = 0;
        if (mSeatBeans != null && !mSeatBeans.isEmpty()) {
            for (Seat2Bean bean : mSeatBeans) {
                if (bean.getSeatAreas() != null) {
                    settlePrice += bean.getSeatAreas().getSettlePrice();
                } else if (filmInfo != null) {
                    settlePrice += filmInfo.getSettlePrice();
                }
                if (bean.isLoversSeat()) {
                    settlePrice += bean.getQlRSeatBean() != null && bean.getQlRSeatBean().getSeatAreas() != null
                            ? bean.getQlRSeatBean().getSeatAreas().getSettlePrice() : (filmInfo != null ? filmInfo.getSettlePrice() : 0); // 情侣座右侧单
                }
            }
        }
        return settlePrice;
    }

    /**
     * 获取最大抵扣
     */
    public static double getMaxDeductionAmount(Film2ScheInfoBean filmInfo, ArrayList<Seat2Bean> mSeatBeans) {
        double maxDeductionAmount = 0;
        if (mSeatBeans != null && !mSeatBeans.isEmpty()) {
            for (Seat2Bean bean : mSeatBeans) {
                if (bean.getSeatAreas() != null) { // 普通座
                    maxDeductionAmount += bean.getSeatAreas().getMaxDeductionAmount();
                } else if (filmInfo!=null) {
                    maxDeductionAmount += filmInfo.getMaxDeductionAmount();
                }
                if (bean.isLoversSeat()) {
                    maxDeductionAmount += bean.getQlRSeatBean() != null && bean.getQlRSeatBean().getSeatAreas() != null
                            ? bean.getQlRSeatBean().getSeatAreas().getMaxDeductionAmount() : (filmInfo != null ? filmInfo.getMaxDeductionAmount() : 0); // 情侣座右侧单
                }
            }
        }
        return maxDeductionAmount;
    }


    /**
     * 获取最多可抵扣平安豆个数
     */
    public static int getMaxUsePingAnBeanNumber(Film2ScheInfoBean filmInfo, ArrayList<Seat2Bean> mSeatBeans){
        if (mSeatBeans == null || mSeatBeans.isEmpty()) return 0;
        double totalDeductionAmount = getMaxDeductionAmount( filmInfo, mSeatBeans);
        // new BigDecimal(double) keeps the double's exact binary value, so a total such as 0.1
        // reaches the converter with a long fraction rather than as 0.1.
        return DisplayPingAnInfoUtil.getDikouPinAndouCount(new BigDecimal(totalDeductionAmount));
    }
}
