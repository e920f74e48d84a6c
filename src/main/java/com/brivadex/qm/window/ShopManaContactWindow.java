/*
 * Shows a popup with three ways to reach a contact: dialing a fixed number, opening an in-app chat
 * with a fixed account, or closing. Clicks on the phone text, the online text, the cancel text and
 * the line view all arrive through one onClick; setData ignores its argument.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;

public class ShopManaContactWindow extends BaseWindow {

    public ShopManaContactWindow(Activity mContext) {
        super(mContext, R.layout.window_conatct_yewujl);
        // Wires the @OnClick method to the four views in the inflated layout.
        ButterKnife.bind(this, parent);
    }

    @Override
    public void setData(Object o) {

    }

    @OnClick({R.id.tv_win_shop_mand_phone, R.id.tv_win_shop_mand_online, R.id.tv_win_shop_mand_cancel, R.id.line_win_shop_mana})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_win_shop_mand_phone: {
                // No break here: after the dialer starts, control falls into the close case and
                // the window hides.
                callPhone("000-0000000");
            }
            case R.id.line_win_shop_mana:
            case R.id.tv_win_shop_mand_cancel: {
                hide();
            }
            break;
            case R.id.tv_win_shop_mand_online: {
                if (!StringUtil.isEmpty("1000000000000000001")) {
                    // The chat opens only while the messaging client reports LOGINED; otherwise a
                    // toast shows an error text, and the window hides in both cases.
                    if (NIMClient.getStatus() == StatusCode.LOGINED) {
                        NimUIKit.startP2PSession(mContext, "1000000000000000001");
                    } else {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.please_logout_and_login_on_error));
                    }
                }
                hide();
            }
            break;
        }
    }


    public void callPhone(String phone) {
        if (!StringUtil.isEmpty(phone)) {
            // ACTION_DIAL only puts the number into the dialer and does not place a call; an empty
            // number does nothing.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            ArmsUtils.startActivity(intent);
        }
    }

}
