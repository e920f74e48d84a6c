/*
 * Request body that sends data read from an ID card for authorization. It combines its own
 * AuthData with the SDK verification info and collection info classes nested in IDAuthDataBean and
 * the shared AuthorizInfoBean token pair, so any change to those IDAuthDataBean classes changes
 * this body too.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest;

import cn.obdavio.sdk.wiiauth.net.bean.AuthorizInfoBean;
import cn.obdavio.sdk.wiiauth.net.bean.IdInfoBean;

public class IDAuthBageDataBean extends BaseBean {
    private AuthData authData;
    /**
     * Borrowed from IDAuthDataBean, so this body carries no deviceId.
     */
    private IDAuthDataBean.SdkVerifInfoBean sdkVerifInfo;
    private AuthorizInfoBean authorizInfo;
    /**
     * IDAuthDataBean's CollectionInfo, which adds nothing to the ga_auth CollectionInfo it
     * extends.
     */
    private IDAuthDataBean.CollectionInfo collectionInfo;

    public AuthData getAuthData() {
        return authData;
    }

    public void setAuthData(AuthData authData) {
        this.authData = authData;
    }

    public IDAuthDataBean.SdkVerifInfoBean getSdkVerifInfo() {
        return sdkVerifInfo;
    }

    public void setSdkVerifInfo(IDAuthDataBean.SdkVerifInfoBean sdkVerifInfo) {
        this.sdkVerifInfo = sdkVerifInfo;
    }

    public AuthorizInfoBean getAuthorizInfo() {
        return authorizInfo;
    }

    public void setAuthorizInfo(AuthorizInfoBean authorizInfo) {
        this.authorizInfo = authorizInfo;
    }

    public IDAuthDataBean.CollectionInfo getCollectionInfo() {
        return collectionInfo;
    }

    public void setCollectionInfo(IDAuthDataBean.CollectionInfo collectionInfo) {
        this.collectionInfo = collectionInfo;
    }

    /**
     * Unlike IDAuthDataBean.AuthDataBean, this part has no authMode but adds readImg next to
     * portrait; both images are stored as strings as given.
     */
    public static class AuthData {
        private IdInfoBean idInfo;
        private String portrait;
        private String readImg;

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

        public String getReadImg() {
            return readImg;
        }

        public void setReadImg(String readImg) {
            this.readImg = readImg;
        }

    }

}
