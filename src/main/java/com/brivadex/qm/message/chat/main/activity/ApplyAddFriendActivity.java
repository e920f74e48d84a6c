/*
 * Sends a friend request with a message to the user id given in the "UserId" extra. The message
 * box is prefilled with the last message saved for that user, or else an introduction built from
 * the cached nickname. Send checks for your own id, then sendAddFriend submits a VERIFY_REQUEST
 * through FriendService. Only success saves the message and closes the page; failures hide the
 * loading indicator and log.
 */
package com.brivadex.qm.message.chat.main.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.preference.PreferencesNoClear;

/**
 * 申请加好友
 */
public class ApplyAddFriendActivity extends BaseActivity {


    @BindView(R.id.tv_sub_title_send)//发送
    TextView tvSend;
    @BindView(R.id.etv_apply_add_friend_info)//发送内容
    EditText etvAddInfo;
    /**
     * Null when the extra is absent; sendAddFriend then returns without sending.
     */
    String mUserId;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ApplyAddFriendActivity.class);
        intent.putExtra("UserId", userId);
        context.startActivity(intent);
    }
    @Override
    public int contentViewId() {
        return R.layout.activity_apply_add_friend;
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("UserId")){
            mUserId = getIntent().getStringExtra("UserId");
        }

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The self case is caught before any request, so no call is made for your own id.
                if (!StringUtil.isEmpty(mUserId) && mUserId.equals(DemoCache.getUserId())){
                    //不能添加自己为好友
                    ToastUtil.showToast(mContext,getString(R.string.cannot_add_friend_with_youself));
                    return;
                }
                sendAddFriend(etvAddInfo.getText().toString());

            }
        });


        // The key includes the target id, so each user keeps their own last message.
        String agoRemark = PreferencesNoClear.getStringValue("ApplyFriendRemark_"+mUserId);
        if (!StringUtil.isEmpty(agoRemark)){
            etvAddInfo.setText(agoRemark);
        }else{
            etvAddInfo.setText(getString(R.string.i_am)+DemoCache.getNickName());
        }

    }

    private  void sendAddFriend(String remark){
        if (StringUtil.isEmpty(mUserId)){
            return;
        }
        // A null or empty message is sent as an empty string.
        if (StringUtil.isEmpty(remark)){
            remark="";
        }

        showLoading();
        //发送好友验证请求
        VerifyType verifyType = VerifyType.VERIFY_REQUEST;
        AddFriendData addFriendData = new AddFriendData(mUserId, verifyType, remark);
        // A final copy is needed because remark is reassigned above and the anonymous callback
        // reads it.
        final String finalMsg = remark;
        NIMClient.getService(FriendService.class).addFriend(addFriendData).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                hideLoading();
                // Saved only on success, so a failed attempt does not change what is prefilled
                // next time.
                PreferencesNoClear.saveStringValue("ApplyFriendRemark_"+mUserId, finalMsg);
                ToastUtil.showToast(mContext,getString(R.string.send_success_and_wait_agree));
                finish();
            }

            @Override
            public void onFailed(int code) {
                hideLoading();
                // Code 414 gets the same toast as the local self check; every failure code is
                // logged, and the page stays open.
                if (code == 414){//不能加自己为好友
                    ToastUtil.showToast(mContext,getString(R.string.cannot_add_friend_with_youself));
                }
                Log.i("qm","----onFailed--"+code);
            }

            @Override
            public void onException(Throwable exception) {
                // Exceptions also just hide loading and log, leaving the page open so the user can
                // try again.
                hideLoading();
                Log.i("qm","----onException--"+exception.getMessage());
                exception.printStackTrace();
            }
        });
    }

}
