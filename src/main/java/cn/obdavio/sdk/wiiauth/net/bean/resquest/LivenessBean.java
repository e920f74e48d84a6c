/*
 * Request body for a liveness check, carrying a portrait string and a cert token. Both nested
 * types are declared here, so inside this class AuthorizInfoBean means the nested one with only
 * certToken, not the shared net.bean type that also holds a signature.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest;

public class LivenessBean extends BaseBean {
    private AuthDataBean authData;
    private AuthorizInfoBean authorizInfo;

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

    /**
     * Carries only the portrait string, null when never set.
     */
    public static class AuthDataBean {
        private String portrait;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

    }

    /**
     * Shadows the shared AuthorizInfoBean within this class; it has a certToken but no
     * certTokenSignature field, so no signature is sent with this body.
     */
    public static class AuthorizInfoBean {
        private String certToken;

        public String getCertToken() {
            return certToken;
        }

        public void setCertToken(String certToken) {
            this.certToken = certToken;
        }

    }

}
