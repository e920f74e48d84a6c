/*
 * Response wrapper for a merchant's menu: ResultBean's status fields plus one BookMenuBean. Per
 * the sample, that bean holds merchant details and goods grouped by category.
 */
package com.brivadex.qm.booking.model.entity;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.BookMenuBean;

public class BookMenuStrBean extends ResultBean {

  /**
   * data : {"merchantName":"","merchantBannerList":[{"id":"","bucket":"","key":"","url":""}],"goodsType":"","deliveryMethod":"","deliveryDistance":"","merchantLevel":"","merchantId":"","averageScore":"","categoryList":[{"categoryId":"","categoryName":"","goodsList":[{"productImageUrl":"","productId":"","productNo":999999999999999,"productName":"","productPrice":999999999999999,"attrJsonList":[{"attributeId":"","attributeName":"","valueNames":""}],"amountOfSales":999999999999999,"originalPrice":999999999999999,"mallPromotionGoodsId":"","productLabelName":"","productLabelIds":"","feature":"","buyTime":"","useTime":""}]}]}
   */

  BookMenuBean data;

  /**
   * Null until the data field has been filled in; no copy is made.
   */
  public BookMenuBean getData() {
    return data;
  }

}
