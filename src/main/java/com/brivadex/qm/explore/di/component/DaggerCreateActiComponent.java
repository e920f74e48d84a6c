/*
 * Wires CreateActiActivity to its presenter. Callers get a Builder, supply all three modules, call
 * build, and then call inject on the activity. Each inject builds a new CreateActiPresenter from
 * the three views the modules hold. Each view passes through a null-checking factory method, and
 * the presenter is stored into the activity through its members injector. Nothing is cached, so
 * repeated inject calls give the activity a fresh presenter each time.
 */
package com.brivadex.qm.explore.di.component;

import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule;
import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule_ProvideUserPayInfoViewFactory;
import com.brivadex.qm.explore.di.module.CreateActiModule;
import com.brivadex.qm.explore.di.module.CreateActiModule_ProdiveGetCreateActiViewFactory;
import com.brivadex.qm.explore.di.module.LoadMenuModule;
import com.brivadex.qm.explore.di.module.LoadMenuModule_ProvideGetBookMenuViewFactory;
import com.brivadex.qm.explore.presenter.CreateActiPresenter;
import com.brivadex.qm.explore.ui.CreateActiActivity;
import com.brivadex.qm.explore.ui.CreateActiActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCreateActiComponent implements CreateActiComponent {
  /**
   * These modules are fixed at build time and never reassigned, so every presenter this component
   * makes draws on the same module instances.
   */
  private final LoadMenuModule loadMenuModule;

  private final CreateActiModule createActiModule;

  private final LoadUserPayInfoModule loadUserPayInfoModule;

  private DaggerCreateActiComponent(
      CreateActiModule createActiModuleParam,
      LoadMenuModule loadMenuModuleParam,
      LoadUserPayInfoModule loadUserPayInfoModuleParam) {
    this.loadMenuModule = loadMenuModuleParam;
    this.createActiModule = createActiModuleParam;
    this.loadUserPayInfoModule = loadUserPayInfoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The argument order (menu view, creation view, pay-info view) must match the presenter
   * constructor. If a module holds a null view, its factory method throws NullPointerException
   * here, so inject fails rather than hand over a null.
   */
  private CreateActiPresenter getCreateActiPresenter() {
    return new CreateActiPresenter(
        LoadMenuModule_ProvideGetBookMenuViewFactory.provideGetBookMenuView(loadMenuModule),
        CreateActiModule_ProdiveGetCreateActiViewFactory.prodiveGetCreateActiView(createActiModule),
        LoadUserPayInfoModule_ProvideUserPayInfoViewFactory.provideUserPayInfoView(
            loadUserPayInfoModule));
  }

  @Override
  public void inject(CreateActiActivity activity) {
    injectCreateActiActivity(activity);
  }

  private CreateActiActivity injectCreateActiActivity(CreateActiActivity instance) {
    CreateActiActivity_MembersInjector.injectMPresenter(instance, getCreateActiPresenter());
    return instance;
  }

  public static final class Builder {
    private CreateActiModule createActiModule;

    private LoadMenuModule loadMenuModule;

    private LoadUserPayInfoModule loadUserPayInfoModule;

    private Builder() {
    }

    public Builder createActiModule(CreateActiModule createActiModule) {
      // A null argument throws NullPointerException at once instead of surfacing later in build.
      this.createActiModule = Preconditions.checkNotNull(createActiModule);
      return this;
    }

    public Builder loadMenuModule(LoadMenuModule loadMenuModule) {
      this.loadMenuModule = Preconditions.checkNotNull(loadMenuModule);
      return this;
    }

    public Builder loadUserPayInfoModule(LoadUserPayInfoModule loadUserPayInfoModule) {
      this.loadUserPayInfoModule = Preconditions.checkNotNull(loadUserPayInfoModule);
      return this;
    }

    /**
     * If any of the three setters was never called, this throws IllegalStateException naming that
     * module class; otherwise it returns a new component.
     */
    public CreateActiComponent build() {
      Preconditions.checkBuilderRequirement(createActiModule, CreateActiModule.class);
      Preconditions.checkBuilderRequirement(loadMenuModule, LoadMenuModule.class);
      Preconditions.checkBuilderRequirement(loadUserPayInfoModule, LoadUserPayInfoModule.class);
      return new DaggerCreateActiComponent(
          createActiModule, loadMenuModule, loadUserPayInfoModule);
    }
  }
}
