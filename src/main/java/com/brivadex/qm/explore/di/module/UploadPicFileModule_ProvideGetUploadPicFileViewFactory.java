/*
 * Offers UploadPicFileModule's upload view as a Factory of GetUploadFileView. The instance get
 * method and the static method share one null-checked path, and DaggerPublishDyComponent calls the
 * static form.
 */
package com.brivadex.qm.explore.di.module;

import com.brivadex.qm.my.view.GetUploadFileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadPicFileModule_ProvideGetUploadPicFileViewFactory
    implements Factory<GetUploadFileView> {
  private final UploadPicFileModule module;

  public UploadPicFileModule_ProvideGetUploadPicFileViewFactory(UploadPicFileModule module) {
    this.module = module;
  }

  @Override
  public GetUploadFileView get() {
    return provideGetUploadPicFileView(module);
  }

  public static UploadPicFileModule_ProvideGetUploadPicFileViewFactory create(
      UploadPicFileModule module) {
    return new UploadPicFileModule_ProvideGetUploadPicFileViewFactory(module);
  }

  /**
   * If the module holds a null upload view, this throws NullPointerException with the given
   * message instead of returning it.
   */
  public static GetUploadFileView provideGetUploadPicFileView(UploadPicFileModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGetUploadPicFileView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
