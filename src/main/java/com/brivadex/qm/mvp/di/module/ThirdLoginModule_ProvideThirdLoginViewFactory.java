/*
 * Dagger factory that wraps ThirdLoginModule: get delegates to the static provideThirdLoginView,
 * which returns the module's stored view.
 */
package com.brivadex.qm.mvp.di.module;

import com.brivadex.qm.mvp.login.view.ThirdLoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThirdLoginModule_ProvideThirdLoginViewFactory implements Factory<ThirdLoginView> {
  private final ThirdLoginModule module;

  public ThirdLoginModule_ProvideThirdLoginViewFactory(ThirdLoginModule module) {
    this.module = module;
  }

  @Override
  public ThirdLoginView get() {
    return provideThirdLoginView(module);
  }

  public static ThirdLoginModule_ProvideThirdLoginViewFactory create(ThirdLoginModule module) {
    return new ThirdLoginModule_ProvideThirdLoginViewFactory(module);
  }

  public static ThirdLoginView provideThirdLoginView(ThirdLoginModule instance) {
    // Throws a NullPointerException with this message when the module gives back null, for example
    // when it was built with a null view.
    return Preconditions.checkNotNull(instance.provideThirdLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
