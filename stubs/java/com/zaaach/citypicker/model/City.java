/*
 * Stand-in for citypicker 1.x (com.zaaach.citypicker, JitPack only): one city of the picker.
 */
package com.zaaach.citypicker.model;

import java.io.Serializable;

public class City implements Serializable {
    private String cityId;
    private String cityName;
    private String name;
    private String pinyin;
    private String letter;

    public City() {
    }

    public City(String name, String pinyin) {
        this.name = name;
        this.cityName = name;
        this.pinyin = pinyin;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
