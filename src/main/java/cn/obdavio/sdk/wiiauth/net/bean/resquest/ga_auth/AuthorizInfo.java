/*
 * Wraps a single cert token string so that request beans can nest it as its own object; null is
 * not checked.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth;

public class AuthorizInfo {
    private String certToken;

    public String getCertToken() {
        return certToken;
    }

    public void setCertToken(String certToken) {
        this.certToken = certToken;
    }

    public AuthorizInfo(String certToken) {
        this.certToken = certToken;
    }

}
