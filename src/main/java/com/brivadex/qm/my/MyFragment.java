/*
 * Shows the "my" tab. One MyFragPresenter reports back through the five view interfaces the
 * fragment implements. setUp asks for the user's roles once; every onResume reloads user info,
 * counts and pay info; reloadUserRole lets the owner refresh roles later. A role answer toggles
 * the merchant and card rows, and for merchants it starts the pending-task count. Role lists and
 * member type are also written into DemoCache for other screens. Each callback acts only when
 * isSuccessNoTip reports success. Clicks pass a throttle and then open the screen matching the
 * clicked id.
 */
package com.brivadex.qm.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseFragment;
import com.brivadex.qm.booking.bean.UserPayInfoBean;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.business.bean.MerchantWaitDoBean;
import com.brivadex.qm.business.ui.BusinessManagerActivity;
import com.brivadex.qm.business.view.LoadMerchantDoNumberView;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.bean.UserRoleBean;
import com.brivadex.qm.my.model.entitystr.UserInfoStrBean;
import com.brivadex.qm.my.myenum.UserRoleEnum;
import com.brivadex.qm.my.presenter.MyFragPresenter;
import com.brivadex.qm.my.ui.HelpCenterActivity;
import com.brivadex.qm.my.ui.InviteCodeActivity;
import com.brivadex.qm.my.ui.InviteFriendActivity;
import com.brivadex.qm.my.ui.InviteShareActivity;
import com.brivadex.qm.my.ui.MyActionActivity;
import com.brivadex.qm.my.ui.MyOrderActivity;
import com.brivadex.qm.my.ui.MyPhotoListActivity;
import com.brivadex.qm.my.ui.MyQrCodeActivity;
import com.brivadex.qm.my.ui.PayActivity;
import com.brivadex.qm.my.ui.PersonHActivity;
import com.brivadex.qm.my.ui.PersonInfoActivity;
import com.brivadex.qm.my.ui.PolicePingAnRankingActivity;
import com.brivadex.qm.my.ui.SettingActivity;
import com.brivadex.qm.my.ui.ShoperSignUpActivity;
import com.brivadex.qm.my.view.LoadUserInfoView;
import com.brivadex.qm.my.view.LoadUserRoleView;
import com.brivadex.qm.pingan.bean.CountBean;
import com.brivadex.qm.pingan.bean.CountSubBean;
import com.brivadex.qm.pingan.ui.VideoActivity;
import com.brivadex.qm.pingan.ui.view.BoldTextView;
import com.brivadex.qm.pingan.view.LoadCountDataView;
import com.brivadex.qm.shopmall.ui.PingAnShopMallActivity;
import com.brivadex.qm.shopmall.ui.PingMyHarvestActivity;
import com.brivadex.qm.util.ClickUtils;
import com.brivadex.qm.util.SetStatusUtil;

import java.util.List;

/**
 * The "my" tab: the user's header, Ping An beans and cards, the wallet and the rows that lead to
 * the part's screens. The merchant rows follow the user's roles.
 */
