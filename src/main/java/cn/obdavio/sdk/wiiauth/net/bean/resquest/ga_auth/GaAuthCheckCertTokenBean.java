/*
 * Request body for checking a cert token: the app id and signature in SdkVerifInfo plus the token
 * in AuthorizInfo, added to BaseBean's fields. Both parts are set separately and stay null if
 * skipped.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth;

import cn.obdavio.sdk.wiiauth.net.bean.resquest.BaseBean;

public class GaAuthCheckCertTokenBean extends BaseBean {
    private SdkVerifInfo sdkVerifInfo;
    private AuthorizInfo authorizInfo;

    public SdkVerifInfo getSdkVerifInfo() {
        return sdkVerifInfo;
    }

    public void setSdkVerifInfo(SdkVerifInfo sdkVerifInfo) {
        this.sdkVerifInfo = sdkVerifInfo;
    }

    public AuthorizInfo getAuthorizInfo() {
        return authorizInfo;
    }

    public void setAuthorizInfo(AuthorizInfo authorizInfo) {
        this.authorizInfo = authorizInfo;
    }

}
