/*
 * Holds the six envelope fields of a /v3/api answer as plain values: an int code, a message, the
 * data string, a request id, a timestamp and a sign. The class has no logic of its own, so
 * decrypting data into a BaseGaAuthData subclass and checking sign must be done by whoever reads
 * it.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resp.ga_auth;

/**
 * The signed envelope of a /v3/api answer; data is AES-encrypted with the request's key.
 */
public class BaseGaAuthResp {
    private int code;
    private String msg;
    /**
     * Still in encrypted text form here; it stays a string until decrypted.
     */
    private String data;
    private String requestId;
    /**
     * Kept as text rather than a number, so its exact characters are preserved.
     */
    private String timestamp;
    private String sign;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
