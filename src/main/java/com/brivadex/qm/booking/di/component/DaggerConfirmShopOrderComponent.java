/*
 * Implements ConfirmShopOrderComponent for ConfirmFoodOrderActivity. It stores one instance of
 * each of its six modules and builds a ConfirmOrderPresenter from them each time inject is called.
 * Instances come only from builder(), whose build() refuses to proceed unless every module was
 * set. The presenter reaches the activity through
 * ConfirmFoodOrderActivity_MembersInjector.injectMPresenter. The logic matches
 * DaggerConfirmProOrderComponent except for the target activity.
 */
package com.brivadex.qm.booking.di.component;

import com.brivadex.qm.booking.di.module.ConfirmShopOrderModule;
import com.brivadex.qm.booking.di.module.ConfirmShopOrderModule_ProvideGetSubmitOrderViewFactory;
import com.brivadex.qm.booking.di.module.GetLocationByLonModule;
import com.brivadex.qm.booking.di.module.GetLocationByLonModule_ProvideGetLocationByLonViewFactory;
import com.brivadex.qm.booking.di.module.LoadMerDistanceModule;
import com.brivadex.qm.booking.di.module.LoadMerDistanceModule_ProvideMerDistanceFactory;
import com.brivadex.qm.booking.di.module.LoadMerchantPaysInfoModule;
import com.brivadex.qm.booking.di.module.LoadMerchantPaysInfoModule_ProvideLoadMerchantPaysViewFactory;
import com.brivadex.qm.booking.di.module.LoadMyPointModule;
import com.brivadex.qm.booking.di.module.LoadMyPointModule_ProvideLoadCountDataViewFactory;
import com.brivadex.qm.booking.presenter.ConfirmOrderPresenter;
import com.brivadex.qm.booking.ui.ConfirmFoodOrderActivity;
import com.brivadex.qm.booking.ui.ConfirmFoodOrderActivity_MembersInjector;
import com.brivadex.qm.my.di.module.LoadBusiInfoModule;
import com.brivadex.qm.my.di.module.LoadBusiInfoModule_ProvideLoadBusinessInfoViewFactory;

import dagger.internal.Preconditions;

/**
 * Holds no state beyond the final module references, so repeated inject calls are independent.
 */
public final class DaggerConfirmShopOrderComponent implements ConfirmShopOrderComponent {
  private final ConfirmShopOrderModule confirmShopOrderModule;

  private final GetLocationByLonModule getLocationByLonModule;

  private final LoadMerchantPaysInfoModule loadMerchantPaysInfoModule;

  private final LoadMerDistanceModule loadMerDistanceModule;

  private final LoadBusiInfoModule loadBusiInfoModule;

  private final LoadMyPointModule loadMyPointModule;

