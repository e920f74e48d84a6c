/*
 * Models a merchant-center order that may own child orders of the detail type, a refund record and
 * a flag for showing the children. Flag fields are strings of numeric codes, and the is-methods
 * compare them with literals, so null fields compare false. Unlike the detail type, setters let
 * callers change the order status, refund status, refund flag and apply-refund flag in place, and
 * the is-methods reflect those changes on their next call. Money types are mixed: payAmount is a
 * BigDecimal, payment and the totals are doubles, and refundAmount is a String.
 */
package com.brivadex.qm.business.bean;

import java.math.BigDecimal;
import java.util.List;

/***
 * 商家中心  订单信息
 */
public class BusiOrderInfoBean {
    String address;


    String applyRefundFlag;


    String applyRefundType;
    /**
     * Each child is a BusiOrderDetailInfoBean, so its per-item checks apply to every child; the
     * list is null until it is set.
     */
    List<BusiOrderDetailInfoBean> childOrderList;

    String createdTime;

    String deliveryMethod;
    String effective;


    String evaluationFlag;
    String genEvaluationFlag;
    String id;
    /**
     * lat and lon default to 0.0 until set, and 0.0 is a valid coordinate, so an unset value
     * cannot be told from zero.
     */
    double lat;
    String latestEvaluationDateTime;
    String latestPayDateTime;
    double lon;
    String merchantId;
    String merchantName;
    String name;//收货人
    String needEvaluationFlag;
    String orderBusinessType;
    String orderChannel;
    String orderConsumptionStatus;
    String orderNo;
    String orderSn;
    String orderStatus;
    String orderType;
    BigDecimal payAmount;
    String payFlag;
    double payment;//支付金额

    String phone;
    double pingAnDeductionAmount;
    List<ProduceFirstPicBean> productFirstPicList;
    int productQuantity;
    double productTotalPrice;
    String refundAmount;
    String refundDateTime;
    String refundFlag;
    String refundStatus;

    String title;
    String userId;
    String userOrderEvaluateId;


    UserOrderRefundBean userOrderRefund;
    String userRemark;

    String usePingAnNumber;

    /**
     * 是否是拼单
     */
    public boolean isGroupBuyOrder() {
        if ("11".equals(orderBusinessType)) return true;
        return false;
    }

    public boolean isShopPayOrder() {
        if ("2".equals(orderBusinessType) || "3".equals(orderBusinessType)) return true;
        return false;
    }
    /**
     * Both conditions must hold, with deliveryMethod read through its getter: type "2" with method
     * "3" gives true, while type "11" with method "3" gives false.
     */
    public boolean isShopConsump() {
        if (isShopPayOrder()&&"3".equals(getDeliveryMethod())) return true;
        return false;
    }

    public boolean isParRefund() {
        if ("3".equals(applyRefundType)) return true;
        return false;
    }

    /**
     * 是否显示“已发货”按钮
     */
    public boolean isDisplaySendBtn() {
        // A three-way OR. It is true when applyRefundFlag is anything but "0" (null included,
        // since !"0".equals(null) is true), or when applyRefundType is "1" or "3". For example,
        // flag "0" with type "2" gives false, and a null flag gives true.
        return (!"0".equals(applyRefundFlag) || "1".equals(applyRefundType) || "3".equals(applyRefundType));
    }

    /**
     * Accepts refundStatus "1", "2" and "3". Code "5" is excluded here, although isApplyRefund
     * treats "5" as a match.
     */
    public boolean isRefundStatus() {
        return ("1".equals(refundStatus) || "2".equals(refundStatus) || "3".equals(refundStatus));
    }

    /**
     * 订单是否可以申请退款
     */
    public boolean isApplyRefund() {
        // Uses the same codes as the detail type's isApplyRefunded. The result changes after
        // setApplyRefundFlag or setRefundStatus runs.
        return ("0".equals(applyRefundFlag) || "2".equals(refundStatus)|| "5".equals(refundStatus));
    }

    /**
     * 场地、约计
     */
    public boolean isScene() {
        if ("1".equals(orderBusinessType)) return true;
        return false;
    }
    /**
     * Inverted test: only "1" means not effective, so null, "0" or any other value returns true.
     */
    public boolean isEffective() {
        return !"1".equals(effective);
    }
    /**
     * Starts true, so children show until setDisplay(false) is called.
     */
    boolean isDisplay = true; //默认显示子订单

    /**
     * Unlike the detail type's picture entry, this type is not Serializable.
     */
    public static class ProduceFirstPicBean {

        String url;
        public String getUrl() {
            return url;
        }

    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }
    public String getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public String getOrderBusinessType() {
        return orderBusinessType;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTitle() {
        return title;
    }



    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * No is-method reads orderStatus, so this write is seen only through getOrderStatus.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getEffective() {
        return effective;
    }


    public String getUserId() {
        return userId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public List<ProduceFirstPicBean> getProductFirstPicList() {
        return productFirstPicList;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public double getProductTotalPrice() {
        return productTotalPrice;
    }

    public double getPayment() {
        return payment;
    }

    public String getPayFlag() {
        return payFlag;
    }

    /**
     * Returned as held, so the value may be null; there is no zero substitute here like the one in
     * UserOrderRefundBean.getApplyRefundAmount.
     */
    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public String getLatestPayDateTime() {
        return latestPayDateTime;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundDateTime() {
        return refundDateTime;
    }


    public String getOrderConsumptionStatus() {
        return orderConsumptionStatus;
    }

    public String getNeedEvaluationFlag() {
        return needEvaluationFlag;
    }

    public String getGenEvaluationFlag() {
        return genEvaluationFlag;
    }

    public String getUserOrderEvaluateId() {
        return userOrderEvaluateId;
    }

    public String getEvaluationFlag() {
        return evaluationFlag;
    }


    public String getLatestEvaluationDateTime() {
        return latestEvaluationDateTime;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public List<BusiOrderDetailInfoBean> getChildOrderList() {
        return childOrderList;
    }


    public String getUserRemark() {
        return userRemark;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getUsePingAnNumber() {
        return usePingAnNumber;
    }

    public double getPingAnDeductionAmount() {
        return pingAnDeductionAmount;
    }


    public String getApplyRefundFlag() {
        return applyRefundFlag;
    }

    public String getApplyRefundType() {
        return applyRefundType;
    }
    public String getRefundStatus() {
        return refundStatus;
    }

    public UserOrderRefundBean getUserOrderRefund() {
        return userOrderRefund;
    }

    /**
     * Changing refundStatus alters what both isRefundStatus and isApplyRefund return.
     */
    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * No is-method in this type reads refundFlag.
     */
    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }

    /**
     * Changing applyRefundFlag alters what both isDisplaySendBtn and isApplyRefund return.
     */
    public void setApplyRefundFlag(String applyRefundFlag) {
        this.applyRefundFlag = applyRefundFlag;
    }
}
