/*
 * Runs the app's sign-in screen, which offers carrier one-tap verification, SMS code, password and
 * WeChat login. initData sets things up in a fixed order: it reads the kick-out extra, styles the
 * status bar, wires the input listeners and may start one-tap login at once, then builds the
 * agreement links and registers the WeChat broadcast receiver. Button taps, verification SDK
 * callbacks and the broadcast all pass credentials to one LoginPresenter, which reports back
 * through the view interfaces this class implements. A successful result starts Main2Activity and
 * finishes this screen. mUserTokenBean holds a WeChat token that still needs an account and is
 * passed along to later one-tap or code logins.
 */
package com.brivadex.qm.mvp.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.ClientType;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.Main2Activity;
import com.brivadex.qm.R;
import com.brivadex.qm.mvp.login.bean.SendCodeBean;
import com.brivadex.qm.mvp.login.presenter.LoginPresenter;
import com.brivadex.qm.mvp.login.view.LoginResultView;
import com.brivadex.qm.mvp.login.view.LoginWechantView;
import com.brivadex.qm.mvp.login.view.SendCodeView;
import com.brivadex.qm.mvp.login.view.ThirdLoginView;
import com.brivadex.qm.mvp.model.entity.LoginInfoBean;
import com.brivadex.qm.mvp.model.entity.UserTokenBean;
import com.brivadex.qm.mvp.util.LogoutUtil;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.ViewUtil;
import com.brivadex.qm.window.dialog.AgreemTipDialog;
import com.brivadex.qm.window.dialog.WechatAskLoginDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

