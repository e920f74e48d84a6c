/*
 * Form screen that either creates a new venue site or edits an existing one, then reports
 * RESULT_OK to its caller and closes. initView reads the intent extras: "EditPlaceId" switches to
 * edit mode, and a passed VenueSiteBean fills the form through refreshVenue. The time picker
 * window writes startTime and endTime. submitCreatePlace later copies these, with the typed name,
 * the price and the open/closed choice, into an AddVenueSiteBean. The presenter gets
 * changeVenueInfo in edit mode or createVenue otherwise, and answers through changeVenueResult or
 * createVenue on this view.
 */
package com.brivadex.qm.business.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.BusiVenueCateBean;
import com.brivadex.qm.business.bean.VenueSiteBean;
import com.brivadex.qm.business.model.entity.AddVenueSiteBean;
import com.brivadex.qm.business.presenter.PlaceCreateVenuePresenter;
import com.brivadex.qm.business.view.CreateMerchantVenueView;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.window.SelectNumTimeWindow;

public class PlaceCreateActivity extends BaseActivity implements CreateMerchantVenueView {

    //选择图片
    @BindView(R.id.img_scene_place_create_select_cate)
    ImageView imgCate;
    //自定义时间
    @BindView(R.id.tv_scene_place_create_diytime)
    TextView tvDiyTime;
    //项目名称
    @BindView(R.id.tv_scene_place_create_pro)
    TextView tvCateName;
    //场地名称
    @BindView(R.id.tv_scene_place_create_name)
    EditText etvVenueName;
    //radio
    @BindView(R.id.radiog_scene_place_create_status)
    RadioGroup radioGroup;
    //场地价格
    @BindView(R.id.etv_scene_place_create_price)
    EditText etvPrice;
    @BindView(R.id.radiob_scene_place_create_open)
    RadioButton radioOpen;
    @BindView(R.id.radiob_scene_place_create_close)
    RadioButton radioClose;

    /**
     * Created in initView, so saving depends on initView having run first.
     */
    PlaceCreateVenuePresenter mPresenter;

    /**
     * Built the first time the time window is opened and reused after that.
     */
    SelectNumTimeWindow selectNumTimeWindow;

    //开始 结束
    String startTime;
    /**
     * Both hold "HH:00:00" strings, set either by the picker or from the site being edited. Only
     * startTime is checked for emptiness before both are sent.
     */
    String endTime;

    //分类信息
    BusiVenueCateBean venueCateBean;
    //场馆信息，主要用来编辑
    VenueSiteBean mSiteBean;

    /**
     * Set only when the intent carries "EditPlaceId". It makes submitCreatePlace call
     * changeVenueInfo with mVenueId as the id, instead of createVenue.
     */
    boolean isEditPlace=false;
    String mVenueId;
    /**
     * Copied into the request only when non-empty.
     */
    String mMerchantId;

