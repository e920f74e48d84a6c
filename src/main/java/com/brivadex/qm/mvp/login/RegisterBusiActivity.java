/*
 * Registers a merchant account from a username and a password typed twice, then returns the
 * username to the calling screen. initView builds the presenter and wires the listeners; one
 * shared text watcher styles the register button as active only once all three fields are long
 * enough, and registerBusi repeats those checks with messages before calling the presenter. The
 * presenter answers through registerBusiResult, which on success finishes with RESULT_OK. The
 * bottom tip holds two tappable ranges that open the user agreement and privacy pages.
 */
package com.brivadex.qm.mvp.login;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.mvp.login.presenter.RegisterBusiPresenter;
import com.brivadex.qm.mvp.login.view.RegisterBusiView;
import com.brivadex.qm.mvp.model.entity.UserTokenBean;
import com.brivadex.qm.preference.PreferenceConfig;

/**
 * 注册商家
 */
public class RegisterBusiActivity extends BaseActivity implements TextWatcher, RegisterBusiView {

    @BindView(R.id.etv_register_busi_username)
    EditText etvUserName;
    @BindView(R.id.etv_register_busi_password)
    EditText etvPwdPassword;
    @BindView(R.id.etv_register_busi_password_again)
    EditText etvPwdAgain;
    @BindView(R.id.chb_register_pwd_visible)
    CheckBox chbPwdVisible;
    @BindView(R.id.chb_register_pwd_visible_again)
    CheckBox chbPwdVisAgain;
    @BindView(R.id.tv_login_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.btn_login_by_password)
    TextView tvRegister;

    /**
     * Created in initView with this activity as its view, so it is null until initView has run.
     */
    RegisterBusiPresenter mPresenter;

    @Override
    public int contentViewId() {
        return R.layout.activity_register_busi;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.business_register));
        mPresenter = new RegisterBusiPresenter(this);
        // Listeners are attached before any text is typed, so the button keeps the style the
        // layout gives it until the first edit.
        setRegisterListener();
        initTagView();
    }

    private void setRegisterListener() {
        // Checking the box switches the field to visible-password input and unchecking hides it
        // again; the second box does the same for the repeat field.
        chbPwdVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecdked) {
                if (isChecdked) { //密码可见
                    etvPwdPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else { //密码不可见
                    etvPwdPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        chbPwdVisAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecdked) {
                if (isChecdked) { //密码可见
                    etvPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else { //密码不可见
                    etvPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        // One watcher serves all three fields because afterTextChanged re-reads every field rather
        // than only the edited one.
        etvUserName.addTextChangedListener(this);
        etvPwdPassword.addTextChangedListener(this);
        etvPwdAgain.addTextChangedListener(this);

    }

    private void initTagView() {
        tvBottomTip.setText(getClickableSpan());
        // LinkMovementMethod is what lets the ClickableSpan ranges receive taps.
        tvBottomTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.btn_login_by_password, R.id.tv_login_bottom_tip})
    public void onClick(View view) {
        // Only the register button acts here; a tap on the tip falls to default and is handled by
        // its spans.
        switch (view.getId()) {
            case R.id.btn_login_by_password:
                hideInput();
                registerBusi();
                break;
            default:
                break;
        }
    }

    private void registerBusi() {
        String userName = etvUserName.getText().toString();
        String password = etvPwdPassword.getText().toString();
        String passwordAgain = etvPwdAgain.getText().toString();

        // Checks run in order and stop at the first failure, so one toast is shown at a time; for
        // example password abc1234 with an empty repeat reports the length rule first.
        if (StringUtil.isEmpty(userName)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_username));
            return;
        }
        if (StringUtil.isEmpty(password)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_password));
            return;
        }
        // Eight characters is the minimum, the same bound as the > 7 test that styles the button.
        if (password.length() < 8) {
            ToastUtil.showToast(mContext, getString(R.string.pwd_length_limit_8));
            return;
        }
        if (StringUtil.isEmpty(passwordAgain)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_password_again));
            return;
        }
        if (!password.equals(passwordAgain)) {
            ToastUtil.showToast(mContext, getString(R.string.two_pwd_no_equal_please_rewrite));
            return;
        }
        // Nothing is returned here; the presenter replies later through registerBusiResult.
        mPresenter.registerBusi(userName, password);
    }

    @Override
    public void registerBusiResult(UserTokenBean data) {
        // On a failed response the screen stays open with the typed input intact.
        if (!data.isSuccess(this)) {
            return;
        }
        ToastUtil.showToast(mContext, getString(R.string.register_success_tip));
        // The username is read from the field again, so the caller gets whatever it holds when the
        // reply arrives.
        String userName = etvUserName.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("UserName", userName);
        // The caller receives the name under the extra key UserName along with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: username a, password 12345678 and repeat 1234567 keep the button inactive
        // because the repeat has 7 characters; one more character activates it. Whether the two
        // passwords match is left to registerBusi.
        if (etvUserName.getText().length() > 0 &&
                etvPwdPassword.getText().length() > 7 &&
                etvPwdAgain.getText().length() > 7) {
            tvRegister.setClickable(true);
            tvRegister.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue_28);
            tvRegister.setTextColor(getResources().getColor(R.color.black_07090d));
        } else {
            tvRegister.setClickable(false);
            tvRegister.setBackgroundResource(R.drawable.bg_radius_yellow_littlebg);
            tvRegister.setTextColor(getResources().getColor(R.color.gray_a3));
        }
    }

    private SpannableString getClickableSpan() {
        String text = getString(R.string.login_tip);
        String key = getString(R.string.user_agreement_);
        String key2 = getString(R.string.china_login_tip2);

        // login_tip must contain key with key2 directly after it. If key is absent, keyStart is -1 and
        // setSpan throws. Example: key at 5 with lengths 6 and 6 gives spans [5,11) and [11,17).
        int keyStart = text.indexOf(key);
        int keyEnd = keyStart + key.length();
        int key2End = keyEnd + key2.length();
        SpannableString spanableInfo = new SpannableString(text);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebDetailActivity.class);
                //用户协议
                String userAgreementUrl = PreferenceConfig.getUserAgreementPolicyUrl();
                // Falls back to a fixed address when the stored user agreement address is empty.
                intent.putExtra("WebDetailUrl", StringUtil.isEmpty(userAgreementUrl) ? "https://app.example/#/pages/userAgreement/index" : userAgreementUrl);
                intent.putExtra("WebTitle", getString(R.string.china_login_tip1));
                startActivity(intent);
            }
        }, keyStart, keyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the same range as the clickable span so the tappable words stand out.
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_yuyue)), keyStart, keyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebDetailActivity.class);
                //隐私协议
                String privacyUrl = PreferenceConfig.getPrivacyPolicyUrl();
                // Same fallback for the privacy page when its stored address is empty.
                intent.putExtra("WebDetailUrl", StringUtil.isEmpty(privacyUrl) ? "https://app.example/#/pages/privacy/index" : privacyUrl);
                intent.putExtra("WebTitle", getString(R.string.china_login_tip2));
                startActivity(intent);
            }
        }, keyEnd, key2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow_yuyue)), keyEnd, key2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }
}