/**
 * Serves as the view for four presenter callback interfaces at once, so the single LoginPresenter
 * built in initView reaches this activity in every role; it also receives the clicks bound by the
 * OnClick annotation.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginResultView, ThirdLoginView, LoginWechantView, SendCodeView {
    @BindView(R.id.etv_login_input_phone)
    EditText etvInputPhone;
    @BindView(R.id.btn_login_request_code)
    TextView btnRequestCode;
    @BindView(R.id.etv_login_input_pwd_phone)
    EditText etvPwdPhoneNumber;
    @BindView(R.id.etv_login_input_pwd_password)
    EditText etvPwdPassword;
    @BindView(R.id.chb_login_pwd_visible)
    CheckBox chbPwdVisible;
    @BindView(R.id.btn_login_by_password)
    Button btnPwdLogin;
    /**
     * Despite the field name, this is the help view: initView sets its text to the business_user
     * string and makes it open RegisterBusiActivity.
     */
    @BindView(R.id.tv_login_help)
    TextView tvBusiRegister;

    @BindView(R.id.layout_login_code)
    LinearLayout layoutCode;
    @BindView(R.id.layout_login_password)
    LinearLayout layoutPwd;
    @BindView(R.id.tv_login_bottom_tip)
    TextView tvBottomTip;

    /**
     * Built by hand in the private initView rather than injected, so it is null until initData has
     * run.
     */
    LoginPresenter mPresenter;
    @BindView(R.id.layout_login_bottom)
    LinearLayout layoutBottom;

    /**
     * Set to this at the start of initData; the listeners use it to build their intents.
     */
    Context mContext;
    /**
     * Created with the activity so that the same instance is registered in initData and
     * unregistered in onDestroy.
     */
    BroadcasdAuthReceiver mReceiver = new BroadcasdAuthReceiver();

    /**
     * Intent extra key that start() writes and onParseIntent reads to decide whether to show the
     * kicked-out dialog.
     */
    private static final String KICK_OUT = "KICK_OUT";

    /**
     * Fallback used by the agreement link and the one-tap page when PreferenceConfig returns an
     * empty agreement URL.
     */
    private static final String USER_AGREEMENT_URL = "https://app.example/#/pages/userAgreement/index";
    /**
     * Fallback used when PreferenceConfig returns an empty privacy policy URL.
     */
    private static final String PRIVACY_POLICY_URL = "https://app.example/#/pages/privacy/index";

    /**
     * Base-class hook that returns the layout to inflate; it is separate from the private
     * no-argument initView below, which wires the views.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    public static void start(Activity context) {
        start(context, false);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and clears the
     * activities above it instead of stacking a new copy. The caller is finished after the start
     * request, so pressing back does not return to it.
     */
    public static void start(Activity context, boolean kickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
        if (context != null && !context.isFinishing())
            context.finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * mContext must be set before the listeners are created, and onParseIntent runs first so that
     * a kick-out logout happens before any new login attempt. The receiver is registered last.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        onParseIntent();
        translucentStatus();
        initView();
        initTagView();
        registerReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics SDK records the time this screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 设置状态栏全透明
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void translucentStatus() {
        // From Lollipop on, content is laid out under the status bar with dark icons. The
        // translucent flag is cleared and the draw-background flag added because setStatusBarColor
        // only takes effect under those window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0及以上
            View decorView = getWindow().getDecorView();
            //让应用的主体内容占用系统状态栏的空间，状态栏使用深色图标
            int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Older versions cannot set a status bar colour, so the translucent flag is the only
            // way to let content reach the top edge.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Listens for the WeChat authorisation broadcast. From Android 13 it must register with an
     * explicit export flag, and RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter("com.brivadex.WechantAuthordSuccess");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }

    private void initView() {
        mPresenter = new LoginPresenter(this, this, this, this);
        // One-tap login starts automatically only when the verification SDK reported a successful
        // init and checkVerifyEnable passes. If the network check fails, a toast is shown before
        // falling back to the code layout. If the SDK was not initialised, the code layout is
        // shown without a toast.
        if (DemoCache.isJVerifInit_Success()) {
            if (!JVerificationInterface.checkVerifyEnable(this)) {
                ToastUtil.showToast(this, getString(R.string.cur_network_is_null));
                changeLoginUI(true);
            } else {
                loginAuth();
            }
        } else {
            changeLoginUI(true);
        }
        tvBusiRegister.setText(getString(R.string.business_user));
        // The request-code button is clickable and highlighted only while the phone field is
        // non-empty; the number's format is checked later, when the button is tapped.
        etvInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btnRequestCode.setClickable(true);
                    btnRequestCode.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue_28);
                } else {
                    btnRequestCode.setClickable(false);
                    btnRequestCode.setBackgroundResource(R.drawable.bg_radius_yellow_littlebg);
                }
            }
        });
        // Recomputed on each password edit from both field lengths. For example, with the password
        // "a" and an empty account field, the login button stays unclickable.
        etvPwdPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && etvPwdPhoneNumber.getText().length() > 0) {
                    btnPwdLogin.setClickable(true);
                    btnPwdLogin.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue);
                } else {
                    btnPwdLogin.setClickable(false);
                    btnPwdLogin.setBackgroundResource(R.drawable.bg_radius_yellow_littlebg);
                }
            }
        });
        // TYPE_CLASS_TEXT is combined with each variation because a variation flag alone has no
        // input class.
        chbPwdVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etvPwdPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    etvPwdPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        tvBusiRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 83. onActivityResult does not look at request codes, so this result
                // is handled the same way as the code-login result.
                startActivityForResult(new Intent(mContext, RegisterBusiActivity.class), 83);
            }
        });
    }

    private void initTagView() {
        tvBottomTip.setText(getClickableSpan());
        // Without LinkMovementMethod, the ClickableSpans set by getClickableSpan would not receive
        // taps.
        tvBottomTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({2131299280, 2131299285, 2131297110, 2131299278, 2131299279, 2131299281, 2131296440, 2131296439,
            2131299276, 2131299277, 2131299282})
    @Override
    public void onClick(View v) {
        // The cases compare against R.id constants, while the annotation lists the same views by
        // raw resource numbers.
        switch (v.getId()) {
            case R.id.tv_login_close:
                finish();
                break;
            case R.id.tv_login_pwd_forget:
                startActivity(new Intent(mContext, ResetPwdActivity.class));
                break;
            case R.id.tv_login_wechat:
                // Random suffix from 0 to 999, for example 0.4273 × 1000 gives 427 and the state
                // "wechat_sdk_session427". Nothing waits for the reply here; an auth code later
                // delivered by the WechantAuthordSuccess broadcast is handled by
                // BroadcasdAuthReceiver.
                int prefix = (int) (Math.random() * 1000);
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";// 授权功能
                req.state = "wechat_sdk_session" + prefix;
                api.sendReq(req);
                break;
            case R.id.tv_login_by_code:
                layoutCode.setVisibility(View.VISIBLE);
                layoutPwd.setVisibility(View.GONE);
                break;
            case R.id.tv_login_by_password:
                layoutPwd.setVisibility(View.VISIBLE);
                layoutCode.setVisibility(View.GONE);
                break;
            case R.id.btn_login_by_password:
                loginByPwd();
                break;
            case R.id.btn_login_request_code:
                // Only a number that passes ViewUtil.isPhoneNumber opens the code-login screen,
                // under request code 101. A pending WeChat token is attached as a serialized extra
                // so that screen can finish the binding.
                if (ViewUtil.isPhoneNumber(etvInputPhone.getText().toString())) {
                    Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
                    intent.putExtra("PhoneNumber", etvInputPhone.getText().toString());
                    if (mUserTokenBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("UserTokenBean", mUserTokenBean);
                        intent.putExtras(bundle);
                    }
                    startActivityForResult(intent, 101);
                } else {
                    ToastUtil.showToast(this, getString(R.string.please_input_correct_phone_number));
                }
                break;
            case R.id.tv_login_phone:
                // Runs the one-tap flow again, for example after it was dismissed or when the user
                // picks it from this screen.
                loginAuth();
                break;
        }
    }

    static String remideUUID;

    static long sendVerifyTime;

    /**
     * Masks the middle four digits of each run of eleven digits, for example "13812345678" becomes
     * "138****5678". A string with no such run is returned unchanged.
     */
    private String setHideFourMobelNumber(String phoneNumber) {
        String regrex = "(\\d{3})\\d{4}(\\d{4})";
        return phoneNumber.replaceAll(regrex, "$1****$2");
    }

    /**
     * Requires login_tip to contain user_agreement_, immediately followed by the text of
     * china_login_tip2, because the second span is placed right after the first without searching
     * for it. For example, with the first text at index 5 and length 6 and the second text of
     * length 4, the spans cover 5–11 and 11–15. If the first text is missing, indexOf returns -1,
     * which setSpan rejects.
     */
    private SpannableString getClickableSpan() {
        SpannableString sps;
        String text = getString(R.string.login_tip);
        String line1 = getString(R.string.user_agreement_);
        String line2 = getString(R.string.china_login_tip2);
        int line1Start = text.indexOf(line1);
        int line1End = line1Start + line1.length();

        int line2End = line1End + line2.length();
        sps = new SpannableString(text);
        sps.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Reads the URL at tap time, so a policy URL saved to PreferenceConfig after the
                // screen opened is still used.
                Intent intent = new Intent(LoginActivity.this, WebDetailActivity.class);
                String url = PreferenceConfig.getUserAgreementPolicyUrl();
                if (StringUtil.isEmpty(url)) {
                    url = USER_AGREEMENT_URL;
                }
                intent.putExtra("WebDetailUrl", url);
                intent.putExtra("WebTitle", getString(R.string.china_login_tip1));
                startActivity(intent);
            }
        }, line1Start, line1End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colours the same range as the clickable span so the link text stands out.
        sps.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_yuyue)), line1Start, line1End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sps.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebDetailActivity.class);
                String url = PreferenceConfig.getPrivacyPolicyUrl();
                if (StringUtil.isEmpty(url)) {
                    url = PRIVACY_POLICY_URL;
                }
                intent.putExtra("WebDetailUrl", url);
                intent.putExtra("WebTitle", getString(R.string.china_login_tip2));
                startActivity(intent);
            }
        }, line1End, line2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sps.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_yuyue)), line1End, line2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sps;
    }

    /**
     * 密码登录
     */
    private void loginByPwd() {
        // The empty checks run on the untrimmed text, so input made only of spaces passes them and
        // reaches the presenter as an empty string once trimmed.
        String account = etvPwdPhoneNumber.getText().toString();
        String password = etvPwdPassword.getText().toString();
        if (StringUtil.isEmpty(account)) {
            ToastUtil.showToast(this, getString(R.string.please_input_account));
            return;
        }
        if (StringUtil.isEmpty(password)) {
            ToastUtil.showToast(this, getString(R.string.please_input_password));
            return;
        }
        mPresenter.loginByPwd(account.trim(), password.trim());
        // The result arrives later in loginSuccessView; the keyboard is hidden now so any dialog
        // shown then is not covered.
        hideKeyboard();
    }

    /**
     * 1键 登录
     */
    private void loginAuth() {
        // Shows the loading dialog, applies the full-screen page style (setUIConfig is called only
        // with false in this class), then opens the SDK's auth page. On the success code, the
        // returned token is passed to the presenter with any pending WeChat token. Other codes are
        // only logged, and this screen stays as it is.
        showLoadingDialog();
        setUIConfig(false);
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Both the result callback and the page-event callback dismiss the loading dialog,
                // so it closes whichever one the SDK calls.
                dismissLoadingDialog();
                // on success the content is the login token, which is not logged
                Log.d("qm", "[" + code + "]message=" + (code == DemoCache.JVerification_Login_Success_Code ? "***" : content) + ", operator=" + operator);
                if (code == DemoCache.JVerification_Login_Success_Code) {
                    mPresenter.loginByJVerificatin(content, mUserTokenBean);
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Page events are only logged; they do not change which layout is visible.
                dismissLoadingDialog();
                Log.d("qm", "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    /**
     * 设置自定义授权页样式
     *
     * @param isSmallWindow 是否是竖屏模式的弹框样式
     */
    private void setUIConfig(boolean isSmallWindow) {
        //设置竖屏的属性
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(isSmallWindow));
    }

    /**
     * Builds the JVerifyUIConfig for the SDK's auth page. The small-window branch sets up a
     * dialog-style page with a loading animation and a return button. The other branch, the one
     * loginAuth uses, sets up a full page whose privacy entries point at this app's agreement
     * URLs.
     */
    private JVerifyUIConfig getPortraitConfig(boolean isSmallWindow) {
        JVerifyUIConfig.Builder portraitConfig = new JVerifyUIConfig.Builder();
        ImageView qqImageBean = new ImageView(this);
        qqImageBean.setImageResource(R.mipmap.nav_login_qq);
        RelativeLayout.LayoutParams layoutParamsQQ = new RelativeLayout.LayoutParams(dp2Pix(getApplicationContext(), 40),
                dp2Pix(getApplicationContext(), 40));
        layoutParamsQQ.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        ImageView wximageBean = new ImageView(this);
        wximageBean.setImageResource(R.mipmap.nav_login_wechat);
        RelativeLayout.LayoutParams layoutParamsWX = new RelativeLayout.LayoutParams(dp2Pix(getApplicationContext(), 40),
                dp2Pix(getApplicationContext(), 40));
        layoutParamsWX.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);


        // This loading image and its animation are passed to the builder only in the small-window
        // branch.
        ImageView imageBean = new ImageView(getApplicationContext());
        imageBean.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageBean.setLayoutParams(loadingLayoutParams);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.umcsdk_anim_loading);


        // Margins are converted with dp2Pix, while the builder offsets and sizes are passed as
        // plain numbers the SDK interprets.
        if (isSmallWindow) {//横屏或弹框模式
            layoutParamsQQ.setMargins(dp2Pix(this, 100), dp2Pix(this, 250), 0, 0);
            qqImageBean.setLayoutParams(layoutParamsQQ);
            layoutParamsWX.setMargins(0, dp2Pix(this, 250), dp2Pix(this, 100), 0);
            wximageBean.setLayoutParams(layoutParamsWX);

            ImageButton returnImageView = new ImageButton(getApplicationContext());
            returnImageView.setImageResource(R.mipmap.umcsdk_return_bg);

            RelativeLayout.LayoutParams retueLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not converted with dp2Pix.
            retueLayoutParams.setMargins(10, 10, 0, 0);
            returnImageView.setLayoutParams(retueLayoutParams);
            portraitConfig.setAuthBGImgPath("main_bg") //设置背景图
                    .setNavColor(0xff0086d0)  //导航栏颜色
                    .setNavText("登录")  //导航栏标题
                    .setNavTextColor(0xffffffff)  //导航栏标题颜色
                    .setNavReturnImgPath("umcsdk_return_bg")//导航栏返回按钮图标
                    .setLogoWidth(70)  //logo宽度
                    .setLogoHeight(70)  //logo高度
                    .setLogoHidden(false)  //不隐藏logo
                    .setNumberColor(0xff333333)  //手机号码字体颜色
                    .setLogBtnText("本机号码一键认证")  //登录按钮文字
                    .setPrivacyTextCenterGravity(true)
                    .setLogBtnTextColor(0xffffffff)  //登录按钮文字颜色
                    .setLogBtnImgPath("umcsdk_login_btn_bg") //登录按钮图片
                    .setAppPrivacyOne("应用自定义服务条款一", "https://www.jiguang.cn/about")
                    .setAppPrivacyTwo("应用自定义服务条款二", "https://www.jiguang.cn/about")
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)  //设置服务条款的颜色
                    .setUncheckedImgPath("umcsdk_uncheck_image") //设置复选框未选中图片
                    .setCheckedImgPath("umcsdk_check_image")  //设置复选框选中图片
                    .setSloganTextColor(0xff999999)  //slogan文字颜色
                    .setLogoOffsetY(25) //logo据y偏移
                    .setLogoImgPath("nav_login_icon") //logoImage
                    .setNumFieldOffsetY(130)  //号码栏y偏移
                    .setSloganOffsetY(160) //slogan的y偏移
                    .setLogBtnOffsetY(184)
                    .setNumberSize(18)
                    .setPrivacyState(true) //check框默认勾选
                    .setNavTransparent(false)  // 导航栏不透明
                    .setPrivacyOffsetY(5)
                    //设置弹框模式的宽、高、偏移量、是否贴底部
                    .setDialogTheme(360, 390, 0, 0, false)
                    .setLoadingView(imageBean, animation)
                    .setPrivacyCheckboxHidden(false)
                    .setPrivacyCheckboxInCenter(true)
                    //设置未勾选check box时的toast提示信息
                    .enableHintToast(true, Toast.makeText(getApplicationContext(), getString(R.string.please_read_and_setcheck_user_agreement_and_privaty), Toast.LENGTH_SHORT))
                    .addCustomView(returnImageView, true, null);
        } else {//竖屏模式

            layoutParamsQQ.setMargins(dp2Pix(this, 100), dp2Pix(this, 400), 0, 0);
            qqImageBean.setLayoutParams(layoutParamsQQ);
            layoutParamsWX.setMargins(0, dp2Pix(this, 400), dp2Pix(this, 100), 0);
            wximageBean.setLayoutParams(layoutParamsWX);

            Button mCloseBtn = new Button(this);
            mCloseBtn.setText("帮助");
            mCloseBtn.setTextColor(getResources().getColor(R.color.blue_subtitle));
            mCloseBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mCloseBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            mCloseBtn.setLayoutParams(mLayoutParams);

            // Uses the same fallback rule as the links in getClickableSpan, so the one-tap page
            // and this screen open the same agreement pages.
            String url = PreferenceConfig.getUserAgreementPolicyUrl();
            if (StringUtil.isEmpty(url)) {
                url = USER_AGREEMENT_URL;
            }
            String privacyUrl = PreferenceConfig.getPrivacyPolicyUrl();
            if (StringUtil.isEmpty(privacyUrl)) {
                privacyUrl = PRIVACY_POLICY_URL;
            }
            portraitConfig.setAuthBGImgPath("bg_gray") //设置背景图
                    .setNavColor(getResources().getColor(R.color.gray_f7))  //导航栏颜色
                    .setNavText("")  //导航栏标题
                    .setNavTextColor(Color.WHITE)  //导航栏标题颜色
                    .setNavReturnImgPath("nav_close")//导航栏返回按钮图标
                    .setLogoWidth(80)  //logo宽度
                    .setLogoHeight(80)  //logo高度
                    .setLogoHidden(false)  //不隐藏logo
                    .setNumberColor(0xff333333)  //手机号码字体颜色
                    .setLogBtnText("本机号码一键认证")  //登录按钮文字
                    .setPrivacyTextCenterGravity(true)
                    .setLogBtnHeight(60)
                    .setLogBtnTextColor(0xff1a1919)  //登录按钮文字颜色
                    .setLogBtnImgPath("umcsdk_login_btn_bg") //登录按钮图片
                    .setAppPrivacyOne(getString(R.string.china_login_tip), url)
                    .setAppPrivacyTwo(getString(R.string.china_login_tip2), privacyUrl)
                    .setAppPrivacyColor(getResources().getColor(R.color.gray_8f), getResources().getColor(R.color.yellow_yuyue))  //设置服务条款的颜色
                    .setUncheckedImgPath("umcsdk_uncheck_image") //设置复选框未选中图片
                    .setCheckedImgPath("umcsdk_check_image")  //设置复选框选中图片
                    .setSloganTextColor(0xff999999)  //slogan文字颜色
                    .setLogoOffsetY(60) //logo据y偏移
                    .setLogoImgPath("nav_login_icon") //logoImage
                    .setNumFieldOffsetY(170)  //号码栏y偏移
                    .setSloganOffsetY(210) //slogan的y偏移
                    .setLogBtnOffsetY(257)
                    .setNumberSize(18)
                    .setPrivacyState(true) //check框默认勾选
                    .setNavTransparent(false)  // 导航栏不透明
                    .setPrivacyOffsetY(35)
                    .enableHintToast(true, Toast.makeText(getApplicationContext(), getString(R.string.please_read_and_setcheck_user_agreement_and_privaty), Toast.LENGTH_SHORT));
        }

        return portraitConfig.build();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, for example 25 dp at density
     * 1.5 gives 37.5 + 0.5 = 38 px. If reading the display metrics throws, the dp value is used as
     * pixels.
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }

    /**
     * Holds the current loading dialog; showLoadingDialog replaces it and dismissLoadingDialog
     * closes it.
     */
    private AlertDialog alertDialog;

    /**
     * Dismisses any earlier dialog first, so at most one loading dialog is tracked at a time.
     * Returning true for key codes 84 and 4 consumes those key events, but a touch outside still
     * cancels the dialog.
     */
    public void showLoadingDialog() {
        dismissLoadingDialog();
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(true);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == 84 || keyCode == 4) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // A dialog shown on a finishing activity can fail with a bad window token error, so
        // showing is skipped then. The content view is set after show() so it replaces the content
        // AlertDialog installs when it is first shown.
        if (!isFinishing()){
        alertDialog.show();
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(true);}
    }

    public void dismissLoadingDialog() {
        // The reference is kept after dismissing; dismissing an already closed dialog does
        // nothing, so repeated calls from several callbacks are harmless.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Always hides the password layout. With false, both layouts are hidden; every call in this
     * class passes true.
     */
    private void changeLoginUI(boolean isCode) {
        if (isCode) {
            layoutCode.setVisibility(View.VISIBLE);
        } else {
            layoutCode.setVisibility(View.GONE);
        }
        layoutPwd.setVisibility(View.GONE);
    }

    private void changeLoginByPassword() {
        layoutPwd.setVisibility(View.VISIBLE);
        layoutCode.setVisibility(View.GONE);
    }

    @Override
    public void loginSuccessView(LoginInfoBean vo) {
        hideKeyboard();
        if (vo != null) {
            if (vo.isSuccess()) {
                Main2Activity.start(this);
                finish();
            } else {
                if (vo.isJiGuangProblem()) {
                    showTipDialog(getString(R.string.for_good_you_should_login_by_code));
                } else {
                    showTipDialog(getString(R.string.for_good_you_should_login_by_code));
                }
            }
        } else {
            showTipDialog(getString(R.string.for_good_you_should_login_by_code));
        }
    }

    @Override
    public void sendCodeResult(SendCodeBean sendCodeBean) {

    }

    @Override
    public void loginSuccessView(UserTokenBean bean) {
        if (bean != null) {
            if (!StringUtil.isEmpty(bean.getAccess_token())) {
                Main2Activity.start(this);
                finish();
            } else {
                bean.isSuccess(this);
            }
        }
    }

    @Override
    public void loginWechantResult(LoginInfoBean bean) {
        if (bean.isWechatAuthen()) {
            mUserTokenBean = bean.getData();
            shopAskDialog();
        } else {
            if (bean.isSuccess(this)) {
                UserTokenBean tokenBean = bean.getData();
                if (tokenBean != null) {
                    if (!StringUtil.isEmpty(tokenBean.getAccess_token())) {
                        Main2Activity.start(this);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void loginWechatNewAccountResult(LoginInfoBean bean) {
        if (bean.isWechatAuthen()) {
            ToastUtil.showToast(mContext, getString(R.string.please_login_by_phone));
            showTipDialog(getString(R.string.wechat_login_fail_may_other_please));
        } else {
            if (bean.isSuccess(this)) {
                UserTokenBean tokenBean = bean.getData();
                if (tokenBean != null) {
                    if (!StringUtil.isEmpty(tokenBean.getAccess_token())) {
                        Main2Activity.start(this);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void thirdLoginSuccess(LoginInfoBean bean) {
        if (bean.isWechatAuthen()) {
            ToastUtil.showToast(mContext, getString(R.string.please_login_by_phone));
            loginAuth();
        } else {
            if (bean.isSuccess(this)) {
                UserTokenBean tokenBean = bean.getData();
                if (tokenBean != null) {
                    if (!StringUtil.isEmpty(tokenBean.getAccess_token())) {
                        Main2Activity.start(this);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onError() {
        dismissLoadingDialog();
    }

    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    /**
     * Storage permissions requested through MPermission with BASIC_PERMISSION_REQUEST_CODE.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Inject
    RxPermissions mRxPermissions;

    private void requestBasicPermission() {
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermission without calling super.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    AgreemTipDialog tipDialog;

    /**
     * A new dialog is built on every call and replaces the reference; confirming it switches to
     * the code layout.
     */
    private void showTipDialog(String msg) {
        tipDialog = new AgreemTipDialog(this, msg);
        tipDialog.setOnAgreementDialogClickListener(new AgreemTipDialog.OnAgreementTipDialogHandler() {
            @Override
            public void onSureClick(AgreemTipDialog dialog) {
                changeLoginUI(true);
            }
        });
        if (!isFinishing())
            tipDialog.show();
    }

    WechatAskLoginDialog askLoginDialog;
    /**
     * Set only by loginWechantResult. It is read by the request-code click, loginAuth and
     * shopAskDialog, and it stays set for the rest of this activity's life.
     */
    UserTokenBean mUserTokenBean;

    /**
     * The dialog is created once and reused, but its listener is replaced on each call. Creating
     * an account sends the pending token to the presenter and does nothing if none is stored.
     * Binding switches to the code layout so the phone login can carry the token.
     */
    public void shopAskDialog() {
        if (askLoginDialog == null)
            askLoginDialog = new WechatAskLoginDialog(this);
        askLoginDialog.setOnWechatAskDialogClickListener(new WechatAskLoginDialog.OnWechatAskTipDialogHandler() {
            @Override
            public void onCreateNewAccount() {
                if (mUserTokenBean != null) {
                    mPresenter.loginWechantCreateAccount(mUserTokenBean);
                }
            }

            @Override
            public void onBindAccount() {
                changeLoginUI(true);
            }
        });
        if (!isFinishing())
            askLoginDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the instance that initData registered.
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries data is treated alike, whether it came from request 83 or
        // 101: the returned UserName fills the password form's account field and the password
        // layout is shown. A result code of 1022 closes this screen.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String phoneNumber = data.getStringExtra("UserName");
            etvPwdPhoneNumber.setText(phoneNumber);
            changeLoginByPassword();
        } else if (resultCode == 1022) {
            finish();
        }
    }

    public void hideKeyboard() {
        // Only a focused view has a window token to hide the keyboard from; if nothing has focus,
        // nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * An inner, non-static class so it can reach mPresenter. The action is checked again even
     * though the filter already limits it, and a missing or empty code is ignored.
     */
    class BroadcasdAuthReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.brivadex.WechantAuthordSuccess".equals(intent.getAction())) {
                if (intent.hasExtra("WechantCode")) {
                    String code = intent.getStringExtra("WechantCode");
                    if (!StringUtil.isEmpty(code)) {
                        mPresenter.loginWechant(code);
                    }
                }
            }
        }
    }


    private void onParseIntent() {
        // Only an intent with KICK_OUT set to true does anything here; a normal launch returns at
        // once.
        boolean kickOut = getIntent().getBooleanExtra(KICK_OUT, false);
        if (!kickOut) {
            return;
        }

        String client = null;
        int clientType = NIMClient.getService(AuthService.class).getKickedClientType();
        // Turns the type of the client that caused the kick-out into a label for the dialog. Types
        // not listed, including mobile ones, fall to the default.
        switch (clientType) {
            case ClientType.Web:
                client = "网页端";
                break;
            case ClientType.Windows:
            case ClientType.MAC:
                client = "电脑端";
                break;
            case ClientType.REST:
                client = "服务端";
                break;
            default:
                client = "移动端";
                break;
        }

        // 被踢出，需要重新登录
        logout();
        EasyAlertDialogHelper.showOneButtonDiolag(this, getString(R.string.kickout_notify),
                String.format(getString(R.string.kickout_content), client), getString(R.string.ok), true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the flag on the current intent so that reading the intent again
                        // does not show the dialog again. Main2Activity is finished only if
                        // AppManager still tracks it.
                        getIntent().putExtra(KICK_OUT, false);
                        if (AppManager.getAppManager() != null &&  AppManager.getAppManager().findActivity(Main2Activity.class) != null) {
                            AppManager.getAppManager().findActivity(Main2Activity.class).finish();
                        }
                    }
                });
    }

    private void logout() {
        // Delegates the account logout to LogoutUtil.
        LogoutUtil.logoutByMoreAccount();
    }
}
