/*
 * Holds a server reply's business code, message and HTTP status and turns them into success
 * checks. Code 0 is success, and the constructor starts at -1 so an unfilled bean is not. On a 401
 * or 403 the activity variants consult TokenUtil.checkAccessTokenExpire. When it returns true they
 * ask RequestTokenModel.checkAccessToken with the stored refresh token.
 */
package com.brivadex.qm.base;

import android.app.Activity;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.app.utils.TokenUtil;
import com.brivadex.qm.mvp.model.RequestTokenModel;
import com.brivadex.qm.preference.PreferencesToken;

public class ResultBean {
    int code;
    String msg;
    int httpCode;

    public ResultBean(){
        code = -1;
    }

    public boolean isSuccess(Activity act) {
        // A missing or finishing activity returns false before any toast or token work.
        if (act == null || act.isFinishing()) return false;
        if (code == 0) {
            return true;
        } else {
            switch (httpCode) {
                case 401:
                case 403:
                    // False means TokenUtil already started a refresh. True covers missing data or
                    // a token still in its window and leads to checkAccessToken below.
                    boolean isExpire = TokenUtil.checkAccessTokenExpire(act);
                    if (isExpire){
                        RequestTokenModel model = new RequestTokenModel();
                        model.checkAccessToken(PreferencesToken.getRefreshToken(), act);
                    }
                    break;
                default:
                    // Other HTTP statuses show the server message as a toast, skipped when the
                    // message is empty.
                    if (!StringUtil.isEmpty(this.getMsg())) {
                        ToastUtil.showToast(act, this.getMsg());
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Same as isSuccess(Activity) but never shows a toast.
     */
    public boolean isSuccessNoTip(Activity act) {
        if (act == null || act.isFinishing()) return false;
        if (code == 0) {
            return true;
        } else {
            switch (httpCode) {
                case 401:
                case 403:
                    boolean isExpire = TokenUtil.checkAccessTokenExpire(act);
                    if (isExpire){
                        RequestTokenModel model = new RequestTokenModel();
                        model.checkAccessToken(PreferencesToken.getRefreshToken(), act);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

    }

    public boolean isJiGuangProblem() {
        return code == 301;
    }

    /**
     * Checks only the code, with no activity or token handling.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isWechatAuthen() {
        return code == 404;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public int getHttpCode() {
        return this.httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
