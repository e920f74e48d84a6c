/*
 * Shows a QR code screen with a user's avatar, nickname, area and sex icon. Details come from one
 * of two extras. A serialized UserInfoBean extra is drawn at once in initView. A phone number
 * extra is looked up by MyQrCodePresenter, and loadFriendInfoView redraws with the returned bean.
 * The QR content is built from the cached current user id, not from the displayed user's bean.
 */
package com.brivadex.qm.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.message.chat.main.view.LoadFriendListByIdView;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.my.presenter.MyQrCodePresenter;
import com.brivadex.qm.util.QrCodeUtil;

public class MyQrCodeActivity extends BaseActivity implements LoadFriendListByIdView {
    String mUserPhone;
    UserInfoBean mUserInfoBean;
    MyQrCodePresenter mPresenter;
    @BindView(R.id.img_my_qrcode_icon)
    ImageView imgIcon;
    @BindView(R.id.img_my_qrcode_code)
    ImageView imgQrCode;
    @BindView(R.id.tv_my_qrcode_name)
    TextView tvName;
    @BindView(R.id.img_my_qrcode_sex)
    ImageView imgSex;
    @BindView(R.id.tv_my_qrcode_address)
    TextView tvArea;

    @Override
    public int contentViewId() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.my_qrcode));
        // Both extras are optional; start supplies only the phone, so in that case the screen
        // fills in after the lookup.
        if (getIntent().hasExtra("UserInfoBean")) {
            mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("UserInfoBean");
        }
        if (getIntent().hasExtra("UserPhone")) {
            mUserPhone = getIntent().getStringExtra("UserPhone");
        }
        mPresenter = new MyQrCodePresenter(this);
        if (!StringUtil.isEmpty(mUserPhone)) {
            mPresenter.searchUserInfoByPhone(mUserPhone);
        }
        initData();
    }

    void initData() {
        // Nothing is drawn until a user bean exists; the lookup callback calls this method again.
        if (mUserInfoBean == null) {
            return;
        }
        // Without an avatar, the icon view keeps its layout default; a failed image load shows the
        // default icon.
        if (mUserInfoBean.getAvatar() != null) {
            Glide.with(this).load(mUserInfoBean.getAvatar().getUrl()).error(R.mipmap.nac_default_icon).into(imgIcon);
        }
        tvName.setText(mUserInfoBean.getNickname());
        tvArea.setText(mUserInfoBean.getArea());
        // Only the string 1 selects the male icon; any other value, including null, shows the
        // female icon.
        if ("1".equals(mUserInfoBean.getSex())) {
            imgSex.setImageResource(R.mipmap.nav_man);
        } else {
            imgSex.setImageResource(R.mipmap.nav_women);
        }

        // The link is encoded only when a current user id is cached, and the code is redrawn on
        // every initData call.
        if (!StringUtil.isEmpty(DemoCache.getUserId())) {
            String toUrl = "https://app.example/#/pages/codeUrl/index?type=4&relatedId="+DemoCache.getUserId();
            displayQrCode(toUrl);
        }
    }

    @Override
    public void loadFriendInfoView(UserInfoStrBean bean) {
        if (bean.isSuccess(this)) {
            mUserInfoBean = bean.getData();
            initData();
        }
    }

    /**
     * 显示二维码，内容为空时使用应用名。
     */
    private void displayQrCode(String content) {
        // An empty input falls back to the app name, so a code is still drawn.
        if (StringUtil.isEmpty(content)) {
            content = getString(R.string.app_name);
        }
        // The same dimension is used for width and height, giving a square bitmap; a null result
        // leaves the image view unchanged.
        int widthAndHeight = getResources().getDimensionPixelOffset(R.dimen.my_qrcode_width_height);
        Bitmap bitmap = QrCodeUtil.createQRImage(content, widthAndHeight, widthAndHeight);
        if (bitmap != null) {
            imgQrCode.setImageBitmap(bitmap);
        }
    }

    /**
     * Passes only the phone number extra, so details appear after the lookup succeeds.
     */
    public static void start(Context context, String userPhone) {
        Intent intent = new Intent(context, MyQrCodeActivity.class);
        intent.putExtra("UserPhone", userPhone);
        context.startActivity(intent);
    }
}
