/*
 * Adapts a LoadDyPhotoModule to Dagger's Factory interface. get() delegates to the static
 * provideGetPhotoView, which calls the module and throws a NullPointerException with the given
 * message if the view is null.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.LoadMyPhotoDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadDyPhotoModule_ProvideGetPhotoViewFactory
    implements Factory<LoadMyPhotoDataView> {
  private final LoadDyPhotoModule module;

  public LoadDyPhotoModule_ProvideGetPhotoViewFactory(LoadDyPhotoModule module) {
    this.module = module;
  }

  @Override
  public LoadMyPhotoDataView get() {
    return provideGetPhotoView(module);
  }

  public static LoadDyPhotoModule_ProvideGetPhotoViewFactory create(LoadDyPhotoModule module) {
    return new LoadDyPhotoModule_ProvideGetPhotoViewFactory(module);
  }

  /**
   * Nothing is cached, so every call asks the module again.
   */
  public static LoadMyPhotoDataView provideGetPhotoView(LoadDyPhotoModule module) {
    return Preconditions.checkNotNull(
        module.provideGetPhotoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
