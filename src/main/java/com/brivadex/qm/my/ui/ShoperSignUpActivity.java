/*
 * Android screen where a merchant fills in and submits an entry application, or views the one
 * already on record. initView creates the presenter and asks it for earlier sign-up data.
 * loadSignUpInfo fills the form from the first record, sets the industry type and requests that
 * type's category menu. loadBookMenuView then re-checks the saved categories. The fields mCurType,
 * menuChildBeanList and infoBean hold the type, category and location choices that signUpShoper
 * validates and packs into a ShoperSignUpBean. A successful submit shows a dialog whose two
 * buttons both close the screen.
 */
package com.brivadex.qm.my.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.ConfigInfo;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.booking.model.entity.BookMenuStrBean;
import com.brivadex.qm.booking.ui.SelectAddressActivity;
import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.explore.model.entity.LocationInfoBean;
import com.brivadex.qm.mvp.login.WebDetailActivity;
import com.brivadex.qm.my.bean.SignUpInfoBean;
import com.brivadex.qm.my.iml.OnPickerSelectedHandler;
import com.brivadex.qm.my.model.entity.ShoperSignUpBean;
import com.brivadex.qm.my.model.entitystr.ShoperSignUpStrBean;
import com.brivadex.qm.my.presenter.ShoperSignUpPresenter;
import com.brivadex.qm.my.view.LoadSignUpInfoView;
import com.brivadex.qm.my.view.SignUpShoperView;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.util.UniUtil;
import com.brivadex.qm.window.PickerShoperWindow;
import com.brivadex.qm.window.SignUpMenuSelectWindow;
import com.brivadex.qm.window.dialog.TwoTipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three view interfaces so the one presenter can call back here with the menu,
 * submit and existing-record results.
 */
public class ShoperSignUpActivity extends BaseActivity implements LoadBookMenuView, SignUpShoperView, LoadSignUpInfoView {

    @BindView(R.id.btn_shoper_signup)
    TextView tvSignUp;

    @BindView(R.id.tv_shoper_signup_location)
    TextView tvLocation;

    @BindView(R.id.etv_shoper_signup_name)
    EditText etvName;

    @BindView(R.id.etv_shoper_signup_phone)
    EditText etvPhone;

    @BindView(R.id.tv_shoper_signup_type)
    TextView tvType;

    @BindView(R.id.tv_shoper_signup_type_child)
    TextView tvTypeChild;

    @BindView(R.id.etv_shoper_signup_street)
    EditText etvStreet;

    @BindView(R.id.etv_shoper_signup_des)
    EditText etvDes;

    @BindView(R.id.etv_shoper_signup_intro)
    EditText etvIntro;

    @BindView(R.id.chb_shoper_signup_agree)
    CheckBox chbAgree;

    @BindView(R.id.layout_shoper_signup_child)
    LinearLayout layoutTypeChild;

    @BindView(R.id.layout_signup_aagree)
    LinearLayout layoutSignAgree;

    @BindView(R.id.tv_shoper_signup_reason)
    TextView tvReason;

    @BindView(R.id.img_shoper_signup_status)
    ImageView imgStatus;

    @BindView(R.id.layout_signup_status)
    LinearLayout layoutStatus;

    @BindView(R.id.layout_signup_content)
    LinearLayout layoutContent;

    @BindView(R.id.tv_shoper_signup_status)
    TextView tvStatus;

    /**
     * Created lazily on the first type tap and reused afterwards.
     */
    PickerShoperWindow pickerWindow;
    SignUpMenuSelectWindow menuSelectWindow;
    /**
     * Picker rows are the scene label followed by the life label, in that order; the picker
     * listener matches the life label and treats any other row as sport.
     */
    List<String> typeList = new ArrayList<>();
    /**
     * Location used for the submission; set from the map screen result or rebuilt from the saved
     * record, and read by buildSignupBean.
     */
    LocationInfoBean infoBean;
    /**
     * Starts as the life code, so a form that never opens the picker is submitted with the life
     * type.
     */
    String mCurType = Type_Sub_Life;
    /**
     * Null until the first successful menu load; each load replaces it, dropping checks made on a
     * previous type's list.
     */
    List<BookMenuBean.MenuChildBean> menuChildBeanList;

    @Override
    public int contentViewId() {
        return R.layout.activity_shoper_sign_up;
    }

    ShoperSignUpPresenter mPresenter;
    /**
     * Request code that onActivityResult matches to pick up the address chosen on the map screen.
     */
    private static final int Code_Select_address_map = 135;

