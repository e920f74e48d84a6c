package cn.obdavio.sdk.wiiauth.net.bean.resp;

/**
 * Common part of the plain answers: retCode 0 means the call was handled, anything else is the server's error code.
 */
public class BaseResp {
    private int retCode;
    private String retMessage;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

}
