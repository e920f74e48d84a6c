/*
 * Shows the signed-in user's profile and opens editors for its entries. initView builds the Dagger
 * component, injects mPresenter and asks it to load user info; the presenter replies through
 * loadUserInfoData, which stores the bean and fills the views. onClick starts editor activities,
 * most of them with a request code. When one of those returns, onActivityResult reloads the data
 * and broadcasts an avatar refresh.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.ui.LocationActivity;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.di.component.DaggerUserInfoComponent;
import com.brivadex.qm.my.di.module.UserInfoModule;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.my.presenter.LoadUserInfoPresenter;
import com.brivadex.qm.my.view.LoadUserInfoView;
import com.brivadex.qm.util.MySelfGlideUrl;

import javax.inject.Inject;

public class PersonInfoActivity extends BaseActivity implements LoadUserInfoView {
    /**
     * Request code for the area editor. It and PersonAvatar_Request_Code sit beside the literal
     * codes 1, 2 and 3 used for name, signature and sex, and all five must stay distinct from each
     * other.
     */
    public static final int Location_Request_Code = 1011;
    public static final int PersonAvatar_Request_Code = 1031;

    @BindView(R.id.img_person_info_icon)
    RoundedImageView imgIcon;

    @BindView(R.id.tv_my_info_area)
    TextView tvArea;
    @BindView(R.id.tv_my_info_sex)
    TextView tvSex;
    @BindView(R.id.tv_my_info_name)
    TextView tvName;
    @BindView(R.id.tv_my_info_signature)
    TextView tvSignature;
    @BindView(R.id.tv_my_info_phone)
    TextView tvPhoneNum;

    @Inject
    LoadUserInfoPresenter mPresenter;
    /**
     * Holds the last successfully loaded profile. It stays null until the first successful load,
     * and onClick passes it on as is, even when null.
     */
    UserInfoBean mUserInfoBean;

    @Override
    public void initView() {
        setTitleName(getString(R.string.person_info));
        // Injection has to happen before mPresenter is used on the next line, or that call would
        // hit a null field.
        DaggerUserInfoComponent.builder().userInfoModule(new UserInfoModule(this))
                .build().inject(this);

        mPresenter.loadUserInfo(true);
    }

    @Override
    public void loadUserInfoData(UserInfoStrBean userInfoBeanStr) {
        // A response that isSuccess rejects leaves mUserInfoBean and the views as they were.
        if (userInfoBeanStr.isSuccess(this)){
            mUserInfoBean = userInfoBeanStr.getData();
            refreshView();
        }
    }

    private void refreshView() {
        // Guards against a refresh before any profile has arrived.
        if (mUserInfoBean == null) return;

        // Without an avatar, the Glide load is skipped and imgIcon keeps whatever image it already
        // shows.
        if (mUserInfoBean.getAvatar() != null){
            // RESOURCE caches the decoded image on disk rather than the raw download. If the load
            // fails, the default icon is shown in its place.
            Glide.with(this).load(new MySelfGlideUrl(mUserInfoBean.getAvatar().getUrl()).MySelfGlideUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.mipmap.nac_default_icon).into(imgIcon);
        }
        tvName.setText(mUserInfoBean.getNickname());
        tvSignature.setText(mUserInfoBean.getSignature());
        tvSex.setText(mUserInfoBean.getTheSex(this));

        tvArea.setText(mUserInfoBean.getArea());
        tvPhoneNum.setText(mUserInfoBean.getPhone());
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_person_info;
    }

    @OnClick({R.id.rlayout_my_info_header, R.id.rlayout_my_info_qrcode, R.id.rlayout_my_info_name, R.id.rlayout_my_info_sex,
            R.id.rlayout_my_info_area, R.id.rlayout_my_info_gexingqianm, R.id.rlayout_my_info_fav, R.id.rlayout_my_info_address})
    public void onClick(View view) {
        // intent and bundle are built for every click, but only the branches that call setClass
        // use them; fav and address build their own Intent.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.rlayout_my_info_header:
                intent.setClass(mContext, MyHeaderActivity.class);
                bundle.putSerializable("UserInfoBean", mUserInfoBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, PersonAvatar_Request_Code);
                break;
            case R.id.rlayout_my_info_qrcode://二维码
                intent.setClass(mContext, MyQrCodeActivity.class);
                bundle.putSerializable("UserInfoBean", mUserInfoBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rlayout_my_info_name:
                // Content carries the text the TextView shows now, not the bean's field, so before
                // the first load it is whatever the layout shows.
                String name = tvName.getText().toString();

                intent.setClass(mContext, SetNameInfoActivity.class);
                intent.putExtra("SetType", SetNameInfoActivity.Type_Name).putExtra("Content", name);
                bundle.putSerializable("UserInfoBean", mUserInfoBean);
                intent.putExtras(bundle);
                // The literal codes 1, 2 and 3 all lead to the same reload in onActivityResult, so
                // only their membership in that switch matters.
                startActivityForResult(intent, 1);
                break;
            case R.id.rlayout_my_info_gexingqianm:
                String qianMing = tvSignature.getText().toString();

                intent.setClass(mContext, SetNameInfoActivity.class);
                intent.putExtra("SetType", SetNameInfoActivity.Type_Signature).putExtra("Content", qianMing);
                bundle.putSerializable("UserInfoBean", mUserInfoBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
                break;
            case R.id.rlayout_my_info_fav://我的收藏
                // Opened without a request code, so coming back from these screens does not reload
                // the profile.
                startActivity(new Intent(mContext, MyFavActivity.class));
                break;
            case R.id.rlayout_my_info_address://选择地址
                startActivity(new Intent(mContext, LocationActivity.class));
                break;
            case R.id.rlayout_my_info_sex:
                String sex = tvSex.getText().toString();

                intent.setClass(mContext, SetNameInfoActivity.class);
                intent.putExtra("SetType", SetNameInfoActivity.Type_Sex).putExtra("Content", sex);
                bundle.putSerializable("UserInfoBean", mUserInfoBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);
                break;
            case R.id.rlayout_my_info_area://地区定位
                intent.setClass(mContext, SetLocationActivity.class);
                bundle.putSerializable("UserInfoBean", mUserInfoBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, Location_Request_Code);
                break;
        }
    }

    /**
     * resultCode and data are ignored: for any of the five codes, even when the editor was
     * cancelled, the profile is fetched again and the broadcast is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
            case Location_Request_Code:
            case PersonAvatar_Request_Code:
                mPresenter.loadUserInfo(true);
                // Tells receivers registered for this action to refresh the avatar, since an edit
                // made here may change what other screens show.
                sendBroadcast(new Intent("com.brivadex.qm.refresh_avatar"));
                break;
        }
    }

}
