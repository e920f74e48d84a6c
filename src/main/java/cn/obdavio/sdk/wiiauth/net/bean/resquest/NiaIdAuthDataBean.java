/*
 * Request body that nests one block of app verification strings (app id, app signature, platform
 * and an extra verification value) on top of BaseBean's fields. Callers fill the inner entity
 * through its setters and attach it with setSdkVerifInfo.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest;

public class NiaIdAuthDataBean extends BaseBean {
    private SdkVerifInfoEntity sdkVerifInfo;

    public SdkVerifInfoEntity getSdkVerifInfo() {
        return sdkVerifInfo;
    }

    public void setSdkVerifInfo(SdkVerifInfoEntity sdkVerifInfo) {
        this.sdkVerifInfo = sdkVerifInfo;
    }

    /**
     * Plain holder with no checks: any field left unset stays null. Its platform field is separate
     * from the one in SdkVerifyInfoBean, and nothing here keeps the two in step.
     */
    public static class SdkVerifInfoEntity {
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

}
