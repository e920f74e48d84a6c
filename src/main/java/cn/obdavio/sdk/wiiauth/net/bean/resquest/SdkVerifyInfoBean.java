/*
 * Pairs a platform string with an app id for the upload request. The constructor takes platform
 * first, so swapping the two arguments compiles but mislabels both.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest;

public class SdkVerifyInfoBean {
    private String platform;
    private String appId;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public SdkVerifyInfoBean(String platform, String appId) {
        this.platform = platform;
        this.appId = appId;
    }

}
