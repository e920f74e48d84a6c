package com.brivadex.qm.booking.di.component;

import com.brivadex.qm.booking.di.module.LoadOrderPayModule;
import com.brivadex.qm.booking.di.module.LoadUserOrderDetailModule;
import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule;
import com.brivadex.qm.booking.di.module.RequestOrderParModule;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.mvp.di.module.BindThirdModule;
import com.brivadex.qm.my.di.module.LoadPayMethodModule;
import com.brivadex.qm.my.di.module.QueryBalanceModule;

import dagger.internal.Preconditions;

/**
 * Holds no state: the modules listed on PayOrderInfoComponent are never stored or consulted by
 * this component.
 */
public final class DaggerPayOrderInfoComponent implements PayOrderInfoComponent {
  private DaggerPayOrderInfoComponent(Builder builder) {
  }

  /**
   * Each call starts a new builder, so builders are never shared.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(). This works because build needs no module instance.
   */
  public static PayOrderInfoComponent create() {
    return new Builder().build();
  }

  /**
   * Leaves the activity as it is; no member is assigned here.
   */
  @Override
  public void inject(PayOrderActivity activity) {
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loadOrderPayModule(LoadOrderPayModule loadOrderPayModule) {
      // A null argument still throws NullPointerException, even though the value is dropped
      // afterwards.
      Preconditions.checkNotNull(loadOrderPayModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loadPayMethodModule(LoadPayMethodModule loadPayMethodModule) {
      Preconditions.checkNotNull(loadPayMethodModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loadUserPayInfoModule(LoadUserPayInfoModule loadUserPayInfoModule) {
      Preconditions.checkNotNull(loadUserPayInfoModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder requestOrderParModule(RequestOrderParModule requestOrderParModule) {
      Preconditions.checkNotNull(requestOrderParModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder bindThirdModule(BindThirdModule bindThirdModule) {
      Preconditions.checkNotNull(bindThirdModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder queryBalanceModule(QueryBalanceModule queryBalanceModule) {
      Preconditions.checkNotNull(queryBalanceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loadUserOrderDetailModule(LoadUserOrderDetailModule loadUserOrderDetailModule) {
      Preconditions.checkNotNull(loadUserOrderDetailModule);
      return this;
    }

    /**
     * Never fails for a missing module, since none is required. Each call returns a new, separate
     * component.
     */
    public PayOrderInfoComponent build() {
      return new DaggerPayOrderInfoComponent(this);
    }
  }
}
