package com.brivadex.qm.my.bean;

import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;

import java.io.Serializable;
import java.util.List;

/***
 *
 * 订单信息
 *
 *
 */

public class OrderInfoBean implements Serializable {

    /**
     * "orderChannel": "string",
     * "orderBusinessType": "string",
     * "orderType": "string",
     * "title": "string",
     * "orderNo": "string",
     * "orderStatus": "string",
     * "effective": "string",
     * "userId": "string",
     * "merchantId": "string",
     * "merchantName": "string",
     * "productFirstPicList": [
     * {
     * "bucket": "string",
     * "key": "string",
     * "url": "string"
     * }
     * ],
     * "productQuantity": 0,
     * "productTotalPrice": 0,
     * "payment": 0,
     * "id": "string",
     * "payFlag": "string",
     * "payAmount": 0,
     * "latestPayDateTime": "2019-07-17T02:43:23.536Z",
     * "createdTime": "2019-07-17T02:43:23.536Z",
     * "refundFlag": "string",
     * "orderConsumptionStatus": "string",
     * "needEvaluationFlag": "string",
     * "genEvaluationFlag": "string",
     * "evaluationFlag": "string",
     * "refundAmount": 0,
     * "refundDateTime": "2019-07-17T02:43:23.536Z",
     * "userOrderEvaluateId": "string",
     * "latestEvaluationDateTime": "2019-07-17T02:43:23.536Z",
     * "evaluationDateTime": "2019-07-17T02:43:23.536Z",
     * "getIntegral": 0,
     * "getExperience": 0,
     * "newUserFlag": "string"
     */


    String expectedDeliveryDateTime;//预计物流到达时间
    /**
     * The delivery fields from here to childOrderList are not in the sample JSON above and read
     * null when absent.
     */
    String deliveryMethod;//0 同城配送、1 到店自取、2 物流配送
    String address;
    String name;//收货人名字
    String phone;//收货人手机号
    /**
     * fare, refundAmount and all the time fields are Strings, while payAmount and payment are
     * doubles. Parse the Strings before any arithmetic.
     */
    String fare;//运费值，有的话
    String payMethod;//付款方式  0 货到付款、1 在线付款
    String expressDeliveryName;//快递名称
    String expressDeliveryNo;//送货单号
    /**
     * OrderInfoBean is Serializable, so both list element types must serialize too. FirstPicBean
     * does, and BusiOrderDetailInfoBean must as well.
     */
    List<BusiOrderDetailInfoBean> childOrderList;

    String orderChannel;
    String orderBusinessType;
    String orderType;//订单类型 0 立即购买、1 立即核销、2 套餐、3 积分、4 活动 、5 余额
    String title;
    String orderNo;
    /**
     * orderStatus "0" drives isWaitPayed. No other status has a helper here.
     */
    String orderStatus;//订单状态 0 未付款、1 已付款、2 已取消、3 已完成
    String effective;

    String userId;
    String merchantId;
    String merchantName;
    List<FirstPicBean> productFirstPicList;
    int productQuantity;
    double productTotalPrice;
    double payment;
    String id;
    String payFlag;//支付标记 0 是、1 否
    double payAmount;//支付金额
    String latestPayDateTime;//最新支付时间
    String createdTime;
    String refundFlag;//退货标记 0 是、1 否
    String orderConsumptionStatus;//订单领取状态 0 待领取、1 已领取、2 逾期、9无效订单
    String needEvaluationFlag;//需要评论标记 0 是、1 否
    String genEvaluationFlag;//生成评论标记 0 是、1 否
    String evaluationFlag;//评论标记 0 已评论、1 未评论
    String refundAmount;//退货总金额
    String refundDateTime;//退货时间
    String userOrderEvaluateId;//用户订单评论ID
    String latestEvaluationDateTime;//最近评论时间
    String evaluationDateTime;//评论时间
    /**
     * These field names start with get, so their getters are getGetIntegral and getGetExperience.
     */
    double getIntegral;//获得积分
    double getExperience;//获得经验值
    String newUserFlag;//首单标记 0 是、1 否

    String orderConsumptionDateTime;//核销时间
    String orderLatestConsumptionDateTime;//最近核销时间
    String orderConsumptionCode;//核销码
    String productId;
    String productName;
    /**
     * refundStatus and applyRefundFlag together drive isRefund below.
     */
    String refundStatus;//退款状态 0 默认、1 待支付余额、2 待退款、3 申请退款、4 退款成功、5 退款失败
    String applyRefundFlag;//申请退单标志 0 未申请、1 已申请
    String applyRefundType;//申请退款类型 0 未知，1 发起自动退款两小时延期,2 报名自动退款和延期服务提供方,3 其他申请退款
    String userRemark;//备注信息

    /**
     * True only for orderStatus "0", the unpaid state. Null gives false.
     */
    public boolean isWaitPayed() {
        if ("0".equals(orderStatus)) {
            return true;
        }
        return false;
    }

    /**
     * True only for applyRefundType "3", the other-refund-request type.
     */
    public boolean isParRefund() {
        if ("3".equals(applyRefundType)) {
            return true;
        }
        return false;
    }

    /**
     * True when no refund has been applied for, or when refundStatus is "2" (awaiting refund) or
     * "5" (refund failed). Any one condition is enough. All fields null gives false.
     */
    public boolean isRefund() {
        //申请退单标志 0 未申请、1 已申请
        if ("0".equals(applyRefundFlag)||"2".equals(refundStatus)||"5".equals(refundStatus)) {
            //退款状态 0 默认、1 待支付余额、2 待退款、3 申请退款、4 退款成功、5 退款失败
            return true;
        }
        return false;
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

    public List<FirstPicBean> getProductFirstPicList() {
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

    public String getId() {
        return id;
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

    public String getRefundFlag() {
        return refundFlag;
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

    public String getEvaluationFlag() {
        return evaluationFlag;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundDateTime() {
        return refundDateTime;
    }

    public String getUserOrderEvaluateId() {
        return userOrderEvaluateId;
    }

    public String getLatestEvaluationDateTime() {
        return latestEvaluationDateTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getEvaluationDateTime() {
        return evaluationDateTime;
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

    public List<BusiOrderDetailInfoBean> getChildOrderList() {
        return childOrderList;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getApplyRefundFlag() {
        return applyRefundFlag;
    }

    public String getApplyRefundType() {
        return applyRefundType;
    }

    /**
     * Static nested and Serializable, so pictures serialize with the order without pulling in an
     * outer instance.
     */
    public static class FirstPicBean implements Serializable {
        /**
         * "bucket": "string",
         * "key": "string",
         * "url": "string"
         */
        String bucket;
        String key;
        String url;

        public String getBucket() {
            return bucket;
        }

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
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

    public String getFare() {
        return fare;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getExpressDeliveryName() {
        return expressDeliveryName;
    }

    public String getExpressDeliveryNo() {
        return expressDeliveryNo;
    }
}
