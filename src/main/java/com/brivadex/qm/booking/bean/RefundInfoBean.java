package com.brivadex.qm.booking.bean;

import java.util.List;

/**
 * Refund record. Every field, including amounts and counts listed above as double or int, is held
 * as a String, so parse before any arithmetic. Flags use "0" for yes.
 */
public class RefundInfoBean {

    /**
     * id : string            退款id
     * orderBusinessType : string              订单业务类型 0:外卖 1:商场
     * parentOrderId : string
     * userId : string
     * merchantId : string
     * applyRefundType : string              申请退款类型      0:仅退款 1:退货退款（作废）
     * status : string                    状态 0：发起申请  1：商家同意申请 2：仲裁申请 3：自己撤回 4：商家驳回申请 5：商家接受商品 6：仲裁同意申请 7：仲裁驳回申请 8：仲裁取消商家驳回申请 9：仲裁撤销   10：仲裁取消平台通过  11：退款成功
     * effective : string                    是否有效 0 ： 有效     1：无效
     * refundType : string                    退款方式               0 : 用户退款申请   1：平台退款申请
     * goodsStatus : string                用户是否收到商品    0：未收到   1：已收到
     * refundReason : string             退款原因
     * refundDescription : string              退款描述
     * applyRefundAmount : double          申请退款金额
     * applyRefundPingAnNumber : int
     * userApplyDateTime : string  用户发起退款时间（yyyy-MM-dd HH:mm:ss）
     * merchantHandleDateTime : string  商家最后处理时间（yyyy-MM-dd HH:mm:ss）
     * userLastHandleDateTime : string  用户最后处理时间（yyyy-MM-dd HH:mm:ss）
     * merchantLastHandleDateTime : string  商家最后处理时间
     * merchantAgreeFlag : string                         商家是否同意   0：同意   1:拒绝
     * merchantReplyTitle : string                        回复名称
     * merchantReplyContent : string              回复内容
     * refundFlag : string                     是否退款      0：是 1：否
     * refundDateTime : string                    退款时间 (yyyy-MM-dd HH:mm:ss）
     * refundPayNo : string  退款支付流水号
     * refundAmount : double
     * refundPingAnNumber : int
     * picList : [            图片信息
     * {}
     * ]
     * goodsInfoList : [        商品信息
     * {}
     * ]
     */

    String id;
    String orderBusinessType;
    String parentOrderId;
    String userId;
    String merchantId;
    String applyRefundType;
    /**
     * Codes "0" to "11" are listed above. They are compared as strings, so "11" must not be
     * matched by prefix.
     */
    String status;
    String effective;
    String refundType;
    String goodsStatus;
    String refundReason;
    String refundDescription;
    /**
     * Kept as text. Comparing two amounts as strings does not order them by value.
     */
    String applyRefundAmount;
    String applyRefundPingAnNumber;
    String userApplyDateTime;
    String merchantHandleDateTime;
    String userLastHandleDateTime;
    String merchantLastHandleDateTime;
    /**
     * "0" means the merchant agreed and "1" means refused.
     */
    String merchantAgreeFlag;
    String merchantReplyTitle;
    String merchantReplyContent;
    /**
     * "0" means refunded. refundDateTime and refundPayNo accompany it.
     */
    String refundFlag;
    String refundDateTime;
    String refundPayNo;
    String refundAmount;
    String refundPingAnNumber;
    List<PicInfoBean> picList;
    List<GoodsInfoBean> goodsInfoList;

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

    public String getApplyRefundAmount() {
        return applyRefundAmount;
    }

    public String getApplyRefundPingAnNumber() {
        return applyRefundPingAnNumber;
    }

    public String getUserApplyDateTime() {
        return userApplyDateTime;
    }

    public String getMerchantHandleDateTime() {
        return merchantHandleDateTime;
    }

    public String getUserLastHandleDateTime() {
        return userLastHandleDateTime;
    }

    public String getMerchantLastHandleDateTime() {
        return merchantLastHandleDateTime;
    }

    public String getMerchantAgreeFlag() {
        return merchantAgreeFlag;
    }

    public String getMerchantReplyTitle() {
        return merchantReplyTitle;
    }

    public String getMerchantReplyContent() {
        return merchantReplyContent;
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

    public List<PicInfoBean> getPicList() {
        return picList;
    }

    public List<GoodsInfoBean> getGoodsInfoList() {
        return goodsInfoList;
    }


    /**
     * Shared by the outer picture list and GoodsInfoBean.productFirstPicList.
     */
    public class PicInfoBean {
        /**
         * url : string
         * urlOfThumb200 : string
         */

        String url;
        String urlOfThumb200;

        public String getUrl() {
            return url;
        }

        public String getUrlOfThumb200() {
            return urlOfThumb200;
        }
    }


    /**
     * One refunded goods line. Unlike the outer record, its quantities and amounts are real
     * numbers.
     */
    public class GoodsInfoBean {
        /**
         * userOrderId : string
         * productName : string
         * productQuantity : int   购货数量
         * payment : double   实付金额
         * usePingAnNumber : double    平安豆使用数量
         * productFirstPicList : [...]
         */

        String userOrderId;
        String productName;
        int productQuantity;
        double payment;
        /**
         * A double here, while the outer refund counts are strings.
         */
        double usePingAnNumber;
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
}
