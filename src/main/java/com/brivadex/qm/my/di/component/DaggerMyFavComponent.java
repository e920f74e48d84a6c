/*
 * Fills the presenter field of MyFavActivity. A caller must call builder(), pass a non-null
 * MyFavModule, call build(), and only then call inject. Each inject call asks the module for the
 * view and wraps it in a new MyFavPresenter, so two activities never share a presenter.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.MyFavModule;
import com.brivadex.qm.my.di.module.MyFavModule_ProvideMyFavResultViewFactory;
import com.brivadex.qm.my.presenter.MyFavPresenter;
import com.brivadex.qm.my.ui.MyFavActivity;
import com.brivadex.qm.my.ui.MyFavActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyFavComponent implements MyFavComponent {
  // Module given at build time and kept for the component's whole life; every presenter created
  // here draws its view from this one instance.
  private final MyFavModule myFavModule;

  private DaggerMyFavComponent(MyFavModule myFavModuleParam) {
    this.myFavModule = myFavModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyFavPresenter getMyFavPresenter() {
    return new MyFavPresenter(MyFavModule_ProvideMyFavResultViewFactory.provideMyFavResultView(myFavModule));
  }

  @Override
  public void inject(MyFavActivity target) {
    injectMyFavActivity(target);
  }

  private MyFavActivity injectMyFavActivity(MyFavActivity instance) {
    MyFavActivity_MembersInjector.injectMPresenter(instance, getMyFavPresenter());
    return instance;
  }

  public static final class Builder {
    private MyFavModule myFavModule;

    private Builder() {
    }

    public Builder myFavModule(MyFavModule myFavModule) {
      this.myFavModule = Preconditions.checkNotNull(myFavModule);
      return this;
    }

    public MyFavComponent build() {
      Preconditions.checkBuilderRequirement(myFavModule, MyFavModule.class);
      return new DaggerMyFavComponent(myFavModule);
    }
  }
}
