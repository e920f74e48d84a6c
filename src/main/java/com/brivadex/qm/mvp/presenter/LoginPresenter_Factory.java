/*
 * Dagger factory that builds LoginPresenter in two steps. It first calls the constructor with the
 * model and the view, then sets the three @Inject fields through LoginPresenter_MembersInjector's
 * static setters. Each dependency comes from its own Provider.
 */
package com.brivadex.qm.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.brivadex.qm.mvp.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.LoginModel> modelProvider;

  private final Provider<LoginContract.LoginView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mAppProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.LoginModel> modelProvider,
      Provider<LoginContract.LoginView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mAppProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAppProvider = mAppProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    LoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LoginPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    LoginPresenter_MembersInjector.injectMApp(instance, mAppProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<LoginContract.LoginModel> modelProvider,
      Provider<LoginContract.LoginView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mAppProvider) {
    return new LoginPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mAppProvider);
  }

  /**
   * Only the constructor's arguments are used, so a presenter made here still has null fields
   * until injection runs.
   */
  public static LoginPresenter newInstance(LoginContract.LoginModel model,
      LoginContract.LoginView rootView) {
    return new LoginPresenter(model, rootView);
  }
}
