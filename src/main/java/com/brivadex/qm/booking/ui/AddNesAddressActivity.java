/*
 * Builds one address request in the shared postBean and sends it either as an add or as a change.
 * Province, city and area come from a popup that the presenter's loadDistrictModel fills one level
 * at a time, or from a map-picker result in onActivityResult. Both sources write into postBean and
 * the region label. Saving validates the form, copies the fields into postBean and starts an
 * asynchronous geocode of the full address text. The request is sent only from that geocode
 * callback, through subInfo, and a success response sets a result code and closes the screen.
 */
package com.brivadex.qm.booking.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zenvero.zcstc.fingerdemo.bean.DistrictsBean;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.LocationDistrictBean;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;
import com.brivadex.qm.booking.model.entity.AddressPostBean;
import com.brivadex.qm.booking.model.entitystr.LocationDistrictStrBean;
import com.brivadex.qm.booking.presenter.AddNewAddressPresenter;
import com.brivadex.qm.booking.view.AddNewAddressView;
import com.brivadex.qm.booking.view.LoadDistrictInfoView;
import com.brivadex.qm.booking.view.LocationDistrictView;
import com.brivadex.qm.explore.model.entity.LocationInfoBean;
import com.brivadex.qm.util.GetNavigationBarHeight;
import com.brivadex.qm.window.SelectProCityAreaWindow;
import com.brivadex.qm.window.impl.OnDistrictClickHandler;

import java.util.List;

/**
 * 添加地址及编辑地址
 * 跳转判断是有ReceiveAddressBean 存在为编辑，否则为添加
 */

public class AddNesAddressActivity extends BaseActivity implements AddNewAddressView, GeocodeSearch.OnGeocodeSearchListener, LoadDistrictInfoView, LocationDistrictView,TextWatcher {


    @BindView(R.id.etv_add_address_detail)
    EditText etvDetailAddress;
    @BindView(R.id.etv_add_address_name)
    EditText etvContactName;
    @BindView(R.id.etv_add_address_phone)
    EditText etvPhone;
    @BindView(R.id.tv_add_address_info)
    TextView tvSelectAddress;
    @BindView(R.id.switch_add_new_address_default)
    Switch aSwitch;
    @BindView(R.id.radiog_newaddress_sex)
    RadioGroup radiogSex;
    @BindView(R.id.btn_add_address_save)
    TextView tvSave;

    /**
     * Passed to setResult after a successful change; an add uses the next constant, so the caller
     * can tell the two outcomes apart.
     */
    private static final int change_Address_Success = 123;
    private static final int Add_New_Address_Success = 134;
    /**
     * Request code that onActivityResult checks before it reads a LocationInfo extra.
     */
    private static final int Code_Select_address_map = 135;

    AddNewAddressPresenter mPresenter;
    /**
     * Non-null only when a ChangeAddress extra was supplied; the edit title and subInfo both
     * branch on it.
     */
    ReceiveAddressBean addressBean;

    /**
     * One request body shared by initData, the region popup, the map result and submit; each fills
     * part of it before subInfo sends it.
     */
    AddressPostBean postBean = new AddressPostBean();

    GeocodeSearch geocoderSearch;
    SelectProCityAreaWindow selectProCityAreaWindow;
    /**
     * Holds a loaded list only when its first item has level "0", so later child loads do not
     * replace it.
     */
    List<LocationDistrictBean> districtList;

