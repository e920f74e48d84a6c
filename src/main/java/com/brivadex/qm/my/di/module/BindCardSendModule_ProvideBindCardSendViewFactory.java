/*
 * Adapts a BindCardSendModule to Dagger's Factory interface. Both get() and the static
 * provideBindCardSendView ask the module for its view, and they throw a NullPointerException with
 * the given message if the module returns null.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.BindCardSendView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindCardSendModule_ProvideBindCardSendViewFactory
    implements Factory<BindCardSendView> {
  private final BindCardSendModule module;

  public BindCardSendModule_ProvideBindCardSendViewFactory(BindCardSendModule module) {
    this.module = module;
  }

  @Override
  public BindCardSendView get() {
    return provideBindCardSendView(module);
  }

  public static BindCardSendModule_ProvideBindCardSendViewFactory create(BindCardSendModule module) {
    return new BindCardSendModule_ProvideBindCardSendViewFactory(module);
  }

  /**
   * Nothing is cached here, so every call goes back to the module.
   */
  public static BindCardSendView provideBindCardSendView(BindCardSendModule module) {
    return Preconditions.checkNotNull(
        module.provideBindCardSendView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
