/*
 * Lets the user create a new delivery address, or edit one passed in the intent, and geocodes the
 * entered text before saving. The region can come from a city picker popup or from a map screen,
 * and both paths write into the shared postBean that is finally submitted. Saving checks four
 * inputs, fills postBean and starts an asynchronous geocode query. Its callback stores the
 * coordinates when found, then sends either an add or a change, depending on whether an existing
 * address was supplied. A successful presenter result sets a result code and closes the screen.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.zenvero.zcstc.fingerdemo.JDCityPicker;
import com.zenvero.zcstc.fingerdemo.bean.DistrictsBean;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.booking.bean.ReceiveAddressBean;
import com.brivadex.qm.booking.model.entity.AddressPostBean;
import com.brivadex.qm.booking.presenter.AddNewAddressPresenter;
import com.brivadex.qm.booking.view.AddNewAddressView;
import com.brivadex.qm.booking.view.LoadDistrictInfoView;
import com.brivadex.qm.explore.model.entity.LocationInfoBean;

import java.util.List;

public class AddAddressActivity extends BaseActivity implements AddNewAddressView, GeocodeSearch.OnGeocodeSearchListener, LoadDistrictInfoView {
    /**
     * Result code for a successful edit; the next two constants derive from it, giving 134 for a
     * new address and 135 as the request code for the map screen.
     */
    private static final int change_Address_Success = 123;
    private static final int Add_New_Address_Success = change_Address_Success + 11;
    private static final int Code_Select_address_map = Add_New_Address_Success + 1;
    @BindView(R.id.etv_add_address_info)
    TextView tvSelectAddress;
    @BindView(R.id.radiog_add_address_group)
    RadioGroup radioGroup;
    @BindView(R.id.etv_add_address_detail)
    EditText etvDetailAddress;
    @BindView(R.id.etv_add_address_name)
    EditText etvContactName;
    @BindView(R.id.etv_add_address_phone)
    EditText etvPhone;
    AddNewAddressPresenter mPresenter;
    JDCityPicker mJDCityPicker;
    /**
     * Non-null only when editing; subInfo uses it to choose between adding and changing the
     * address.
     */
    ReceiveAddressBean addressBean;
    /**
     * Collects every field sent to the server, filled piecewise by initData, the city picker, the
     * map result, submit and the geocode callback.
     */
    AddressPostBean postBean = new AddressPostBean();
    GeocodeSearch geocoderSearch;

    @Override
    public int contentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        mPresenter = new AddNewAddressPresenter(this, this);
        // Edit mode fills the fields from the passed address before the picker is created;
        // initData uses only the bound views and postBean, not the picker.
        if (getIntent().hasExtra("ChangeAddress")) {
            addressBean = (ReceiveAddressBean) getIntent().getSerializableExtra("ChangeAddress");
            initData();
        }
        // Picking a region replaces province, city and area in postBean and shows them joined with
        // no separator; for example, A, B and C show as ABC.
        mJDCityPicker = new JDCityPicker(mContext, new JDCityPicker.onCitySelect() {
            @Override
            public void onSelect(String province, String city, String area) {
                tvSelectAddress.setText(province + city + area);
                postBean.setProvince(province);
                postBean.setCity(city);
                postBean.setArea(area);
            }
        });
        // Restores full window opacity when the picker closes, undoing the dimming applied before
        // it opens.
        mJDCityPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        initGeocodeSearch();
        // District data arrives later through loadDistrictInfo, which refreshes the picker's list.
        mPresenter.requestDistrictInfo();
    }

    private void initData() {
        if (addressBean == null) return;
        // The existing id is copied so that it travels with the change request.
        postBean.setId(addressBean.getId());
        postBean.setProvince(addressBean.getProvince());
        postBean.setCity(addressBean.getCity());
        postBean.setArea(addressBean.getArea());
        postBean.setStreet(" ");
        postBean.setAddress(addressBean.getAddress());
        // Stored coordinates are strings parsed here; a null or non-numeric value makes
        // parseDouble throw.
        postBean.setLat(Double.parseDouble(addressBean.getLat()));
        postBean.setLon(Double.parseDouble(addressBean.getLon()));
        tvSelectAddress.setText(postBean.getProvince() + postBean.getCity() + postBean.getArea());
        etvDetailAddress.setText(addressBean.getAddress());
        etvContactName.setText(addressBean.getName());
        etvPhone.setText(addressBean.getPhone());
        if (etvDetailAddress.getText() != null) {
            etvDetailAddress.setSelection(etvDetailAddress.getText().length());
        }
    }

    private void initGeocodeSearch() {
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @OnClick({R.id.tv_add_address_select_location, R.id.btn_add_address_save, R.id.etv_add_address_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_address_save:
                submit();//提交保存
                break;
            case R.id.tv_add_address_select_location:
                startActivityForResult(new Intent(mContext, SelectAddressActivity.class), Code_Select_address_map);
                break;
            case R.id.etv_add_address_info: {
                // Hides the keyboard and dims the window to 0.7 alpha before showing the picker at
                // the bottom.
                hideInput();
                bgAlpha(0.7f);
                mJDCityPicker.showAtLocation(tvSelectAddress, Gravity.BOTTOM, 0, 0);
                break;
            }
        }
    }

    private void submit() {
        // Checks run in screen order (region, detail, name, phone); the first empty one shows its
        // toast and stops, so at most one message appears.
        String address = tvSelectAddress.getText().toString();
        if (StringUtil.isEmpty(address)) {
            ToastUtil.showToast(this, getString(R.string.please_select_receive_address));
            return;
        }
        String detailAddress = etvDetailAddress.getText().toString();
        if (StringUtil.isEmpty(detailAddress)) {
            ToastUtil.showToast(this, getString(R.string.please_input_your_detail_receiving_address));
            return;
        }
        String name = etvContactName.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(this, getString(R.string.please_input_receive_person_name));
            return;
        }
        String phone = etvPhone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast(this, getString(R.string.please_input_receiving_phone));
            return;
        }
        // The typed detail text overrides any address set earlier by the map screen or the
        // prefill.
        postBean.setAddress(detailAddress);
        postBean.setStreet(" ");
        postBean.setName(name);
        postBean.setPhone(phone);
        // Any state other than the sir button being checked, including no selection, falls to
        // setWomen.
        if (R.id.radiobtn_add_address_sir == radioGroup.getCheckedRadioButtonId()) {
            postBean.setMan();
        } else {
            postBean.setWomen();
        }
        // Geocodes the full address text within the chosen city; nothing is sent until
        // onGeocodeSearched runs.
        String address1 = postBean.getProvince() + postBean.getCity() + postBean.getArea() + postBean.getAddress();
        GeocodeQuery query = new GeocodeQuery(address1, postBean.getCity());
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    private void subInfo() {
        // With no address from the intent this is an add, and the id is blanked first; otherwise
        // it is a change that carries the id copied in initData.
        if (addressBean == null) {
            postBean.setId("");
            mPresenter.addNewAddress(postBean);
        } else {
            mPresenter.changeAddress(postBean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, not resultCode. The map choice
        // replaces region, address and coordinates, and the address is the place address followed
        // by its description.
        if (requestCode == Code_Select_address_map && data != null) {
            LocationInfoBean locationInfoBean = (LocationInfoBean) data.getSerializableExtra("LocationInfo");
            postBean.setProvince(locationInfoBean.getProvince());
            postBean.setCity(locationInfoBean.getCity());
            postBean.setArea(locationInfoBean.getArea());
            postBean.setStreet(" ");
            postBean.setAddress(locationInfoBean.getAddress() + locationInfoBean.getDes());
            postBean.setLon(locationInfoBean.getLon());
            postBean.setLat(locationInfoBean.getLat());
            Log.i("qm", "获取地图选择后的地址:" + locationInfoBean.getProvince() + "  " + locationInfoBean.getCity() + "  " + locationInfoBean.getArea());
            etvDetailAddress.setText(locationInfoBean.getAddress() + locationInfoBean.getDes());
            tvSelectAddress.setText(locationInfoBean.getProvince() + locationInfoBean.getCity() + locationInfoBean.getArea());
            if (etvDetailAddress.getText() != null) {
                etvDetailAddress.setSelection(etvDetailAddress.getText().length());
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Coordinates are updated only when the code is 1000 and the first match has a point;
        // otherwise postBean keeps the lat and lon it already had.
        if (rCode == 1000) {
            if (!result.getGeocodeAddressList().isEmpty() &&
                    result.getGeocodeAddressList().get(0).getLatLonPoint() != null
            ) {
                double latitude = result.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
                double longitude = result.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
                postBean.setLat(latitude);
                postBean.setLon(longitude);
            }
        }
        // Submits in every case, including a failed or empty geocode, so saving does not depend on
        // finding coordinates.
        subInfo();
    }

    @Override
    public void loadDistrictInfo(List<DistrictsBean> bean) {
        mJDCityPicker.refreshData(bean);
    }

    @Override
    public void addNewAddressView(ResultBean bean) {
        // Only a successful result sets the result code, shows the toast and closes the screen;
        // otherwise the screen stays open.
        if (bean.isSuccess(this)) {
            setResult(Add_New_Address_Success);
            ToastUtil.showToast(this, getString(R.string.add_address_success));
            finish();
        }
    }

    @Override
    public void changeAddressView(ResultBean bean) {
        // Same flow as adding, but it sets code 123 instead of 134.
        if (bean.isSuccess(this)) {
            ToastUtil.showToast(this, getString(R.string.change_address_success));
            setResult(change_Address_Success);
            finish();
        }
    }

    private void bgAlpha(float f) {
        // Changes the whole window's alpha, so the entire activity dims behind the picker.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = f;
        getWindow().setAttributes(attributes);
    }
}