  /**
   * Reachable only from Builder.build, which has already rejected null for every parameter.
   */
  private DaggerConfirmShopOrderComponent(
      ConfirmShopOrderModule confirmShopOrderModuleParam,
      GetLocationByLonModule getLocationByLonModuleParam,
      LoadMerchantPaysInfoModule loadMerchantPaysInfoModuleParam,
      LoadMerDistanceModule loadMerDistanceModuleParam,
      LoadBusiInfoModule loadBusiInfoModuleParam,
      LoadMyPointModule loadMyPointModuleParam) {

    this.confirmShopOrderModule = confirmShopOrderModuleParam;
    this.getLocationByLonModule = getLocationByLonModuleParam;
    this.loadMerchantPaysInfoModule = loadMerchantPaysInfoModuleParam;
    this.loadMerDistanceModule = loadMerDistanceModuleParam;
    this.loadBusiInfoModule = loadBusiInfoModuleParam;
    this.loadMyPointModule = loadMyPointModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call; nothing is cached between injections. The argument
   * order is fixed by the constructor: submit-order view, location view, merchant-pay view,
   * merchant distance, business-info view, count-data view. Each value comes from the module's
   * static factory method, called with the stored module.
   */
  private ConfirmOrderPresenter getConfirmOrderPresenter() {
    return new ConfirmOrderPresenter(
        ConfirmShopOrderModule_ProvideGetSubmitOrderViewFactory.provideGetSubmitOrderView(
            confirmShopOrderModule),
        GetLocationByLonModule_ProvideGetLocationByLonViewFactory
            .provideGetLocationByLonView(getLocationByLonModule),
        LoadMerchantPaysInfoModule_ProvideLoadMerchantPaysViewFactory
            .provideLoadMerchantPaysView(loadMerchantPaysInfoModule),
        LoadMerDistanceModule_ProvideMerDistanceFactory.provideMerDistance(
            loadMerDistanceModule),
        LoadBusiInfoModule_ProvideLoadBusinessInfoViewFactory.provideLoadBusinessInfoView(
            loadBusiInfoModule),
        LoadMyPointModule_ProvideLoadCountDataViewFactory.provideLoadCountDataView(
            loadMyPointModule));
  }

  @Override
  public void inject(ConfirmFoodOrderActivity activity) {
    // Forwards to the private helper, which also returns the instance.
    injectConfirmFoodOrderActivity(activity);
  }

  /**
   * Sets mPresenter on the given activity to a freshly built presenter and hands back that same
   * activity.
   */
  private ConfirmFoodOrderActivity injectConfirmFoodOrderActivity(
      ConfirmFoodOrderActivity instance) {
    ConfirmFoodOrderActivity_MembersInjector.injectMPresenter(
        instance, getConfirmOrderPresenter());
    return instance;
  }

  /**
   * Accumulates modules through chained setters. A second call to the same setter replaces the
   * earlier module.
   */
  public static final class Builder {
    private ConfirmShopOrderModule confirmShopOrderModule;

    private GetLocationByLonModule getLocationByLonModule;

    private LoadMerchantPaysInfoModule loadMerchantPaysInfoModule;

    private LoadMerDistanceModule loadMerDistanceModule;

    private LoadBusiInfoModule loadBusiInfoModule;

    private LoadMyPointModule loadMyPointModule;

    private Builder() {}

    public Builder confirmShopOrderModule(ConfirmShopOrderModule confirmShopOrderModule) {
      // A null argument raises a NullPointerException here, before build is reached.
      this.confirmShopOrderModule = Preconditions.checkNotNull(confirmShopOrderModule);
      return this;
    }

    public Builder getLocationByLonModule(GetLocationByLonModule getLocationByLonModule) {
      this.getLocationByLonModule = Preconditions.checkNotNull(getLocationByLonModule);
      return this;
    }

    public Builder loadMerchantPaysInfoModule(
        LoadMerchantPaysInfoModule loadMerchantPaysInfoModule) {
      this.loadMerchantPaysInfoModule = Preconditions.checkNotNull(loadMerchantPaysInfoModule);
      return this;
    }

    public Builder loadMerDistanceModule(LoadMerDistanceModule loadMerDistanceModule) {
      this.loadMerDistanceModule = Preconditions.checkNotNull(loadMerDistanceModule);
      return this;
    }

    public Builder loadBusiInfoModule(LoadBusiInfoModule loadBusiInfoModule) {
      this.loadBusiInfoModule = Preconditions.checkNotNull(loadBusiInfoModule);
      return this;
    }

    public Builder loadMyPointModule(LoadMyPointModule loadMyPointModule) {
      this.loadMyPointModule = Preconditions.checkNotNull(loadMyPointModule);
      return this;
    }

    /**
     * All six modules are mandatory. The checks run in declaration order and throw an
     * IllegalStateException for the first missing one. For example, omitting only
     * loadMyPointModule passes the first five checks and fails on the last.
     */
    public ConfirmShopOrderComponent build() {
      Preconditions.checkBuilderRequirement(confirmShopOrderModule, ConfirmShopOrderModule.class);
      Preconditions.checkBuilderRequirement(getLocationByLonModule, GetLocationByLonModule.class);
      Preconditions.checkBuilderRequirement(
          loadMerchantPaysInfoModule, LoadMerchantPaysInfoModule.class);
      Preconditions.checkBuilderRequirement(loadMerDistanceModule, LoadMerDistanceModule.class);
      Preconditions.checkBuilderRequirement(loadBusiInfoModule, LoadBusiInfoModule.class);
      Preconditions.checkBuilderRequirement(loadMyPointModule, LoadMyPointModule.class);
      return new DaggerConfirmShopOrderComponent(
          confirmShopOrderModule,
          getLocationByLonModule,
          loadMerchantPaysInfoModule,
          loadMerDistanceModule,
          loadBusiInfoModule,
          loadMyPointModule);
    }
  }
}
