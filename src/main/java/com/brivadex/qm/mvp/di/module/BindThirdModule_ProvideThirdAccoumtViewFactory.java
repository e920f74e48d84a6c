/*
 * Dagger factory that wraps BindThirdModule: get forwards to the static provideThirdAccoumtView,
 * which asks the module for its stored view.
 */
package com.brivadex.qm.mvp.di.module;

import com.brivadex.qm.mvp.login.view.BindThirdAccoumtView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindThirdModule_ProvideThirdAccoumtViewFactory implements Factory<BindThirdAccoumtView> {
  private final BindThirdModule module;

  public BindThirdModule_ProvideThirdAccoumtViewFactory(BindThirdModule module) {
    this.module = module;
  }

  @Override
  public BindThirdAccoumtView get() {
    return provideThirdAccoumtView(module);
  }

  public static BindThirdModule_ProvideThirdAccoumtViewFactory create(BindThirdModule module) {
    return new BindThirdModule_ProvideThirdAccoumtViewFactory(module);
  }

  public static BindThirdAccoumtView provideThirdAccoumtView(BindThirdModule instance) {
    // Throws a NullPointerException with this message when the module returns null, for example
    // when the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideThirdAccoumtView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
