/*
 * Shows an invite screen with a QR code, two reward tip lines and a share button, styled by the
 * user's role. initView reads the role list, picks the look through displayRole, and starts a
 * background thread that draws the QR code for the invite URL and hands it to mHandler. It then
 * fills the tips and asks the presenter for mall goods. The presenter's answer lands in
 * loadMallActGoodsData. The list it stores decides which title, text and link getShareInfo puts in
 * the share map when the button is tapped. defaultRole_People is shared state and must be settled
 * by displayRole before the tips are coloured.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.my.myenum.UserRoleEnum;
import com.brivadex.qm.my.presenter.InviteFriendPresenter;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.shopmall.bean.MallActGoodsInfoBean;
import com.brivadex.qm.shopmall.model.entity.GoodsPageBean;
import com.brivadex.qm.shopmall.model.entity.MallGoodsSubBean;
import com.brivadex.qm.shopmall.model.entitystr.MallGoodsInfoStrBean;
import com.brivadex.qm.shopmall.view.LoadMallActGoodsView;
import com.brivadex.qm.util.QrCodeUtil;
import com.brivadex.qm.window.activity.ShareActivityWindow;

import java.util.HashMap;
import java.util.List;

public class InviteFriendActivity extends BaseActivity implements LoadMallActGoodsView {
    @BindView(R.id.tv_invite_friend_invi_2)
    TextView tvTip1;
    @BindView(R.id.tv_invite_friend_invi_3)
    TextView tvTip2;
    @BindView(R.id.img_invite_friend_qrcode)
    ImageView imgQrCode;
    @BindView(R.id.rlayout_invite_friend_main)
    RelativeLayout rlayoutMain;
    @BindView(R.id.img_invite_friend_invite_bg)
    ImageView imgInviteBg;
    @BindView(R.id.tv_invite_friend_invite)
    TextView tvInviteBtn;
    @BindView(R.id.layout_invite_firend_bottom)
    LinearLayout layoutBottom;

    /**
     * Loads the mall goods and reports back through loadMallActGoodsData on this view.
     */
    InviteFriendPresenter mPresenter;
    private List<String> userRoleList;
    /**
     * Stays true until displayRole finds the police role. When false, it selects the police
     * backgrounds, yellow rather than red tip numbers, and the third preference value for the
     * second tip.
     */
    boolean defaultRole_People = true;
    /**
     * Starts as the configured base and gets the user id appended in initView; getShareInfo reuses
     * it as the share link.
     */
    String shareQrCodeUrl = ConfigInfo.Invite_Firend_QrCode_Url;
    /**
     * Stays null until the presenter reports a successful load that carries data.
     */
    List<MallActGoodsInfoBean> mallActGoodsList;

    @Override
    public int contentViewId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initView() {
        userRoleList = DemoCache.getUserRoleList();
        // The id is appended on each call, so initView must run only once per instance or the id
        // would be added twice.
        shareQrCodeUrl += DemoCache.getUserId();
        mPresenter = new InviteFriendPresenter(this);
        // Must run before the tip code below, which reads defaultRole_People.
        displayRole();
        // QR encoding and the logo decode run off the main thread. The bitmap is posted to
        // mHandler because views may only be touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.nav_logo_evaluate);
                Bitmap bitmap = QrCodeUtil.createQRCodeWithLogo(shareQrCodeUrl,
                        getResources().getDimensionPixelSize(R.dimen.invite_friend_qrcode), logoBitmap);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = bitmap;
                mHandler.sendMessage(msg);
            }
        }).start();
        //设置提示信息
        String invitePingan1 = PreferenceConfig.getPinganInvite1();
        String invitePingan2 = PreferenceConfig.getPinganInvite2();
        // Blank or missing preference values fall back to 300 and 600.
        if (StringUtil.isEmpty(invitePingan1)) {
            invitePingan1 = "300";
        }
        if (StringUtil.isEmpty(invitePingan2)) {
            invitePingan2 = "600";
        }
        // The non-people role replaces the second tip number with the third preference, falling
        // back to 2000 when that is blank.
        if (!defaultRole_People) {
            invitePingan2 = PreferenceConfig.getPinganInvite3();
            if (StringUtil.isEmpty(invitePingan2)) {
                invitePingan2 = "2000";
            }
        }
        changeNumber1(invitePingan1);
        changeNumber2(invitePingan2);
        // Requests the first page of 25 goods; the result arrives in loadMallActGoodsData.
        mPresenter.loadMallActGoodsData(buildActGoodsBean());
    }

    /**
     * 显示不同的模式
     */
    private void displayRole() {
        // When the list holds police_user and at least one non-null entry, the flag flips to
        // false. A null or empty list keeps the people look.
        if (userRoleList != null && !userRoleList.isEmpty()) {
            for (String role : userRoleList) {
                if (null != role && userRoleList.contains(UserRoleEnum.police_user.toString())) {
                    defaultRole_People = false;
                    break;
                }
            }
        }
        // Both branches set the same four views, so a new role-styled view must be added to each
        // branch.
        if (defaultRole_People) {
            rlayoutMain.setBackgroundResource(R.mipmap.nav_invite_friend_bg);
            imgInviteBg.setImageResource(R.mipmap.nav_invite_f_btm);
            tvInviteBtn.setBackgroundResource(R.mipmap.nav_invite_f_btn);
            layoutBottom.setBackgroundResource(R.mipmap.nav_invite_f_1);
        } else {
            rlayoutMain.setBackgroundResource(R.mipmap.nav_invite_friendpolice_bg);
            imgInviteBg.setImageResource(R.mipmap.nav_invite_f_police_btm);
            tvInviteBtn.setBackgroundResource(R.mipmap.nav_invite_f_police_btn);
            layoutBottom.setBackgroundResource(R.mipmap.nav_invite_f_police_1);
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there. A null bitmap
     * from the encoder leaves the image view unchanged.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bitmap bitmap = (Bitmap) msg.obj;
            if (null != bitmap) {
                imgQrCode.setImageBitmap(bitmap);
            }
        }
    };

    @OnClick(R.id.tv_invite_friend_invite)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_friend_invite:
                Intent intent = new Intent(mContext, ShareActivityWindow.class);
                HashMap<String, String> shareMap = getShareInfo();
                Bundle bundle = new Bundle();
                // HashMap is Serializable, so the whole map travels in the bundle under "ShareMap"
                // for ShareActivityWindow to read.
                bundle.putSerializable("ShareMap", shareMap);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMallActGoodsData(MallGoodsInfoStrBean bean) {
        // A failed or data-less response leaves the previous list in place. While the list is
        // null, sharing uses the police invite branch.
        if (bean.isSuccess() && bean.getData() != null) {
            mallActGoodsList = bean.getData().getRecords();
        }
    }

    /**
     * 封装分享的消息
     */
    private HashMap<String, String> getShareInfo() {
        HashMap<String, String> shareMap = new HashMap<>();
        // A non-empty goods list shares the free-gift mall invite, with "&type=beanStore" appended
        // to the link. A null or empty list shares the plain invite link.
        if (mallActGoodsList != null && !mallActGoodsList.isEmpty()) {
            shareMap.put("Title", getString(R.string.share_invite_you_to_free_gif));
            shareMap.put("ShareContent", getString(R.string.share_mall_goods_subtitle));
            shareMap.put("ShareLinkUrl", shareQrCodeUrl + "&type=beanStore");
        } else {
            shareMap.put("Title", getString(R.string.qmyy_police));
            shareMap.put("ShareContent", getString(R.string.zhuhai_city_gongbei_police_qmyy_tip));
            shareMap.put("ShareLinkUrl", shareQrCodeUrl);
        }
        // The image entry is the same for both branches.
        shareMap.put("ShareImageUrl", "http://static.example/appicon.png");
        return shareMap;
    }

    /**
     * Builds tip text plus number plus suffix and highlights only the number. For example, with a
     * 4-character tip and "300", the spans cover indexes 4 to 7. The number is red for the people
     * role and yellow otherwise, at 18 dip, since true means dip units.
     */
    private void changeNumber1(String number) {
        String invite1 = getString(R.string.invite_firend_invite_tip1);
        String allText = invite1 + number + getString(R.string.pingandou);
        SpannableString builder = new SpannableString(allText);
        int start = invite1.length();
        int end = start + number.length();
        ForegroundColorSpan textSpan = null;
        if (defaultRole_People) {
            textSpan = new ForegroundColorSpan(getResources().getColor(R.color.red_f3));
        } else {
            textSpan = new ForegroundColorSpan(getResources().getColor(R.color.yellow));
        }
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
        builder.setSpan(textSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(18, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip1.setText(builder);
    }

    /**
     * Same steps as changeNumber1, but with the second tip string and tvTip2.
     */
    private void changeNumber2(String number) {
        String invite1 = getString(R.string.invite_firend_invite_tip2);
        String allText = invite1 + number + getString(R.string.pingandou);
        SpannableString builder = new SpannableString(allText);
        int start = invite1.length();
        int end = start + number.length();
        ForegroundColorSpan textSpan = null;
        if (defaultRole_People) {
            textSpan = new ForegroundColorSpan(getResources().getColor(R.color.red_f3));
        } else {
            textSpan = new ForegroundColorSpan(getResources().getColor(R.color.yellow));
        }
        builder.setSpan(textSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(18, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip2.setText(builder);
    }

    /**
     * 获取豆商城固定商品数据bean
     */
    private MallGoodsSubBean buildActGoodsBean() {
        // Requests page 1 with 25 items per page; the sub bean carries only this paging.
        GoodsPageBean pageBean = new GoodsPageBean();
        pageBean.setCurrent(1);
        pageBean.setSize(25);

        MallGoodsSubBean subBean = new MallGoodsSubBean();
        subBean.setPage(pageBean);
        return subBean;
    }
}
