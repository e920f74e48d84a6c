/*
 * Runs the login screens' requests: password, SMS code, one-tap, WeChat code and WeChat new
 * account, plus the SMS code request itself. Each method builds its request and sends it through
 * api(). The answer goes to one of the views given to the constructor. Password login answers a
 * UserTokenBean and handles it inline. The other four logins answer a LoginInfoBean and share
 * LoginCallback. That callback saves the data only on success, reports completion and then calls
 * the flow's own onResult. copyError fills a typed bean from the error response whenever Retrofit
 * gives no body, so views always receive an object.
 */
package com.brivadex.qm.mvp.login.presenter;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.mvp.login.bean.LoginWechatSubBean;
import com.brivadex.qm.mvp.login.bean.ReCodeSignBean;
import com.brivadex.qm.mvp.login.bean.SendCodeBean;
import com.brivadex.qm.mvp.login.view.LoginResultView;
import com.brivadex.qm.mvp.login.view.LoginWechantView;
import com.brivadex.qm.mvp.login.view.SendCodeView;
import com.brivadex.qm.mvp.login.view.ThirdLoginView;
import com.brivadex.qm.mvp.model.entity.LoginInfoBean;
import com.brivadex.qm.mvp.model.entity.UserTokenBean;
import com.brivadex.qm.net.NetService;
import com.brivadex.qm.util.PreferenceSaveInfo;
import com.brivadex.qm.util.ResultBeanUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logins of the login screens: password, SMS code, one-tap (JVerification) and WeChat. A login
 * that answers a token saves it (PreferenceSaveInfo) before the view hears of it.
 */
public class LoginPresenter {
    LoginResultView resultView;
    ThirdLoginView thirdLoginView;
    LoginWechantView wechantView;
    SendCodeView sendCodeView;

    /**
     * The views are not null-checked. Each one passed in must be usable by the flows the screen
     * calls: resultView for every login, sendCodeView for sendCode, wechantView for the two WeChat
     * flows.
     */
    public LoginPresenter(LoginResultView resultView, ThirdLoginView thirdLoginView, LoginWechantView wechantView, SendCodeView sendCodeView) {
        this.resultView = resultView;
        this.thirdLoginView = thirdLoginView;
        this.wechantView = wechantView;
        this.sendCodeView = sendCodeView;
    }

    /**
     * Asked for anew on each request, so a request always goes out with the token DemoCache holds
     * when it starts.
     */
    private NetService api() {
        return RetrofitAPIManager.provideClientApi(DemoCache.getToken());
    }

    /**
     * 账号密码登录
     */
    public void loginByPwd(String account, String password) {
        resultView.showLoading();
        // The two fixed strings are sent on every password login, whatever account is entered.
        api().loginByPassword(account, password, "server", "password").enqueue(new Callback<UserTokenBean>() {
            @Override
            public void onResponse(Call<UserTokenBean> call, Response<UserTokenBean> response) {
                UserTokenBean bean = response.body();
                // A non-2xx answer has no body, so an empty UserTokenBean gets the error's code,
                // msg and httpCode copied onto it.
                if (bean == null) {
                    bean = new UserTokenBean();
                    copyError(bean, response);
                }
                // The bean is saved whether it came from the body or from copyError; no success
                // check is made on this path.
                PreferenceSaveInfo.saveLoginInfo(bean);
                // onComplete goes before loginSuccessView, so the view ends its loading before it
                // reads the result.
                resultView.onComplete();
                resultView.loginSuccessView(bean);
            }

            @Override
            public void onFailure(Call<UserTokenBean> call, Throwable t) {
                t.printStackTrace();
                resultView.onError();
            }
        });
    }

    /**
     * 发送短信验证码
     */
    public void sendCode(String phone) {
        Map<String, String> body = new HashMap<>();
        body.put("phone", phone);
        // No loading state is shown for a code request; only sendCodeView hears of the outcome.
        api().sendCode(body).enqueue(new Callback<SendCodeBean>() {
            @Override
            public void onResponse(Call<SendCodeBean> call, Response<SendCodeBean> response) {
                SendCodeBean bean = response.body();
                if (bean == null) {
                    bean = new SendCodeBean();
                    copyError(bean, response);
                }
                sendCodeView.sendCodeResult(bean);
            }

            @Override
            public void onFailure(Call<SendCodeBean> call, Throwable t) {
                t.printStackTrace();
                // A network failure still calls sendCodeResult, with a fresh bean whose fields
                // stay at their defaults. The view therefore has one callback for every outcome
                // and must judge the bean itself.
                sendCodeView.sendCodeResult(new SendCodeBean());
            }
        });
    }

