/*
 * Gives SetNameInfoActivity a SetNameInfoPresenter built around the view obtained from
 * SetNameInfoModule. Callers go through builder(), setNameInfoModule with a non-null module,
 * build(), and then inject. Each inject call constructs a new presenter, so calling it twice on
 * one activity replaces the first presenter with a second.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.SetNameInfoModule;
import com.brivadex.qm.my.di.module.SetNameInfoModule_ProvideGetUserInfoViewFactory;
import com.brivadex.qm.my.presenter.SetNameInfoPresenter;
import com.brivadex.qm.my.ui.SetNameInfoActivity;
import com.brivadex.qm.my.ui.SetNameInfoActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSetNameInfoComponent implements SetNameInfoComponent {
  // Shared by every presenter this component creates; it is set once in the constructor and never
  // changed.
  private final SetNameInfoModule setNameInfoModule;

  private DaggerSetNameInfoComponent(SetNameInfoModule setNameInfoModuleParam) {
    this.setNameInfoModule = setNameInfoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SetNameInfoPresenter getSetNameInfoPresenter() {
    return new SetNameInfoPresenter(SetNameInfoModule_ProvideGetUserInfoViewFactory.provideGetUserInfoView(setNameInfoModule));
  }

  @Override
  public void inject(SetNameInfoActivity target) {
    injectSetNameInfoActivity(target);
  }

  private SetNameInfoActivity injectSetNameInfoActivity(SetNameInfoActivity instance) {
    SetNameInfoActivity_MembersInjector.injectMPresenter(instance, getSetNameInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private SetNameInfoModule setNameInfoModule;

    private Builder() {
    }

    /**
     * A null module fails here with a NullPointerException; a later call replaces an earlier
     * module.
     */
    public Builder setNameInfoModule(SetNameInfoModule setNameInfoModule) {
      this.setNameInfoModule = Preconditions.checkNotNull(setNameInfoModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException if setNameInfoModule was never called.
     */
    public SetNameInfoComponent build() {
      Preconditions.checkBuilderRequirement(setNameInfoModule, SetNameInfoModule.class);
      return new DaggerSetNameInfoComponent(setNameInfoModule);
    }
  }
}
