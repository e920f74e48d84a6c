/*
 * Transfer request body. TransferAccountsModel sets amount, payMethod and reciverId, and sets
 * cardNoId and remark only when non-empty. bizOrderNo, openId and token have setters but are not
 * set there.
 */
package com.brivadex.qm.booking.model.entity;

public class RequestOrderParBean {

  /**
   * amount : 0.01
   * payMethod : 1
   * reciverId :
   * cardNoId :
   * remark :
   * bizOrderNo :
   * openId :
   * token :
   */

  double amount;
  String payMethod;
  String reciverId;
  String cardNoId;
  String remark;
  String bizOrderNo;
  String openId;
  String token;

  public void setPayMethod(String payMethod) {
    this.payMethod = payMethod;
  }

  public void setOpenId(String openId) {
    this.openId = openId;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setCardNoId(String cardNoId) {
    this.cardNoId = cardNoId;
  }

  public void setBizOrderNo(String bizOrderNo) {
    this.bizOrderNo = bizOrderNo;
  }

  public void setReciverId(String reciverId) {
    this.reciverId = reciverId;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
