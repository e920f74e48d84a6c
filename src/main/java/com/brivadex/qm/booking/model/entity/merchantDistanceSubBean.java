/*
 * Carries a merchant id and the user's longitude and latitude, all as strings. The sample shows 12
 * and 323 for the coordinates.
 */
package com.brivadex.qm.booking.model.entity;

public class merchantDistanceSubBean {

  /**
   * id : ""
   * userLon : 12
   * userLat : 323
   */

  String id;
  /**
   * Strings rather than numbers, so they stay null instead of 0 when never set.
   */
  String userLon;
  String userLat;

  public void setId(String id) {
    this.id = id;
  }

  public void setUserLon(String userLon) {
    this.userLon = userLon;
  }

  public void setUserLat(String userLat) {
    this.userLat = userLat;
  }
}
