/*
 * Screen where the user changes their password by typing the old one and the new one twice. One
 * shared TextWatcher makes the next button clickable only while all three fields hold at least 8
 * characters. A tap on that button runs submitPwd, which rejects empty or mismatched input before
 * passing the old and new passwords to ChangePwdPresenter. The presenter answers through
 * resetPwdResult, which shows a toast and closes the screen on success.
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
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.mvp.login.presenter.ChangePwdPresenter;
import com.brivadex.qm.mvp.login.view.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity implements TextWatcher, ChangePasswordView {
    @BindView(R.id.etv_reset_pwd_old)
    EditText etvOld;
    @BindView(R.id.etv_reset_pwd_new)
    EditText etvNew;
    @BindView(R.id.etv_reset_pwd_again)
    EditText etvAgain;
    @BindView(R.id.chb_reset_pwd_display)
    CheckBox chbDisplay;
    @BindView(R.id.tv_reset_pwd_next)
    TextView tvNext;
    /**
     * Created in initView, so clicks that reach submitPwd depend on initView having run first.
     */
    ChangePwdPresenter mPresenter;

    @Override
    public int contentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.reset_pwd));
        mPresenter = new ChangePwdPresenter(this);
        // All three fields switch together; both branches keep TYPE_CLASS_TEXT, so only the
        // password variation changes between hidden and visible.
        chbDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etvOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 显示密码
                    etvNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etvAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etvOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etvNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etvAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

            }
        });
        // The activity itself watches all three fields, so afterTextChanged runs after an edit to
        // any one of them.
        etvOld.addTextChangedListener(this);
        etvNew.addTextChangedListener(this);
        etvAgain.addTextChangedListener(this);
    }

    @OnClick({R.id.img_reset_pwd_clear_old, R.id.img_reset_pwd_clear_new, R.id.img_reset_pwd_clear_again, R.id.tv_reset_pwd_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_reset_pwd_clear_old:
                etvOld.setText("");
                break;
            // No break here: this case falls through to the repeat branch, so either clear icon
            // empties both the new and the repeat fields.
            case R.id.img_reset_pwd_clear_new:

            case R.id.img_reset_pwd_clear_again:
                etvNew.setText("");
                etvAgain.setText("");
                break;
            case R.id.tv_reset_pwd_next:
                submitPwd();
                break;
        }
    }

    /**
     * The checks run in order: old, new, repeat, then mismatch. The first failing check shows its
     * toast and returns, so one tap shows at most one message. Example: old "abc12345", new
     * "xyz98765" and repeat "xyz98766" pass the three empty checks and stop at the mismatch toast.
     */
    private void submitPwd() {
        String oldPwd = etvOld.getText().toString();
        String newPwd = etvNew.getText().toString();
        String againPwd = etvAgain.getText().toString();
        if (StringUtil.isEmpty(oldPwd)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_old_password));
            return;
        }
        if (StringUtil.isEmpty(newPwd)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_new_password));
            return;
        }
        if (StringUtil.isEmpty(againPwd)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_the_password_again));
            return;
        }

        // The comparison is exact and case-sensitive with no trimming, so a trailing space makes
        // the two passwords differ.
        if (!newPwd.equals(againPwd)) {
            ToastUtil.showToast(mContext, getString(R.string.new_pwd_not_equal_pwd_again));
            return;
        }
        mPresenter.onResetPwd(oldPwd, newPwd);
    }

    @Override
    public void resetPwdResult(ResultBean bean) {
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.change_pwd_success));
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads all three fields rather than s, because the watcher is shared. Example: with old
        // at 8 characters, new at 8 and repeat at 7, the button stays unclickable in its inactive
        // style. Typing one more character into the repeat field makes it clickable and switches
        // its background and text color.
        if (etvOld.getText().toString().length() >= 8 && etvNew.getText().toString().length() >= 8 && etvAgain.getText().toString().length() >= 8) {
            tvNext.setClickable(true);
            tvNext.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue_28);
            tvNext.setTextColor(getResources().getColor(R.color.black_07090d));
        } else {
            tvNext.setClickable(false);
            tvNext.setBackgroundResource(R.drawable.bg_radius_yellow_bg);
            tvNext.setTextColor(getResources().getColor(R.color.gray_a3));
        }
    }
}
