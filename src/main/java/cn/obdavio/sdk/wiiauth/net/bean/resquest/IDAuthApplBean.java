/*
 * Request body for an authorization application. It groups an API version and client type with
 * three nested parts: auth data naming the mode and the control versions, the AuthorizInfoBean
 * token pair, and SDK verification info identifying the app and device. No values are checked
 * here, and any part left unset stays null, while authMode defaults to 0.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest;

import cn.obdavio.sdk.wiiauth.net.bean.AuthorizInfoBean;

public class IDAuthApplBean extends BaseBean {
    private String apiVersion;
    private String clientType;
    /**
     * Uses the nested AuthDataBean below, which holds versions and a mode but no identity data,
     * unlike IDAuthDataBean's nested class of the same name.
     */
    private AuthDataBean authData;
    /**
     * The shared net.bean type, so token and signature travel together.
     */
    private AuthorizInfoBean authorizInfo;
    /**
     * Uses the nested SdkVerifInfoBean below, which carries deviceId; the data and badge requests
     * use IDAuthDataBean's variant without it.
     */
    private SdkVerifInfoBean sdkVerifInfo;

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public AuthDataBean getAuthData() {
        return authData;
    }

    public void setAuthData(AuthDataBean authData) {
        this.authData = authData;
    }

    public AuthorizInfoBean getAuthorizInfo() {
        return authorizInfo;
    }

    public void setAuthorizInfo(AuthorizInfoBean authorizInfo) {
        this.authorizInfo = authorizInfo;
    }

    public SdkVerifInfoBean getSdkVerifInfo() {
        return sdkVerifInfo;
    }

    public void setSdkVerifInfo(SdkVerifInfoBean sdkVerifInfo) {
        this.sdkVerifInfo = sdkVerifInfo;
    }

    /**
     * Describes the requested auth: an int mode and two version strings, none of them validated.
     */
    public static class AuthDataBean {
        /**
         * Plain int; 0 when never set.
         */
        private int authMode;
        private String lvdtCtrlVersion;
        private String readerCtrlVersion;

        public int getAuthMode() {
            return authMode;
        }

        public void setAuthMode(int authMode) {
            this.authMode = authMode;
        }

        public String getLvdtCtrlVersion() {
            return lvdtCtrlVersion;
        }

        public void setLvdtCtrlVersion(String lvdtCtrlVersion) {
            this.lvdtCtrlVersion = lvdtCtrlVersion;
        }

        public String getReaderCtrlVersion() {
            return readerCtrlVersion;
        }

        public void setReaderCtrlVersion(String readerCtrlVersion) {
            this.readerCtrlVersion = readerCtrlVersion;
        }

    }

    /**
     * Identifies the calling app and device: app id, app signature, device id, platform and an
     * additionalVerif string, all stored as given.
     */
    public static class SdkVerifInfoBean {
        private String appId;
        private String appSignature;
        private String deviceId;
        private String platform;
        private String additionalVerif;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppSignature() {
            return appSignature;
        }

        public void setAppSignature(String appSignature) {
            this.appSignature = appSignature;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getAdditionalVerif() {
            return additionalVerif;
        }

        public void setAdditionalVerif(String additionalVerif) {
            this.additionalVerif = additionalVerif;
        }

    }

}
