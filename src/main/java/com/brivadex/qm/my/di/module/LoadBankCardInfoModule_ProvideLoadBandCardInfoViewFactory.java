/*
 * Adapts a LoadBankCardInfoModule to Dagger's Factory interface. Both get() and the static
 * provideLoadBandCardInfoView ask the module for its LoadBankCardInfoView and throw a
 * NullPointerException with the given message if the module returns null.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadBankCardInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadBankCardInfoModule_ProvideLoadBandCardInfoViewFactory
    implements Factory<LoadBankCardInfoView> {
  private final LoadBankCardInfoModule module;

  public LoadBankCardInfoModule_ProvideLoadBandCardInfoViewFactory(LoadBankCardInfoModule module) {
    this.module = module;
  }

  @Override
  public LoadBankCardInfoView get() {
    return provideLoadBandCardInfoView(module);
  }

  public static LoadBankCardInfoModule_ProvideLoadBandCardInfoViewFactory create(
      LoadBankCardInfoModule module) {
    return new LoadBankCardInfoModule_ProvideLoadBandCardInfoViewFactory(module);
  }

  /**
   * Nothing is cached here, so every call goes back to the module and returns whatever its field
   * holds at that moment.
   */
  public static LoadBankCardInfoView provideLoadBandCardInfoView(LoadBankCardInfoModule module) {
    return Preconditions.checkNotNull(
        module.provideLoadBandCardInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
