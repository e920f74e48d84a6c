/*
 * Answer to an authorization application: on top of BaseResp's retCode and retMessage it returns
 * authorization info, identity data and an auth data block. Any of the three objects stays null
 * when it is never set.
 */
package cn.obdavio.sdk.wiiauth.net.bean.resp;

import cn.obdavio.sdk.wiiauth.net.bean.AuthorizInfoBean;
import cn.obdavio.sdk.wiiauth.net.bean.IdInfoBean;

public class IDAuthApplResp extends BaseResp {
    private AuthorizInfoBean authorizInfo;
    private IdInfoBean idInfo;
    private AuthDataBean authData;

    public AuthorizInfoBean getAuthorizInfo() {
        return authorizInfo;
    }

    public void setAuthorizInfo(AuthorizInfoBean authorizInfo) {
        this.authorizInfo = authorizInfo;
    }

    public IdInfoBean getIdInfo() {
        return idInfo;
    }

    public void setIdInfo(IdInfoBean idInfo) {
        this.idInfo = idInfo;
    }

    public AuthDataBean getAuthData() {
        return authData;
    }

    public void setAuthData(AuthDataBean authData) {
        this.authData = authData;
    }

    /**
     * Wraps a single int mode; its default is 0 when it is never set.
     */
    public static class AuthDataBean {
        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

    }

}
