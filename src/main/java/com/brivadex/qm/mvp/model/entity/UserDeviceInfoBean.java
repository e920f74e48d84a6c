/*
 * Plain mutable holder of three device strings, filled through setters and read back through
 * getters. Nothing is checked or defaulted, so a field that is never set stays null.
 */
package com.brivadex.qm.mvp.model.entity;

/**
 * Body of admin/app/userDevice: the device's system version, id and model.
 */
public class UserDeviceInfoBean {
    String deviceId;
    String deviceModel;
    String deviceOs;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }
}
