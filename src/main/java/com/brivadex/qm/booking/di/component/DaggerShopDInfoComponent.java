/*
 * Builds and injects the presenter for ShopDetailInfoActivity from four modules that the caller
 * supplies. A caller goes builder(), sets every module, then build(); build() checks that all four
 * are present. inject() then assembles a LoadShopDInfoPresenter from the views each module returns
 * and writes it into the activity's mPresenter field. The component holds the modules for its
 * whole life, so the views they wrap stay reachable as long as the component does.
 */
package com.brivadex.qm.booking.di.component;

import com.brivadex.qm.booking.di.module.AddFavModule;
import com.brivadex.qm.booking.di.module.AddFavModule_ProvideAddFavResultViewFactory;
import com.brivadex.qm.booking.di.module.ShopCartInfoModule;
import com.brivadex.qm.booking.di.module.ShopCartInfoModule_ProvideGetLoadShopCartDataViewFactory;
import com.brivadex.qm.booking.di.module.ShopDInfoModule;
import com.brivadex.qm.booking.di.module.ShopDInfoModule_ProvideGetShopDInfoViewFactory;
import com.brivadex.qm.booking.presenter.LoadShopDInfoPresenter;
import com.brivadex.qm.booking.ui.ShopDetailInfoActivity;
import com.brivadex.qm.booking.ui.ShopDetailInfoActivity_MembersInjector;
import com.brivadex.qm.my.di.module.ReportInfoModule;
import com.brivadex.qm.my.di.module.ReportInfoModule_PrivodeReportInfoViewFactory;

import dagger.internal.Preconditions;

public final class DaggerShopDInfoComponent implements ShopDInfoComponent {
  /**
   * Module references are final and set once by the constructor; the presenter reads from them
   * again on every injection.
   */
  private final ShopDInfoModule shopDInfoModule;

  private final AddFavModule addFavModule;

  private final ReportInfoModule reportInfoModule;

  private final ShopCartInfoModule shopCartInfoModule;

  /**
   * Parameter order differs from field order, and assignment here is by name, so build() must pass
   * its arguments in exactly this positional order.
   */
  private DaggerShopDInfoComponent(
      AddFavModule addFavModuleParam,
      ShopCartInfoModule shopCartInfoModuleParam,
      ReportInfoModule reportInfoModuleParam,
      ShopDInfoModule shopDInfoModuleParam) {
    this.shopDInfoModule = shopDInfoModuleParam;
    this.addFavModule = addFavModuleParam;
    this.reportInfoModule = reportInfoModuleParam;
    this.shopCartInfoModule = shopCartInfoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: each call builds a new presenter, so two injections yield two separate
   * presenters. Each factory call throws NullPointerException if its module returns a null view.
   */
  private LoadShopDInfoPresenter getLoadShopDInfoPresenter() {
    return new LoadShopDInfoPresenter(
        ShopDInfoModule_ProvideGetShopDInfoViewFactory.provideGetShopDInfoView(shopDInfoModule),
        AddFavModule_ProvideAddFavResultViewFactory.provideAddFavResultView(addFavModule),
        ReportInfoModule_PrivodeReportInfoViewFactory.privodeReportInfoView(reportInfoModule),
        ShopCartInfoModule_ProvideGetLoadShopCartDataViewFactory.provideGetLoadShopCartDataView(shopCartInfoModule));
  }

  @Override
  public void inject(ShopDetailInfoActivity activity) {
    injectShopDetailInfoActivity(activity);
  }

  /**
   * Replaces whatever mPresenter held before with the freshly built presenter.
   */
  private ShopDetailInfoActivity injectShopDetailInfoActivity(ShopDetailInfoActivity instance) {
    ShopDetailInfoActivity_MembersInjector.injectMPresenter(instance, getLoadShopDInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private ShopDInfoModule shopDInfoModule;

    private AddFavModule addFavModule;

    private ReportInfoModule reportInfoModule;

    private ShopCartInfoModule shopCartInfoModule;

    private Builder() {
    }

    public Builder shopDInfoModule(ShopDInfoModule shopDInfoModule) {
      this.shopDInfoModule = Preconditions.checkNotNull(shopDInfoModule);
      return this;
    }

    public Builder addFavModule(AddFavModule addFavModule) {
      this.addFavModule = Preconditions.checkNotNull(addFavModule);
      return this;
    }

    public Builder reportInfoModule(ReportInfoModule reportInfoModule) {
      this.reportInfoModule = Preconditions.checkNotNull(reportInfoModule);
      return this;
    }

    public Builder shopCartInfoModule(ShopCartInfoModule shopCartInfoModule) {
      this.shopCartInfoModule = Preconditions.checkNotNull(shopCartInfoModule);
      return this;
    }

    /**
     * Each check throws IllegalStateException naming the module class if its setter was never
     * called, so a missing module fails here rather than later during injection.
     */
    public ShopDInfoComponent build() {
      Preconditions.checkBuilderRequirement(shopDInfoModule, ShopDInfoModule.class);
      Preconditions.checkBuilderRequirement(addFavModule, AddFavModule.class);
      Preconditions.checkBuilderRequirement(reportInfoModule, ReportInfoModule.class);
      Preconditions.checkBuilderRequirement(shopCartInfoModule, ShopCartInfoModule.class);
      return new DaggerShopDInfoComponent(addFavModule, shopCartInfoModule, reportInfoModule, shopDInfoModule);
    }
  }
}
