/*
 * Builds LoadShopDInfoPresenter for Dagger from four view providers, one per constructor
 * parameter. create only wraps the providers. get reads each provider once per call and passes the
 * views to newInstance, which calls the presenter constructor directly. Each get therefore yields
 * a fresh presenter with fresh models.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.view.LoadShopCartDataView;
import com.brivadex.qm.booking.view.LoadShopDetailInfoView;
import com.brivadex.qm.my.view.AddFavResultView;
import com.brivadex.qm.my.view.OnReportInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadShopDInfoPresenter_Factory implements Factory<LoadShopDInfoPresenter> {

    /**
     * Providers are held rather than their values, so a view is fetched only when get runs.
     */
    private final Provider<LoadShopDetailInfoView> shopDetailInfoViewProvider;
    private final Provider<AddFavResultView> addFavResultViewProvider;
    private final Provider<OnReportInfoView> reportInfoViewProvider;
    private final Provider<LoadShopCartDataView> shopCartDataViewProvider;


    public LoadShopDInfoPresenter_Factory(Provider<LoadShopDetailInfoView> shopDetailInfoViewProvider,
                                          Provider<AddFavResultView> addFavResultViewProvider,
                                          Provider<OnReportInfoView> reportInfoViewProvider,
                                          Provider<LoadShopCartDataView> shopCartDataViewProvider) {

        this.shopDetailInfoViewProvider = shopDetailInfoViewProvider;
        this.addFavResultViewProvider = addFavResultViewProvider;
        this.reportInfoViewProvider = reportInfoViewProvider;
        this.shopCartDataViewProvider = shopCartDataViewProvider;
    }

    @Override
    public LoadShopDInfoPresenter get() {
        // Argument order must match the presenter constructor: details view, favourite view,
        // report view, then cart view.
        return newInstance(shopDetailInfoViewProvider.get(), addFavResultViewProvider.get(),
                reportInfoViewProvider.get(),shopCartDataViewProvider.get());
    }

    /**
     * Returns a new factory each time and does no checks on the providers, so a null provider
     * fails only when get calls it.
     */
    public static LoadShopDInfoPresenter_Factory create(Provider<LoadShopDetailInfoView> shopDetailInfoViewProvider,
                                                        Provider<AddFavResultView> addFavResultViewProvider,
                                                        Provider<OnReportInfoView> reportInfoViewProvider,
                                                        Provider<LoadShopCartDataView> shopCartDataViewProvider) {
        return new LoadShopDInfoPresenter_Factory(shopDetailInfoViewProvider, addFavResultViewProvider,
                reportInfoViewProvider, shopCartDataViewProvider);
    }

    /**
     * Lets callers that already hold all four views build a presenter without providers.
     */
    public static LoadShopDInfoPresenter newInstance(LoadShopDetailInfoView shopDetailInfoView,
                                                     AddFavResultView addFavResultView,
                                                     OnReportInfoView reportInfoView,
                                                     LoadShopCartDataView shopCartDataView) {
        return new LoadShopDInfoPresenter(shopDetailInfoView, addFavResultView, reportInfoView, shopCartDataView);
    }
}
