/*
 * Screen for choosing a new password with a verification code, showing the phone number read from
 * DemoCache. The visibility checkbox toggles both new-password fields together. One TextWatcher
 * restyles the set button as the code and passwords change. Tapping the button runs submitPwd,
 * which checks the three inputs in order and shows a toast for the first one that fails.
 */
package com.brivadex.qm.mvp.login;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

public class SetPasswordActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.etv_reset_pwd_verify_code)
    EditText etvCode;

    /**
     * A TextView rather than an EditText, so the number is shown but not typed.
     */
    @BindView(R.id.etv_set_pwd_phone_num)
    TextView tvPhone;

    @BindView(R.id.etv_set_pwd_new)
    EditText etvNew;

    @BindView(R.id.etv_set_pwd_again)
    EditText etvAgain;

    @BindView(R.id.chb_set_pwd_display)
    CheckBox chbDisplay;

    @BindView(R.id.tv_set_pwd_setpwd)
    TextView tvSetPwd;

    @Override
    public int contentViewId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.set_pwd));
        // The number comes from DemoCache, not from the intent, so it shows whatever the cache
        // holds when the screen opens.
        tvPhone.setText(DemoCache.getUserPhone());

        // Both new-password fields switch input type together, so the two entries are always shown
        // or hidden alike.
        chbDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etvNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etvAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etvNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etvAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        // The phone label gets no watcher; only these three inputs decide the button state.
        etvCode.addTextChangedListener(this);
        etvNew.addTextChangedListener(this);
        etvAgain.addTextChangedListener(this);
    }

    @OnClick(R.id.tv_set_pwd_setpwd)
    public void onClick(View view) {
        // Only one id is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_set_pwd_setpwd:
                submitPwd();
                break;
        }
    }

    /**
     * 提交新密码
     */
    private void submitPwd() {
        // Checks return at the first empty field; e.g. an empty code with filled passwords shows
        // only the code prompt.
        String code = etvCode.getText().toString();
        String pwNew = etvNew.getText().toString();
        String pwdAgain = etvAgain.getText().toString();

        if (StringUtil.isEmpty(code)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_verifity_code));
            return;
        }

        if (StringUtil.isEmpty(pwNew)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_new_password));
            return;
        }

        if (StringUtil.isEmpty(pwdAgain)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_the_password_again));
            return;
        }

        // Compared with equals, so any difference in case or spaces shows the mismatch toast.
        if (!pwNew.equals(pwdAgain)) {
            ToastUtil.showToast(mContext, getString(R.string.new_pwd_not_equal_pwd_again));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Active once the code is non-empty and both passwords have at least 8 characters; e.g.
        // passwords of 8 and 9 characters pass, 8 and 7 do not.
        if (etvCode.getText().toString().length() > 0
                && etvNew.getText().toString().length() >= 8 && etvAgain.getText().toString().length() >= 8) {
            tvSetPwd.setClickable(true);
            tvSetPwd.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue_28);
            tvSetPwd.setTextColor(getResources().getColor(R.color.black_07090d));
        } else {
            // Any failing condition brings back the inactive background, grey text and
            // non-clickable state.
            tvSetPwd.setClickable(false);
            tvSetPwd.setBackgroundResource(R.drawable.bg_radius_yellow_bg);
            tvSetPwd.setTextColor(getResources().getColor(R.color.gray_a3));
        }
    }
}
