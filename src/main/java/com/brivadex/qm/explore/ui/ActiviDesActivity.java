/*
 * Shows the details of one activity passed in the "ActivityInfo" extra, and lets the user join it,
 * chat with its initiator, share it or report it. initView creates the presenter and asks it for
 * fresh details; the presenter answers through loadActivityDetailInfo, which swaps in the server
 * copy of mActivityBean and calls refreshView to fill the header, time, place, price, count and
 * sign-up list. A join goes out from onClick through the presenter and comes back in
 * joinActivityResult, which may open the order screen and then reloads the details. After a join,
 * each later reload passes the fresh bean back as this screen's result. Share and report start
 * from a bottom sheet that the title menu expands.
 */
package com.brivadex.qm.explore.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.PayOrderStrBean;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.model.entitystr.ActivityDetailStrBean;
import com.brivadex.qm.explore.presenter.LoadActivityDesPresenter;
import com.brivadex.qm.explore.util.ActiTimeDisplayUtil;
import com.brivadex.qm.explore.util.BuildLoadDataInfo;
import com.brivadex.qm.explore.view.JoinActivityResultView;
import com.brivadex.qm.explore.view.LoadActivityDesInfoView;
import com.brivadex.qm.message.chat.main.activity.AddFriendInfoActivity;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.window.activity.ShareActivityWindow;
import com.brivadex.qm.window.dialog.TipDialog;

import java.util.HashMap;
import java.util.List;

/**
 * The three callback interfaces are how the presenter returns detail, join and report responses,
 * and `this` is passed for each of its three constructor arguments.
 */
public class ActiviDesActivity extends BaseActivity implements LoadActivityDesInfoView, JoinActivityResultView, OnReportInfoView {
    @BindView(R.id.tv_activi_des_category_tab)
    TextView tvCategoryTab;
    @BindView(R.id.img_acti_des_initiator_icon)
    RoundedImageView imgAutorIcon;
    @BindView(R.id.img_acti_des_initiator_sex)
    ImageView imgSex;
    @BindView(R.id.tv_acti_des_initiator_name)
    TextView tvNickName;
    @BindView(R.id.tv_acti_des_contact_leader)
    TextView tvContactLeader;
    @BindView(R.id.tv_acti_des_location)
    TextView tvLocation;
    @BindView(R.id.tv_acti_des_time)
    TextView tvDayTime;

    @BindView(R.id.tv_acti_des_expenses_per)
    TextView tvPerPrice;
    @BindView(R.id.tv_acti_des_goto_join)
    TextView tvSignUp;
    @BindView(R.id.tv_acti_des_des)
    TextView tvDetail;
    @BindView(R.id.tv_acti_des_rules)
    TextView tvRule;
    @BindView(R.id.tv_acti_des_contact_cy)
    TextView tvContactTeam;
    @BindView(R.id.tv_acti_des_sing_up_count)
    TextView tvJoinPeople;
    @BindView(R.id.layout_acti_des_had_joined_person)
    LinearLayout layoutHadJoin;
    @BindView(R.id.layout_acti_des_invite_join)
    LinearLayout layoutInviteJoin;
    @BindView(R.id.rlayout_acti_des_initator)
    RelativeLayout rlayoutInitator;
    @BindView(R.id.rlayout_acti_detail_report)
    RelativeLayout rlayoutReportShare;
    /**
     * Starts as the copy from the intent and is replaced by the server data after each successful
     * load; most handlers check it for null before use.
     */
    ActivityBean mActivityBean;
    /**
     * Set by checkAuthor only when a matching entry is found in the apply list; neither is cleared
     * before a scan, so each keeps its last match.
     */
    ActivityBean.ApplyUserBean authorUserBean, curUserBean;
    LoadActivityDesPresenter mPresenter;
    BottomSheetBehavior reportHavior;
    /**
     * needTipShare comes from the "CreateAndShare" extra and is cleared once its dialog is shown;
     * isJoinSuccess turns true after a successful join and stays true.
     */
    boolean needTipShare = false, isJoinSuccess = false;
    TipDialog reportTipDialog, tipShareDialog;


    @Override
    public int contentViewId() {
        return R.layout.activity_activi_des;
    }


