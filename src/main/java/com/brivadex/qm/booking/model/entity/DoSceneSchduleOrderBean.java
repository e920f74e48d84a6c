/*
 * Order request for booking a scheduled scene. It holds a channel, an order type and one
 * BuyInfoSetBean per merchant, each listing its goods by product id only. Only setters and one
 * constructor are provided.
 */
package com.brivadex.qm.booking.model.entity;

import java.util.List;

public class DoSceneSchduleOrderBean {

  /**
   * buyInfoSet : [{"merchantId":"","orderBusinessType":"","goodsSet":[{"productId":""}],"phone":"","pingAnNumber":0,"userRemark":""}]
   * orderChannel : 1
   * orderType : 2
   */

  String orderChannel="3";
  String orderType;
  List<BuyInfoSetBean> buyInfoSet;

  public void setOrderChannel(String orderChannel) {
    this.orderChannel = orderChannel;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  public void setBuyInfoSet(List<BuyInfoSetBean> buyInfoSet) {
    this.buyInfoSet = buyInfoSet;
  }

  public static class BuyInfoSetBean {
    /**
     * merchantId :
     * orderBusinessType : 9000
     * goodsSet : [{"productId":""}]
     * phone :
     * pingAnNumber : 0
     * userRemark :
     */

    String merchantId;
    String orderBusinessType;
    String phone;
    /**
     * A primitive int, so it is 0 when never set, the same value as in the sample.
     */
    int pingAnNumber ;
    String userRemark;
    List<ProduceIdBean> goodsSet;

    public void setOrderBusinessType(String orderBusinessType) {
      this.orderBusinessType = orderBusinessType;
    }

    public void setMerchantId(String merchantId) {
      this.merchantId = merchantId;
    }

    public void setPhone(String phone) {
      this.phone = phone;
    }

    public void setUserRemark(String userRemark) {
      this.userRemark = userRemark;
    }

    public void setPingAnNumber(int pingAnNumber) {
      this.pingAnNumber = pingAnNumber;
    }

    public void setGoodsSet(List<ProduceIdBean> goodsSet) {
      this.goodsSet = goodsSet;
    }
  }

  /**
   * Takes its product id at construction, so a goods list can be built with one constructor call
   * per product.
   */
  public static class ProduceIdBean{
    String productId;

    public ProduceIdBean(String productId) {
      this.productId = productId;
    }

    public void setProductId(String productId) {
      this.productId = productId;
    }
  }
}
