package com.zenvero.zcstc.fingerdemo.bean;

import java.util.List;

/**
 * One district of the AMap district tree (country, province, city, area), with its children.
 */
public class DistrictsBean {

    String citycode;
    String adcode;
    String name;
    String center;
    String level;
    List<DistrictsBean> districts;

    public String getCitycode() {
        return citycode;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getName() {
        return name;
    }

    public String getCenter() {
        return center;
    }

    public String getLevel() {
        return level;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }
}
