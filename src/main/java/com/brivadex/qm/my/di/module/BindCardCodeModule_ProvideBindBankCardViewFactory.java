/*
 * Adapts a BindCardCodeModule to Dagger's Factory interface. Both get() and the static
 * provideBindBankCardView ask the module for its view, and they throw a NullPointerException with
 * the given message if the module returns null.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.BindBankCardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindCardCodeModule_ProvideBindBankCardViewFactory
    implements Factory<BindBankCardView> {
  private final BindCardCodeModule module;

  public BindCardCodeModule_ProvideBindBankCardViewFactory(BindCardCodeModule module) {
    this.module = module;
  }

  @Override
  public BindBankCardView get() {
    return provideBindBankCardView(module);
  }

  public static BindCardCodeModule_ProvideBindBankCardViewFactory create(BindCardCodeModule module) {
    return new BindCardCodeModule_ProvideBindBankCardViewFactory(module);
  }

  /**
   * Nothing is cached here, so every call goes back to the module.
   */
  public static BindBankCardView provideBindBankCardView(BindCardCodeModule module) {
    return Preconditions.checkNotNull(
        module.provideBindBankCardView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
