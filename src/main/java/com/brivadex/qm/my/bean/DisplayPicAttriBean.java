/*
 * Serializable holder for one picture name, with a plain getter and setter.
 */
package com.brivadex.qm.my.bean;

import java.io.Serializable;

public class DisplayPicAttriBean implements Serializable {
    String picName;

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }
}
