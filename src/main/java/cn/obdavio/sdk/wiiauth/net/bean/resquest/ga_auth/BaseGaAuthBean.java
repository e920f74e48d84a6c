/*
 * Carries the outer fields of a signed request: client and request ids, a timestamp, the encrypted
 * key, the encrypted body and the signature. Every field has a plain setter with no checks, so the
 * caller must fill them all before the bean is sent.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resquest.ga_auth;

/**
 * The signed envelope of a /v3/api request: data is the AES-encrypted body, aesKey the RSA-encrypted AES key.
 */
public class BaseGaAuthBean {
    private String clientId;
    private String requestId;
    /**
     * A primitive long, so an unset timestamp reads as 0 rather than null.
     */
    private long timestamp;
    private String aesKey;
    private String data;
    private String sign;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
