/*
 * Request body for a refund application. It holds the parent order, the user orders within it
 * being refunded, a reason code, a free-text description and a list of pictures addressed by
 * bucket and key. The class and its nested types offer setters only and no getters.
 */
package com.brivadex.qm.booking.model.entity;

import java.util.List;

public class ApplyRefundSubBean {

  /**
   * parentOrderId : 3758598945621246
   * goodsInfoList : [{"userOrderId":"3758598945621251"}]
   * refundReason : 1
   * refundDescription : 不想要了
   * picList : [{"bucket":"qmglbucket","key":"xxxxx.jpg"}]
   * id : 378579172756511
   */

  String parentOrderId;
  /**
   * One entry per user order included in the refund, each naming just its userOrderId.
   */
  List<GoodsInfoSubBean> goodsInfoList;
  /**
   * A code carried as text, such as "1" in the sample, rather than a number.
   */
  String refundReason;
  String refundDescription;
  List<PicSubBean> picList;
  String id;

  public void setParentOrderId(String parentOrderId) {
    this.parentOrderId = parentOrderId;
  }

  public void setGoodsInfoList(List<GoodsInfoSubBean> goodsInfoList) {
    this.goodsInfoList = goodsInfoList;
  }

  public void setRefundReason(String refundReason) {
    this.refundReason = refundReason;
  }

  public void setRefundDescription(String refundDescription) {
    this.refundDescription = refundDescription;
  }

  public void setPicList(List<PicSubBean> picList) {
    this.picList = picList;
  }

  public void setId(String id) {
    this.id = id;
  }

  public static class GoodsInfoSubBean {
    /**
     * userOrderId : 3758598945621251
     */

    String userOrderId;

    public void setUserOrderId(String userOrderId) {
      this.userOrderId = userOrderId;
    }
  }

  /**
   * Identifies one picture by storage bucket name plus object key.
   */
  public static class PicSubBean {
    /**
     * bucket : qmglbucket
     * key : xxxxx.jpg
     */

    String bucket;
    String key;

    public void setBucket(String bucket) {
      this.bucket = bucket;
    }

    public void setKey(String key) {
      this.key = key;
    }
  }
}
