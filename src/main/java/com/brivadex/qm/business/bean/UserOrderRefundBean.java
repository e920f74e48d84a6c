/*
 * Carries one refund case: amounts, reasons, pictures, goods lines and a negotiation log, all read
 * through getters. The nested goods and picture types are inner, not static, so each instance is
 * bound to an enclosing refund object. Only getApplyRefundAmount changes state: it replaces a null
 * amount with zero before returning it.
 */
package com.brivadex.qm.business.bean;

import com.brivadex.qm.booking.bean.RefundConsulHistoryBean;

import java.math.BigDecimal;
import java.util.List;

/***
 * 退款处理
 */
public class UserOrderRefundBean {
    /**
     * Read through getApplyRefundAmount, which returns zero in place of null.
     */
    BigDecimal applyRefundAmount; //申请退款金额
    String applyRefundPingAnNumber;//申请退款平安币

    String applyRefundType;//按钮选择类型

    String effective;//是否有效：0有效 1无效

    List<GoodsInfoBean> goodsInfoList;
    String goodsStatus; // 物品状态
    String id;

    String merchantId;
    String merchantLastHandleDateTime; // 商家最后处理时间
    List<RefundConsulHistoryBean> negotiateLogList; //协商日志

    String orderBusinessType; //订单类型
    String parentOrderId; //父订单ID
    List<PicInfoBean> picList;

    /**
     * refundAmount is a String while applyRefundAmount is a BigDecimal, so comparing the two
     * requires parsing this one first.
     */
    String refundAmount; //实际退款金额
    String refundDateTime;//退款时间
    String refundDescription; //退款描述
    String refundFlag;//订单是否退款
    String refundPayNo;// 退款交易号
    String refundPingAnNumber;//退款时，扣除的平安币数量
    String refundReason; // 退款原因
    String refundType;
    String status;  //处理状态

    String userApplyDateTime;//用户申请时间
    String userId;
 /**
  * Being an inner class, an instance needs an enclosing UserOrderRefundBean to exist, created as
  * outer.new GoodsInfoBean(), and it can read that object's fields.
  */
 public class GoodsInfoBean{
    String userOrderId;
    String productName;
    int productQuantity;
    double payment;// 支付金额
    /**
     * This per-line total is a double, while the refund-level counts applyRefundPingAnNumber and
     * refundPingAnNumber are Strings.
     */
    double usePingAnNumber;//使用的平安币总额
    List<PicInfoBean> productFirstPicList;

     public String getUserOrderId() {
         return userOrderId;
     }

     public String getProductName() {
         return productName;
     }

     public int getProductQuantity() {
         return productQuantity;
     }

     public double getPayment() {
         return payment;
     }

     public double getUsePingAnNumber() {
         return usePingAnNumber;
     }

     public List<PicInfoBean> getProductFirstPicList() {
         return productFirstPicList;
     }
 }
    /**
     * Inner like GoodsInfoBean, so it needs an enclosing instance. url and urlOfThumb200 are held
     * separately, and either may be null.
     */
    public class PicInfoBean{
        String url;
        String urlOfThumb200;

        public String getUrl() {
            return url;
        }

        public String getUrlOfThumb200() {
            return urlOfThumb200;
        }
    }

    public String getId() {
        return id;
    }

    public String getOrderBusinessType() {
        return orderBusinessType;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public String getUserId() {
        return userId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getApplyRefundType() {
        return applyRefundType;
    }



    public String getStatus() {
        return status;
    }


    public String getEffective() {
        return effective;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }



    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundDescription() {
        return refundDescription;
    }

    public List<PicInfoBean> getPicList() {
        return picList;
    }

    public List<GoodsInfoBean> getGoodsInfoList() {
        return goodsInfoList;
    }

    public BigDecimal getApplyRefundAmount() {
        // A lazy default: the first call made while the field is null stores new BigDecimal(0), so
        // later calls and direct reads of the field see zero. For example, an unset amount returns
        // 0, and a set 12.50 is returned unchanged.
        if (applyRefundAmount==null){
            applyRefundAmount = new BigDecimal(0);
        }
        return applyRefundAmount;
    }

    public String getApplyRefundPingAnNumber() {
        return applyRefundPingAnNumber;
    }

    public String getUserApplyDateTime() {
        return userApplyDateTime;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    public String getRefundDateTime() {
        return refundDateTime;
    }

    public String getRefundPayNo() {
        return refundPayNo;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundPingAnNumber() {
        return refundPingAnNumber;
    }

    /**
     * Returned as held, without a copy, so edits made by a caller change this object's log.
     */
    public List<RefundConsulHistoryBean> getNegotiateLogList() {
        return negotiateLogList;
    }

    public String getMerchantLastHandleDateTime() {
        return merchantLastHandleDateTime;
    }
}
