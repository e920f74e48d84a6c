/*
 * Mutable record of one shop-mall order: identifiers, recipient contact and location, payment and
 * agent-pay status, merchant, points, product details, a money breakdown, and refund and
 * evaluation flags. It holds no logic. Every property has a default, so an instance can be built
 * empty and filled field by field. Status and flag values are plain strings whose meanings are not
 * fixed here.
 */
package com.brivadex.qm.shopmall.bean

import com.brivadex.qm.booking.bean.PicBean

import java.math.BigDecimal

class MallUserOrderBean {
    var id: String? = null
    var orderNo: String? = null
    var orderSn: String? = null
    var orderLevel: String? = null
    var productId: String? = null
    var productSnapshotId: String? = null
    var productType: String? = null
    var parentOrderId: String? = null
    var name: String? = null
    var title: String? = null
    var phone: String? = null
    /**
     * Coordinates default to 0.0 rather than null, so an unset location cannot be told apart from
     * a real point at 0,0.
     */
    var lon: Double = 0.0
    var lat: Double = 0.0
    var address: String? = null
    var orderStatus: String? = null

    //  支付相关
    var payMethod: String? = null
    var payFlag: String? = null  //  支付状态
    var payDateTime: String? = null
    var latestPayDateTime: String? = null
    var agentPayStatus: String? = null //  代付状态

    /** 订单类型 **/
    var orderType: String? = null

    /** 特殊产品订单业务类型 */
    var orderBusinessType: String? = null

    /** 特殊产品订单渠道 */
    var orderChannel: String? = null

    /** 商家ID **/
    var merchantId: String? = null
    var merchantName: String? = null
    var mallInviteActivityGoodsId: String? = null // 商品ID
    var evaluationFlag: String? = null
    var deliveryMethod: String? = null
    var useIntegral = 0
    var getIntegral = 0
    var getExperience = 0
    var userId: String? = null
    var userRemark: String? = null
    var productName: String? = null
    var productSn: String? = null
    var productQuantity: Int = 0
    var productFirstPicList: List<PicBean>? = null
    /**
     * Money fields are non-null BigDecimal values starting at zero. Compare them with compareTo,
     * because equals also checks scale: BigDecimal("0.00") does not equal BigDecimal(0).
     */
    var productUnitPrice: BigDecimal =
        BigDecimal(0)           /** 商品单价 **/
    /**
     * The class never derives this from productUnitPrice and productQuantity. A unit price of
     * 12.50 and a quantity of 3 give 37.50 only if whoever fills the bean sets it that way.
     */
    var productTotalPrice: BigDecimal = BigDecimal(0)       /** 商品总价(单价乘以数量)  **/
    var payment: BigDecimal = BigDecimal(0)                /** 应付总额 **/
    var couponDeductionAmount: BigDecimal =
        BigDecimal(0)     /** 优惠券抵扣  **/
    var integralDeductionAmount: BigDecimal =
        BigDecimal(0)   /** 积分抵扣 **/
    var promotionDeductionAmount: BigDecimal =
        BigDecimal(0)    /** 促销优惠（满减、活动优惠等促销活动） **/
    var pingAnDeductionAmount: BigDecimal =
        BigDecimal(0)       /** 平安抵扣 **/
    var usePingAnNumber = 0          /** 使用张数 **/
    var payAmount: BigDecimal = BigDecimal(0)               /** 实际支付 **/
    var invoiceType: String? = null
    /**
     * Unlike the BigDecimal amounts, fare is an Int, so it cannot hold a fractional value.
     */
    var fare: Int = 0
    var effective: String? = null
    var orderConsumptionStatus: String? = null
    var refundFlag: String? = null
    var applyRefundType: String? = null
    var applyRefundFlag: String? = null
    var newUserFlag: String? = null
    var needEvaluationFlag: String? = null
    var genEvaluationFlag: String? = null
}
