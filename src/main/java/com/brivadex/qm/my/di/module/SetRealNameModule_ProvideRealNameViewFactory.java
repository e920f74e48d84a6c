/*
 * Dagger factory for SetRealNameView; get() routes through the static provideRealNameView so both
 * entry points apply the same null check.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.SetRealNameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates each get() to the module's provider; the module reference is fixed at
 * creation.
 */
public final class SetRealNameModule_ProvideRealNameViewFactory
    implements Factory<SetRealNameView> {
  private final SetRealNameModule module;

  public SetRealNameModule_ProvideRealNameViewFactory(SetRealNameModule module) {
    this.module = module;
  }

  @Override
  public SetRealNameView get() {
    return provideRealNameView(module);
  }

  public static SetRealNameModule_ProvideRealNameViewFactory create(SetRealNameModule module) {
    return new SetRealNameModule_ProvideRealNameViewFactory(module);
  }

  public static SetRealNameView provideRealNameView(SetRealNameModule module) {
    // SetRealNameModule returns its constructor argument, so this yields that one view on every
    // call or throws NullPointerException if it was null.
    return Preconditions.checkNotNull(
        module.provideRealNameView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