    /**
     * Puts no ChangeAddress extra, so the screen opens in add mode; the caller receives the
     * setResult codes in its own onActivityResult.
     */
    public static void start(Activity activity, int requestCode) {
        Intent starter = new Intent(activity, AddNesAddressActivity.class);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    public void initView() {

        setTitleName(getString(R.string.add_receiving_address));
        mPresenter = new AddNewAddressPresenter(this, this, this);

        // initData runs before the text watchers are attached below, so its setText calls do not
        // fire afterTextChanged; for that reason it calls checksubmitContentAll itself.
        if (getIntent().hasExtra("ChangeAddress")) {
            addressBean = (ReceiveAddressBean) getIntent().getSerializableExtra("ChangeAddress");
            initData();
        }
        if (addressBean != null) {
            setTitleName(getString(R.string.edit_receiving_address));
        }

        initGeocodeSearch();

        //设置变化监听
        etvDetailAddress.addTextChangedListener(this);
        etvContactName.addTextChangedListener(this);
        etvPhone.addTextChangedListener(this);
    }


    @Override
    public int contentViewId() {
        return R.layout.activity_add_nes_address;
    }


    /**
     * Parent code "0" with level "0" asks for the top of the hierarchy; the answer arrives in
     * loadDistrictResult.
     */
    private void loadDistrictData() {
        mPresenter.loadDistrictModel("0", "0");
    }

    private void initData() {
        if (addressBean == null) return;
        // Keeping the original id lets changeAddress target the existing record.
        postBean.setId(addressBean.getId());

        postBean.setProvince(addressBean.getProvince());
        postBean.setCity(addressBean.getCity());
        postBean.setArea(addressBean.getArea());
        postBean.setStreet(" ");

        postBean.setAddress(addressBean.getAddress());

        // The stored coordinates must be numeric strings, because Double.parseDouble throws on
        // null or other text; seeding them means a failed geocode on save still sends these
        // values.
        postBean.setLat(Double.parseDouble(addressBean.getLat()));
        postBean.setLon(Double.parseDouble(addressBean.getLon()));

        tvSelectAddress.setText(postBean.getProvince() + postBean.getCity() + postBean.getArea());

        etvDetailAddress.setText(addressBean.getAddress());
        etvContactName.setText(addressBean.getName());
        etvPhone.setText(addressBean.getPhone());

        // Checked maps to "0", matching submit, which writes "0" for checked and "1" otherwise, so
        // the flag round-trips unchanged.
        aSwitch.setChecked("0".equals(addressBean.getDefaultFlag()));

        checksubmitContentAll();

        // Puts the cursor after the prefilled text.
        if(etvDetailAddress.getText() != null) {
            etvDetailAddress.setSelection(etvDetailAddress.getText().length());
        }
    }

    //位置坐标监听
    private void initGeocodeSearch() {
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checksubmitContentAll();
    }

    /**
     * Region changes come from code rather than typing, so every place that sets tvSelectAddress
     * must call this method directly to refresh the button.
     */
    private void checksubmitContentAll() {
        //按钮显示，是否通过判断
        if (StringUtil.isEmpty(etvDetailAddress.getText().toString())
                || StringUtil.isEmpty(etvContactName.getText().toString())
                || StringUtil.isEmpty(etvPhone.getText().toString())
                || StringUtil.isEmpty(tvSelectAddress.getText().toString())
        ) {
            tvSave.setBackgroundResource(R.drawable.bg_radius_yellow_ffe1ab_8);
            tvSave.setClickable(false);

        } else {
            tvSave.setBackgroundResource(R.drawable.bg_gradient_yellow_fcb22e_f9a11d_8);
            tvSave.setClickable(true);
        }
    }

    @OnClick({R.id.tv_add_address_select_location,R.id.btn_add_address_save,R.id.tv_add_address_info})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_add_address_info:
                // Hides the keyboard before the popup opens, then requests the first district
                // level.
                hideInput();
                loadDistrictData();
                break;
            case R.id.btn_add_address_save:
                submit();
                break;
            case R.id.tv_add_address_select_location:
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), Code_Select_address_map);
                break;
        }
    }

    /**
     * Checks fields in a fixed order (region, detail, name, phone) and shows a toast for the first
     * empty one, then stops without geocoding.
     */
    private void submit() {
        if (StringUtil.isEmpty(tvSelectAddress.getText().toString())) {
            ToastHelper.showToast(this, getString(R.string.please_select_receive_address));
            return;
        }
        String detailAddress = etvDetailAddress.getText().toString();
        if (StringUtil.isEmpty(detailAddress)) {
            ToastHelper.showToast(this, getString(R.string.please_input_your_detail_receiving_address));
            return;
        }
        String contactName = etvContactName.getText().toString();
        if (StringUtil.isEmpty(contactName)) {
            ToastHelper.showToast(this, getString(R.string.please_input_receive_person_name));
            return;
        }
        String phone = etvPhone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastHelper.showToast(this, getString(R.string.please_input_receiving_phone));
            return;
        }
        if (aSwitch.isChecked()) {
            postBean.setDefaultFlag("0");
        } else {
            postBean.setDefaultFlag("1");
        }

        // Any selection other than the lady button, including no selection, is sent as male.
        if (radiogSex.getCheckedRadioButtonId() == R.id.radiob_newaddress_sex_lady) {
            postBean.setWomen();
        } else {
            postBean.setMan();
        }

        postBean.setAddress(detailAddress);
        postBean.setStreet(" ");
        postBean.setName(contactName);
        postBean.setPhone(phone);

        // Example: province "A", city "B", area "C" and address "D" give the query text "ABCD",
        // searched within city "B"; the result comes back in onGeocodeSearched.
        String area = postBean.getProvince() + postBean.getCity() + postBean.getArea() + postBean.getAddress();
        GeocodeQuery query = new GeocodeQuery(area, postBean.getCity());

        geocoderSearch.getFromLocationNameAsyn(query);
    }

    // 地址解析完成后取坐标（解析失败则沿用原坐标），再提交地址
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Coordinates are replaced only when the status is 1000 and the first match carries a
        // point; otherwise postBean keeps whatever lat/lon it already held, and subInfo runs in
        // both cases.
        if (i == 1000 && !geocodeResult.getGeocodeAddressList().isEmpty()
                && geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint() != null) {

            double lat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            double lon = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();

            postBean.setLat(lat);
            postBean.setLon(lon);
        }

        subInfo();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    private void subInfo() {
        // A blank id marks a new record; in edit mode the id copied in initData stays in place.
        if (addressBean == null) {
            postBean.setId("");
            mPresenter.addNewAddress(postBean);
        } else {
            mPresenter.changeAddress(postBean);
        }
    }

    @Override
    public void addNewAddressView(ResultBean resultBean) {
        // On failure the screen stays open with the form intact, so the user can save again.
        if (resultBean.isSuccess(this)) {
            setResult(Add_New_Address_Success);
            ToastHelper.showToast(this, getString(R.string.add_address_success));
            finish();
        }
    }

    @Override
    public void changeAddressView(ResultBean resultBean) {
        if (resultBean.isSuccess(this)) {
            ToastHelper.showToast(this, getString(R.string.change_address_success));
            setResult(change_Address_Success);
            finish();
        }
    }

    @Override
    public void loadDistrictInfo(List<DistrictsBean> results) {

    }

    @Override
    public void loadDistrictResult(LocationDistrictStrBean bean) {
        // Both the first load and every child load arrive here; a null or empty list returns
        // early, and the popup is then neither shown nor refreshed.
        if (bean.isSuccess()) {
            List<LocationDistrictBean> list = bean.getData();
            if (list == null || list.isEmpty()) return;
            if ("0".equals(list.get(0).getLevel())) {
                districtList = list;
            }
            // Each answer replaces the popup's data with the list for that level.
            showSelCityWindow(bean.getData());
        }
    }

    private void showSelCityWindow(List<LocationDistrictBean> list) {
        // The popup is built once and reused for every level, but its listener is replaced on each
        // call.
        if (selectProCityAreaWindow == null) {
            selectProCityAreaWindow = new SelectProCityAreaWindow(this);
        }
        selectProCityAreaWindow.setDistrictData(list);
        selectProCityAreaWindow.setOnDistrictCliclListener(new OnDistrictClickHandler() {
            /**
             * 省市区选取确定回调
             */
            @Override
            public void onDistrictsClick(LocationDistrictBean province, LocationDistrictBean city, LocationDistrictBean districts) {

                // Province and city are required; a missing district becomes an empty area.
                if (province == null || city == null) {
                    return;
                }
                String area = "";
                if (districts != null) {
                    area = districts.getName();
                }
                // Example: "A", "B" and no district give the label "AB" and the area "". This
                // label has no text watcher, so the button state must be refreshed by hand.
                tvSelectAddress.setText(province.getName() + city.getName() + area);

                checksubmitContentAll();

                postBean.setProvince(province.getName());
                postBean.setCity(city.getName());

                postBean.setArea(area);
            }

            /**
             * 省市区选取的选择回调，重新加载某一级的子集数据，在本类则是可从服务器重新加载数据
             */
            @Override
            public void onSelected(LocationDistrictBean districtsModel) {
                if (districtsModel == null || mPresenter == null) return;
                String nexLevel = "0";//加载那一级的数据，从服务器拉取
                // Maps level 0 to 1, 1 to 2 and 2 to 3, and any other level to "0". For example, a
                // level "0" item with code X triggers loadDistrictModel(X, "1"), whose answer
                // returns through loadDistrictResult.
                if ("0".equals(districtsModel.getLevel())) {
                    nexLevel = "1";
                } else if ("1".equals(districtsModel.getLevel())) {
                    nexLevel = "2";
                } else if ("2".equals(districtsModel.getLevel())) {
                    nexLevel = "3";
                }
                mPresenter.loadDistrictModel(districtsModel.getCode(), nexLevel);
            }
        });

        // Anchored at the bottom of the root coordinator and lifted by the navigation bar height.
        selectProCityAreaWindow.showLocation(findViewById(R.id.coordinator_add_new_address),
                Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for the map-picker request code that carry data are handled; all other
        // results are ignored.
        if (requestCode == Code_Select_address_map && data != null) {
            LocationInfoBean bean = (LocationInfoBean) data.getSerializableExtra("LocationInfo");

            postBean.setProvince(bean.getProvince());
            postBean.setCity(bean.getCity());
            postBean.setArea(bean.getArea());
            postBean.setStreet(" ");
            // The description is appended to the address, and the same text goes into the detail
            // field, so what the user sees matches what is sent.
            postBean.setAddress(bean.getAddress() + bean.getDes());
            postBean.setLon(bean.getLon());
            postBean.setLat(bean.getLat());

            Log.i("qm","获取地图选择后的地址:"+bean.getProvince()+"  "+bean.getCity()+"  "+bean.getArea());

            etvDetailAddress.setText(bean.getAddress() + bean.getDes());
            tvSelectAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea());

            // setText on the detail field fires its watcher before the region label is updated, so
            // this call rechecks the button with both fields set.
            checksubmitContentAll();

            if(etvDetailAddress.getText() != null) {
                etvDetailAddress.setSelection(etvDetailAddress.getText().length());
            }
        }
    }
}
