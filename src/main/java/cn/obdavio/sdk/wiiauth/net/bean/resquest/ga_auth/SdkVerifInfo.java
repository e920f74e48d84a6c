/*
 * Pairs an app id with an app signature for the ga_auth requests. Unlike SdkVerifyInfoBean, it has
 * no platform field and no constructor arguments.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth;

public class SdkVerifInfo {
    private String appId;
    private String appSignature;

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

}
