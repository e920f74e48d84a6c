/*
 * Builds LoadGoodInfoPresenter for Dagger from two view providers. create stores the providers.
 * get asks each provider for a view on every call and hands them to newInstance, which simply
 * calls the presenter constructor. Nothing is cached, so each get returns a new presenter.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.view.LoadGoodInfoView;
import com.brivadex.qm.booking.view.LoadShopCartDataView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadGoodInfoPresenter_Factory implements Factory<LoadGoodInfoPresenter> {
	private final Provider<LoadGoodInfoView> loadGoodInfoViewProvider;
	private final Provider<LoadShopCartDataView> loadShopCartDataViewProvider;
	public LoadGoodInfoPresenter_Factory(

			Provider<LoadGoodInfoView> loadGoodInfoViewProvider,
			Provider<LoadShopCartDataView> loadShopCartDataViewProvider





			) {

		this.loadGoodInfoViewProvider = loadGoodInfoViewProvider;

		this.loadShopCartDataViewProvider = loadShopCartDataViewProvider;

	}

	@Override
	public LoadGoodInfoPresenter get() {
		return newInstance(
				loadGoodInfoViewProvider.get(),
				loadShopCartDataViewProvider.get()


				);
	}

	public static LoadGoodInfoPresenter_Factory create(

			Provider<LoadGoodInfoView> loadGoodInfoViewProvider,
			Provider<LoadShopCartDataView> loadShopCartDataViewProvider




			) {
		return new LoadGoodInfoPresenter_Factory(

				loadGoodInfoViewProvider,
				loadShopCartDataViewProvider





				);
	}

	/**
	 * Lets code that already holds both views build a presenter without going through providers.
	 */
	public static LoadGoodInfoPresenter newInstance(

			LoadGoodInfoView loadGoodInfoView,
			LoadShopCartDataView loadShopCartDataView




			) {
		return new LoadGoodInfoPresenter(

				loadGoodInfoView,
				loadShopCartDataView



				);
	}
}
