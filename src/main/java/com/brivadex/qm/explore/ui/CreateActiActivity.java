/*
 * Screen for publishing a new activity. It fills in defaults for day, time window, location and
 * category, lets the user change each one through a date dialog, pop-up windows or the address
 * picker, checks the form and hands a CreateNewActiBean to the injected presenter. Three presenter
 * callbacks feed shared fields: the category list in loadBookMenuView, the user's pay info in
 * loadUserPayInfo and the create result in onCreateActiSuccess. A paid activity can be published
 * only once the pay info shows a bound phone and a checked real name. initView must inject the
 * presenter before its load calls and registers a receiver that reloads pay info after
 * verification; onDestroy unregisters that receiver.
 */
package com.brivadex.qm.explore.ui;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.bean.UserPayInfoBean;
import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule;
import com.brivadex.qm.booking.model.entity.BookMenuStrBean;
import com.brivadex.qm.booking.model.entitystr.UserPayInfoStrBean;
import com.brivadex.qm.booking.ui.SelectAddressActivity;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.explore.bean.CreateActivityResultBean;
import com.brivadex.qm.explore.di.component.DaggerCreateActiComponent;
import com.brivadex.qm.explore.di.module.CreateActiModule;
import com.brivadex.qm.explore.di.module.LoadMenuModule;
import com.brivadex.qm.explore.model.entity.CreateNewActiBean;
import com.brivadex.qm.explore.model.entity.LocationInfoBean;
import com.brivadex.qm.explore.presenter.CreateActiPresenter;
import com.brivadex.qm.explore.view.CreateActiSuccessView;
import com.brivadex.qm.my.ui.BindPhoneActivity;
import com.brivadex.qm.my.ui.RealNameVerifyActivity;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.window.SelectHourTimeWindow;
import com.brivadex.qm.window.SelectMenuWindow;
import com.brivadex.qm.window.dialog.TipDialog;
import com.brivadex.qm.window.impl.OnMenuSelectHandler;
import com.brivadex.qm.window.impl.OnSelectTimeHandler;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CreateActiActivity extends BaseActivity implements LoadBookMenuView, CreateActiSuccessView, LoadUserPayInfoView {

    /**
     * Request code for SelectAddressActivity; onActivityResult reacts only to this code.
     */
    private static final int Code_Select_address_map = 115;
    /**
     * Passed to setResult for the caller after a successful create, in place of RESULT_OK.
     */
    private static final int Code_Create_Result = 112;

    @Inject
    CreateActiPresenter mPresenter;

    @BindView(R.id.tv_create_acti_month)
    TextView tvSelectDay;
    @BindView(R.id.tv_create_acti_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_crate_acti_location)
    TextView tvLoaction;
    @BindView(R.id.etv_create_acti_count)
    EditText etvPeopleCount;
    @BindView(R.id.etv_create_acti_per_price)
    EditText etvPerPrice;
    @BindView(R.id.etv_create_acti_acdetail)
    EditText etvDetail;
    @BindView(R.id.tv_create_acit_select_menu)
    TextView tvSelectMenu;
    @BindView(R.id.chb_create_acti_man)
    CheckBox chbMan;
    @BindView(R.id.chb_create_acti_women)
    CheckBox chbWomen;

    /**
     * Created on first use in showSelectHourWindow and then reused; its listener is set again on
     * every show.
     */
    SelectHourTimeWindow selectHourTimeWindow;
    TipDialog tipDialog;
    /**
     * Starts as null and is set by the shop extra or by the address picker result.
     */
    LocationInfoBean infoBean;

    /**
     * Sent as the activity day and as the date part of the sign-up end time; seeded with tomorrow
     * in initView and replaced by the date picker.
     */
    String curSelectDay = "";
    /**
     * Start and end strings carry seconds, either the initData defaults or window picks with ":00"
     * appended.
     */
    String curStartTIme;
    String curEndTime;
    /**
     * Value passed to setType; every publish sends Type_Sport.
     */
    private static final String Type_Sport = "0";
    private static final String Type_Life = "1";
    /**
     * Chosen category, taken from the shop's first category, the indexed menu entry or the menu
     * window; publishing is refused while it is null.
     */
    BookMenuBean.MenuChildBean mCurMenuBean;
    /**
     * Children of the loaded menu; null until loadBookMenuView succeeds, and handed to the menu
     * window as is.
     */
    List<BookMenuBean.MenuChildBean> menuList;

    SelectMenuWindow selectMenuWindow;

    /**
     * Menu type passed to loadBookMenu; only the sport type is requested here.
     */
    public final static int Type_Menu_Sport = 1;
    public final static int Type_Menu_Life = 2;

    BusiShopDataBean mBusiShopDataBean;
    String mMerchantId;
    /**
     * Null until loadUserPayInfo succeeds; while it is null, a priced publish skips the phone and
     * real-name checks.
     */
    UserPayInfoBean mUserPayInfoBean;
    /**
     * Created with the activity, registered in initView and unregistered in onDestroy.
     */
    BroadcastCheckRealNameReceiver mReceiver = new BroadcastCheckRealNameReceiver();
    /**
     * Index into menuList for the default category and the window's first selection; 0 when no
     * extra is given, and loadBookMenuView raises a negative value to 0.
     */
    int menuPosition;


    @Override
    public int contentViewId() {
        return R.layout.activity_create_acti;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.create_activity_));
        // The shop extra fills in location and category before the menu loads, so loadBookMenuView
        // keeps the shop's category instead of replacing it.
        if (getIntent().hasExtra("BusiShopDataBean")) {
            mBusiShopDataBean = (BusiShopDataBean) getIntent().getSerializableExtra("BusiShopDataBean");
            refreshLoactionCreate();
        }
        if (getIntent().hasExtra("MenuSelectPosition")) {
            menuPosition = getIntent().getIntExtra("MenuSelectPosition", -1);
        }

        // Injection has to run before the presenter calls at the end of this method; each module
        // gets this activity as its view.
        DaggerCreateActiComponent.builder()
                .loadMenuModule(new LoadMenuModule(this))
                .createActiModule(new CreateActiModule(this))
                .loadUserPayInfoModule(new LoadUserPayInfoModule(this))
                .build()
                .inject(this);


        // The default day is tomorrow: curSelectDay holds the value sent on publish, and the label
        // shows a month-day form.
        curSelectDay = DateTiemUtil.getTomorrowDayMonthYear();
        tvSelectDay.setText(DateTiemUtil.getTomoroowMonthDay());
        // Unchecking one sex box while the other is already unchecked shows a toast and checks it
        // again, so the user cannot clear both.
        chbMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    if (!chbWomen.isChecked()) {
                        ToastUtil.showToast(mContext, getString(R.string.select_choose_sex));
                        buttonView.setChecked(true);
                    }
                }
            }
        });

        chbWomen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    if (!chbMan.isChecked()) {
                        ToastUtil.showToast(mContext, getString(R.string.select_choose_sex));
                        buttonView.setChecked(true);
                    }
                }
            }
        });

        // initData sets the default time window before the receiver is registered and data is
        // requested.
        initData();
        registerReceiver();

        // Results arrive in loadBookMenuView and loadUserPayInfo.
        mPresenter.loadBookMenu(Type_Menu_Sport, true);
        mPresenter.loadUserPayInfo();
    }

    private void initData() {
        // Defaults use the same seconds format that onTimeSelected builds, but the label here
        // shows the seconds, unlike after a window pick.
        curStartTIme = "01:00:00";
        curEndTime = "23:00:00";
        tvSelectTime.setText(curStartTIme + "-" + curEndTime);
    }

    @OnClick({R.id.tv_create_acti_month, R.id.tv_create_acti_time, R.id.tv_crate_acti_location, R.id.tv_create_acit_select_menu,
            R.id.btn_create_acti_publish})
    public void OnClick(View view) {

        // All five bound views route here; the location result comes back in onActivityResult
        // under Code_Select_address_map.
        switch (view.getId()) {
            case R.id.tv_create_acit_select_menu:
                showSelectWindow();
                break;
            case R.id.tv_create_acti_month:
                chooseDay();
                break;
            case R.id.tv_create_acti_time:
                showSelectHourWindow();
                break;
            case R.id.tv_crate_acti_location:
                Intent intent = new Intent(mContext, SelectAddressActivity.class);
                intent.putExtra("SelectAddressTitle", getString(R.string.please_select_activity_address));
                startActivityForResult(intent, Code_Select_address_map);
                break;
            case R.id.btn_create_acti_publish:
                pubishActivity();
                break;
        }
    }

    /**
     * Copies the shop's address into infoBean, reusing an existing one, and preselects the shop's
     * first category as checked.
     */
    private void refreshLoactionCreate() {
        if (mBusiShopDataBean == null) {
            return;
        }
        if (infoBean == null) {
            infoBean = new LocationInfoBean();
        }
        infoBean.setProvince(mBusiShopDataBean.getProvince());
        infoBean.setCity(mBusiShopDataBean.getCity());
        infoBean.setArea(mBusiShopDataBean.getArea());
        // An empty street falls back to the area, so the street field sent on publish is still
        // filled.
        if (!StringUtil.isEmpty(mBusiShopDataBean.getStreet())) {
            infoBean.setAddress(mBusiShopDataBean.getStreet());
        } else {
            infoBean.setAddress(mBusiShopDataBean.getArea());
        }
        // doubleValue is called on the shop's coordinates, so they must be non-null.
        infoBean.setLat(mBusiShopDataBean.getLat().doubleValue());
        infoBean.setLon(mBusiShopDataBean.getLon().doubleValue());
        // The description is the address followed directly by the shop name, e.g. "Main St 5" and
        // "Gym" give "Main St 5Gym". Publish sends it as both the address and the short name.
        infoBean.setDes(mBusiShopDataBean.getAddress() + mBusiShopDataBean.getName());

        if (!StringUtil.isEmpty(infoBean.getDes())) {
            tvLoaction.setText(infoBean.getDes());
        }

        List<BusiShopDataBean.CategoryBean> categorys = mBusiShopDataBean.getCategoryList();
        // Only the first category is used; a null or empty list leaves mCurMenuBean for
        // loadBookMenuView to fill.
        if (categorys != null && !categorys.isEmpty() && categorys.get(0) != null) {
            BusiShopDataBean.CategoryBean categoryBean = categorys.get(0);
            mCurMenuBean = new BookMenuBean.MenuChildBean();
            mCurMenuBean.setId(categoryBean.getId());
            mCurMenuBean.setName(categoryBean.getName());
            mCurMenuBean.setChecked(true);
            tvSelectMenu.setText(mCurMenuBean.getName());
        }
    }

    /**
     * 选择天(月和日）
     */
    private void chooseDay() {
        // The dialog opens on today. onDateSet passes a zero-based month, so the label adds 1
        // (month 0 shows as 1), while DateTiemUtil.getDate receives the raw values.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(CreateActiActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        tvSelectDay.setText((month + 1) + getString(R.string.month) + day + getString(R.string.ri));
                        curSelectDay = DateTiemUtil.getDate(year, month, day);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));

        // setMinDate exists from API 11; on older versions past days stay selectable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dialog.getDatePicker().setMinDate(new Date().getTime());
        }
        dialog.show();

    }

    private void showSelectWindow() {
        // The window is reused, but data, selection index and listener are reset on each show, so
        // a menuList that loaded late is still seen.
        if (selectMenuWindow == null) {
            selectMenuWindow = new SelectMenuWindow(this);
        }
        selectMenuWindow.setData(menuList, menuPosition);
        selectMenuWindow.setOnMenuSelectedListener(new OnMenuSelectHandler() {
            @Override
            public void onMenuSelected(BookMenuBean.MenuChildBean menuBean) {
                // A null pick keeps the previous category but still hides the window.
                if (menuBean != null) {
                    mCurMenuBean = menuBean;
                    tvSelectMenu.setText(mCurMenuBean.getName());
                }

                selectMenuWindow.hide();
            }
        });
        // Anchored at the bottom and offset by the navigation bar height.
        selectMenuWindow.showLocation(findViewById(R.id.layout_main_acti_create), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    /**
     * 显示使用时段时间段
     */
    public void showSelectHourWindow() {
        if (selectHourTimeWindow == null) {
            selectHourTimeWindow = new SelectHourTimeWindow(this);
        }
        selectHourTimeWindow.setOnTimeSelectListener(new OnSelectTimeHandler() {
            @Override
            public void onTimeSelected(String startTime, String endTime) {
                // Window times have no seconds, so ":00" is appended to match initData, e.g. 09:30
                // becomes 09:30:00; the label leaves the seconds out.
                curStartTIme = startTime + ":00";
                curEndTime = endTime + ":00";
                tvSelectTime.setText(startTime + "-" + endTime);
                selectHourTimeWindow.hide();
            }
        });
        selectHourTimeWindow.showLocation(findViewById(R.id.layout_main_acti_create), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    /**
     * 发布活动
     */
    private void pubishActivity() {
        // Checks run in order (count, detail, category, location) and stop at the first failure
        // with a toast.
        String peopCount = etvPeopleCount.getText().toString();
        if (StringUtil.isEmpty(peopCount)) {
            ToastUtil.showToast(this, getString(R.string.please_input_acti_people_count));
            return;
        }
        String detail = etvDetail.getText().toString();
        if (StringUtil.isEmpty(detail)) {
            ToastUtil.showToast(this, getString(R.string.please_input_acti_details));
            return;
        }

        if (mCurMenuBean == null) {
            ToastUtil.showToast(mContext, getString(R.string.please_select_activity_type));
            return;
        }

        if (infoBean == null) {
            ToastUtil.showToast(mContext, getString(R.string.please_select_acti_location));
            return;
        }


        String perPrice = etvPerPrice.getText().toString();
        CreateNewActiBean bean = new CreateNewActiBean();
        // Only an empty field or the literal "0" counts as free; other zero forms such as "0.0"
        // take the paid path.
        if (StringUtil.isEmpty(perPrice) || "0".equals(perPrice)) {
            //未设置金额
            bean.setAveragePrice(new BigDecimal(0.0));
            bean.setTollFlag("1");
        } else {
            // Paid activities need a bound phone first and then a real name; the code passed to
            // the dialog picks which screen it opens.
            if (mUserPayInfoBean != null) {
                if (!mUserPayInfoBean.isBindPhone()) {
                    showTipDialog(getString(R.string.create_pay_money_activity_need_bindphone_and_realname), 0);
                    return;
                }
                if (!mUserPayInfoBean.isCheckRealName()) {
                    showTipDialog(getString(R.string.create_pay_money_activity_need_realname), 1);
                    return;
                }
            }

            bean.setAveragePrice(new BigDecimal(perPrice));
            bean.setTollFlag("0");
        }

        bean.setDay(curSelectDay);
        bean.setStartTime(curStartTIme);
        bean.setEndTime(curEndTime);
        // Sign-up opens now and closes at the activity's start, built as curSelectDay and
        // curStartTIme joined by a space.
        bean.setApplyStartDateTime(DateTiemUtil.getCurTime());
        bean.setApplyEndDateTime(curSelectDay + " " + curStartTIme);
        bean.setType(Type_Sport);//运动休闲为型
        bean.setCategoryId(mCurMenuBean.getId());
        bean.setCategoryName(mCurMenuBean.getName());
        bean.setTotalNumber(Integer.parseInt(peopCount));
        bean.setProvince(infoBean.getProvince());
        bean.setCity(infoBean.getCity());
        bean.setArea(infoBean.getArea());
        bean.setStreet(infoBean.getAddress());
        bean.setLat(infoBean.getLat());
        bean.setLon(infoBean.getLon());
        // The location description fills both the short name and the full address.
        bean.setAddressShortName(infoBean.getDes());
        bean.setAddress(infoBean.getDes());
        // The explanation is a fixed resource string and the rule a single space; neither comes
        // from user input.
        bean.setExplanation(getString(R.string.activity_des));
        bean.setSexRestrict(getSexSelected());
        bean.setDetail(detail);
        bean.setRule(" ");
        bean.setMerchantId(mMerchantId);
        // The merchant id sets the initiator type: a non-empty id gives "1", empty or null gives
        // "0".
        if (!StringUtil.isEmpty(mMerchantId)) {
            bean.setInitiatorUserType("1");
        } else {
            bean.setInitiatorUserType("0");
        }

        bean.setInitiatorPhone(DemoCache.getUserPhone());
        mPresenter.createActivity(bean);
    }

    /**
     * 获取选择性别
     * 0 全部
     * 1 男
     * 2 女
     */
    public String getSexSelected() {
        if (chbMan.isChecked() && chbWomen.isChecked()) {
            return "0";
        }

        // Man alone gives "1"; every other state, including woman alone, falls through to "2".
        if (chbMan.isChecked() && !chbWomen.isChecked()) {
            return "1";
        }

        return "2";
    }

    /**
     * 提示消息框
     *
     * @param getString
     */
    private void showTipDialog(String getString, final int aimCode) {
        // A new dialog is built on each call. On confirm, aimCode 0 opens phone binding and any
        // other value opens real-name verification, both with AimVerifyCode 2.
        tipDialog = new TipDialog(mContext, getString, getString(R.string.recheck_now));
        tipDialog.setOnTipDialogClick(new TipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TipDialog dialog) {
                dialog.hide();
                if (aimCode == 0) {
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                    intent.putExtra("AimVerifyCode", 2);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, RealNameVerifyActivity.class);
                    intent.putExtra("AimVerifyCode", 2);
                    mContext.startActivity(intent);
                }

            }
        });
        tipDialog.show();

    }

    @Override
    public void loadUserPayInfo(UserPayInfoStrBean bean) {
        // The stored pay info is replaced only on success; a failed reload keeps the previous
        // value.
        if (bean.isSuccess(this)) {
            mUserPayInfoBean = bean.getData();
        }
    }

    @Override
    public void loadBookMenuView(BookMenuStrBean bean) {
        // A failure changes nothing. menuList is replaced on each success, but a category already
        // chosen is kept.
        if (!bean.isSuccess(this) || bean.getData() == null) {
            return;
        }

        menuList = bean.getData().getChildren();
        if (mCurMenuBean == null) {
            if (menuList != null && !menuList.isEmpty()) {
                // A negative index is raised to 0 before the default category is taken from it.
                if (menuPosition < 0) {
                    menuPosition = 0;
                }
                mCurMenuBean = menuList.get(menuPosition);
                tvSelectMenu.setText(mCurMenuBean.getName());
            }
        }
    }

    @Override
    public void onCreateActiSuccess(CreateActivityResultBean response) {
        // On success the caller gets Code_Create_Result and this screen finishes, either after
        // opening ActiviDesActivity in create-and-share mode with the returned data or after a
        // toast when no data came back; a failed response leaves the form open.
        if (response.isSuccess(mContext)) {
            setResult(Code_Create_Result);
            if (response.getData() != null) {
                Intent intent = new Intent(mContext, ActiviDesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ActivityInfo", response.getData());
                intent.putExtras(bundle);
                //标识为创建活动并分享的状态
                intent.putExtra("CreateAndShare", true);
                startActivity(intent);
            } else {
                ToastUtil.showToast(mContext, getString(R.string.create_activity_success));
            }
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case Code_Select_address_map:
                // A null result intent, as when the picker is left with back, keeps the earlier
                // location. The label joins all five location fields, unlike the shop path, which
                // shows only the description.
                if (data != null) {
                    infoBean = (LocationInfoBean) data.getSerializableExtra("LocationInfo");
                    tvLoaction.setText(infoBean.getProvince() + infoBean.getCity() + infoBean.getArea()
                            + infoBean.getAddress() + infoBean.getDes());
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in initView.
        unregisterReceiver(mReceiver);
    }

    private void registerReceiver() {
        // The receiver checks the action again before reloading pay info.
        IntentFilter intentFilter = new IntentFilter("com.brivadex.SetRealName");
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * After real-name verification broadcasts com.brivadex.SetRealName, pay info is reloaded so the
     * next publish sees the new flags.
     */
    class BroadcastCheckRealNameReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.brivadex.SetRealName".equals(intent.getAction())) {
                mPresenter.loadUserPayInfo();
            }
        }
    }
}
