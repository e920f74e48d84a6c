/*
 * Implements ConfirmSceneSchduleComponent without keeping any module instance. inject returns
 * without touching the activity, and the builder's two module setters only null-check their
 * argument. create() is a shortcut for builder().build().
 */
package com.brivadex.qm.booking.di.component;

import com.brivadex.qm.booking.di.module.ConfirmSceneSchduleModule;
import com.brivadex.qm.booking.di.module.LoadMerchantPaysInfoModule;
import com.brivadex.qm.booking.ui.ConfirmCreateOrderActivity;

import dagger.internal.Preconditions;

public final class DaggerConfirmSceneSchduleComponent implements ConfirmSceneSchduleComponent {
  private DaggerConfirmSceneSchduleComponent() {

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Can be used because no module has to be supplied.
   */
  public static ConfirmSceneSchduleComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(ConfirmCreateOrderActivity activity) {
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module need not be explicitly set.
     */
    @Deprecated
    public Builder confirmSceneSchduleModule(ConfirmSceneSchduleModule confirmSceneSchduleModule) {
      // Throws on null, but the module is discarded, so it has no effect on the built component.
      Preconditions.checkNotNull(confirmSceneSchduleModule);
      return this;
    }

    /**
     * @deprecated This module need not be explicitly set.
     */
    @Deprecated
    public Builder loadMerchantPaysInfoModule(LoadMerchantPaysInfoModule loadMerchantPaysInfoModule) {
      Preconditions.checkNotNull(loadMerchantPaysInfoModule);
      return this;
    }

    /**
     * Has no requirements to check, so it always succeeds and returns a new empty component.
     */
    public ConfirmSceneSchduleComponent build() {
      return new DaggerConfirmSceneSchduleComponent();
    }
  }
}
