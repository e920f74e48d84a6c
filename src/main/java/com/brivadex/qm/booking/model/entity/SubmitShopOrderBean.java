/*
 * Shop order request with a channel, an order type and one BuyInfoSetBean per merchant. Each of
 * those carries the recipient's name, phone and address, the delivery method and expected time,
 * coordinates, a remark, a pingAnNumber and its goods. Each goodsSetBean names a product, an
 * optional promotion entry and a quantity, and lists the chosen attribute values as
 * AttrInfoSetBean entries. Apart from getProductQuantity, the types expose only setters.
 */
package com.brivadex.qm.booking.model.entity;

import java.util.List;

public class SubmitShopOrderBean {

  /**
   * buyInfoSet : [{"merchantId":"93966","orderBusinessType":"","goodsSet":[{"mallPromotionGoodsId":"6377676254798776","productId":"4620","productQuantity":4,"attrInfoSet":[{"id":"51","valueIdList":["221"]},{"id":"50","valueIdList":["210"]}]}],"pingAnNumber":"0","userRemark":"ssss","address":"ssss","deliveryMethod":"2","expectedDeliveryDateTime":"","lat":"0","lon":"0","name":"ss","phone":"10000000000"}]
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

  /**
   * One merchant's part of the order, together with where and how it is delivered.
   */
  public static class BuyInfoSetBean {
    /**
     * merchantId : 93966
     * orderBusinessType :
     * goodsSet : [{"mallPromotionGoodsId":"6377676254798776","productId":"4620","productQuantity":4,"attrInfoSet":[{"id":"51","valueIdList":["221"]},{"id":"50","valueIdList":["210"]}]}]
     * pingAnNumber : 0
     * userRemark : ssss
     * address : ssss
     * deliveryMethod : 2
     * expectedDeliveryDateTime :
     * lat : 0
     * lon : 0
     * name : ss
     * phone : 10000000000
     */

    String merchantId;
    String orderBusinessType;
    /**
     * Text here, "0" in the sample, not a number.
     */
    String pingAnNumber;
    String userRemark;
    String address;
    String deliveryMethod;
    String expectedDeliveryDateTime;
    /**
     * Coordinates are kept as text, such as "0" in the sample, rather than as doubles.
     */
    String lat;
    String lon;
    String name;
    /**
     * Text, so any formatting or validation of the number happens before it is set.
     */
    String phone;
    List<goodsSetBean> goodsSet;

    public void setOrderBusinessType(String orderBusinessType) {
      this.orderBusinessType = orderBusinessType;
    }

    public void setMerchantId(String merchantId) {
      this.merchantId = merchantId;
    }

    public void setDeliveryMethod(String deliveryMethod) {
      this.deliveryMethod = deliveryMethod;
    }

    public void setExpectedDeliveryDateTime(String expectedDeliveryDateTime) {
      this.expectedDeliveryDateTime = expectedDeliveryDateTime;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public void setLon(String lon) {
      this.lon = lon;
    }

    public void setLat(String lat) {
      this.lat = lat;
    }

    public void setPhone(String phone) {
      this.phone = phone;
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

  /**
   * One product line: which product, how many, and the attribute values chosen for it.
   */
  public static class goodsSetBean {
    /**
     * mallPromotionGoodsId : 6377676254798776
     * productId : 4620
     * productQuantity : 4
     * attrInfoSet : [{"id":"51","valueIdList":["221"]},{"id":"50","valueIdList":["210"]}]
     */

    String mallPromotionGoodsId;
    String productId;
    /**
     * The only numeric field in the order; the sample buys 4 of product 4620, and it is 0 when
     * never set.
     */
    int productQuantity;
    List<AttrInfoSetBean> attrInfoSet;

    public void setProductId(String productId) {
      this.productId = productId;
    }

    public void setProductQuantity(int productQuantity) {
      this.productQuantity = productQuantity;
    }

    public void setAttrInfoSet(List<AttrInfoSetBean> attrInfoSet) {
      this.attrInfoSet = attrInfoSet;
    }

    public void setMallPromotionGoodsId(String mallPromotionGoodsId) {
      this.mallPromotionGoodsId = mallPromotionGoodsId;
    }

      /**
       * The single getter in these types, so code holding the bean can read quantities back; for
       * example, two lines with 4 and 1 sum to 5 items.
       */
      public int getProductQuantity() {
          return productQuantity;
      }
  }

  /**
   * One attribute chosen for a product: id names the attribute and valueIdList holds the selected
   * value ids. The sample picks 221 for attribute 51 and 210 for attribute 50.
   */
  public static class AttrInfoSetBean {
    /**
     * id : 51
     * valueIdList : ["221"]
     */

    String id;
    /**
     * A list, so one attribute can carry several selected values, though each sample entry has
     * one.
     */
    List<String> valueIdList;

    public void setId(String id) {
      this.id = id;
    }

    public void setValueIdList(List<String> valueIdList) {
      this.valueIdList = valueIdList;
    }
  }
}
