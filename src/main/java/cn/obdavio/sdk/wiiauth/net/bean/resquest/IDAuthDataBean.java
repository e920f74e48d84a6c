/*
 * Request body that submits identity data for authorization. It holds client type and API version,
 * the AuthorizInfoBean token pair, auth data with a mode, an IdInfoBean and a portrait string, the
 * app's verification info, and collection info. IDAuthBageDataBean reuses the nested
 * SdkVerifInfoBean and CollectionInfo classes, so changing them affects both request bodies.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest;

import cn.obdavio.sdk.wiiauth.net.bean.AuthorizInfoBean;
import cn.obdavio.sdk.wiiauth.net.bean.IdInfoBean;

public class IDAuthDataBean extends BaseBean {
    private String clientType;
    private String apiVersion;
    private AuthorizInfoBean authorizInfo;
    private AuthDataBean authData;
    private SdkVerifInfoBean sdkVerifInfo;
    private CollectionInfo collectionInfo;

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public AuthorizInfoBean getAuthorizInfo() {
        return authorizInfo;
    }

    public void setAuthorizInfo(AuthorizInfoBean authorizInfo) {
        this.authorizInfo = authorizInfo;
    }

    public AuthDataBean getAuthData() {
        return authData;
    }

    public void setAuthData(AuthDataBean authData) {
        this.authData = authData;
    }

    public SdkVerifInfoBean getSdkVerifInfo() {
        return sdkVerifInfo;
    }

    public void setSdkVerifInfo(SdkVerifInfoBean sdkVerifInfo) {
        this.sdkVerifInfo = sdkVerifInfo;
    }

    public CollectionInfo getCollectionInfo() {
        return collectionInfo;
    }

    public void setCollectionInfo(CollectionInfo collectionInfo) {
        this.collectionInfo = collectionInfo;
    }

    /**
     * Holds the auth mode, the person's IdInfoBean and a portrait string; authMode stays 0 and the
     * others null when never set.
     */
    public static class AuthDataBean {
        private int authMode;
        private IdInfoBean idInfo;
        private String portrait;

        public int getAuthMode() {
            return authMode;
        }

        public void setAuthMode(int authMode) {
            this.authMode = authMode;
        }

        public IdInfoBean getIdInfo() {
            return idInfo;
        }

        public void setIdInfo(IdInfoBean idInfo) {
            this.idInfo = idInfo;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

    }

    /**
     * App identification without deviceId: app id, app signature, platform and additionalVerif,
     * all as plain strings.
     */
    public static class SdkVerifInfoBean {
        private String appId;
        private String appSignature;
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

    /**
     * The ga_auth parent is named by its full package because the simple name CollectionInfo
     * inside this class refers to this nested class itself; it adds no members.
     */
    public static class CollectionInfo extends cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth.CollectionInfo {

    }

}
