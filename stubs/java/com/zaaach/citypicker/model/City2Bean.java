/*
 * Stand-in for citypicker 1.x (com.zaaach.citypicker, JitPack only): a city as the cinema service
 * lists it (id, region name, pinyin).
 */
package com.zaaach.citypicker.model;

import java.io.Serializable;

public class City2Bean implements Serializable {
    private String cityId;
    private String regionName;
    private String pinYin;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
}
