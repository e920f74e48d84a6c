/*
 * Forwards address-form actions to three models. Adding and editing a receive address go to
 * ManaReceiveAddressModel, the full region list to LoadDistrictInfoModel, and child-region lookups
 * to LoadDistrictModel. The presenter keeps no state beyond these models, and each model gets its
 * view callback at construction. None of the calls returns anything here.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.LoadDistrictInfoModel;
import com.brivadex.qm.booking.model.LoadDistrictModel;
import com.brivadex.qm.booking.model.ManaReceiveAddressModel;
import com.brivadex.qm.booking.model.entity.AddressPostBean;
import com.brivadex.qm.booking.view.AddNewAddressView;
import com.brivadex.qm.booking.view.LoadDistrictInfoView;
import com.brivadex.qm.booking.view.LocationDistrictView;

public class AddNewAddressPresenter {
    public AddNewAddressPresenter(AddNewAddressView addNewAddressView, LoadDistrictInfoView district_view) {
        // The address model is built with null and only receives the add-address view through
        // setOnAddNewAddressListener on the next line.
        addressModel = new ManaReceiveAddressModel(null);
        addressModel.setOnAddNewAddressListener(addNewAddressView);
        loadDistrictInfoModel = new LoadDistrictInfoModel(district_view);
    }

    public AddNewAddressPresenter(AddNewAddressView addNewAddressView, LoadDistrictInfoView district_view, LocationDistrictView locationDistrictView) {
        // Chains to the two-argument constructor so the address and district-info models exist
        // before the location model is added.
        this(addNewAddressView, district_view);
        loadDistrictModel = new LoadDistrictModel(locationDistrictView);
    }
    ManaReceiveAddressModel addressModel;
    LoadDistrictInfoModel loadDistrictInfoModel;
    /**
     * Only the three-argument constructor assigns this; instances built with the two-argument
     * constructor leave it null, so loadDistrictModel must not be called on them.
     */
    LoadDistrictModel loadDistrictModel;
    /**
     * 添加新地址
     */
    public void addNewAddress(AddressPostBean bean){
        addressModel.addNewAddress(bean);
    }
    /**
     * 修改地址
     */
    public void changeAddress(AddressPostBean bean){
        addressModel.changeAddress(bean);
    }
    /**
     * 请求省市区信息
     */
    public void requestDistrictInfo(){
        loadDistrictInfoModel.requestDistrictInfo();
    }
    /**
     * 根据上级编码与级别请求下一级行政区
     */
    public void loadDistrictModel(String locationId, String type){
        // Passes the parent region code and level type through unchanged; the model decides how to
        // interpret the type string.
        loadDistrictModel.loadDistrictModel(locationId, type);
    }
}