    @Override
    public int contentViewId() {
        return R.layout.activity_place_create;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.create_place));
        // The title starts as the create title and is replaced when an edit id is present, so in
        // edit mode the edit title is shown.
        if (getIntent().hasExtra("EditPlaceId")) {
            isEditPlace=true;
            setTitleName(getString(R.string.edit_place));
            mVenueId=getIntent().getStringExtra("EditPlaceId");
        }
        if (getIntent().hasExtra("MerchantCategory")) {
            // The category whose id is sent with every request. The category name label is filled
            // only when it was passed.
            venueCateBean= (BusiVenueCateBean) getIntent().getSerializableExtra("MerchantCategory");
        }
        if (getIntent().hasExtra("VenueSiteBean")) {
            mSiteBean= (VenueSiteBean) getIntent().getSerializableExtra("VenueSiteBean");
        }
        if (getIntent().hasExtra("MerchantId")) {
            mMerchantId=getIntent().getStringExtra("MerchantId");
        }
        mPresenter=new PlaceCreateVenuePresenter(this);
        if (venueCateBean!=null) {
            tvCateName.setText(venueCateBean.getCategoryName());
        }
        // Runs after the views are bound and the extras read. It returns at once when no
        // VenueSiteBean was passed, which leaves the form blank.
        refreshVenue();
    }

    private void refreshVenue() {
        if (mSiteBean==null) return;
        etvVenueName.setText(mSiteBean.getName());
        // The numeric price is turned into text here, and on save it is sent as whatever text the
        // field then holds.
        etvPrice.setText(String.valueOf(mSiteBean.getPrice()));
        // Exactly one of the two radio buttons is checked, so the status read on save matches
        // isOpen unless the user changes it.
        if (mSiteBean.isOpen()) radioOpen.setChecked(true);
        else radioClose.setChecked(true);
        // Copying the times here lets an edit be saved without opening the picker again.
        startTime=mSiteBean.getStartTime();
        endTime=mSiteBean.getEndTime();
        tvDiyTime.setText(mSiteBean.getStartTime()+" - "+mSiteBean.getEndTime());
    }

    @OnClick({R.id.tv_scene_place_create_diytime,R.id.tv_scene_place_create_save})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_scene_place_create_diytime:
            // The keyboard is hidden before the bottom window opens over the form.
            hideInput();
            showSelectTimeWindow();
            break;
        case R.id.tv_scene_place_create_save:
                submitCreatePlace();
            break;
        }
    }

    /**
     * Validation stops at the first failure and shows a toast, in this order: name, start time,
     * price. Nothing reaches the presenter until all three pass.
     */
    private void submitCreatePlace() {
        String venueName=etvVenueName.getText().toString();
        if (StringUtil.isEmpty(venueName)) {
            ToastUtil.showToast(mContext,getString(R.string.please_input_place_name));
            return;
        }
        if (StringUtil.isEmpty(startTime)) {
            ToastUtil.showToast(mContext,getString(R.string.please_select_venue_time));
            return;
        }
        String price=etvPrice.getText().toString();
        if (StringUtil.isEmpty(price)) {
            ToastUtil.showToast(mContext,getString(R.string.please_input_venue_price));
            return;
        }
        // Status is 1 when the close button is checked and 0 in every other case, including when
        // neither button is checked.
        int status=radioGroup.getCheckedRadioButtonId()==R.id.radiob_scene_place_create_close?1:0;
        AddVenueSiteBean venueSiteBean=new AddVenueSiteBean();
        venueSiteBean.setCategoryId(venueCateBean.getCategoryId());
        venueSiteBean.setStartTime(startTime);
        venueSiteBean.setEndTime(endTime);
        venueSiteBean.setName(venueName);
        venueSiteBean.setPrice(price);
        venueSiteBean.setStatus(String.valueOf(status));
        venueSiteBean.setMinimum("1");//TODO 写死最少多久
        if (!StringUtil.isEmpty(mMerchantId)) venueSiteBean.setMerchantId(mMerchantId);
        // In edit mode the id read from "EditPlaceId" is attached, so the presenter changes that
        // site rather than creating a new one.
        if (isEditPlace) {
            venueSiteBean.setId(mVenueId);
            mPresenter.changeVenueInfo(venueSiteBean);
        } else {
            mPresenter.createVenue(venueSiteBean);
        }
    }

    /**
     * window
     */
    public void showSelectTimeWindow() {
        if (null == selectNumTimeWindow) {
            selectNumTimeWindow = new SelectNumTimeWindow(this);
        }
        // The listener is set again on every opening, so the selection always goes to this
        // activity's fields.
        selectNumTimeWindow.setOnSelectListener(new SelectNumTimeWindow.OnSelectNumberTimeHandler() {
            public void onSelect(int startTimed,int endTimed) {
                // Hours below 10 get a leading zero. Picking 9 and 18 gives "09:00:00" and
                // "18:00:00", shown as "09:00:00 - 18:00:00".
                if (startTimed<10) startTime="0"+startTimed+":00:00";
                else startTime=startTimed+":00:00";
                if (endTimed<10) endTime="0"+endTimed+":00:00";
                else endTime=endTimed+":00:00";
                String showTime=startTime+ " - " +endTime;
                tvDiyTime.setText(showTime);
            }
        });
        // Shown at the bottom of the root layout and raised by the navigation bar height so the
        // bar does not cover it.
        selectNumTimeWindow.showLocation(findViewById(R.id.layout_main_place_create), Gravity.BOTTOM, 0,
                GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    @Override
    public void createVenue(ResultBean resultBean) {
        // When isSuccess is false the screen stays open. On success RESULT_OK makes the calling
        // screen reload its data before this one closes.
        if (resultBean.isSuccess(this)) {
            ToastUtil.showToast(mContext,getString(R.string.create_success));
            //所有操作完成之后，都发送一条通知
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void changeVenueResult(ResultBean resultBean) {
        // Shows the toast, reports RESULT_OK and closes only when the change succeeded.
        if (resultBean.isSuccess(this)) {
            ToastUtil.showToast(mContext,getString(R.string.change_venue_success));
            //所有操作完成之后，都发送一条通知
            setResult(RESULT_OK);
            finish();
        }
    }
}
