/*
 * Shows the settings screen for one contact, identified by the account and nickname passed in the
 * launching intent. initView reads those extras and hides the remark and delete entries when the
 * account is not a friend. It also mirrors the blacklist state in a switch whose toggles call the
 * friend service. Clicks open remark editing, a report confirmation sent through the presenter, or
 * a delete confirmation that ends the screen with RESULT_OK on success.
 */
package com.brivadex.qm.message.chat.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.message.chat.main.presenter.DataInfoSettingPresenter;
import com.brivadex.qm.my.ui.RemarkNickNameActivity;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.window.dialog.TipDialog;

/**
 * 资料设置
 */
public class DataInfoSettingActivity extends BaseActivity implements OnReportInfoView {

    @BindView(R.id.tv_data_setting_remark)
    TextView tvRemark;//备注
    @BindView(R.id.tv_data_setting_del_friend)
    TextView tvDelFriend;//删除好友
    @BindView(R.id.switch_data_setting_add_blacklist)
    Switch aSwitch;//加入黑名单
    TipDialog delDialog;
    /**
     * Stays null when the "UserId" extra is missing. initView then skips all friend-service
     * lookups, and the remark click returns early.
     */
    String mUserId;
    String nickName;
    Friend mFriend;
    DataInfoSettingPresenter mPresenter;
    TipDialog reportTipDialog;

    /**
     * 打开资料设置界面
     * @param activity
     * @param userId
     * @param nickName
     */
    public static void start(Activity activity, String userId, String nickName) {
        // These extra keys must match the ones read back in initView.
        Intent intent = new Intent(activity, DataInfoSettingActivity.class);
        intent.putExtra("UserId", userId);
        intent.putExtra("NickName", nickName);
        // Started for result with request code 11, so the caller can see the RESULT_OK set after a
        // successful delete.
        activity.startActivityForResult(intent,11);
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.data_setting));
        if (getIntent().hasExtra("UserId")) {
            mUserId = getIntent().getStringExtra("UserId");
        }
        if (getIntent().hasExtra("NickName")) {
            nickName = getIntent().getStringExtra("NickName");
        }
        // The presenter gets this activity as its OnReportInfoView, so report replies come back
        // through onReportResult.
        mPresenter = new DataInfoSettingPresenter(this);
        if (!StringUtil.isEmpty(mUserId)) {
            mFriend = NIMClient.getService(FriendService.class).getFriendByAccount(mUserId);
            if (!NIMClient.getService(FriendService.class).isMyFriend(mUserId)) {
                //不是好友的话，隐藏备注以及删除好友
                tvRemark.setVisibility(View.GONE);
                tvDelFriend.setVisibility(View.GONE);
            }
            boolean inBlackList = NIMClient.getService(FriendService.class).isInBlackList(mUserId);
            // The initial state is set before the listener is attached below, so this setChecked
            // does not send an add or remove request.
            aSwitch.setChecked(inBlackList);
        }
        //开关的监听
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle sends one request that matches the new checked state. Failures and
                // exceptions put the switch back to its previous state and tell the user.
                final CompoundButton.OnCheckedChangeListener listener = this;
                if (isChecked) {
                    NIMClient.getService(FriendService.class).addToBlackList(mUserId).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            ToastUtil.showToast(mContext,getString(R.string.add_blacklist_success));
                        }

                        @Override
                        public void onFailed(int i) {
                            // A failed add reverts to unchecked. For example, the user turns the
                            // switch on, the server fails, and the switch goes back off with the
                            // failure toast.
                            restoreSwitch(false, listener);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            restoreSwitch(false, listener);
                        }
                    });
                } else {
                    NIMClient.getService(FriendService.class).removeFromBlackList(mUserId).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            ToastUtil.showToast(mContext,getString(R.string.remove_blacklist_success));
                        }

                        @Override
                        public void onFailed(int i) {
                            // A failed removal turns the switch back on, since the account is
                            // still blacklisted.
                            restoreSwitch(true, listener);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            restoreSwitch(true, listener);
                        }
                    });
                }
            }
        });
    }

    private void restoreSwitch(boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        // Detaching first stops setChecked from firing onCheckedChanged, which would otherwise
        // send the opposite request for the reverted state.
        aSwitch.setOnCheckedChangeListener(null);
        aSwitch.setChecked(checked);
        aSwitch.setOnCheckedChangeListener(listener);
        ToastUtil.showToast(mContext, "操作失败");
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_data_info_setting;
    }

    @OnClick({R.id.tv_data_setting_remark, R.id.tv_data_setting_del_friend,R.id.tv_data_setting_tousu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_data_setting_remark:
                // Without an account there is nothing to attach a remark to, so the click does
                // nothing.
                if(StringUtil.isEmpty(mUserId)){
                    return;
                }
                Intent intent=new Intent(mContext, RemarkNickNameActivity.class);
                intent.putExtra("UserAccount",mUserId);
                // The nickname extra is added only when it is non-empty, so the remark screen sees
                // it as absent rather than empty.
                if(!StringUtil.isEmpty(nickName)){
                    intent.putExtra("UserNickName",nickName);
                }
                startActivity(intent);
                break;
            case R.id.tv_data_setting_tousu:
                showReportTipDialog();
                break;
            case R.id.tv_data_setting_del_friend:
                showDelFriendDialog();
                break;
        }
    }

    /**
     * 删除好友
     */
    private void showDelFriendDialog() {
        String message = getString(R.string.del_your_contact_with_the_chat_record, nickName);
        // The dialog is built once and reused, so its text comes from the nickname at first
        // creation. The confirm handler is set again on each call.
        if (delDialog == null) {
            delDialog = new TipDialog(mContext, message, getString(R.string.del_contact), getString(R.string.cancel));
        }
        delDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                NIMClient.getService(FriendService.class).deleteFriend(mUserId, true).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ToastUtil.showToast(mContext, getString(R.string.del_contact_success));
                        // Setting RESULT_OK before finish lets the caller that used request code
                        // 11 know the friend was removed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(int i) {
                        ToastUtil.showToast(mContext, "删除失败");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtil.showToast(mContext, "删除失败");
                    }
                });
            }
        });
        // Showing a dialog on an activity that is already finishing can fail because its window is
        // going away, so the show is skipped then.
        if (!isFinishing()){
            delDialog.show();
        }
    }

    @Override
    public void onReportResult(ResultBean bean) {
        // Only success shows a toast; when isSuccess returns false nothing more happens here.
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.report_success));
        }
    }

    /**
     * 投诉的弹窗
     */
    private void showReportTipDialog() {
        if (reportTipDialog == null) {
            // String concatenation turns a null nickName into the text "null". The message is
            // fixed when the dialog is first created.
            reportTipDialog = new TipDialog(this, false, getString(R.string.sure_report_this) + nickName + "？");
        }
        reportTipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                // Sends the account and the fixed code "3" to the presenter; the reply arrives in
                // onReportResult.
                mPresenter.reportInfo(mUserId, "3");
            }
        });
        if (!isFinishing()) {
            reportTipDialog.show();
        }
    }
}
