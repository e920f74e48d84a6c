package com.brivadex.qm.my.di.component;

import com.brivadex.qm.booking.di.module.LoadUserPayInfoModule;
import com.brivadex.qm.my.MyFragment;
import com.brivadex.qm.my.di.module.LoadMerchantNumModule;
import com.brivadex.qm.my.di.module.MyFragModule;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyFragComponent implements MyFragComponent {
  private DaggerMyFragComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MyFragComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(MyFragment target) {
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder myFragModule(MyFragModule myFragModule) {
      // A null argument still throws NullPointerException here, even though the module is then
      // dropped.
      Preconditions.checkNotNull(myFragModule);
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
    public Builder loadMerchantNumModule(LoadMerchantNumModule loadMerchantNumModule) {
      Preconditions.checkNotNull(loadMerchantNumModule);
      return this;
    }

    /**
     * Always succeeds; none of the setters has to be called first.
     */
    public MyFragComponent build() {
      return new DaggerMyFragComponent();
    }
  }
}
