/*
 * Pairs a cert token with its signature string; the auth request beans and IDAuthApplResp embed it
 * as their authorizInfo field.
 */
package cn.obdavio.sdk.wiiauth.net.bean;

public class AuthorizInfoBean {
    private String certToken;
    private String certTokenSignature;

    public String getCertToken() {
        return certToken;
    }

    public void setCertToken(String certToken) {
        this.certToken = certToken;
    }

    public String getCertTokenSignature() {
        return certTokenSignature;
    }

    public void setCertTokenSignature(String certTokenSignature) {
        this.certTokenSignature = certTokenSignature;
    }

}