    /**
     * 短信验证码登录；wechatBean 不为空时同时绑定该微信账号
     */
    public void loginByCode(String phone, String code, String uuid, UserTokenBean wechatBean) {
        ReCodeSignBean sign = new ReCodeSignBean();
        sign.setPhone(phone);
        sign.setCode(code);
        sign.setUuid(uuid);
        // Without a WeChat bean the weChatId stays unset, and the request is a plain code login.
        if (wechatBean != null) {
            sign.setWeChatId(wechatBean.getWeChatId());
        }
        resultView.showLoading();
        // onResult runs for error answers too, because LoginCallback hands over every bean, so
        // loginSuccessView must check isSuccess itself.
        api().loginByCode(sign).enqueue(new LoginCallback() {
            @Override
            void onResult(LoginInfoBean bean) {
                resultView.loginSuccessView(bean);
            }
        });
    }

    /**
     * 极光一键登录；wechatBean 不为空时同时绑定该微信账号
     */
    public void loginByJVerificatin(String loginToken, UserTokenBean wechatBean) {
        ReCodeSignBean sign = new ReCodeSignBean();
        sign.setToken(loginToken);
        if (wechatBean != null) {
            sign.setWeChatId(wechatBean.getWeChatId());
        }
        resultView.showLoading();
        api().getTokenByJverification(sign).enqueue(new LoginCallback() {
            @Override
            void onResult(LoginInfoBean bean) {
                resultView.loginSuccessView(bean);
            }
        });
    }

    /**
     * 微信授权码登录
     */
    public void loginWechant(String code) {
        LoginWechatSubBean sub = new LoginWechatSubBean();
        sub.setCode(code);
        resultView.showLoading();
        // Loading and completion still go through resultView, while the result goes to
        // wechantView.
        api().loginWechat(sub).enqueue(new LoginCallback() {
            @Override
            void onResult(LoginInfoBean bean) {
                wechantView.loginWechantResult(bean);
            }
        });
    }

    /**
     * 用未绑定的微信账号创建新账号
     */
    public void loginWechantCreateAccount(UserTokenBean wechatBean) {
        LoginWechatSubBean sub = new LoginWechatSubBean();
        // wechatBean is dereferenced at once, so it must not be null here, unlike in loginByCode
        // and loginByJVerificatin.
        sub.setWeChatId(wechatBean.getWeChatId());
        sub.setNickname(wechatBean.getNickname());
        resultView.showLoading();
        api().loginWechatNewAccount(sub).enqueue(new LoginCallback() {
            @Override
            void onResult(LoginInfoBean bean) {
                wechantView.loginWechatNewAccountResult(bean);
            }
        });
    }

    /**
     * Turns any answer into a LoginInfoBean and saves the token it carries.
     */
    abstract class LoginCallback implements Callback<LoginInfoBean> {
        /**
         * The per-flow hook that receives the bean after saving and onComplete; it is called on
         * both success and error answers, and never on failure.
         */
        abstract void onResult(LoginInfoBean bean);

        @Override
        public void onResponse(Call<LoginInfoBean> call, Response<LoginInfoBean> response) {
            LoginInfoBean bean = response.body();
            if (bean == null) {
                bean = new LoginInfoBean();
                copyError(bean, response);
            }
            // The login info is saved only when the answer reports success, so an error answer
            // leaves the stored login untouched.
            if (bean.isSuccess()) {
                PreferenceSaveInfo.saveLoginInfo(bean.getData());
            }
            // onComplete comes first, so each flow's onResult runs after the shared view has left
            // its loading state.
            resultView.onComplete();
            onResult(bean);
        }

        @Override
        public void onFailure(Call<LoginInfoBean> call, Throwable t) {
            t.printStackTrace();
            // A transport failure reaches the screen only as onError; the flow's onResult is not
            // called.
            resultView.onError();
        }
    }

    /**
     * getErrorJson returns a plain ResultBean, which cannot stand in for a UserTokenBean,
     * SendCodeBean or LoginInfoBean. So the code, msg and httpCode fields are copied onto the
     * typed bean the caller made. It is static and package-visible so the register and reset
     * presenters reuse it.
     */
    static void copyError(ResultBean bean, Response<?> response) {
        ResultBean error = ResultBeanUtil.getErrorJson(response);
        bean.setCode(error.getCode());
        bean.setMsg(error.getMsg());
        bean.setHttpCode(error.getHttpCode());
    }
}
