/*
 * Order request whose goods entries carry only an amount, with no product id. Each BuyInfoSetBean
 * names a merchant, a business type, a remark and a pingAnNumber. The outer bean adds the channel
 * and order type. All types expose setters only.
 */
package com.brivadex.qm.booking.model.entity;

import java.util.List;

public class PayMerchantPerSubBean {

  /**
   * buyInfoSet : [{"merchantId":"","orderBusinessType":"","goodsSet":[{"amount":"222"}],"pingAnNumber":"","userRemark":""}]
   * orderChannel : 1
   * orderType : 2
   */

  String orderChannel;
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
     * orderBusinessType :
     * goodsSet : [{"amount":"222"}]
     * pingAnNumber :
     * userRemark :
     */

    String merchantId;
    String orderBusinessType;
    /**
     * A String here, unlike the int of the same name in DoSceneSchduleOrderBean.
     */
    String pingAnNumber;
    String userRemark;
    List<goodsSetBean> goodsSet;

    public void setOrderBusinessType(String orderBusinessType) {
      this.orderBusinessType = orderBusinessType;
    }

    public void setMerchantId(String merchantId) {
      this.merchantId = merchantId;
    }

    public void setUserRemark(String userRemark) {
      this.userRemark = userRemark;
    }

    public void setPingAnNumber(String pingAnNumber) {
      this.pingAnNumber = pingAnNumber;
    }

    public void setGoodsSet(List<goodsSetBean> goodsSet) {
      this.goodsSet = goodsSet;
    }
  }

  public static class goodsSetBean {
    /**
     * amount : 222
     */

    String amount;

    public void setAmount(String amount) {
      this.amount = amount;
    }
  }
}
