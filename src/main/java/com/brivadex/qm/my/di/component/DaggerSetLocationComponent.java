/*
 * Injects SetLocationActivity with a SetLocationPresenter whose view comes from the
 * SetLocationModule passed to the builder. The module is required: build() fails if
 * setLocationModule was never called. Every later inject call makes a new presenter from that same
 * module.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.SetLocationModule;
import com.brivadex.qm.my.di.module.SetLocationModule_ProvideGetUserInfoViewFactory;
import com.brivadex.qm.my.presenter.SetLocationPresenter;
import com.brivadex.qm.my.ui.SetLocationActivity;
import com.brivadex.qm.my.ui.SetLocationActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSetLocationComponent implements SetLocationComponent {
  private final SetLocationModule setLocationModule;

  private DaggerSetLocationComponent(SetLocationModule setLocationModuleParam) {
    this.setLocationModule = setLocationModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // The module's provider used here is ProvideGetUserInfoView, the same name the SetNameInfo and
  // UserInfo components use. Its result is the presenter's only constructor argument.
  private SetLocationPresenter getSetLocationPresenter() {
    return new SetLocationPresenter(SetLocationModule_ProvideGetUserInfoViewFactory.provideGetUserInfoView(setLocationModule));
  }

  @Override
  public void inject(SetLocationActivity target) {
    injectSetLocationActivity(target);
  }

  private SetLocationActivity injectSetLocationActivity(SetLocationActivity instance) {
    SetLocationActivity_MembersInjector.injectMPresenter(instance, getSetLocationPresenter());
    return instance;
  }

  public static final class Builder {
    private SetLocationModule setLocationModule;

    private Builder() {
    }

    public Builder setLocationModule(SetLocationModule setLocationModule) {
      this.setLocationModule = Preconditions.checkNotNull(setLocationModule);
      return this;
    }

    /**
     * Throws an IllegalStateException naming SetLocationModule when the setter was skipped, rather
     * than building a component with a null module.
     */
    public SetLocationComponent build() {
      Preconditions.checkBuilderRequirement(setLocationModule, SetLocationModule.class);
      return new DaggerSetLocationComponent(setLocationModule);
    }
  }
}
