/*
 * Adapts a BindPhoneModule to Dagger's Factory interface. get() delegates to the static
 * provideBindPhoneView, which calls the module and throws a NullPointerException with the given
 * message on a null result.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.BindPhoneView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneModule_ProvideBindPhoneViewFactory
    implements Factory<BindPhoneView> {
  private final BindPhoneModule module;

  public BindPhoneModule_ProvideBindPhoneViewFactory(BindPhoneModule module) {
    this.module = module;
  }

  @Override
  public BindPhoneView get() {
    return provideBindPhoneView(module);
  }

  public static BindPhoneModule_ProvideBindPhoneViewFactory create(BindPhoneModule module) {
    return new BindPhoneModule_ProvideBindPhoneViewFactory(module);
  }

  /**
   * A null module fails here before the check runs.
   */
  public static BindPhoneView provideBindPhoneView(BindPhoneModule module) {
    return Preconditions.checkNotNull(
        module.provideBindPhoneView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
