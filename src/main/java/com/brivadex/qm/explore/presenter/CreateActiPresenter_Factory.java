/*
 * Dagger factory for CreateActiPresenter. It holds one provider for each constructor view, and
 * each time get is called it asks every provider for a view and builds a new presenter from them.
 * The static create method wraps providers into a factory, while newInstance builds a presenter
 * from views the caller already holds, with no providers involved.
 */
package com.brivadex.qm.explore.presenter;

import com.brivadex.qm.booking.view.LoadBookMenuView;
import com.brivadex.qm.booking.view.LoadUserPayInfoView;
import com.brivadex.qm.explore.view.CreateActiSuccessView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateActiPresenter_Factory implements Factory<CreateActiPresenter> {
    private final Provider<LoadBookMenuView> bookMenuViewProvider;

    private final Provider<CreateActiSuccessView> createActiSuccessViewProvider;

    private final Provider<LoadUserPayInfoView> loadUserPayInfoViewProvider;

    public CreateActiPresenter_Factory(Provider<LoadBookMenuView> bookMenuViewProvider, Provider<CreateActiSuccessView> createActiSuccessViewProvider, Provider<LoadUserPayInfoView> loadUserPayInfoViewProvider) {

        this.bookMenuViewProvider = bookMenuViewProvider;
        this.createActiSuccessViewProvider = createActiSuccessViewProvider;
        this.loadUserPayInfoViewProvider = loadUserPayInfoViewProvider;
    }

    /**
     * Nothing is cached, so every call returns a fresh presenter. The providers are queried in
     * constructor order: book menu, creation success, then pay info.
     */
    @Override
    public CreateActiPresenter get() {
        return newInstance(bookMenuViewProvider.get(), createActiSuccessViewProvider.get(), loadUserPayInfoViewProvider.get());
    }

    public static CreateActiPresenter_Factory create(Provider<LoadBookMenuView> bookMenuViewProvider, Provider<CreateActiSuccessView> createActiSuccessViewProvider, Provider<LoadUserPayInfoView> loadUserPayInfoViewProvider) {
        return new CreateActiPresenter_Factory(bookMenuViewProvider, createActiSuccessViewProvider, loadUserPayInfoViewProvider);
    }

    /**
     * get uses this method, and callers that already hold the three views can call it directly.
     */
    public static CreateActiPresenter newInstance(LoadBookMenuView bookMenuView, CreateActiSuccessView createActiSuccessView, LoadUserPayInfoView loadUserPayInfoView) {
        return new CreateActiPresenter(bookMenuView, createActiSuccessView, loadUserPayInfoView);
    }
}
