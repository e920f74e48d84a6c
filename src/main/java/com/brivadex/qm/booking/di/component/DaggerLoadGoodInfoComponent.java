/*
 * Implements LoadGoodInfoComponent with two modules, one for good info and one for shop-cart data.
 * Each inject call builds a new LoadGoodInfoPresenter from those modules and sets it as the
 * mPresenter of ProDetailInfoActivity. Construction goes through builder(), and both modules must
 * be set before build().
 */
package com.brivadex.qm.booking.di.component;

import com.brivadex.qm.booking.di.module.LoadGoodInfoModule;
import com.brivadex.qm.booking.di.module.LoadGoodInfoModule_ProvideLoadGoodInfoViewFactory;
import com.brivadex.qm.booking.di.module.ShopCartInfoModule;
import com.brivadex.qm.booking.di.module.ShopCartInfoModule_ProvideGetLoadShopCartDataViewFactory;
import com.brivadex.qm.booking.presenter.LoadGoodInfoPresenter;
import com.brivadex.qm.booking.ui.ProDetailInfoActivity;
import com.brivadex.qm.booking.ui.ProDetailInfoActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoadGoodInfoComponent implements LoadGoodInfoComponent {
  private final LoadGoodInfoModule loadGoodInfoModule;

  private final ShopCartInfoModule shopCartInfoModule;

  private DaggerLoadGoodInfoComponent(
      LoadGoodInfoModule loadGoodInfoModuleParam,
      ShopCartInfoModule shopCartInfoModuleParam) {

    this.loadGoodInfoModule = loadGoodInfoModuleParam;
    this.shopCartInfoModule = shopCartInfoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fresh on every call. The constructor takes the good-info view first and the shop-cart data
   * view second, and swapping them would mismatch the parameters.
   */
  private LoadGoodInfoPresenter getLoadGoodInfoPresenter() {
    return new LoadGoodInfoPresenter(
        LoadGoodInfoModule_ProvideLoadGoodInfoViewFactory.provideLoadGoodInfoView(
            loadGoodInfoModule),
        ShopCartInfoModule_ProvideGetLoadShopCartDataViewFactory
            .provideGetLoadShopCartDataView(shopCartInfoModule));
  }

  @Override
  public void inject(ProDetailInfoActivity activity) {
    injectProDetailInfoActivity(activity);
  }

  /**
   * Assigns the presenter and returns the activity it was given.
   */
  private ProDetailInfoActivity injectProDetailInfoActivity(ProDetailInfoActivity instance) {
    ProDetailInfoActivity_MembersInjector.injectMPresenter(
        instance, getLoadGoodInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private LoadGoodInfoModule loadGoodInfoModule;

    private ShopCartInfoModule shopCartInfoModule;

    private Builder() {
    }

    public Builder loadGoodInfoModule(LoadGoodInfoModule loadGoodInfoModule) {
      // Rejects null immediately with a NullPointerException.
      this.loadGoodInfoModule = Preconditions.checkNotNull(loadGoodInfoModule);
      return this;
    }

    public Builder shopCartInfoModule(ShopCartInfoModule shopCartInfoModule) {
      this.shopCartInfoModule = Preconditions.checkNotNull(shopCartInfoModule);
      return this;
    }

    /**
     * Throws an IllegalStateException if either module was never set, checking loadGoodInfoModule
     * first.
     */
    public LoadGoodInfoComponent build() {
      Preconditions.checkBuilderRequirement(loadGoodInfoModule, LoadGoodInfoModule.class);
      Preconditions.checkBuilderRequirement(shopCartInfoModule, ShopCartInfoModule.class);
      return new DaggerLoadGoodInfoComponent(loadGoodInfoModule, shopCartInfoModule);
    }
  }
}
