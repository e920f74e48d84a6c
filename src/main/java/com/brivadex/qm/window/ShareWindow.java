/*
 * Bottom sharing pop-up that posts a link or an image through ShareSDK platforms or opens an
 * in-app web page. setData copies up to three values from a string map into content, imgUrl and
 * linkUrl, which onClick later passes to ShareInfoUtil, so setData should run before a share
 * button is tapped. The three constructors differ only in which of the two layout sections is
 * visible and whether a tip line is shown. Every tap handled by onClick ends by hiding the window.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.util.ShareInfoUtil;

import java.util.HashMap;

/**
 * @Description: 分享窗口
 */
public class ShareWindow extends BaseWindow {

    @BindView(R.id.layout_share_list)
    LinearLayout layoutLi;

    @BindView(R.id.layout_share_info)
    LinearLayout layoutInfo;

    @BindView(R.id.tv_share_wechat)
    TextView tvWechatFriend;

    @BindView(R.id.tv_share_wechat_moments)
    TextView tvmoments;

    @BindView(R.id.tv_share_weibo)
    TextView tvWeibo;

    @BindView(R.id.tv_share_copy)
    TextView tvCopy;

    @BindView(R.id.tv_share_more)
    TextView tvMore;

    @BindView(R.id.tv_share_cancel)
    TextView tvCancle;


    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Replaced by whatever setData receives, including null; the share values themselves live in
     * the three fields below.
     */
    HashMap<String, String> map = new HashMap<>();


    /*
     * content 分享文本信息
     * imgUrl  分享图片
     * linkUrl 分享的连接
     */
    String content;
    String imgUrl;
    String linkUrl;


    /**
     * Shows the info section and hides the list section; the tip keeps its layout-defined
     * visibility.
     */
    public ShareWindow(Activity context) {
        super(context, R.layout.window_share);
        ButterKnife.bind(this, parent);
        layoutLi.setVisibility(View.GONE);
        layoutInfo.setVisibility(View.VISIBLE);
    }

    public ShareWindow(Activity context, String tip) {
        super(context, R.layout.window_share);
        ButterKnife.bind(this, parent);
        // A null or empty tip leaves tvTip as the layout set it; any other text makes it visible
        // with that text.
        if (tip != null && !tip.equals("")) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        }
        layoutLi.setVisibility(View.GONE);
        layoutInfo.setVisibility(View.VISIBLE);
    }


    /**
     * isLit is never read; calling this overload alone selects the list section instead of the
     * info section.
     */
    public ShareWindow(Activity context, boolean isLit) {
        super(context, R.layout.window_share);
        ButterKnife.bind(this, parent);
        layoutLi.setVisibility(View.VISIBLE);
        layoutInfo.setVisibility(View.GONE);
    }

    @OnClick({R.id.view_window_share, R.id.tv_share_wechat, R.id.tv_share_wechat_moments, R.id.tv_share_weibo, R.id.tv_share_copy, R.id.tv_share_more, R.id.tv_share_cancel, R.id.rlayout_share_to_sport})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_window_share:
                hide();
                break;
            case R.id.tv_share_wechat://分享到微信
                // The second argument is passed as an empty string. content, imgUrl and linkUrl
                // are whatever setData last stored, or null if it never ran or its map lacked the
                // key.
                ShareInfoUtil.shareWebLink(content, "", imgUrl, linkUrl, Wechat.NAME);
                hide();
                break;
            case R.id.tv_share_wechat_moments:
                ShareInfoUtil.shareWebLink(content, "", imgUrl, linkUrl, WechatMoments.NAME);
                hide();
                break;
            case R.id.tv_share_weibo:
                ShareInfoUtil.shareImage(imgUrl, Wechat.NAME);
                hide();
                break;
            case R.id.tv_share_cancel:
                hide();
                break;
            case R.id.rlayout_share_to_sport:
                // WebDetailActivity receives the page address under the WebDetailUrl key.
                Bundle bundle = new Bundle();
                bundle.putString("WebDetailUrl", "https://h5.example/#/pages/sport/index/index");
                Intent intent = new Intent(mContext, WebDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
                hide();
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(Object data) {
        map = (HashMap<String, String>) data;

        // A null map leaves the previous share values in place; the cast itself accepts null
        // without error.
        if (map == null) {
            return;
        }

        // Missing keys keep their earlier values rather than being cleared. For example, a map
        // holding only ShareContent updates content alone and keeps the old imgUrl and linkUrl.
        if (map.containsKey("ShareImageUrl")) {
            imgUrl = map.get("ShareImageUrl");
        }
        if (map.containsKey("ShareContent")) {
            content = map.get("ShareContent");
        }
        if (map.containsKey("ShareLinkUrl")) {
            linkUrl = map.get("ShareLinkUrl");
        }
    }
}
