/*
 * Describes one merchant-side order as a serializable value object: read-only fields with getters,
 * plus one mutable checked flag for list selection. Most status fields are strings holding numeric
 * codes, and the is-methods turn them into yes/no answers by comparing them with fixed literals.
 * Each comparison calls equals on the literal, so a null field yields false instead of throwing.
 * Nested types carry product attribute ids with their value ids, and the first product picture
 * URL.
 */
package com.brivadex.qm.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家——订单信息
 */
public class BusiOrderDetailInfoBean implements Serializable {
    String agentPayDateTime;

    String agentPayStatus;

    String applyRefundFlag;
    String applyRefundType;

    /**
     * checked is the only field with a setter, so it is the one piece of state callers change
     * after the object is built.
     */
    boolean checked;//用于控制列表选择
    double couponDeductionAmount;

    String createdTime;
    String deliveryMethod;
    String effective;
    String evaluationDateTime;
    String evaluationFlag;
    String expectedDeliveryDateTime;//预计送货时间
    double fare;//路费

    String genEvaluationFlag;
    double getExperience;
    double getIntegral;
    String id;
    double integralDeductionAmount;
    String invoiceType;
    String latestEvaluationDateTime;

    String latestPayDateTime;
    String merchantId;

    String merchantName;
    String name;//收货人
    String needEvaluationFlag;

    String newUserFlag;
    String orderBusinessType;
    String orderChannel;
    String orderConsumptionCode;
    String orderConsumptionDateTime;
    String orderConsumptionStatus;
    String orderLatestConsumptionDateTime;

    String orderLevel;
    String orderNo;
    String orderStatus;


    String orderType;

    String parentOrderId;
    double payAmount;
    String payDateTime;
    String payFlag;
    String payMethod;
    String payRecordId;
    String payStatus;
    double payment;//支付金额

    String phone;
    /**
     * No default list is assigned, so this getter returns null rather than an empty list until the
     * field is set.
     */
    List<ProductAttrBean> productAttrList;

    List<ProductFirstPicBean> productFirstPicList;
    String productId;
    String productName;
    /**
     * Quantity, unit price and total price are stored as given; no method here derives the total
     * from unit price times quantity.
     */
    int productQuantity;
    String productSn;
    String productSnapshotId;

    double productTotalPrice;
    String productType;
    double productUnitPrice;
    double promotionDeductionAmount;
    /**
     * refundAmount is a String while the other money fields are doubles, so callers must parse it
     * before doing arithmetic.
     */
    String refundAmount;
    String refundFlag;
    String refundStatus;

    String refundDateTime;
    String title;
    int useIntegral;
    String userId;
    String userOrderEvaluateId;
    String userRemark;
    String address;

    /**
     * 是否是拼单
     */
    public boolean isGroupBuy() {
        // True only for the exact string "11"; values such as "011" or " 11" fail, and null gives
        // false.
        if ("11".equals(orderBusinessType)) return true;
        return false;
    }
    /**
     * The two checks are ORed, so either one alone is enough: payStatus "fail" with payFlag "0"
     * still returns true.
     */
    public boolean isPayThisOrderSuccess(){
        return ("success".equals(payStatus)||"0".equals(payFlag));
    }

    /**
     * 是否是部分退款
     */
    public boolean isParRefund() {
        // Only the code "3" counts as a partial refund; any other applyRefundType, null included,
        // returns false.
        if ("3".equals(applyRefundType)) return true;
        return false;
    }
    /**
     * 是否已申请退款
     */
    public boolean isApplyRefunded() {
        // True when any one of three codes holds: applyRefundFlag "0", or refundStatus "2" or "5".
        // For example, applyRefundFlag "1" with refundStatus "5" returns true.
        return ("0".equals(applyRefundFlag) || "2".equals(refundStatus)
                || "5".equals(refundStatus));
    }
    /**
     * 是否可以申请退款
     */
    public boolean isCanApplyRefund() {
        // The accepted codes "2", "3" and "11" are the union of isBusinessGoodPay's codes and
        // isGroupBuy's code, so changing either of those sets may need a matching change here.
        return ("2".equals(orderBusinessType) || "3".equals(orderBusinessType)
                || "11".equals(orderBusinessType));
    }


