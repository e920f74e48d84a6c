/*
 * Builds the ApplyRefundSubBean request body for a refund application from one of three inputs:
 * checked sub-orders of an order detail with optional uploaded photo keys, a list of group refund
 * reasons, or a single hotel order. In all three builders a non-empty reApplyId sets the request
 * id for a repeated application, and otherwise the parent order id is set, never both. The two
 * list-based builders return null for a null or empty input list, while the hotel builder always
 * returns a request.
 */
package com.brivadex.qm.booking.util;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.booking.bean.RefundGroupReasonBean;
import com.brivadex.qm.booking.model.entity.ApplyRefundSubBean;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.my.bean.UploadFileStrBean;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderBeanUtil {


    /**
     * 订单详情转成申请退款的格式
     * @param reApplyId                 //  为null的话是第一次申请
     * @param parendId                  //  父订单id
     * @param refundReason              //  退款理由
     * @param refundDescription         //  详细描述
     * @param list                      //  选择的子订单
     * @param picKeyList                //  上传图片的 key集合（键值有序）
     * @param bucket                    //  上传图片的 空间名
     */
    public static ApplyRefundSubBean buildApplyRefundBean(String reApplyId, String parendId, String refundReason,
                                                   String refundDescription, List<BusiOrderDetailInfoBean> list,
                                                   List<String> picKeyList, UploadFileStrBean.UploadFileBean bucket) {

        // Null comes only from a missing or empty list; a list with no checked entries still gives
        // a request whose goods list is empty.
        if ((list == null) || list.isEmpty()) {
            return null;
        }

        ApplyRefundSubBean subBean = new ApplyRefundSubBean();
        // A repeated application is identified by its own id, a first application by the parent
        // order id.
        if (!StringUtil.isEmpty(reApplyId)) {
            subBean.setId(reApplyId);
        } else {
            subBean.setParentOrderId(parendId);
        }

        subBean.setRefundReason(refundReason);
        subBean.setRefundDescription(refundDescription);

        List<ApplyRefundSubBean.GoodsInfoSubBean> goodsList = new ArrayList();
        for(BusiOrderDetailInfoBean data : list) {

            // Only checked sub-orders enter the request, and null entries are skipped; each
            // contributes just its id as the user order id.
            if ((data != null) && data.isChecked()) {
                ApplyRefundSubBean.GoodsInfoSubBean     subItem = new ApplyRefundSubBean.GoodsInfoSubBean();
                subItem.setUserOrderId(data.getId());
                goodsList.add(subItem);
            }
        }
        subBean.setGoodsInfoList(goodsList);

        /**构建 上传照片的key*/
        List<ApplyRefundSubBean.PicSubBean> picList = new ArrayList<>();
        // A null key list counts as zero photos, so the request gets an empty pic list rather than
        // null.
        int count = (picKeyList == null) ? 0 : (picKeyList.size());
        for (int i = 0; i < count; i++) {
            ApplyRefundSubBean.PicSubBean item = new ApplyRefundSubBean.PicSubBean();
            // Keys keep the order of picKeyList, and every key gets the same bucket name, or no
            // bucket when bucket is null.
            item.setKey(picKeyList.get(i));
            if (bucket != null) {
                item.setBucket(bucket.getBucket());
            }
            picList.add(item);
        }
        subBean.setPicList(picList);
        return subBean;
    }


    public static ApplyRefundSubBean buildApplyRefundGroupBean(String reApplyId, String parendId, String refundReason,
                                                               List<RefundGroupReasonBean> reasonList) {

        // Same null-on-empty rule as the single-order builder; no description or photos are set on
        // this request.
        if ((reasonList == null) || reasonList.isEmpty()) {
            return null;
        }

        ApplyRefundSubBean subBean = new ApplyRefundSubBean();
        if (!StringUtil.isEmpty(reApplyId)) {
            subBean.setId(reApplyId);
        } else {
            subBean.setParentOrderId(parendId);
        }
        subBean.setRefundReason(refundReason);

        List<ApplyRefundSubBean.GoodsInfoSubBean> goodsList = new ArrayList();
        for(RefundGroupReasonBean data : reasonList) {

            // No checked filter applies here: every non-null reason contributes its id as a user
            // order id.
            if (data != null) {
                ApplyRefundSubBean.GoodsInfoSubBean     subItem = new ApplyRefundSubBean.GoodsInfoSubBean();
                subItem.setUserOrderId(data.getId());
                goodsList.add(subItem);
            }
        }
        subBean.setGoodsInfoList(goodsList);
        return subBean;
    }

    /**
     * 酒店订单申请退款：一个子订单（酒店订单本身）
     * @param reApplyId         为null的话是第一次申请
     * @param parendId          父订单id
     * @param refundReason      退款理由
     * @param refundDescription 详细描述
     * @param userOrderId       酒店订单的用户订单id
     */
    public static ApplyRefundSubBean buildApplyHotelRefundBean(String reApplyId, String parendId, String refundReason,
                                                               String refundDescription, String userOrderId) {
        // The goods list always holds exactly one item, the hotel order itself, whatever
        // userOrderId is.
        ApplyRefundSubBean subBean = new ApplyRefundSubBean();
        if (!StringUtil.isEmpty(reApplyId)) {
            subBean.setId(reApplyId);
        } else {
            subBean.setParentOrderId(parendId);
        }
        subBean.setRefundReason(refundReason);
        subBean.setRefundDescription(refundDescription);
        List<ApplyRefundSubBean.GoodsInfoSubBean> goodsList = new ArrayList<>();
        ApplyRefundSubBean.GoodsInfoSubBean subItem = new ApplyRefundSubBean.GoodsInfoSubBean();
        subItem.setUserOrderId(userOrderId);
        goodsList.add(subItem);
        subBean.setGoodsInfoList(goodsList);
        return subBean;
    }
}