    @Override
    public void initView() {


        setTitleName(getString(R.string.acti_detail));
        // Without this extra mActivityBean stays null, refreshLoadDesInfo sends no request and the
        // screen is never filled.
        if (getIntent().hasExtra("ActivityInfo")) {
            mActivityBean = (ActivityBean) getIntent().getSerializableExtra("ActivityInfo");
        }
        if (getIntent().hasExtra("CreateAndShare")) {
            needTipShare = getIntent().getBooleanExtra("CreateAndShare", false);
        }

        mPresenter = new LoadActivityDesPresenter(this, this, this);
        // The load result arrives later in loadActivityDetailInfo; nothing is drawn here.
        refreshLoadDesInfo();

        // The sheet is expanded only from the title menu below, and every sheet action in onClick
        // collapses it again.
        reportHavior = BottomSheetBehavior.from(rlayoutReportShare);

        findViewById(R.id.img_title_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportHavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

    }

    private void startShare() {
        Intent intent = new Intent(mContext, ShareActivityWindow.class);
        intent.putExtra("SharePic", true);
        if (mActivityBean != null) {
            // Address and category name are encoded first, then the whole query is encoded again
            // with the allow set, so '?', '&', '=' and '%' stay literal. For example, address "A
            // B" becomes "A%20B" in the inner pass, and the outer pass leaves it as "A%20B"
            // because '%' is allowed.
            String shareUrl = "https://share.example/#/pages/sport/index/index" + Uri.encode("?time=" + mActivityBean.getDay() + "&address=" + Uri.encode(mActivityBean.getAddress()) + "&activityId=" + mActivityBean.getId() + "&nameType=" + Uri.encode(mActivityBean.getCategoryName()), "-![.:/,%?&=]");
            intent.putExtra("ActivityUrl", shareUrl);
            intent.putExtra("ID", mActivityBean.getId());
            // The map goes in as a Serializable under "ShareMap"; with no bean, the intent carries
            // only the "SharePic" flag.
            HashMap shareMap = getShareInfo();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ShareMap", shareMap);
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }

    /**
     * Returns an empty map when there is no bean. The link comes from the preference template with
     * "{activityId}" replaced by the id. Title and image use the current user's apply entry when
     * checkAuthor found one, otherwise the nickname and image kept in DemoCache.
     */
    private HashMap getShareInfo() {
        HashMap shareMap = new HashMap();
        if (mActivityBean != null) {
            String shareUrl = PreferenceConfig.getShareActivityUrl().replace("{activityId}", mActivityBean.getId());
            String shareTitle = (curUserBean != null ? curUserBean.getNickname() : DemoCache.getNickName()) + getString(R.string.invite_you_join) + mActivityBean.getCategoryName() + getString(R.string.activity);
            String shareContent = getString(R.string.activity_detail_) + mActivityBean.getDetail();
            String imageUrl = curUserBean != null && curUserBean.getAvatar() != null ? curUserBean.getAvatar().getUrl() : DemoCache.getImageUrl();
            shareMap.put("ShareImageUrl", imageUrl);
            shareMap.put("ShareContent", shareContent);
            shareMap.put("ShareLinkUrl", shareUrl);
            shareMap.put("Title", shareTitle);
        }

        return shareMap;
    }


    /**
     * A reload needs an activity id, so nothing happens before a bean exists.
     */
    private void refreshLoadDesInfo() {
        if (mActivityBean != null)
            mPresenter.loadActiDetailInfo(mActivityBean.getId());
    }

    /**
     * checkAuthor runs first so authorUserBean and curUserBean are set before the list and texts
     * are drawn.
     */
    private void refreshView() {
        if (mActivityBean == null) return;
        checkAuthor();
        addSignUpPersonView(mActivityBean.getApplyUserList());

        // Built from the day, its weekday from DateTiemUtil inside full-width brackets, then the
        // start and end times from ActiTimeDisplayUtil joined by "-".
        String dayTime = mActivityBean.getDay() + "（" + DateTiemUtil.getThisWeeks(mActivityBean.getDay()) + "）" + ActiTimeDisplayUtil.hourMineTime(mActivityBean.getStartTime()) + "-" + ActiTimeDisplayUtil.hourMineTime(mActivityBean.getEndTime());
        tvDayTime.setText(dayTime);
        // The parts are joined with no separator between them.
        String location = mActivityBean.getCity() + mActivityBean.getArea() + mActivityBean.getStreet() + mActivityBean.getAddress() + mActivityBean.getAddressShortName();
        tvLocation.setText(location);
        tvPerPrice.setText(mActivityBean.getAveragePrice() + getString(R.string.per_pay_money_people));
        // Shows applied over total, e.g. 3 applied of 10 places gives "3/10".
        tvJoinPeople.setText(mActivityBean.getApplyNumber() + "/" + mActivityBean.getTotalNumber());
        tvDetail.setText(mActivityBean.getDetail());
        // Only status "0" makes sign-up clickable with the yellow style; any other status greys it
        // out and stops taps on it.
        if (mActivityBean.getStatus().equals("0")) {
            tvSignUp.setClickable(true);
            tvSignUp.setTextColor(getResources().getColor(R.color.white));
            tvSignUp.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue_28);
        } else {
            tvSignUp.setClickable(false);
            tvSignUp.setTextColor(getResources().getColor(R.color.gray_8f));
            tvSignUp.setBackgroundResource(R.drawable.bg_radius_gray_de_50);
        }
    }

    /**
     * Scans the whole list, so with duplicates the last author entry and the last entry for the
     * current user win.
     */
    private void checkAuthor() {
        //获取已报名信息
        List<ActivityBean.ApplyUserBean> list = mActivityBean.getApplyUserList();
        int count = list == null ? 0 : list.size();
        for (int i = 0; i < count; i++) {
            ActivityBean.ApplyUserBean userBean = list.get(i);
            if (userBean.isAuthor()) {
                authorUserBean = userBean;
            }
            if (userBean.getUserId().equals(DemoCache.getUserId())) {
                curUserBean = userBean;
            }
        }

        //init authorPerson info
        if (authorUserBean != null && authorUserBean.getUserId().equals(DemoCache.getUserId())) {//自己的发起人
            tvContactLeader.setVisibility(View.GONE);
            tvSignUp.setVisibility(View.GONE);
        } else {
            tvContactLeader.setVisibility(View.VISIBLE);
            tvSignUp.setVisibility(View.VISIBLE);
        }
        if (authorUserBean != null) {
            if (authorUserBean.getAvatar() != null) {
                // Loaded through MySelfGlideUrl with resource disk caching and the default icon as
                // placeholder and error; with no avatar the view keeps its current image.
                Glide.with(this).load(new MySelfGlideUrl(authorUserBean.getAvatar().getUrl()).MySelfGlideUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.nac_default_icon).error(R.mipmap.nac_default_icon).into(imgAutorIcon);
            }
            tvNickName.setText(authorUserBean.getNickname());
            Drawable drawable = authorUserBean.getSexDrawable(mContext);
            if (drawable != null) {
                imgSex.setImageDrawable(drawable);
            }
        }

        // The tab shows only the first character of the category name.
        String categoryName = mActivityBean.getCategoryName().substring(0, 1);
        tvCategoryTab.setText(categoryName);

    }

    /**
     * Clears the container first so each refresh rebuilds the rows instead of adding duplicates.
     * Null entries add no row but still use up their index, so each tag matches a position in the
     * list.
     */
    public void addSignUpPersonView(List<ActivityBean.ApplyUserBean> list) {
        layoutHadJoin.removeAllViews();
        int count = list == null ? 0 : list.size();
        for (int i = 0; i < count; i++) {
            LinearLayout personLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_acti_des_had_signup, null);
            RoundedImageView personIcon = personLayout.findViewById(R.id.img_acti_des_join_icon);
            TextView tvIconName = personLayout.findViewById(R.id.tv_acti_des_join_name);
            ImageView personSex = personLayout.findViewById(R.id.img_acti_des_join_sex);
            ActivityBean.ApplyUserBean userBean = list.get(i);
            if (userBean != null) {

                if (userBean.getAvatar() != null && !StringUtil.isEmpty(userBean.getAvatar().getUrl())) {
                    String imageUrl = userBean.getAvatar().getUrl();
                    Glide.with(this).load(imageUrl).error(R.mipmap.nac_default_icon).into(personIcon);
                }

                tvIconName.setText(userBean.getNickname());

                // "1" shows the man icon and "2" the woman icon; any other value hides the icon.
                if ("1".equals(userBean.getSex())) {
                    personSex.setImageResource(R.mipmap.nav_man);
                    personSex.setVisibility(View.VISIBLE);
                } else if ("2".equals(userBean.getSex())) {
                    personSex.setImageResource(R.mipmap.nav_women);
                    personSex.setVisibility(View.VISIBLE);
                } else {
                    personSex.setVisibility(View.GONE);
                }

                // The click handler reads this index back and looks the user up in the same list,
                // then opens their friend-info screen by user id.
                personLayout.setTag(i);
                personLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (Integer) view.getTag();
                        ActivityBean.ApplyUserBean bean1 = list.get(position);
                        if (bean1 != null) {
                            AddFriendInfoActivity.start(mContext, bean1.getUserId());
                        }
                    }
                });
                layoutHadJoin.addView(personLayout);
            }
        }
    }


    @Override
    public void loadActivityDetailInfo(ActivityDetailStrBean result) {
        // On success the server copy replaces the bean and the view is redrawn. The share tip can
        // appear only once, because showShareTipDialog clears needTipShare. Once a join has
        // succeeded, every load sets RESULT_OK with the fresh bean under "JoinActivityBean".
        if (result.isSuccess(this)) {
            mActivityBean = result.getData();
            refreshView();
            if (needTipShare) {
                showShareTipDialog();
            }
            if (isJoinSuccess) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("JoinActivityBean", mActivityBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }

        }
    }

    @Override
    public void joinActivityResult(PayOrderStrBean result) {
        // After a successful join the order screen opens only when the server says payment is
        // needed; the details are reloaded in either case.
        if (result.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.registration_successful));
            isJoinSuccess = true;
            PayOrderStrBean.PayOrderResultBean payResultBean = result.getData();
            if (payResultBean != null && payResultBean.isNeedPay()) {
                Intent intent = new Intent(mContext, ConfirmActiOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("PayActivityOrderInfo", payResultBean);
                // refreshLoadDesInfo runs after this, so the bean sent here is the one loaded
                // before the join.
                bundle.putSerializable("ActivityInfoBean", mActivityBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            refreshLoadDesInfo();
        }
    }


    @Override
    public void onReportResult(ResultBean result) {
        if (result.isSuccess(this)) {
            ToastUtil.showToast(mContext, getString(R.string.report_success));
        }
    }


    @OnClick({R.id.tv_acti_des_contact_leader, R.id.tv_acti_des_goto_join, R.id.tv_acti_des_contact_cy,
            R.id.tv_acti_detail_share, R.id.tv_acti_detail_report, R.id.tv_acti_detail_report_cancel,
            R.id.rlayout_acti_detail_report, R.id.tv_acti_des_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_acti_des_contact_leader:
                if (authorUserBean != null && !StringUtil.isEmpty(authorUserBean.getUserId())) {
                    // Chat opens only while the NIM client reports LOGINED; otherwise a toast asks
                    // the user to log in again.
                    if (NIMClient.getStatus() == StatusCode.LOGINED) {
                        NimUIKit.startP2PSession(this, authorUserBean.getUserId());
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.please_logout_and_login_on_error));
                    }
                }
                break;
            case R.id.tv_acti_des_goto_join:
                // Business members are stopped here before any request is sent.
                if (DemoCache.isBusinessMenber()) {//商家用户
                    ToastUtil.showToast(mContext, getString(R.string.business_account_cannot_join_activity));
                    return;
                }
                // The join request is built from both the activity and its initiator, so nothing
                // is sent until both are known.
                if (mActivityBean != null && authorUserBean != null) {
                    mPresenter.joinActivity(BuildLoadDataInfo.getJoinActivityBean(mActivityBean, authorUserBean));
                }
                break;
            case R.id.tv_acti_detail_share:
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                startShare();
                break;
            case R.id.tv_acti_detail_report:
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (mActivityBean != null)
                    showReportTipDialog();
                break;
            // Tapping the sheet's own layout or its cancel text only collapses it.
            case R.id.rlayout_acti_detail_report:
            case R.id.tv_acti_detail_report_cancel:
                reportHavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_acti_des_location:
                // The map opens only for a latitude above zero, so a latitude of 0 or below shows
                // no map.
                if (mActivityBean != null && mActivityBean.getLat().doubleValue() > 0) {
                    Intent intent = new Intent(mContext, DisplayMarkerMapActivity.class);
                    intent.putExtra("Lat", mActivityBean.getLat().doubleValue());
                    intent.putExtra("Lon", mActivityBean.getLon().doubleValue());
                    intent.putExtra("ShortAddressName", mActivityBean.getAddressShortName());
                    intent.putExtra("Street", mActivityBean.getStreet());
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * The dialog is built once and reused, while its confirm handler is set again on each call.
     * The needTipShare check means it shows at most once per screen.
     */
    private void showShareTipDialog() {
        if (tipShareDialog == null) {
            tipShareDialog = new TipDialog(mContext, getString(R.string.create_action_success_and_share_now), getString(R.string.share_now));
        }
        tipShareDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                tipShareDialog.hide();
                startShare();
            }
        });
        if (needTipShare) {
            needTipShare = false;
            tipShareDialog.show();
        }

    }


    private void showReportTipDialog() {

        // The text is worked out on every call but used only when the dialog is first built, so
        // later calls keep the first text.
        String showTip = authorUserBean == null ? getString(R.string.sure_report_this_activity) : getString(R.string.sure_report_who_activity, authorUserBean.getNickname());
        if (reportTipDialog == null) {
            reportTipDialog = new TipDialog(this, false, showTip);
        }
        reportTipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                // The report goes out with the activity id and the type "2"; the answer comes back
                // in onReportResult.
                mPresenter.reportInfo(mActivityBean.getId(), "2");
            }
        });
        // Checking isFinishing keeps the dialog from being shown while the activity is closing.
        if (!isFinishing()) {
            reportTipDialog.show();
        }
    }

}
