/*
 * Decrypted data of an auth request answer: an int authRes result code and a resStr string, both
 * plain fields without checks.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth;

public class GaAuthRequestAuthResp extends BaseGaAuthData {
    private int authRes;
    private String resStr;

    public int getAuthRes() {
        return authRes;
    }

    public void setAuthRes(int authRes) {
        this.authRes = authRes;
    }

    public String getResStr() {
        return resStr;
    }

    public void setResStr(String resStr) {
        this.resStr = resStr;
    }

}
