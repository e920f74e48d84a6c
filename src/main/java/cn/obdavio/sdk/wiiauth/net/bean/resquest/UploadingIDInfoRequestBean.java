/*
 * Request body for uploading ID data: a business token, the platform and app id pair, and the ID
 * details in an IdInfoEntity, all added to BaseBean's fields. Each part is set separately, and any
 * part left unset stays null.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest;

public class UploadingIDInfoRequestBean extends BaseBean {
    private String businessToken;
    private SdkVerifyInfoBean sdkVerifyInfo;
    private IdInfoEntity authData;

    public String getBusinessToken() {
        return businessToken;
    }

    public void setBusinessToken(String businessToken) {
        this.businessToken = businessToken;
    }

    public SdkVerifyInfoBean getSdkVerifyInfo() {
        return sdkVerifyInfo;
    }

    public void setSdkVerifyInfo(SdkVerifyInfoBean sdkVerifyInfo) {
        this.sdkVerifyInfo = sdkVerifyInfo;
    }

    public IdInfoEntity getAuthData() {
        return authData;
    }

    public void setAuthData(IdInfoEntity authData) {
        this.authData = authData;
    }

}
