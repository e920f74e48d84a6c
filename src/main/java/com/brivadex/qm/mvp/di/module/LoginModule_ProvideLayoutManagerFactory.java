/*
 * Dagger factory for the login screen's layout manager: get pulls the current LoginView from its
 * provider and passes it to LoginModule.provideLayoutManager, wrapped in a null check.
 */
package com.brivadex.qm.mvp.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<LoginContract.LoginView> viewProvider;

  public LoginModule_ProvideLayoutManagerFactory(Provider<LoginContract.LoginView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // Each call asks the provider again and builds a new GridLayoutManager; this class keeps no
    // instance between calls.
    return provideLayoutManager(viewProvider.get());
  }

  public static LoginModule_ProvideLayoutManagerFactory create(
      Provider<LoginContract.LoginView> viewProvider) {
    return new LoginModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(LoginContract.LoginView view) {
    // A null result from the module throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(LoginModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
