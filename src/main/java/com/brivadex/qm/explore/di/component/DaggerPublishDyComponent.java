/*
 * Wires PublishDyActivity to a PublishDyPresenter built from two views: the publish view and the
 * picture-upload view. Callers get a Builder, set both modules, build, and then call inject. Every
 * inject constructs a new presenter from the two modules' views, each of them null-checked, and
 * hands it to the activity's members injector.
 */
package com.brivadex.qm.explore.di.component;

import com.brivadex.qm.explore.di.module.PublishDyModule;
import com.brivadex.qm.explore.di.module.PublishDyModule_ProvidePublishDyViewFactory;
import com.brivadex.qm.explore.di.module.UploadPicFileModule;
import com.brivadex.qm.explore.di.module.UploadPicFileModule_ProvideGetUploadPicFileViewFactory;
import com.brivadex.qm.explore.presenter.PublishDyPresenter;
import com.brivadex.qm.explore.ui.PublishDyActivity;
import com.brivadex.qm.explore.ui.PublishDyActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPublishDyComponent implements PublishDyComponent {
  private final PublishDyModule publishDyModule;

  private final UploadPicFileModule uploadPicFileModule;

  private DaggerPublishDyComponent(
      PublishDyModule publishDyModuleParam, UploadPicFileModule uploadPicFileModuleParam) {
    this.publishDyModule = publishDyModuleParam;
    this.uploadPicFileModule = uploadPicFileModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The argument order (publish view, then upload view) must match the presenter constructor. A
   * null view from either module throws NullPointerException before the presenter exists.
   */
  private PublishDyPresenter getPublishDyPresenter() {
    return new PublishDyPresenter(
        PublishDyModule_ProvidePublishDyViewFactory.providePublishDyView(publishDyModule),
        UploadPicFileModule_ProvideGetUploadPicFileViewFactory.provideGetUploadPicFileView(
            uploadPicFileModule));
  }

  @Override
  public void inject(PublishDyActivity activity) {
    injectPublishDyActivity(activity);
  }

  private PublishDyActivity injectPublishDyActivity(PublishDyActivity instance) {
    PublishDyActivity_MembersInjector.injectMPresenter(instance, getPublishDyPresenter());
    return instance;
  }

  public static final class Builder {
    private PublishDyModule publishDyModule;

    private UploadPicFileModule uploadPicFileModule;

    private Builder() {
    }

    public Builder publishDyModule(PublishDyModule publishDyModule) {
      // A null argument is rejected immediately with NullPointerException.
      this.publishDyModule = Preconditions.checkNotNull(publishDyModule);
      return this;
    }

    public Builder uploadPicFileModule(UploadPicFileModule uploadPicFileModule) {
      this.uploadPicFileModule = Preconditions.checkNotNull(uploadPicFileModule);
      return this;
    }

    /**
     * Both setters must have been called first; otherwise IllegalStateException names the missing
     * module class.
     */
    public PublishDyComponent build() {
      Preconditions.checkBuilderRequirement(publishDyModule, PublishDyModule.class);
      Preconditions.checkBuilderRequirement(uploadPicFileModule, UploadPicFileModule.class);
      return new DaggerPublishDyComponent(publishDyModule, uploadPicFileModule);
    }
  }
}
