/*
 * Request body for the auth call itself: the auth payload, the cert token, the app id and
 * signature, and the device collection block, each a separate nested object on top of BaseBean. It
 * uses the same SdkVerifInfo and AuthorizInfo types as the cert token check, so those parts can be
 * built once and set on both.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth;

import cn.obdavio.sdk.wiiauth.net.bean.resquest.BaseBean;

public class GaAuthRequestAuthBean extends BaseBean {
    private GaAuthDataBean authData;
    private AuthorizInfo authorizInfo;
    private SdkVerifInfo sdkVerifInfo;
    private CollectionInfo collectionInfo;

    public GaAuthDataBean getAuthData() {
        return authData;
    }

    public void setAuthData(GaAuthDataBean authData) {
        this.authData = authData;
    }

    public AuthorizInfo getAuthorizInfo() {
        return authorizInfo;
    }

    public void setAuthorizInfo(AuthorizInfo authorizInfo) {
        this.authorizInfo = authorizInfo;
    }

    public SdkVerifInfo getSdkVerifInfo() {
        return sdkVerifInfo;
    }

    public void setSdkVerifInfo(SdkVerifInfo sdkVerifInfo) {
        this.sdkVerifInfo = sdkVerifInfo;
    }

    public CollectionInfo getCollectionInfo() {
        return collectionInfo;
    }

    public void setCollectionInfo(CollectionInfo collectionInfo) {
        this.collectionInfo = collectionInfo;
    }

}
