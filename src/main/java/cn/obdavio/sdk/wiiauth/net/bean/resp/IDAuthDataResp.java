/*
 * Answer type adding a single resStr string to BaseResp's code and message.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resp;

public class IDAuthDataResp extends BaseResp {
    private String resStr;

    public String getResStr() {
        return resStr;
    }

    public void setResStr(String resStr) {
        this.resStr = resStr;
    }

}
