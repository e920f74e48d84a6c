/*
 * Holds a single order number and has no accessors.
 */
package com.brivadex.qm.booking.model.entity;

/**
 * 内部扫码支付
 */

public class QuickPayInfoBean {

  String orderNo;

}
