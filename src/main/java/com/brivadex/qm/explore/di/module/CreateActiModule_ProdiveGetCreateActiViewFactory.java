/*
 * Adapts CreateActiModule's provide method to a Factory. Callers can use an instance whose get
 * delegates to the static method, or call that static method directly, as
 * DaggerCreateActiComponent does.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.explore.view.CreateActiSuccessView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateActiModule_ProdiveGetCreateActiViewFactory
    implements Factory<CreateActiSuccessView> {
  private final CreateActiModule module;

  public CreateActiModule_ProdiveGetCreateActiViewFactory(CreateActiModule module) {
    this.module = module;
  }

  @Override
  public CreateActiSuccessView get() {
    return prodiveGetCreateActiView(module);
  }

  public static CreateActiModule_ProdiveGetCreateActiViewFactory create(CreateActiModule module) {
    return new CreateActiModule_ProdiveGetCreateActiViewFactory(module);
  }

  /**
   * Throws NullPointerException with the given message when the module returns a null view, so a
   * null never reaches a consumer.
   */
  public static CreateActiSuccessView prodiveGetCreateActiView(CreateActiModule instance) {
    return Preconditions.checkNotNull(
        instance.prodiveGetCreateActiView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
