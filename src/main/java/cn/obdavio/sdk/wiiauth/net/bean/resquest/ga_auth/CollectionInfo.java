/*
 * Groups what is collected about the device for an auth request: a platform string, app build
 * details in AppInfoBean, handset and network details in PhoneInfoBean, and the location both as
 * free text and as a coordinate pair. The nested types are static, so each can be built on its own
 * and then attached through the outer setters. Nothing here fills them in.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth;

/**
 * Device and app facts sent with an auth request.
 */
public class CollectionInfo {
    private String platform;
    private AppInfoBean appInfo;
    private PhoneInfoBean phoneInfo;
    /**
     * Location as a single string. It sits beside locationBean, and nothing here keeps the two in
     * agreement, so a caller that sets one should set the other or leave it null.
     */
    private String latestLocation;
    private LocationBean locationBean;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
    }

    public PhoneInfoBean getPhoneInfo() {
        return phoneInfo;
    }

    public void setPhoneInfo(PhoneInfoBean phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public String getLatestLocation() {
        return latestLocation;
    }

    public void setLatestLocation(String latestLocation) {
        this.latestLocation = latestLocation;
    }

    public LocationBean getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(LocationBean locationBean) {
        this.locationBean = locationBean;
    }

    /**
     * All app fields are strings, including the version code, so the caller must convert any
     * number before setting it.
     */
    public static class AppInfoBean {
        private String appName;
        private String wiiauthHost;
        private String buildType;
        private String versionName;
        private String lvdtVer;
        private String readerVer;
        private String versionCode;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getWiiauthHost() {
            return wiiauthHost;
        }

        public void setWiiauthHost(String wiiauthHost) {
            this.wiiauthHost = wiiauthHost;
        }

        public String getBuildType() {
            return buildType;
        }

        public void setBuildType(String buildType) {
            this.buildType = buildType;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getLvdtVer() {
            return lvdtVer;
        }

        public void setLvdtVer(String lvdtVer) {
            this.lvdtVer = lvdtVer;
        }

        public String getReaderVer() {
            return readerVer;
        }

        public void setReaderVer(String readerVer) {
            this.readerVer = readerVer;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

    }

    /**
     * Handset and network facts as strings; each stays null until it is set, and no field is read
     * or checked here.
     */
    public static class PhoneInfoBean {
        private String imei;
        private String manufacturer;
        private String networkOperatorName;
        private String networkType;
        private String osVersion;
        private String phoneModel;

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getNetworkOperatorName() {
            return networkOperatorName;
        }

        public void setNetworkOperatorName(String networkOperatorName) {
            this.networkOperatorName = networkOperatorName;
        }

        public String getNetworkType() {
            return networkType;
        }

        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public String getPhoneModel() {
            return phoneModel;
        }

        public void setPhoneModel(String phoneModel) {
            this.phoneModel = phoneModel;
        }

    }

    /**
     * Unlike the other nested types, it is fixed at construction: it has no setters, and its
     * primitive doubles cannot be null. A missing fix must therefore be expressed as a null
     * locationBean.
     */
    public static class LocationBean {
        private double longitude;
        private double latitude;

        /**
         * Longitude comes first. Passing latitude then longitude, the usual spoken order, compiles
         * but swaps them: new LocationBean(30.5, 114.3) stores 30.5 as the longitude.
         */
        public LocationBean(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