    /**
     * Integer type codes are what loadBookMenu takes, while the string codes below are what
     * mCurType stores and the record's getType is compared with; sport pairs with "0" and life
     * with "1".
     */
    public static final int Type_Sport = 1;
    public static final int Type_Life = 2;

    private static final String Type_Sub_Sport = "0";
    private static final String Type_Sub_Life = "1";
    TwoTipDialog tipDialog;

    /**
     * First record returned by the server; refreshMenuInfo needs it to know which categories to
     * re-check.
     */
    SignUpInfoBean mSignUpInfoBean;

    @Override
    public void initView() {
        setTitleName(getString(R.string.merchant_entry));
        typeList.add(getString(R.string.scene));
        typeList.add(getString(R.string.life));
        mPresenter = new ShoperSignUpPresenter(this, this, this);
        // Only restyles the submit button; the actual agreement check happens again in
        // signUpShoper.
        chbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean agree) {
                if (agree) {
                    tvSignUp.setBackgroundResource(R.drawable.bg_radius_yellow_yuyue_28);
                    tvSignUp.setTextColor(getResources().getColor(R.color.black_07090d));
                } else {
                    tvSignUp.setBackgroundResource(R.drawable.bg_radius_yellow_bg);
                    tvSignUp.setTextColor(getResources().getColor(R.color.gray_a3));
                }
            }
        });
        // Its success result arrives in loadSignUpInfo.
        mPresenter.loadSignUpInfo();
    }

    @OnClick({R.id.btn_shoper_signup, R.id.tv_shoper_signup_location, R.id.tv_shoper_signup_agreement, R.id.tv_shoper_signup_type, R.id.tv_shoper_signup_type_child})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shoper_signup:
                signUpShoper();
                break;
            case R.id.tv_shoper_signup_agreement:
                Intent intent = new Intent(this, WebDetailActivity.class);
                // The agreement page URL comes from ConfigInfo; the extra keys are the ones
                // WebDetailActivity is started with.
                intent.putExtra("WebDetailUrl", ConfigInfo.Business_SignUp_Agreement);
                intent.putExtra("WebTitle", getString(R.string.shoper_sign_up_agreement));
                startActivity(intent);
                break;
            case R.id.tv_shoper_signup_location:
                Intent mapIntent = new Intent(mContext, SelectAddressActivity.class);
                // The chosen location comes back through onActivityResult under this request code.
                startActivityForResult(mapIntent, Code_Select_address_map);
                break;
            case R.id.tv_shoper_signup_type:
                // Closes the soft keyboard before the bottom picker window opens.
                hideInput();
                showPickerWin();
                break;
            case R.id.tv_shoper_signup_type_child:
                showSelectMenuWin();
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and stops: agreement, name,
     * phone, type, at least one category, then an address with a city. Street, detail address and
     * intro are not required.
     */
    private void signUpShoper() {
        if (!chbAgree.isChecked()) {
            ToastUtil.showToast(mContext, getString(R.string.please_agree_and_read_again) + getString(R.string.shoper_sign_up_agreement));
            return;
        }
        String name = etvName.getText().toString();
        String phone = etvPhone.getText().toString();
        String des = etvIntro.getText().toString();

        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_shop_name));
            return;
        }

        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast(mContext, getString(R.string.please_input_phone_number));
            return;
        }

        if (StringUtil.isEmpty(mCurType)) {
            ToastUtil.showToast(mContext, getString(R.string.select_industry_type));
            return;
        }

        List<String> ids = getSelectCateId();

        if (ids == null || ids.isEmpty()) {
            ToastUtil.showToast(mContext, getString(R.string.please_select_industry_category));
            return;
        }

        // infoBean may come from the map screen or from a saved record; a location without a city
        // is rejected.
        if (infoBean == null || StringUtil.isEmpty(infoBean.getCity())) {
            ToastUtil.showToast(mContext, getString(R.string.please_select_business_address));
            return;
        }

        ShoperSignUpBean bean = buildSignupBean(name, phone, des, mCurType, ids);
        mPresenter.signUpShoper(bean);
    }

    /**
     * Expects infoBean to be non-null, which signUpShoper checks first. Street and detail address
     * are read from the edit texts rather than from infoBean, so manual edits after picking a
     * location are kept.
     */
    private ShoperSignUpBean buildSignupBean(String name, String phone, String intro, String curType, List<String> ids) {
        ShoperSignUpBean bean = new ShoperSignUpBean();
        bean.setName(name);
        bean.setPhone(phone);
        bean.setType(curType);
        bean.setServiceDetail(intro);
        bean.setProvince(infoBean.getProvince());
        bean.setCity(infoBean.getCity());
        bean.setArea(infoBean.getArea());
        bean.setStreet(etvStreet.getText().toString());
        bean.setAddress(etvDes.getText().toString());
        bean.setLon(String.valueOf(infoBean.getLon()));
        bean.setLat(String.valueOf(infoBean.getLat()));
        bean.setCategoryIdList(ids);
        return bean;
    }

    /**
     * Returns an empty list, not null, when no menu is loaded. For example, children A (checked),
     * B and C (checked) give [idA, idC].
     */
    private List<String> getSelectCateId() {
        List<String> ids = new ArrayList<>();
        if (menuChildBeanList == null) {
            return ids;
        }
        for (BookMenuBean.MenuChildBean childBean : menuChildBeanList) {
            if (childBean == null) {
                continue;
            }
            if (childBean.isChecked()) {
                ids.add(childBean.getId());
            }
        }
        return ids;
    }

    @Override
    public void loadBookMenuView(BookMenuStrBean bean) {
        // The category row is made visible on any success, even when data is null and no list is
        // stored.
        if (bean.isSuccess(this)) {
            if (layoutTypeChild.getVisibility() == View.GONE) {
                layoutTypeChild.setVisibility(View.VISIBLE);
            }
            BookMenuBean data = bean.getData();
            if (data == null) {
                return;
            }
            menuChildBeanList = data.getChildren();
            // Re-applies the saved record's category ids to the freshly loaded list and updates
            // the label.
            refreshMenuInfo();
        }
    }

    @Override
    public void signUpShoper(ResultBean bean) {
        // Only a successful submit reaches the result dialog; failures leave the form open.
        if (bean.isSuccess(this)) {
            showApplySuccessTip();
        }
    }

    @Override
    public void loadSignUpInfo(ShoperSignUpStrBean bean) {
        // Only the first record is used. A missing or empty list leaves the form blank for a new
        // application.
        if (bean.isSuccess(this)) {
            if (bean.getData() == null) {
                return;
            }
            List<SignUpInfoBean> records = bean.getData().getRecords();
            if (records == null || records.isEmpty()) {
                return;
            }
            mSignUpInfoBean = records.get(0);
            refreshSignInfo();
        }
    }

    /**
     * Any record type other than the sport code is shown as life. Setting mSignUpInfoBean before
     * this call matters: the menu request started here ends in refreshMenuInfo, which reads it.
     */
    private void refreshSignInfo() {
        if (mSignUpInfoBean == null) {
            return;
        }

        etvName.setText(mSignUpInfoBean.getName());
        etvPhone.setText(mSignUpInfoBean.getPhone());
        if (Type_Sub_Sport.equals(mSignUpInfoBean.getType())) {
            tvType.setText(getString(R.string.scene));
            mCurType = Type_Sub_Sport;

            mPresenter.loadBookMenu(Type_Sport);
        } else {
            tvType.setText(getString(R.string.life));
            mCurType = Type_Sub_Life;
            mPresenter.loadBookMenu(Type_Life);
        }
        // Province, city and area are joined without separators, matching how onActivityResult
        // shows a picked location.
        tvLocation.setText(mSignUpInfoBean.getProvince() + mSignUpInfoBean.getCity() + mSignUpInfoBean.getArea());
        etvStreet.setText(mSignUpInfoBean.getStreet());
        etvDes.setText(mSignUpInfoBean.getAddress());
        if (!StringUtil.isEmpty(mSignUpInfoBean.getServiceDetail())) {
            etvIntro.setText(mSignUpInfoBean.getServiceDetail());
        }else {
            // Clears the hint so an empty intro field shows nothing.
            etvIntro.setHint("");
        }
        // The agreement row is hidden for an existing record; only the rejected branch below shows
        // it again so the form can be resubmitted.
        layoutSignAgree.setVisibility(View.GONE);
        layoutStatus.setVisibility(View.VISIBLE);
        layoutContent.setBackgroundResource(R.drawable.bg_radius_left_right_bottom_while_3);

        tvReason.setVisibility(View.GONE);
        // When processFlag is "0" and passFlag is "0", the shenhe_tongguo status shows and the
        // form locks. With processFlag "0" and any other passFlag, the shenhe_butongguo status
        // shows with any reject reason, and editing is allowed again. Any other processFlag shows
        // shenhe_now and locks the form.
        if ("0".equals(mSignUpInfoBean.getProcessFlag())) {
            if ("0".equals(mSignUpInfoBean.getPassFlag())) {
                tvStatus.setText(getString(R.string.shenhe_tongguo));
                tvStatus.setTextColor(getResources().getColor(R.color.greed_17b));
                imgStatus.setImageResource(R.mipmap.nav_sign_right);
                setEditAble(false);
            } else {
                imgStatus.setImageResource(R.mipmap.nav_sign_un);
                tvStatus.setText(getString(R.string.shenhe_butongguo));
                tvStatus.setTextColor(getResources().getColor(R.color.red_df43));
                if (!StringUtil.isEmpty(mSignUpInfoBean.getRejectMsg())) {
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText("（" + getString(R.string.reason_) + mSignUpInfoBean.getRejectMsg() + "）");
                }
                //不通过允许用户编辑
                layoutSignAgree.setVisibility(View.VISIBLE);
                setEditAble(true);
            }
        } else {
            setEditAble(false);
            imgStatus.setImageResource(R.mipmap.nav_sign_right);
            tvStatus.setText(getString(R.string.shenhe_now));
            tvStatus.setTextColor(getResources().getColor(R.color.greed_17b));
        }

        // Built only when no location exists yet, so a map choice made before this result arrives
        // is kept. The record's street maps to address and its address to des, mirroring how
        // onActivityResult fills etvStreet and etvDes.
        if (infoBean == null) {
            infoBean = new LocationInfoBean();
            infoBean.setAddress(mSignUpInfoBean.getStreet());
            infoBean.setArea(mSignUpInfoBean.getArea());
            infoBean.setCity(mSignUpInfoBean.getCity());
            infoBean.setProvince(mSignUpInfoBean.getProvince());
            infoBean.setDes(mSignUpInfoBean.getAddress());
            infoBean.setLat(mSignUpInfoBean.getLat());
            infoBean.setLon(mSignUpInfoBean.getLon());
        }
    }

    /**
     * Toggles the five edit texts and the type, category and location triggers; the submit button
     * and agreement checkbox are left as they are.
     */
    private void setEditAble(boolean b) {
        EditTextEnable(b, etvName);
        EditTextEnable(b, etvPhone);
        EditTextEnable(b, etvStreet);
        EditTextEnable(b, etvDes);
        EditTextEnable(b, etvIntro);
        tvType.setClickable(b);
        tvTypeChild.setClickable(b);
        tvLocation.setClickable(b);
    }

    /**
     * TYPE_NULL stops the soft keyboard from opening. Re-enabling always sets plain text,
     * replacing any input type the layout gave the field.
     */
    public static void EditTextEnable(boolean isFocusable, EditText editText) {
        editText.setFocusable(isFocusable);
        editText.setFocusableInTouchMode(isFocusable);
        editText.setLongClickable(isFocusable);
        editText.setInputType(isFocusable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    /**
     * Needs both the saved record and a loaded menu; if either is missing, nothing changes. It
     * only sets checks and never clears them. For example, saved ids ["3","7"] against menu ids 3,
     * 5 and 7 check 3 and 7.
     */
    private void refreshMenuInfo() {
        if (mSignUpInfoBean == null) {
            return;
        }
        if (menuChildBeanList == null || menuChildBeanList.isEmpty()) {
            return;
        }

        List<String> ids = mSignUpInfoBean.getCategoryIdList();
        String selectId = null;
        // A null id list gives size 0, so the loop is skipped but the label is still refreshed
        // below.
        int size = ids == null ? 0 : ids.size();

        for (int i = 0; i < size; i++) {
            selectId = ids.get(i);
            for (BookMenuBean.MenuChildBean childBean : menuChildBeanList) {
                if (StringUtil.isEmpty(selectId) || childBean == null) {
                    continue;
                }
                if (selectId.equals(childBean.getId())) {
                    childBean.setChecked(true);
                }
            }
        }

        getSelectMenu();
    }

    /**
     * The dialog is created once, and its listeners are reattached on each call. Because it is not
     * cancelable, the user must press a button, and both buttons finish this activity.
     */
    private void showApplySuccessTip() {
        if (tipDialog == null) {
            tipDialog = new TwoTipDialog(mContext, getString(R.string.signup_shoper_apply_result_tip), getString(R.string.to_perfect), getString(R.string.i_know));
        }
        tipDialog.setOnTipDialogClick(new TwoTipDialog.OnTipDialogHandler() {
            @Override
            public void OnSureClick(TwoTipDialog dialog) {
                // The session token from DemoCache is appended as a query parameter of the uni
                // page path.
                String url = "pages/businessQualification/businessQualification/businessQualification?type=2&token=" + DemoCache.getToken();
                UniUtil.openUniPage(mContext, url);
                finish();
            }
        });
        tipDialog.setOnTipDialogCancelClick(new TwoTipDialog.OnTipDialogCancelHandler() {
            @Override
            public void OnCancelClick() {
                finish();
            }
        });
        tipDialog.setCancelable(false);
        tipDialog.show();
    }


    /**
     * The window and its listener are created once. Empty text, or the label already shown while
     * mCurType is set, is ignored so the menu is not reloaded needlessly. Otherwise the category
     * label is reset and the chosen type's menu is requested.
     */
    public void showPickerWin() {
        if (pickerWindow == null) {
            pickerWindow = new PickerShoperWindow(this);
            pickerWindow.setOnPickerSelectedListener(new OnPickerSelectedHandler() {
                @Override
                public void selected(String text) {
                    if (StringUtil.isEmpty(text)) {
                        return;
                    }
                    if (!StringUtil.isEmpty(mCurType) && text.equals(tvType.getText().toString())) {
                        return;
                    }
                    tvType.setText(text);
                    tvTypeChild.setText(getString(R.string.select_industry_category));
                    if (getString(R.string.life).equals(text)) {
                        mCurType = Type_Sub_Life;
                        mPresenter.loadBookMenu(Type_Life);
                    } else {
                        mCurType = Type_Sub_Sport;
                        mPresenter.loadBookMenu(Type_Sport);
                    }
                }
            });
        }
        // The picker is reset to the first row on every opening.
        pickerWindow.setPickerData(typeList, 0);
        // Anchored at the bottom and lifted by the navigation bar height so it is not hidden
        // behind the bar.
        pickerWindow.showLocation(findViewById(R.id.layout_main_shopper_signup), Gravity.BOTTOM, 0,
                GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    /**
     * Passes the current list, which is still null before any menu load. When the window reports a
     * result, getSelectMenu rebuilds the label from the children's checked flags.
     */
    private void showSelectMenuWin() {
        if (menuSelectWindow == null) {
            menuSelectWindow = new SignUpMenuSelectWindow(this);
        }
        menuSelectWindow.setOnSignUpMenuSelectListener(new SignUpMenuSelectWindow.OnSignUpMenuSelectedHandler() {
            @Override
            public void OnResult() {
                getSelectMenu();
            }
        });

        menuSelectWindow.setData(menuChildBeanList);
        menuSelectWindow.showLocation(findViewById(R.id.layout_main_shopper_signup), Gravity.BOTTOM, 0,
                GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    /**
     * Joins checked names with "、" and trims the trailing one; for example, A and C checked give
     * "A、C". With none checked, the placeholder text is restored.
     */
    private void getSelectMenu() {
        if (menuChildBeanList == null) {
            return;
        }
        String name = "";
        for (BookMenuBean.MenuChildBean childBean : menuChildBeanList) {
            if (childBean == null) {
                continue;
            }
            if (childBean.isChecked()) {
                name += childBean.getName();
                name += "、";
            }
        }

        if (!StringUtil.isEmpty(name) && name.endsWith("、")) {
            name = name.substring(0, name.length() - 1);
        }

        if (!StringUtil.isEmpty(name)) {
            tvTypeChild.setText(name);
        } else {
            tvTypeChild.setText(getString(R.string.select_industry_category));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map request code is handled, and resultCode is not examined. Null data, for
        // example when the map screen is left without choosing, keeps the current location.
        switch (requestCode) {
            case Code_Select_address_map:
                if (data == null) {
                    break;
                }
                // Overwrites any infoBean, including one rebuilt from the saved record, and
                // refills the location, street and detail fields from it.
                infoBean = (LocationInfoBean) data.getSerializableExtra("LocationInfo");
                tvLocation.setText(infoBean.getProvince() + infoBean.getCity() + infoBean.getArea());
                etvStreet.setText(infoBean.getAddress());
                etvDes.setText(infoBean.getDes());
                break;
        }
    }
}
