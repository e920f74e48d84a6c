/*
 * Lets the user set or clear a remark alias for a friend account through the NetEase IM friend
 * service. start packs the account and an optional current name into the intent. initView reads
 * both, prefers the alias already stored on the friend record, and fills the text box with it.
 * Tapping the title's subtitle sends the box text as the new alias, and the shared callback closes
 * the screen on success.
 */
package com.brivadex.qm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class RemarkNickNameActivity extends BaseActivity {


    @BindView(R.id.etv_set_info_remark_nickname)
    EditText etvName;

    String oldNickName;
    String mUserAccount;

    /**
     * Shared by every save, and each result hides the loading shown in setRemarkName. Any code
     * other than the two handled ones just leaves the screen open with no message.
     */
    RequestCallbackWrapper callback = new RequestCallbackWrapper() {
        @Override
        public void onResult(int code, Object result, Throwable exception) {
            hideLoading();
            // 200: success, 408: timeout
            if (code == 200) {
                ToastUtil.showToast(mContext,getString(R.string.user_info_update_success));
                finish();
            } else if (code == 408) {
                ToastHelper.showToast(mContext, R.string.user_info_update_failed);
            }
        }
    };

    public static void start(Context context, String account, String nickName) {
        Intent intent = new Intent(context, RemarkNickNameActivity.class);
        intent.putExtra("UserAccount", account);
        // The name extra is left out when StringUtil reports it empty, so initView then leaves
        // oldNickName null unless the friend record has an alias.
        if (!StringUtil.isEmpty(nickName)) {
            intent.putExtra("UserNickName", nickName);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.add_remark));
        setSubTitleName(getString(R.string.complete));

        if (getIntent().hasExtra("UserAccount")) {
            mUserAccount = getIntent().getStringExtra("UserAccount");
        }

        if (getIntent().hasExtra("UserNickName")) {
            oldNickName = getIntent().getStringExtra("UserNickName");
        }

        // The subtitle, labelled as the completion action above, acts as the save button; the box
        // is read at tap time, so every edit made before the tap is included.
        findViewById(R.id.tv_title_sub_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = etvName.getText().toString();
                setRemarkName(str);
            }
        });

        // An alias already stored on the friend record overrides the passed name; for example, a
        // passed "Tom" with stored alias "T" shows "T".
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(mUserAccount);
        if (friend != null && !StringUtil.isEmpty(friend.getAlias())) {
            oldNickName = friend.getAlias();
        }
        if (!StringUtil.isEmpty(oldNickName)) {
            etvName.setText(oldNickName);
        }
    }

    @OnClick({R.id.img_set_info_remark_nickname_clear})
    public void onClick(View view) {

        if (view.getId() == R.id.img_set_info_remark_nickname_clear) {
            etvName.setText("");
        }
    }

    private void setRemarkName(String nickName) {
        // A blank box is still sent, as an empty alias, rather than being skipped.
        if (nickName == null) {
            nickName = "";
        }
        showLoading();
        Map<FriendFieldEnum, Object> map = new HashMap<>();
        map.put(FriendFieldEnum.ALIAS, nickName);
        // The update is asynchronous, so loading stays visible until the callback runs.
        NIMClient.getService(FriendService.class).updateFriendFields(mUserAccount, map).setCallback(callback);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_remark_nick_name;
    }
}
