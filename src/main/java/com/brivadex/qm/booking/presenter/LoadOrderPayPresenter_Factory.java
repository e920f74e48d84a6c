/*
 * Dagger factory that wires eight view dependencies into a LoadOrderPayPresenter. A component
 * calls the static create with one Provider per view. Each get() then pulls one instance from
 * every provider and hands them to newInstance, which calls the presenter constructor. newInstance
 * can also be called directly with ready-made views, bypassing the providers. The factory keeps
 * only the providers and stores no presenter or view.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.view.LoadOrderPayInfoView;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.booking.view.RequestOrderParView;
import com.brivadex.qm.booking.view.LoadUserOrderDetailView;
import com.brivadex.qm.explore.view.LoadBusiMerchantInfoView;
import com.brivadex.qm.mvp.login.view.BindThirdAccoumtView;
import com.brivadex.qm.my.view.LoadPayMethodView;
import com.brivadex.qm.my.view.QueryBalanceView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LoadOrderPayPresenter on every get(). Nothing is cached here, so each call also
 * asks all eight view providers again.
 */
public final class LoadOrderPayPresenter_Factory implements Factory<LoadOrderPayPresenter> {
    /**
     * Each Provider field feeds one constructor slot; the fields are final and set only in the
     * constructor, so the wiring cannot change after creation.
     */
    private final Provider<LoadOrderPayInfoView> payInfoViewProvider;
    private final Provider<LoadPayMethodView> loadPayMethodViewProvider;
    private final Provider<LoadUserPayInfoView> userPayInfoViewProvider;
    private final Provider<RequestOrderParView> orderParViewProvider;
    private final Provider<BindThirdAccoumtView> thirdAccoumtViewProvider;
    private final Provider<LoadUserOrderDetailView> orderDetailViewProvider;
    private final Provider<QueryBalanceView> queryBalanceViewProvider;
    private final Provider<LoadBusiMerchantInfoView> busiMerchantInfoViewProvider;

    public LoadOrderPayPresenter_Factory(Provider<LoadOrderPayInfoView> payInfoViewProvider, Provider<LoadPayMethodView> loadPayMethodViewProvider, Provider<LoadUserPayInfoView> userPayInfoViewProvider, Provider<RequestOrderParView> orderParViewProvider, Provider<BindThirdAccoumtView> thirdAccoumtViewProvider, Provider<LoadUserOrderDetailView> orderDetailViewProvider, Provider<QueryBalanceView> queryBalanceViewProvider, Provider<LoadBusiMerchantInfoView> busiMerchantInfoViewProvider) {
        this.payInfoViewProvider = payInfoViewProvider;
        this.loadPayMethodViewProvider = loadPayMethodViewProvider;
        this.userPayInfoViewProvider = userPayInfoViewProvider;
        this.orderParViewProvider = orderParViewProvider;
        this.thirdAccoumtViewProvider = thirdAccoumtViewProvider;
        this.orderDetailViewProvider = orderDetailViewProvider;
        this.queryBalanceViewProvider = queryBalanceViewProvider;
        this.busiMerchantInfoViewProvider = busiMerchantInfoViewProvider;
    }

    @Override
    public LoadOrderPayPresenter get() {
        // Providers are called left to right in constructor order; if one throws, the later ones
        // are not asked and no presenter is built. Whether a view is a fresh object or a shared
        // one depends on that provider's own scope.
        return newInstance(payInfoViewProvider.get(), loadPayMethodViewProvider.get(), userPayInfoViewProvider.get(), orderParViewProvider.get(), thirdAccoumtViewProvider.get(), orderDetailViewProvider.get(), queryBalanceViewProvider.get(), busiMerchantInfoViewProvider.get());
    }

    /**
     * Static entry point for the generated component; it only wraps the providers and calls none
     * of them, so nothing is built until get().
     */
    public static LoadOrderPayPresenter_Factory create(Provider<LoadOrderPayInfoView> payInfoViewProvider, Provider<LoadPayMethodView> loadPayMethodViewProvider, Provider<LoadUserPayInfoView> userPayInfoViewProvider, Provider<RequestOrderParView> orderParViewProvider, Provider<BindThirdAccoumtView> thirdAccoumtViewProvider, Provider<LoadUserOrderDetailView> orderDetailViewProvider, Provider<QueryBalanceView> queryBalanceViewProvider, Provider<LoadBusiMerchantInfoView> busiMerchantInfoViewProvider) {
        return new LoadOrderPayPresenter_Factory(payInfoViewProvider, loadPayMethodViewProvider, userPayInfoViewProvider, orderParViewProvider, thirdAccoumtViewProvider, orderDetailViewProvider, queryBalanceViewProvider, busiMerchantInfoViewProvider);
    }

    /**
     * Arguments reach the presenter constructor by position, in the same order as these
     * parameters, so reordering either list means changing both get() and this call.
     */
    public static LoadOrderPayPresenter newInstance(LoadOrderPayInfoView payInfoView, LoadPayMethodView loadPayMethodView, LoadUserPayInfoView userPayInfoView, RequestOrderParView orderParView, BindThirdAccoumtView thirdAccoumtView, LoadUserOrderDetailView orderDetailView, QueryBalanceView queryBalanceView, LoadBusiMerchantInfoView busiMerchantInfoView) {
        return new LoadOrderPayPresenter(payInfoView, loadPayMethodView, userPayInfoView, orderParView, thirdAccoumtView, orderDetailView, queryBalanceView, busiMerchantInfoView);
    }
}
