/*
 * Presents a share sheet as an activity with a transparent status bar, with two panels whose
 * visibility depends on the launching intent. onCreate binds the views, keeps the activity as
 * mContext and calls initView. initView copies the share title, text, image and link from the
 * optional "ShareMap" extra into fields. onClick, wired up by the generated binding, reads those
 * fields to share through ShareInfoUtil to WeChat targets, opens WebDetailActivity with the
 * "ActivityUrl" value, or swaps panels; most branches finish the activity.
 */
package com.brivadex.qm.window.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brivadex.qm.R;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.util.ShareInfoUtil;

import java.util.HashMap;

/**
 * Description: 分享页面
 */
public class ShareActivityWindow extends AppCompatActivity {

    @BindView(R.id.layout_share_list)
    LinearLayout layoutLi;//分享列表
    @BindView(R.id.layout_share_info)
    LinearLayout layoutInfo;//发布分享
    @BindView(R.id.tv_tip)
    TextView tvTip;//提示

    /**
     * Each of these stays null unless initView finds a value for it, and is passed as it is to the
     * share or web calls.
     */
    String activityLinkUrl;//活动链接
    String imgUrl;//分享图片
    String content;//描述
    String linkUrl;//分享链接
    /**
     * Defaults to the app name and is overwritten by the map's "Title" entry.
     */
    String mTitle;

    Unbinder unbinder;
    public Context mContext;
    /**
     * Starts empty so the lookups in initView work without a "ShareMap" extra; that extra replaces
     * it, possibly with null.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_window);
        unbinder = ButterKnife.bind(this);
        // Set before initView, which reads a string resource through it.
        mContext = this;
        //设置全透明状态栏
        translucentStatus();
        initView();
    }

    /**
     * 透明沉浸
     */
    protected void translucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void initView() {
        mTitle = mContext.getString(R.string.app_name);
        // Without this extra activityLinkUrl stays null and is passed on as the web detail URL.
        if (getIntent().hasExtra("ActivityUrl"))
            activityLinkUrl = getIntent().getStringExtra("ActivityUrl");
        if (getIntent().hasExtra("ShareMap"))
            map = (HashMap<String, String>) getIntent().getSerializableExtra("ShareMap");
        // Each key is copied only when present, so missing keys keep the defaults above; the tip
        // view is shown only when a tip is given.
        if (map != null) {
            if (map.containsKey("tip")) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(map.get("tip"));
            }
            if (map.containsKey("ShareImageUrl")) {
                imgUrl = map.get("ShareImageUrl");
            }
            if (map.containsKey("ShareContent")) {
                content = map.get("ShareContent");
            }
            if (map.containsKey("ShareLinkUrl")) {
                linkUrl = map.get("ShareLinkUrl");
            }
            if (map.containsKey("Title")) {
                mTitle = map.get("Title");
            }
        }
        Log.i("qm", "imgUrl=" + imgUrl + "     content=" + content + "   linkUrl=" + linkUrl + "  title=" + mTitle);
        //判断参数，显示分享列表还是分享图片
        if (getIntent().hasExtra("SharePic")) {
            layoutLi.setVisibility(View.VISIBLE);
            layoutInfo.setVisibility(View.GONE);
        } else {
            layoutLi.setVisibility(View.GONE);
            layoutInfo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_share_wechat, R.id.tv_share_wechat_moments, R.id.tv_share_weibo,
            R.id.tv_share_copy, R.id.tv_share_more, R.id.tv_share_cancel, R.id.view_window_share,
            R.id.rlayout_share_to_sport, R.id.rlayout_share_to_shequ})
    public void onClick(View view) {
        // The copy and more buttons have no case, fall to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_share_wechat:
                ShareInfoUtil.shareWebLink(mTitle, content, imgUrl, linkUrl, Wechat.NAME);
                Log.i("qm", "分享微信链接：" + linkUrl);
                finish();
                break;
            case R.id.tv_share_wechat_moments:
                ShareInfoUtil.shareWebLink(mTitle, content, imgUrl, linkUrl, WechatMoments.NAME);
                finish();
                break;
            case R.id.tv_share_weibo:
                // Only the image URL is shared here, under the Wechat platform name.
                ShareInfoUtil.shareImage(imgUrl, Wechat.NAME);
                finish();
                break;
            case R.id.tv_share_cancel:
                finish();
                break;
            case R.id.view_window_share:
                finish();
                break;
            case R.id.rlayout_share_to_shequ:
                // Switches from the list to the publish panel without closing the activity.
                layoutLi.setVisibility(View.GONE);
                layoutInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.rlayout_share_to_sport:
                Bundle bundle1 = new Bundle();
                bundle1.putString("WebDetailUrl", activityLinkUrl);
                Intent intent1 = new Intent(mContext, WebDetailActivity.class);
                intent1.putExtras(bundle1);
                // The bundle goes into the intent extras and is also passed as the options
                // argument; finish follows so this sheet does not stay underneath.
                mContext.startActivity(intent1, bundle1);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields and the click listeners set by the binding.
        unbinder.unbind();
    }
}
