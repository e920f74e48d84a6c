/*
 * Paged request for the user's favourites: a page position and size plus the user's longitude and
 * latitude.
 */
package com.brivadex.qm.booking.model.entity;

/**
 * loadmyfavorite
 * <p>
 * 提交json字符串。
 */

public class LoadMyFavSubBean {


  /**
   * page : {"current":1,"size":10}
   * condition : {"userLon":"","userLat":""}
   */

  PageBean page;
  ConditionBean condition;

  public void setPage(PageBean page) {
    this.page = page;
  }

  public void setCondition(ConditionBean condition) {
    this.condition = condition;
  }

  /**
   * Plain ints that default to 0 when unset; the sample asks for current 1 with size 10.
   */
  public static class PageBean {
    /**
     * current : 1
     * size : 10
     */

    int current;
    int size;

    public void setCurrent(int current) {
      this.current = current;
    }

    public void setSize(int size) {
      this.size = size;
    }
  }

  public static class ConditionBean {
    /**
     * userLon :
     * userLat :
     */

    double userLon;
    double userLat;

    public void setUserLon(double userLon) {
      this.userLon = userLon;
    }

    public void setUserLat(double userLat) {
      this.userLat = userLat;
    }
  }

}
