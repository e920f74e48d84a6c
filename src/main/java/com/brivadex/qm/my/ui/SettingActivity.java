/*
 * Shows the account settings screen and routes its taps: most rows open another activity, the exit
 * row drives a bottom sheet, and unbind, logout and account cancellation go through
 * SettingPresenter, whose results come back through the view callbacks here. Logging out is a
 * chain: the confirm button asks the presenter to delete the push device, a successful result then
 * triggers the presenter's logout, and only a successful logout runs LogoutUtil.logout. The
 * notification switch asks the NIM mix-push service first and stores the choice locally only after
 * the service accepts it. When the service refuses, the switch is set back while the
 * revertingSwitch flag is on, so its listener does not fire again.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.message.chat.config.preference.UserPreferences;
import com.brivadex.qm.mvp.login.ChangePasswordActivity;
import com.brivadex.qm.mvp.login.ResetPwdActivity;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.mvp.login.view.UnBindThirdAccountView;
import com.brivadex.qm.mvp.util.LogoutUtil;
import com.brivadex.qm.my.presenter.SettingPresenter;
import com.brivadex.qm.my.view.DelPushDeviceView;
import com.brivadex.qm.my.view.LogoutView;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.BatteryRunUtil;
import com.brivadex.qm.window.dialog.TipDialog;

public class SettingActivity extends BaseActivity implements LogoutView, UnBindThirdAccountView, DelPushDeviceView {

    @BindView(R.id.switch_setting_notify)
    Switch aSwitch;
    @BindView(R.id.rlayout_setting_set_pwd)
    RelativeLayout rlayoutSetPwd;
    @BindView(R.id.view_setting_set)
    View viewSetPwd;
    @BindView(R.id.rlayout_setting_exit)
    RelativeLayout rlayout;
    SettingPresenter mPresenter;
    /**
     * Attached to rlayout in initView; the exit tab expands it, and the cancel button or a tap on
     * the sheet itself collapses it.
     */
    BottomSheetBehavior sheetBehavior;
    /**
     * Built on the first call to showUnbind and reused on later calls.
     */
    TipDialog unbindDialog;
    /**
     * True only while revertSwitch is calling setChecked, so the change listener skips the
     * push-service request that this programmatic change would otherwise send.
     */
    boolean revertingSwitch;

    @OnClick({R.id.rlayout_setting_set_pwd, R.id.rlayout_setting_exit_tab, R.id.tv_setting_exit_login,R.id.rlayout_setting_pri,
            R.id.tv_setting_exit_cancel, R.id.rlayout_setting_about_qm, R.id.rlayout_setting_reset_pwd, R.id.rlayout_setting_account,
            R.id.rlayout_setting_feedback, R.id.rlayout_setting_exit, R.id.rlayout_setting_unbind,R.id.rlayout_setting_local_notify})
    public void onClick(View view) {
        // rlayout_setting_feedback matches no case here, so its clicks reach this switch and do
        // nothing.
        switch (view.getId()) {
            case R.id.rlayout_setting_account:
                SecurityCenterActivity.start(mContext);
                break;
            case R.id.rlayout_setting_set_pwd:
                // This row can only be tapped when a phone number is cached, because initView
                // hides it otherwise; that number is passed on as the PhoneNumber extra.
                Intent intent = new Intent(mContext, ResetPwdActivity.class);
                intent.putExtra("PhoneNumber", DemoCache.getUserPhone());
                startActivity(intent);
                break;
            case R.id.rlayout_setting_reset_pwd:
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.rlayout_setting_unbind:
                this.showUnbind();
                break;
            case R.id.tv_setting_exit_login:
                //退出登录接口
                mPresenter.delPushDevice();
                break;
            case R.id.rlayout_setting_exit_tab:
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.rlayout_setting_exit:
            case R.id.tv_setting_exit_cancel:
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.rlayout_setting_about_qm:
                startActivity(new Intent(mContext, AboutQmyyActivity.class));
                // Settings is closed after the about screen opens, so going back from that screen
                // does not return here.
                finish();
                break;
            case R.id.rlayout_setting_pri:
                Intent intent1 = new Intent(mContext, WebDetailActivity.class);
                String url = PreferenceConfig.getPrivacyPolicyUrl();
                // When no privacy-policy URL is stored, a fixed page is used instead, so an empty
                // stored value still opens a page.
                intent1.putExtra("WebDetailUrl", StringUtil.isEmpty(url) ? "https://app.example/#/pages/privacy/index" : url);
                intent1.putExtra("WebTitle", getString(R.string.china_login_tip2));
                startActivity(intent1);
                break;
            case R.id.rlayout_setting_local_notify:
                BatteryRunUtil.getInstance(null).showAutoStartDailog(this);
                BatteryRunUtil.getInstance(null).showBatteryTip(this);
                break;
        }
    }

    @Override
    public void delPushDeviceResult(ResultBean resultBean) {
        // A failed deletion ends the chain here, and the user stays logged in.
        if (resultBean.isSuccess(this)) {
            mPresenter.logout();
        }
    }

    @Override
    public void logoutResult(ResultBean resultBean) {
        if (resultBean.isSuccess(mContext)) {
            // This is the last step of the logout chain, which starts either at the exit button or
            // in cancellationAccount.
            LogoutUtil.logout(this);
        }
    }

    @Override
    public void unbindAccountResult(ResultBean resultBean) {
        //解绑微信
        if (resultBean.isSuccess(this)) {
            ToastUtil.showToast(this, getString(R.string.unbind_wechat_success));
        }
    }

    @Override
    public void cancellationAccount(ResultBean resultBean) {
        // 账户注销
        if (resultBean.isSuccess(this)) {
            ToastHelper.showToast(mContext, "注销账号成功~");
            // Cancellation reuses the logout chain: deleting the push device leads to logout and
            // then to LogoutUtil.logout.
            mPresenter.delPushDevice();
        }
    }

    private void showUnbind() {
        if (unbindDialog == null) {
            unbindDialog = new TipDialog(this, false, getString(R.string.sure_to_unbind_wechat));
        }
        // The handler is set again on every call, even when the dialog is reused; confirming sends
        // the unbind request, and its result arrives in unbindAccountResult.
        unbindDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                mPresenter.unbindThirdAccount();
            }
        });
        unbindDialog.show();
    }


    @Override
    public int contentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // BottomSheetBehavior.from throws unless rlayout sits in a CoordinatorLayout with a
        // bottom-sheet behavior, so the layout must keep that structure.
        sheetBehavior = BottomSheetBehavior.from(rlayout);
        mPresenter = new SettingPresenter(this, this, this);
        boolean toggleNotification = UserPreferences.getNotificationToggle();
        // The stored value is applied before the listener is attached, so restoring it does not
        // call the push service.
        aSwitch.setChecked(toggleNotification);
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked fires this listener synchronously, so without the flag a revert would
                // send the opposite request and could keep bouncing.
                if (!revertingSwitch) {
                    setMessageNotify(isChecked);
                }
            }
        });

        // The set-password row and its divider show only when a phone number is cached.
        if (!StringUtil.isEmpty(DemoCache.getUserPhone())) {
            rlayoutSetPwd.setVisibility(View.VISIBLE);
            viewSetPwd.setVisibility(View.VISIBLE);
        } else {
            rlayoutSetPwd.setVisibility(View.GONE);
            viewSetPwd.setVisibility(View.GONE);
        }
    }


    /**
     * 消息提醒
     */
    private void setMessageNotify(final boolean checkState) {
        // 推送开关
        NIMClient.getService(MixPushService.class).enable(checkState).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The local preference and NIM's notification toggle change only after the push
                // service accepts the new state.
                setToggleNotification(checkState);
            }

            @Override
            public void onFailed(int code) {
                // Code 2 is handled like success: the choice is stored and the switch stays as the
                // user set it.
                if (code == 2) {
                    setToggleNotification(checkState);
                } else if (code == 416) {
                    ToastHelper.showToast(mContext, R.string.operation_too_frequent);
                    // Both failure branches put the switch back to its previous state; for
                    // example, a failed attempt to turn it on leaves it off.
                    revertSwitch(checkState);
                } else {
                    ToastHelper.showToast(mContext, R.string.user_info_update_failed);
                    revertSwitch(checkState);
                }
            }

            @Override
            public void onException(Throwable exception) {
                // Nothing is stored; the switch goes back and a toast is shown.
                exception.printStackTrace();
                ToastHelper.showToast(mContext, R.string.user_info_update_failed);
                revertSwitch(checkState);
            }
        });
    }

    private void setToggleNotification(boolean checkState) {
        // The preference is stored before NIMClient.toggleNotification is called, so if the toggle
        // call throws, the stored value has already changed; any exception is printed and
        // swallowed.
        try {
            setNotificationToggle(checkState);
            NIMClient.toggleNotification(checkState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void revertSwitch(boolean checkState) {
        revertingSwitch = true;
        // This sets the opposite of the requested state, which is the state the switch had before
        // the user's tap.
        aSwitch.setChecked(!checkState);
        revertingSwitch = false;
    }

    private void setNotificationToggle(boolean on) {
        UserPreferences.setNotificationToggle(on);
    }

}
