/*
 * Shows another user's profile, reading the target id from the launching intent, where a "UserId"
 * extra overrides a "UserId" query parameter on the data URI. It asks AddFriendInfoPresenter to
 * load the profile and fills the views when the presenter calls back loadPersonInfo.
 * FriendService's friend check decides whether the Send-message or the Add-friend button shows,
 * both at start and after a returning activity reports RESULT_OK. Clicks on the avatar, send, add,
 * posts and remark views all go to onClick, and actions that need profile data do nothing until a
 * load has succeeded.
 */
package com.brivadex.qm.message.chat.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.message.chat.main.DataInfoSettingActivity;
import com.brivadex.qm.message.chat.main.presenter.AddFriendInfoPresenter;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.my.ui.PersonHActivity;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.my.ui.RemarkNickNameActivity;
import com.brivadex.qm.my.view.LoadPersonInfoView;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.ViewUtil;

import java.util.ArrayList;

/**
 * 添加好友 个人信息
 */
public class AddFriendInfoActivity extends BaseActivity implements LoadPersonInfoView {

    @BindView(R.id.img_add_friend_info_icon)
    RoundedImageView imgIcon;
    @BindView(R.id.tv_add_friend_info_name)
    TextView tvName;
    @BindView(R.id.tv_user_home_qm_no)
    TextView tvQmNo;
    @BindView(R.id.tv_add_friend_info_location)
    TextView tvLocation;
    @BindView(R.id.tv_add_friend_info_signture)
    TextView tvSignture;
    @BindView(R.id.img_title_menu)
    ImageView imgMenu;
    @BindView(R.id.layout_user_home_send)
    LinearLayout layoutSend;
    @BindView(R.id.layout_user_home_add_friend)
    LinearLayout layoutAddFriend;
    /**
     * Created in initView; results come back through this activity's LoadPersonInfoView callback.
     */
    AddFriendInfoPresenter mPresenter;
    /**
     * Stays null when the intent carries neither the extra nor the query parameter, and then no
     * profile load is started.
     */
    String mUserId;
    /**
     * Set only by a successful loadPersonInfo callback; the menu, avatar and remark actions
     * null-check it.
     */
    UserInfoBean userInfoBean;

