/*
 * Describes the device the user receives pushes on: id, model, name, platform and push id, all as
 * strings with plain accessors that do no checks.
 */
package com.brivadex.qm.my.model.entity;

public class UserPushDeviceBean {
    String deviceId;
    String deviceModel;
    String deviceName;
    String devicePlatform;
    /**
     * Null until set; the setter stores whatever it is given, including an empty string.
     */
    String devicePushId;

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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public String getDevicePushId() {
        return devicePushId;
    }

    public void setDevicePushId(String devicePushId) {
        this.devicePushId = devicePushId;
    }
}
