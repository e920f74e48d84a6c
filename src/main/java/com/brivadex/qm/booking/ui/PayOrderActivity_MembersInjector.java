/*
 * Dagger members injector that fills the mPresenter field of PayOrderActivity with a
 * LoadOrderPayPresenter taken from the provider each time injectMembers runs.
 */
package com.brivadex.qm.booking.ui;

import com.brivadex.qm.booking.presenter.LoadOrderPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayOrderActivity_MembersInjector implements MembersInjector<PayOrderActivity> {
    private final Provider<LoadOrderPayPresenter> mPresenterProvider;

    public PayOrderActivity_MembersInjector(Provider<LoadOrderPayPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PayOrderActivity> create(Provider<LoadOrderPayPresenter> mPresenterProvider) {
        return new PayOrderActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PayOrderActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(PayOrderActivity instance, LoadOrderPayPresenter mPresenter) {
        // This is a direct field write, so mPresenter must stay visible to this package; calling
        // it again replaces the earlier presenter.
        instance.mPresenter = mPresenter;
    }
}
