/*
 * Implements ConfirmProOrderComponent by holding one instance of each of its six modules and
 * building a ConfirmOrderPresenter from them whenever inject is called. Callers get an instance
 * through builder(): they set every module on the Builder, then call build(), which rejects any
 * module left unset. inject passes the new presenter to ConfirmProOrderActivity_MembersInjector,
 * which stores it in the activity's mPresenter field.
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
import com.brivadex.qm.booking.ui.ConfirmProOrderActivity;
import com.brivadex.qm.booking.ui.ConfirmProOrderActivity_MembersInjector;
import com.brivadex.qm.my.di.module.LoadBusiInfoModule;
import com.brivadex.qm.my.di.module.LoadBusiInfoModule_ProvideLoadBusinessInfoViewFactory;

import dagger.internal.Preconditions;

/**
 * Stateless apart from the six final module references, so a single instance can inject any number
 * of activities.
 */
public final class DaggerConfirmProOrderComponent implements ConfirmProOrderComponent {
  private final ConfirmShopOrderModule confirmShopOrderModule;

  private final GetLocationByLonModule getLocationByLonModule;

  private final LoadMerchantPaysInfoModule loadMerchantPaysInfoModule;

  private final LoadMerDistanceModule loadMerDistanceModule;

  private final LoadBusiInfoModule loadBusiInfoModule;

  private final LoadMyPointModule loadMyPointModule;

  /**
   * Private: the Builder is the only way to construct this, and it guarantees that none of the
   * arguments is null.
   */
  private DaggerConfirmProOrderComponent(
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
   * Builds a new presenter on every call, with no caching, so two injected activities never share
   * one. The arguments follow the constructor's order: submit-order view, location view,
   * merchant-pay view, merchant distance, business-info view, count-data view. Reordering them
   * would pass the wrong value to a parameter whenever two parameters share a type.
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
  public void inject(ConfirmProOrderActivity activity) {
    // Delegates so that the returning helper can also be reused internally.
    injectConfirmProOrderActivity(activity);
  }

  /**
   * Assigns a freshly built presenter to mPresenter and returns the same activity it was given.
   */
  private ConfirmProOrderActivity injectConfirmProOrderActivity(
      ConfirmProOrderActivity instance) {
    ConfirmProOrderActivity_MembersInjector.injectMPresenter(
        instance, getConfirmOrderPresenter());
    return instance;
  }

  /**
   * Collects the six modules. Calling a setter twice keeps the last value, and nothing is
   * validated as a set until build().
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
      // checkNotNull throws a NullPointerException right away, so a null module fails here rather
      // than at build or inject time.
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
     * Every module is required. checkBuilderRequirement throws an IllegalStateException naming the
     * first unset module class, checked in the order listed. For example, a builder given only
     * confirmShopOrderModule fails on GetLocationByLonModule.
     */
    public ConfirmProOrderComponent build() {
      Preconditions.checkBuilderRequirement(confirmShopOrderModule, ConfirmShopOrderModule.class);
      Preconditions.checkBuilderRequirement(getLocationByLonModule, GetLocationByLonModule.class);
      Preconditions.checkBuilderRequirement(
          loadMerchantPaysInfoModule, LoadMerchantPaysInfoModule.class);
      Preconditions.checkBuilderRequirement(loadMerDistanceModule, LoadMerDistanceModule.class);
      Preconditions.checkBuilderRequirement(loadBusiInfoModule, LoadBusiInfoModule.class);
      Preconditions.checkBuilderRequirement(loadMyPointModule, LoadMyPointModule.class);
      return new DaggerConfirmProOrderComponent(
          confirmShopOrderModule,
          getLocationByLonModule,
          loadMerchantPaysInfoModule,
          loadMerDistanceModule,
          loadBusiInfoModule,
          loadMyPointModule);
    }
  }
}
