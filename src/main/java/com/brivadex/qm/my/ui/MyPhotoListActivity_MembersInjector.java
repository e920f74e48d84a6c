/*
 * Sets the activity's mPresenter field from a Provider of the presenter. injectMembers obtains a
 * presenter from the provider on each call and passes it to injectMPresenter, which only assigns
 * the field, so the static method also works with a presenter obtained elsewhere.
 */
package com.brivadex.qm.my.ui;

import com.brivadex.qm.my.presenter.LoadDyPhotoDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPhotoListActivity_MembersInjector
        implements MembersInjector<MyPhotoListActivity> {
    private final Provider<LoadDyPhotoDataPresenter> mPresenterProvider;

    public MyPhotoListActivity_MembersInjector(Provider<LoadDyPhotoDataPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<MyPhotoListActivity> create(
            Provider<LoadDyPhotoDataPresenter> mPresenterProvider) {
        return new MyPhotoListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyPhotoListActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(MyPhotoListActivity instance,
                                        LoadDyPhotoDataPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
