/*
 * Dagger factory for the login screen's RxPermissions: get fetches the LoginView from its provider
 * and passes it to LoginModule.provideRxPermissions, which wraps the view's Activity.
 */
package com.brivadex.qm.mvp.di.module;

import com.brivadex.qm.mvp.contract.LoginContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<LoginContract.LoginView> viewProvider;

  public LoginModule_ProvideRxPermissionsFactory(Provider<LoginContract.LoginView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // Nothing is cached here, so every call creates a new RxPermissions.
    return provideRxPermissions(viewProvider.get());
  }

  public static LoginModule_ProvideRxPermissionsFactory create(
      Provider<LoginContract.LoginView> viewProvider) {
    return new LoginModule_ProvideRxPermissionsFactory(viewProvider);
  }

  // Can be called without a factory instance. It throws a NullPointerException if the module
  // returns null, and the module's cast throws ClassCastException for an Activity that is not a
  // FragmentActivity.
  public static RxPermissions provideRxPermissions(LoginContract.LoginView view) {
    return Preconditions.checkNotNull(LoginModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
