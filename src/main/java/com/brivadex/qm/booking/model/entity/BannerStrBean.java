/*
 * Response wrapper that adds a list of BannerBean entries to the status fields inherited from
 * ResultBean.
 */
package com.brivadex.qm.booking.model.entity;

import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.BannerBean;

import java.util.List;

public class BannerStrBean extends ResultBean {

  /**
   * data : [{"imgUrl":"","jumpType":"","jumpUrl":"","id":"","remarks":"","campaignList":[{"id":"","remarks":"","campaignName":"","campaignDesc":"","imgUrl":"","isLimitTime":"","isLimitInventory":"","startTime":"","endTime":"","originalPrice":999999999999999,"campaignPrice":0,"purchaseLimit":0,"service":"","working":""}]}]
   */

  List<BannerBean> data;

  /**
   * Null until the data field has been filled in.
   */
  public List<BannerBean> getData() {
    return data;
  }

}