public class MyFragment extends BaseFragment implements LoadUserInfoView, LoadUserRoleView,
        LoadCountDataView, LoadUserPayInfoView, LoadMerchantDoNumberView {

    RoundedImageView imgIcon;
    TextView tvName;
    TextView tvLevel;
    TextView tvSignature;
    TextView tvIntegral;
    BoldTextView tvPointCount;
    BoldTextView tvCardCount;
    TextView tvWaitDoNum;
    RelativeLayout rlayoutBeanRank;
    RelativeLayout rlayoutPay;
    RelativeLayout rlayutAction;
    RelativeLayout rlayoutPhoto;
    /**
     * The merchant sign-up entry, shown only to users without the merchant role, the opposite of
     * the three merchant rows.
     */
    RelativeLayout rlayoutMerchant;
    /**
     * Paired with lineInviteCode; both share one visibility, set from whether the user already has
     * a parent id.
     */
    RelativeLayout rlayoutInviteCode;
    /**
     * Paired with lineKaquan; both appear only for users holding the entitlement card role.
     */
    RelativeLayout rlayoutKaQuan;
    /**
     * These three merchant rows share one visibility and all open BusinessManagerActivity.
     */
    RelativeLayout layoutBusi;
    RelativeLayout rlayoutShopBusi;
    RelativeLayout rlayoutManager;
    View lineInviteCode;
    View lineKaquan;

    /**
     * Created in setUp; the null checks in onResume and reloadUserRole cover calls made before
     * that.
     */
    MyFragPresenter mPresenter;

    /**
     * The last successful user info, handed to the QR code screen; until the first load it is null
     * and is passed on as such.
     */
    UserInfoBean mUserInfoBean;

    /**
     * Android recreates fragments through a public no-argument constructor, so any setup must go
     * through setUp, not constructor arguments.
     */
    public MyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflateView = inflater.inflate(R.layout.fragment_my, container, false);
        SetStatusUtil.setStatusHeight(inflateView, getContext());
        return inflateView;
    }

    @Override
    protected void setUp(View view) {
        // The fragment is passed once for each view interface it implements, so every result comes
        // back here.
        mPresenter = new MyFragPresenter(this, this, this, this, this);
        // Roles load only here and in reloadUserRole, not on each resume, so role changes show
        // only after one of those calls.
        mPresenter.loadUserRole(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If onResume runs before setUp has made the presenter, nothing is reloaded.
        if (mPresenter != null) {
            mPresenter.loadUserInfo(false);
            mPresenter.loadCountData();
            mPresenter.loadUserPayInfo();
        }
    }

    public void reloadUserRole() {
        if (mPresenter != null) {
            mPresenter.loadUserRole(false);
        }
    }

    public void onProClick(View view) {
        // Every click first passes the ClickUtils throttle; a refused click opens nothing.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // An id without a case does nothing; several ids share one screen by falling through.
        switch (view.getId()) {
            case R.id.img_my_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rlayout_my_info:
            case R.id.tv_my_level:
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.img_my_header_qrcode:
                Intent qrIntent = new Intent(getActivity(), MyQrCodeActivity.class);
                // The bean goes as an Intent extra, so UserInfoBean must be serializable or
                // parcelable for this to compile.
                qrIntent.putExtra("UserInfoBean", mUserInfoBean);
                startActivity(qrIntent);
                break;
            case R.id.rlayout_my_dy:
                Intent dyIntent = new Intent(getActivity(), PersonHActivity.class);
                // The dynamic screen is opened for the logged-in user's own id from DemoCache.
                dyIntent.putExtra("UserId", DemoCache.getUserId());
                startActivity(dyIntent);
                break;
            case R.id.rlayout_my_pay:
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;
            case R.id.rlayout_my_order:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.rlayout_my_action:
                startActivity(new Intent(getActivity(), MyActionActivity.class));
                break;
            case R.id.rlayout_my_photo:
                startActivity(new Intent(getActivity(), MyPhotoListActivity.class));
                break;
            case R.id.rlayout_bean_rank:
                startActivity(new Intent(getActivity(), PolicePingAnRankingActivity.class));
                break;
            case R.id.layout_my_bean_pinandou:
                // These screens start through their Kotlin companion helpers, which take a
                // context, rather than through an Intent built here.
                PingAnShopMallActivity.Companion.start(getContext());
                break;
            case R.id.rlayout_check_card:
            case R.id.tv_my_card_layout:
                PingMyHarvestActivity.Companion.start(getContext());
                break;
            case R.id.rlayout_my_head_perday_task:
                startActivity(new Intent(getActivity(), VideoActivity.class));
                break;
            case R.id.rlayout_input_invite_code:
                startActivity(new Intent(getActivity(), InviteCodeActivity.class));
                break;
            case R.id.rlayout_input_invite_gif:
                startActivity(new Intent(getActivity(), InviteFriendActivity.class));
                break;
            case R.id.btn_my_invite_gift:
                startActivity(new Intent(getActivity(), InviteShareActivity.class));
                break;
            case R.id.rlayout_my_merchant_entry:
                startActivity(new Intent(getActivity(), ShoperSignUpActivity.class));
                break;
            case R.id.layout_my_business:
            case R.id.rlayout_my_shop_business:
            case R.id.rlayout_my_merchant_manager_opera:
                Intent businessIntent = new Intent(getActivity(), BusinessManagerActivity.class);
                // An empty Bundle is attached, so BusinessManagerActivity receives extras with no
                // entries from any of the three rows.
                businessIntent.putExtras(new Bundle());
                startActivity(businessIntent);
                break;
            case R.id.rlayout_my_merchant_help_center:
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
        }
    }

    @Override
    public void loadUserInfoData(UserInfoStrBean result) {
        // The success check comes before getData, and a null tvName means the views are not bound,
        // so every setter below would fail.
        if (!result.isSuccessNoTip(getActivity()) || result.getData() == null || tvName == null) {
            return;
        }
        mUserInfoBean = result.getData();
        // An empty nickname falls back to the user name: nickname "" and username "amy" shows
        // "amy".
        tvName.setText(StringUtil.isEmpty(mUserInfoBean.getNickname()) ? mUserInfoBean.getUsername() : mUserInfoBean.getNickname());
        // The level is appended to the prefix, so level 3 shows "Lv3".
        tvLevel.setText("Lv" + mUserInfoBean.getLevel());
        // An empty signature shows the no_signature string instead.
        tvSignature.setText(StringUtil.isEmpty(mUserInfoBean.getSignature()) ? getString(R.string.no_signature) : mUserInfoBean.getSignature());
        tvIntegral.setText(String.valueOf(mUserInfoBean.getIntegral()));
        // Only a user who has not entered an invitation code yet gets the row to enter one.
        int inviteVisible = StringUtil.isEmpty(mUserInfoBean.getParentId()) ? View.VISIBLE : View.GONE;
        rlayoutInviteCode.setVisibility(inviteVisible);
        lineInviteCode.setVisibility(inviteVisible);
        // The getActivity check skips the load once the fragment is detached; Glide shows
        // nav_default_icon if the thumbnail fails to load.
        if (mUserInfoBean.getAvatar() != null && getActivity() != null) {
            Glide.with(this).load(mUserInfoBean.getAvatar().getUrlOfThumb200())
                    .error(R.mipmap.nav_default_icon).into(imgIcon);
        }
    }

    @Override
    public void loadUserRoleData(UserRoleBean result) {
        // layoutBusi null means the role rows are not bound, so the answer is dropped and
        // DemoCache is not updated either.
        if (!result.isSuccessNoTip(getActivity()) || layoutBusi == null) {
            return;
        }
        List<String> roles = result.getData();
        // Roles are cached in DemoCache before the rows change, null included.
        DemoCache.setUserRoleList(roles);
        // A null role list makes both flags false: the merchant rows hide, the sign-up entry
        // shows, and the card rows hide.
        boolean merchant = roles != null && roles.contains(UserRoleEnum.merchant_user.name());
        boolean card = roles != null && roles.contains(UserRoleEnum.entitlement_card.name());
        layoutBusi.setVisibility(merchant ? View.VISIBLE : View.GONE);
        rlayoutShopBusi.setVisibility(merchant ? View.VISIBLE : View.GONE);
        rlayoutManager.setVisibility(merchant ? View.VISIBLE : View.GONE);
        // The sign-up entry takes the opposite visibility, so exactly one of it and the merchant
        // rows is shown.
        rlayoutMerchant.setVisibility(merchant ? View.GONE : View.VISIBLE);
        rlayoutKaQuan.setVisibility(card ? View.VISIBLE : View.GONE);
        lineKaquan.setVisibility(card ? View.VISIBLE : View.GONE);
        if (merchant) {
            // Only merchants ask for the pending-task count, which arrives later in loadDoNumber.
            mPresenter.loadMerchantDoNum(null);
        } else {
            // For non-merchants the badge is hidden at once, since no count will be requested to
            // update it.
            tvWaitDoNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadCountDataSuccess(CountSubBean bean) {
        if (!bean.isSuccessNoTip(getActivity()) || bean.getData() == null || tvPointCount == null) {
            return;
        }
        CountBean count = bean.getData();
        // A missing point or card count shows as 0 rather than "null".
        tvPointCount.setText(String.valueOf(count.getPoint() == null ? 0 : count.getPoint()));
        tvCardCount.setText(String.valueOf(count.getCardNumber() == null ? 0 : count.getCardNumber()));
    }

    @Override
    public void loadUserPayInfo(UserPayInfoStrBean payInfoStrBean) {
        if (payInfoStrBean.isSuccessNoTip(getActivity()) && payInfoStrBean.getData() != null) {
            UserPayInfoBean payInfoBean = payInfoStrBean.getData();
            // Only DemoCache is updated; nothing on this screen shows the member type.
            DemoCache.setMemberType(payInfoBean.getMemberType());
        }
    }

    @Override
    public void loadDoNumber(MerchantWaitDoBean bean) {
        if (!bean.isSuccessNoTip(getActivity()) || tvWaitDoNum == null) {
            return;
        }
        tvWaitDoNum.setText(String.valueOf(bean.getData()));
        // The badge shows only for a positive count: 3 shows "3", while 0 hides it.
        tvWaitDoNum.setVisibility(bean.getData() > 0 ? View.VISIBLE : View.GONE);
    }
}
