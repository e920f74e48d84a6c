/*
 * Dagger factory for ResendPaySmsView; get() and the static provideResendPaySmsView share one path
 * through the module and its null check.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.ResendPaySmsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that delegates each get() to the module's provider; the module reference is fixed at
 * creation.
 */
public final class ResendPaySmsModule_ProvideResendPaySmsViewFactory
    implements Factory<ResendPaySmsView> {
  private final ResendPaySmsModule module;

  public ResendPaySmsModule_ProvideResendPaySmsViewFactory(ResendPaySmsModule module) {
    this.module = module;
  }

  @Override
  public ResendPaySmsView get() {
    return provideResendPaySmsView(module);
  }

  public static ResendPaySmsModule_ProvideResendPaySmsViewFactory create(ResendPaySmsModule module) {
    return new ResendPaySmsModule_ProvideResendPaySmsViewFactory(module);
  }

  public static ResendPaySmsView provideResendPaySmsView(ResendPaySmsModule module) {
    // The module returns the view passed to its constructor, so every get() yields that same
    // object, or throws NullPointerException with this message when it was null.
    return Preconditions.checkNotNull(
        module.provideResendPaySmsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
