/*
 * Invite screen with two actions. The rule text opens WebDetailActivity with a configured rule URL
 * and a title. The invite button opens ShareActivityWindow with a share map built from string
 * resources, a fixed image URL and a QR code URL that carries the user id.
 */
package com.brivadex.qm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.util.ShareInfoUtil;
import com.brivadex.qm.window.activity.ShareActivityWindow;

import java.util.HashMap;

public class InviteShareActivity extends BaseActivity {
    String shareQrCodeUrl= ConfigInfo.Invite_Firend_QrCode_Url;
    @BindView(R.id.tv_invite_share_rule) TextView tvRule;
    @BindView(R.id.img_invite_share_invite_btn) ImageView imgInvite;
    public static void start(Context context){
        Intent intent=new Intent(context,InviteShareActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int contentViewId() {
        return R.layout.activity_invite_share;
    }

    @Override
    public void initView() {
        // Appends the current user id to the configured base URL, so the shared link is specific
        // to the user. This must run before the invite click, because getShareInfo reads the
        // result.
        shareQrCodeUrl=shareQrCodeUrl+DemoCache.getUserId();
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,WebDetailActivity.class);
                // The receiving activity is given the URL and the title under the keys
                // WebDetailUrl and WebTitle.
                intent.putExtra("WebDetailUrl",ConfigInfo.Rule_PingAn_Share_New_rule);
                intent.putExtra("WebTitle",getString(R.string.invite_new_user_rule));
                startActivity(intent);
            }
        });
        imgInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ShareActivityWindow.class);
                // The share map is built at click time, so it picks up the user-specific
                // shareQrCodeUrl.
                HashMap shareMap=getShareInfo();
                Bundle bundle=new Bundle();
                // HashMap is Serializable, so it can be put in the Bundle under the key ShareMap.
                bundle.putSerializable("ShareMap",shareMap);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns the raw HashMap that ShareInfoUtil assembles from the title, text, image URL and QR
     * code URL.
     */
    private HashMap getShareInfo(){
        String title=getString(R.string.qmyy_police);
        String text=getString(R.string.zhuhai_city_gongbei_police_qmyy_tip);
        String imageUrl= "http://images.example/appicon.png";
        return ShareInfoUtil.getShareInfo(title,text,imageUrl,shareQrCodeUrl);
    }
}
