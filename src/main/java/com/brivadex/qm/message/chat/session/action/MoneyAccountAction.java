/*
 * Adds a transfer action to the chat input panel that either shows a refusal toast or opens
 * TransferAccountsActivity for the chat partner. The checks run in order: the hard-coded account,
 * then whether the current user is a business member, then whether the partner is a friend. Only a
 * friend passes through to the transfer screen, which receives the partner's NimUserInfo.
 * sendLocalMessage builds a transfer card and stores it in the local message store.
 */
package com.brivadex.qm.message.chat.session.action;

import android.content.Intent;
import android.os.Bundle;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.ui.TransferAccountsActivity;
import com.brivadex.qm.message.chat.session.extension.MoneyAccountAttachment;

public class MoneyAccountAction extends BaseAction {

    public MoneyAccountAction() {
        super(R.mipmap.nav_message_account, R.string.money_account);
    }

    @Override
    public void onClick() {
        // 客服账号不能转账
        if ("1307255062984134658".equals(getAccount())) {
            ToastUtil.showToast(NimUIKitImpl.getContext(), NimUIKitImpl.getContext().getString(R.string.kefu_noinfo_transfer_opeart));
        } else if (DemoCache.isBusinessMenber()) {
            ToastUtil.showToast(NimUIKitImpl.getContext(), NimUIKitImpl.getContext().getString(R.string.business_account_cannot_transfer));
        } else {
            // This friend check runs only after both refusal cases, so a business member is
            // refused even when chatting with a friend.
            if (NimUIKit.getContactProvider().isMyFriend(getAccount())) {
                //获取用户信息
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(getAccount());
                Intent intent = new Intent(getActivity(), TransferAccountsActivity.class);
                Bundle bundle = new Bundle();
                //序列化用户信息
                bundle.putSerializable("NimUserInfo", userInfo);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            } else {
                ToastUtil.showToast(NimUIKitImpl.getContext(), NimUIKitImpl.getContext().getString(R.string.attten_eachother_can_tranfs));
            }
        }
    }

    //发送转账消息
    private void sendLocalMessage(Intent data) {
        // With no result Intent the amount falls back to the literal "112". Otherwise the "Amount"
        // extra is used, so an amount of 50 shows as ￥50 in the card's content.
        String account = data != null ? data.getStringExtra("Amount") : "112";
        //custom sample
        MoneyAccountAttachment attachment = new MoneyAccountAttachment();
        attachment.setAccountId("123");
        attachment.setContent("￥" + account);
        attachment.setTitle("转账");
        //自定义Config：不保存历史，不推送
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enablePush = false;
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(),
                "全民邀约", attachment, config);
        //插入本地消息
        NIMClient.getService(MsgService.class).insertLocalMessage(message, DemoCache.getAccount());
    }
}
