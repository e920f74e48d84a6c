/*
 * Exposes DelMyDyModule's view as a Factory. Both get and the static provide method take one path:
 * the static method calls the module and null-checks the result.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.explore.view.DelMyDyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelMyDyModule_ProvideDelMyDyViewFactory implements Factory<DelMyDyView> {
  private final DelMyDyModule module;

  public DelMyDyModule_ProvideDelMyDyViewFactory(DelMyDyModule module) {
    this.module = module;
  }

  @Override
  public DelMyDyView get() {
    return provideDelMyDyView(module);
  }

  public static DelMyDyModule_ProvideDelMyDyViewFactory create(DelMyDyModule module) {
    return new DelMyDyModule_ProvideDelMyDyViewFactory(module);
  }

  /**
   * A null view from the module throws NullPointerException instead of being returned.
   */
  public static DelMyDyView provideDelMyDyView(DelMyDyModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDelMyDyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
