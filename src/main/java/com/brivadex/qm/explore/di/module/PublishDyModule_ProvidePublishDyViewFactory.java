/*
 * Presents PublishDyModule's view as a Factory. DaggerPublishDyComponent uses the static method
 * directly, while get on an instance reaches the same method.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.explore.view.PublishDyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishDyModule_ProvidePublishDyViewFactory implements Factory<PublishDyView> {
  private final PublishDyModule module;

  public PublishDyModule_ProvidePublishDyViewFactory(PublishDyModule module) {
    this.module = module;
  }

  @Override
  public PublishDyView get() {
    return providePublishDyView(module);
  }

  public static PublishDyModule_ProvidePublishDyViewFactory create(PublishDyModule module) {
    return new PublishDyModule_ProvidePublishDyViewFactory(module);
  }

  /**
   * Throws NullPointerException with the fixed message if the module's view is null, so it fails
   * before a presenter is built.
   */
  public static PublishDyView providePublishDyView(PublishDyModule instance) {
    return Preconditions.checkNotNull(
        instance.providePublishDyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
