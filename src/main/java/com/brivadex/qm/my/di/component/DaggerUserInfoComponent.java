/*
 * Connects PersonInfoActivity to a LoadUserInfoPresenter, whose single constructor argument is the
 * view that UserInfoModule supplies. The builder must receive that module before build(). Each
 * inject call then creates a new presenter from it and sets the activity's mPresenter field.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.UserInfoModule;
import com.brivadex.qm.my.di.module.UserInfoModule_ProvideGetUserInfoViewFactory;
import com.brivadex.qm.my.presenter.LoadUserInfoPresenter;
import com.brivadex.qm.my.ui.PersonInfoActivity;
import com.brivadex.qm.my.ui.PersonInfoActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserInfoComponent implements UserInfoComponent {
  private final UserInfoModule userInfoModule;

  private DaggerUserInfoComponent(UserInfoModule userInfoModuleParam) {
    this.userInfoModule = userInfoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Nothing is cached: every call runs the module's provider again and wraps its result in a new
  // presenter.
  private LoadUserInfoPresenter getLoadUserInfoPresenter() {
    return new LoadUserInfoPresenter(UserInfoModule_ProvideGetUserInfoViewFactory.provideGetUserInfoView(userInfoModule));
  }

  @Override
  public void inject(PersonInfoActivity target) {
    injectPersonInfoActivity(target);
  }

  private PersonInfoActivity injectPersonInfoActivity(PersonInfoActivity instance) {
    PersonInfoActivity_MembersInjector.injectMPresenter(instance, getLoadUserInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private Builder() {
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * An unset module makes build throw an IllegalStateException naming UserInfoModule, so inject
     * always works with a non-null module.
     */
    public UserInfoComponent build() {
      Preconditions.checkBuilderRequirement(userInfoModule, UserInfoModule.class);
      return new DaggerUserInfoComponent(userInfoModule);
    }
  }
}