    /**
     * 商品付款支付方式（ 物品，拼单
     */
    public boolean isBusinessGoodPay() {
        // Codes "2" and "3" also pass isCanApplyRefund, while "11" passes only that one.
        return ("2".equals(orderBusinessType) || "3".equals(orderBusinessType));
    }
    /**
     * 是否是到场支付（场地、约计）
     */
    public boolean isScenePay() {
        // Code "1" is not in isCanApplyRefund's set, so an order that returns true here returns
        // false there.
        if ("1".equals(orderBusinessType)) return true;
        return false;
    }

    /**
     * 是否退款订单
     */
    public boolean isRefundOrder() {
        // Here "0" means yes, as it does for payFlag and applyRefundFlag in the checks above.
        if ("0".equals(refundFlag)) return true;
        return false;
    }
    /**
     * Serializable so that a productFirstPicList holding these entries can be written along with
     * the outer object.
     */
    public static class ProductFirstPicBean implements Serializable{

        String url;
        public String getUrl() {
            return url;
        }

    }

    /**
     * getValueIdList returns the held list itself, so a caller that edits it changes this object's
     * data.
     */
    public static class ProductAttrBean implements Serializable{
        String id;
        List<String> valueIdList;

        public String getId() {
            return id;
        }

        public List<String> getValueIdList() {
            return valueIdList;
        }
    }

    public String getId() {
        return id;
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



    public String getParentOrderId() {
        return parentOrderId;
    }


    public String getOrderLevel() {
        return orderLevel;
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




    public String getProductId() {
        return productId;
    }

    public String getProductSnapshotId() {
        return productSnapshotId;
    }

    public String getProductType() {
        return productType;
    }



    public String getProductName() {
        return productName;
    }


    public String getProductSn() {
        return productSn;
    }

    public List<ProductFirstPicBean> getProductFirstPicList() {
        return productFirstPicList;
    }

    public double getProductUnitPrice() {
        return productUnitPrice;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public List<ProductAttrBean> getProductAttrList() {
        return productAttrList;
    }

    public double getProductTotalPrice() {
        return productTotalPrice;
    }



    public double getPayment() {
        return payment;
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

    public String getExpectedDeliveryDateTime() {
        return expectedDeliveryDateTime;
    }

    public double getFare() {
        return fare;
    }




    public String getPayRecordId() {
        return payRecordId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public double getCouponDeductionAmount() {
        return couponDeductionAmount;
    }

    public int getUseIntegral() {
        return useIntegral;
    }

    public double getIntegralDeductionAmount() {
        return integralDeductionAmount;
    }

    public double getPromotionDeductionAmount() {
        return promotionDeductionAmount;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getLatestPayDateTime() {
        return latestPayDateTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayDateTime() {
        return payDateTime;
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



    public String getInvoiceType() {
        return invoiceType;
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

    public String getLatestEvaluationDateTime() {
        return latestEvaluationDateTime;
    }


    public String getEvaluationDateTime() {
        return evaluationDateTime;
    }

    public String getUserOrderEvaluateId() {
        return userOrderEvaluateId;
    }

    public String getEvaluationFlag() {
        return evaluationFlag;
    }

    public double getGetIntegral() {
        return getIntegral;
    }

    public double getGetExperience() {
        return getExperience;
    }



    public String getNewUserFlag() {
        return newUserFlag;
    }





    public String getOrderConsumptionDateTime() {
        return orderConsumptionDateTime;
    }

    public String getOrderLatestConsumptionDateTime() {
        return orderLatestConsumptionDateTime;
    }




    public String getOrderConsumptionCode() {
        return orderConsumptionCode;
    }

    public String getAgentPayStatus() {
        return agentPayStatus;
    }

    public String getAgentPayDateTime() {
        return agentPayDateTime;
    }

    public String getApplyRefundFlag() {
        return applyRefundFlag;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getApplyRefundType() {
        return applyRefundType;
    }
}
