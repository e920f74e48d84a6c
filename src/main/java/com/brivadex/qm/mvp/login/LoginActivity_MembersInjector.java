/*
 * Fills LoginActivity's injected fields from two Dagger providers: the presenter is set through
 * the base activity's injector and the RxPermissions instance straight onto the activity.
 */
package com.brivadex.qm.mvp.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<com.jess.arms.mvp.IPresenter> mPresenterProvider;

    private final Provider<RxPermissions> mRxPermissionsProvider;

    public LoginActivity_MembersInjector(
            Provider<com.jess.arms.mvp.IPresenter> mPresenterProvider,
            Provider<RxPermissions> mRxPermissionsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mRxPermissionsProvider = mRxPermissionsProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<com.jess.arms.mvp.IPresenter> mPresenterProvider,
            Provider<RxPermissions> mRxPermissionsProvider) {
        return new LoginActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // Each call asks the providers again, so whether instances are shared depends on how those
        // providers are scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMRxPermissions(instance, mRxPermissionsProvider.get());
    }

    /**
     * Static so the field can be set without building an instance of this class.
     */
    public static void injectMRxPermissions(LoginActivity instance, RxPermissions mRxPermissions) {
        instance.mRxPermissions = mRxPermissions;
    }
}
