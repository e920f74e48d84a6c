/*
 * Dagger members injector that sets the presenter field of ConfirmCreateOrderActivity from a
 * provider; injectMembers must run before the activity uses that field.
 */
package com.brivadex.qm.booking.ui;

import com.brivadex.qm.booking.presenter.ConfirmSceneSchdulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmCreateOrderActivity_MembersInjector implements MembersInjector<ConfirmCreateOrderActivity> {
    private final Provider<ConfirmSceneSchdulePresenter> mPresenterProvider;

    public ConfirmCreateOrderActivity_MembersInjector(Provider<ConfirmSceneSchdulePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ConfirmCreateOrderActivity> create(Provider<ConfirmSceneSchdulePresenter> mPresenterProvider) {
        return new ConfirmCreateOrderActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ConfirmCreateOrderActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(ConfirmCreateOrderActivity instance, ConfirmSceneSchdulePresenter mPresenter) {
        // This is a plain field write from the same package, so mPresenter in the activity cannot
        // be private; any earlier value is overwritten.
        instance.mPresenter = mPresenter;
    }
}
