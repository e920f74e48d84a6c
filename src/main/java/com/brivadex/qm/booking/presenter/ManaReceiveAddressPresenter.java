/*
 * Manages saved delivery addresses through one model: loading all of them, deleting one by id and
 * marking one as default, with each call forwarded unchanged.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.model.ManaReceiveAddressModel;
import com.brivadex.qm.booking.view.ManaReceiveAddressView;

public class ManaReceiveAddressPresenter {

	ManaReceiveAddressModel addressModel;

	/**
	 * 构造
	 */
	public ManaReceiveAddressPresenter(ManaReceiveAddressView loadManaReceiveAddressView) {
		addressModel = new ManaReceiveAddressModel(loadManaReceiveAddressView);
	}

	/**
	 * 加载全部收货地址
	 */
	public void loadAllAddress() {
		addressModel.loadAllAddress();
	}

	/**
	 * 删除地址
	 */
	public void delAddress(String addressId) {
		addressModel.delAddress(addressId);
	}

	/**
	 * 设置默认收货地址
	 */
	public void setDefaultAddress(String productId) {
		// The id is passed to the model exactly as given, without checks for null or empty.
		addressModel.setDefaultAddress(productId);
	}


}