    /**
     * Puts the id under the same "UserId" extra key that initView reads back.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, AddFriendInfoActivity.class);
        intent.putExtra("UserId", userId);
        context.startActivity(intent);
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_add_friend_info;
    }

    @Override
    public void initView() {
        // The URI query parameter is read first so that an explicit extra, checked next, replaces
        // it. For example, a link with UserId=5 plus an extra of 7 shows user 7.
        Uri data = getIntent().getData();
        if (data != null) {
            mUserId = data.getQueryParameter("UserId");
        }
        if (getIntent().hasExtra("UserId")) {
            mUserId = getIntent().getStringExtra("UserId");
        }
        mPresenter = new AddFriendInfoPresenter(this);
        // With no id there is no network load, so the page keeps its layout defaults.
        if (!StringUtil.isEmpty(mUserId)) {
            mPresenter.loadPersonInfo(mUserId);
        }
        //刷新好友关系
        refreshFriendShop();

        // The settings page needs the nickname, so the menu does nothing until the profile has
        // loaded.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoBean != null) {
                    DataInfoSettingActivity.start(mContext, mUserId, userInfoBean.getNickname());
                }
            }
        });

        //此ID时隐藏右上角菜单图标
        if (!StringUtil.isEmpty(mUserId) && "1307255062984134658".equals(mUserId)) {
            imgMenu.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新好友关系
     */
    private void refreshFriendShop() {
        // Friend state comes from the local FriendService check, so it is available without
        // waiting for the profile load.
        boolean isFriend = NIMClient.getService(FriendService.class).isMyFriend(mUserId);
        // Your own profile hides both actions; for anyone else exactly one of Add friend or Send
        // message is visible, chosen by isFriend.
        if (!StringUtil.isEmpty(mUserId) && mUserId.equals(DemoCache.getUserId())) {
            layoutAddFriend.setVisibility(View.GONE);
            layoutSend.setVisibility(View.GONE);
        } else {
            if (isFriend) {
                layoutAddFriend.setVisibility(View.GONE);
                layoutSend.setVisibility(View.VISIBLE);
            } else {
                layoutAddFriend.setVisibility(View.VISIBLE);
                layoutSend.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.img_add_friend_info_icon, R.id.layout_user_home_send, R.id.layout_user_home_add_friend,
            R.id.tv_user_home_remark, R.id.tv_user_home_square_dy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add_friend_info_icon://头像

                // Opens the full-size URL, not the 200px thumbnail shown on the page, as a
                // one-item list in PhotoViewActivity; PersonHeaderIcon flags it as an avatar.
                if (userInfoBean != null && userInfoBean.getAvatar() != null && !StringUtil.isEmpty(userInfoBean.getAvatar().getUrl())) {
                    String imgUrl = userInfoBean.getAvatar().getUrl();
                    //----显示头像信息-------------------------
                    ArrayList<String> imgUrlList = new ArrayList<>();
                    imgUrlList.add(imgUrl);
                    Intent intent;
                    intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("PhotoListData", imgUrlList);
                    intent.putExtra("PersonHeaderIcon", true);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.layout_user_home_send://发消息
                if (!StringUtil.isEmpty(mUserId)) {
                    // This page is closed after opening the chat, so back skips it.
                    NimUIKit.startP2PSession(this, mUserId);
                    finish();
                }
                break;
            case R.id.layout_user_home_add_friend://加好友
                // Re-checks the self case here too, so a request to your own id is never started
                // even if the button is visible.
                if (!StringUtil.isEmpty(mUserId) && !mUserId.equals(DemoCache.getUserId())) {
                    ApplyAddFriendActivity.start(mContext, mUserId);
                    finish();
                }
                break;
            case R.id.tv_user_home_square_dy://朋友圈
                PersonHActivity.start(mContext, mUserId);
                break;
            case R.id.tv_user_home_remark://备注
                // Falls back to an empty nickname before the profile loads, so the remark page
                // still opens.
                String nickName = "";
                if (userInfoBean != null) {
                    nickName = userInfoBean.getNickname();
                }
                RemarkNickNameActivity.start(mContext, mUserId, nickName);
                break;
        }
    }

    @Override
    public void loadPersonInfo(UserInfoStrBean bean) {
        // Unsuccessful responses are left to isSuccess(this) and leave userInfoBean and the views
        // unchanged.
        if (bean.isSuccess(this)) {
            userInfoBean = bean.getData();
            refreshView();
        }
    }

    private void refreshView() {
        if (userInfoBean == null) {
            return;
        }
        // Without a thumbnail URL the image view keeps whatever it showed before.
        if (userInfoBean.getAvatar() != null && !StringUtil.isEmpty(userInfoBean.getAvatar().getUrlOfThumb200())) {
            MySelfGlideUrl glideUrl = new MySelfGlideUrl(userInfoBean.getAvatar().getUrlOfThumb200());
            Glide.with(this).load(glideUrl.MySelfGlideUrl()).into(imgIcon);
        }
        tvName.setText(userInfoBean.getNickname());
        tvLocation.setText(userInfoBean.getArea());
        tvSignture.setText(userInfoBean.getSignature());
        // Sex "1" gets the male icon; any other value, including null, gets the female icon.
        if ("1".equals(userInfoBean.getSex())) {
            ViewUtil.setTextViewRightDrawable(this, tvName, R.mipmap.nav_man);
        } else {
            ViewUtil.setTextViewRightDrawable(this, tvName, R.mipmap.nav_women);
        }

        // Shows phone when present, else the user id. For example, an empty phone and id 42
        // display the qm_no_ prefix followed by 42.
        if (!StringUtil.isEmpty(userInfoBean.getPhone())) {
            tvQmNo.setText(getString(R.string.qm_no_) + userInfoBean.getPhone());
        } else {
            tvQmNo.setText(getString(R.string.qm_no_) + mUserId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 刷新好友关系
         * */
        super.onActivityResult(requestCode, resultCode, data);
        // The friend buttons are recalculated only for RESULT_OK; other results leave them as they
        // were.
        if (resultCode == RESULT_OK) {
            refreshFriendShop();
        }
    }
}
