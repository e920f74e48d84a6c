/*
 * Supplies RecBindCNumActivity with a BindCardCodePresenter built from three views, taken in turn
 * from LoadExtrantIpModule, PayOrderQuickModule and ResendPaySmsModule. All three modules must be
 * given to the builder before build(). After that, each inject call constructs a new presenter
 * from the stored modules and writes it into the activity's mPresenter field.
 */
package com.brivadex.qm.my.di.component;

import com.brivadex.qm.my.di.module.LoadExtrantIpModule;
import com.brivadex.qm.my.di.module.LoadExtrantIpModule_ProvideExtrantIpViewFactory;
import com.brivadex.qm.my.di.module.PayOrderQuickModule;
import com.brivadex.qm.my.di.module.PayOrderQuickModule_ProvidePayOrderQuickViewFactory;
import com.brivadex.qm.my.di.module.ResendPaySmsModule;
import com.brivadex.qm.my.di.module.ResendPaySmsModule_ProvideResendPaySmsViewFactory;
import com.brivadex.qm.my.presenter.BindCardCodePresenter;
import com.brivadex.qm.my.ui.RecBindCNumActivity;
import com.brivadex.qm.my.ui.RecBindCNumActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRecBindCNumComponent implements RecBindCNumComponent {
  // The three module instances are final and outlive every injection; presenters from repeated
  // inject calls all draw their views from these same modules.
  private final LoadExtrantIpModule loadExtrantIpModule;

  private final PayOrderQuickModule payOrderQuickModule;

  private final ResendPaySmsModule resendPaySmsModule;

  private DaggerRecBindCNumComponent(LoadExtrantIpModule loadExtrantIpModuleParam,
      PayOrderQuickModule payOrderQuickModuleParam, ResendPaySmsModule resendPaySmsModuleParam) {
    this.loadExtrantIpModule = loadExtrantIpModuleParam;
    this.payOrderQuickModule = payOrderQuickModuleParam;
    this.resendPaySmsModule = resendPaySmsModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // The arguments follow the presenter constructor's order: the ExtrantIp view, then the
  // PayOrderQuick view, then the ResendPaySms view. Reordering the calls without changing that
  // constructor would pass the views to the wrong parameters.
  private BindCardCodePresenter getBindCardCodePresenter() {
    return new BindCardCodePresenter(LoadExtrantIpModule_ProvideExtrantIpViewFactory.provideExtrantIpView(loadExtrantIpModule), PayOrderQuickModule_ProvidePayOrderQuickViewFactory.providePayOrderQuickView(payOrderQuickModule), ResendPaySmsModule_ProvideResendPaySmsViewFactory.provideResendPaySmsView(resendPaySmsModule));
  }

  @Override
  public void inject(RecBindCNumActivity target) {
    injectRecBindCNumActivity(target);
  }

  private RecBindCNumActivity injectRecBindCNumActivity(RecBindCNumActivity instance) {
    RecBindCNumActivity_MembersInjector.injectMPresenter(instance, getBindCardCodePresenter());
    return instance;
  }

  // Setters return this for chaining, reject null at once, and let a later call replace an earlier
  // module.
  public static final class Builder {
    private LoadExtrantIpModule loadExtrantIpModule;

    private PayOrderQuickModule payOrderQuickModule;

    private ResendPaySmsModule resendPaySmsModule;

    private Builder() {
    }

    public Builder loadExtrantIpModule(LoadExtrantIpModule loadExtrantIpModule) {
      this.loadExtrantIpModule = Preconditions.checkNotNull(loadExtrantIpModule);
      return this;
    }

    public Builder payOrderQuickModule(PayOrderQuickModule payOrderQuickModule) {
      this.payOrderQuickModule = Preconditions.checkNotNull(payOrderQuickModule);
      return this;
    }

    public Builder resendPaySmsModule(ResendPaySmsModule resendPaySmsModule) {
      this.resendPaySmsModule = Preconditions.checkNotNull(resendPaySmsModule);
      return this;
    }

    /**
     * The checks run in the order LoadExtrantIp, PayOrderQuick, ResendPaySms, and the first unset
     * module causes an IllegalStateException naming its class. For example, if both
     * PayOrderQuickModule and ResendPaySmsModule are missing, the error names only
     * PayOrderQuickModule.
     */
    public RecBindCNumComponent build() {
      Preconditions.checkBuilderRequirement(loadExtrantIpModule, LoadExtrantIpModule.class);
      Preconditions.checkBuilderRequirement(payOrderQuickModule, PayOrderQuickModule.class);
      Preconditions.checkBuilderRequirement(resendPaySmsModule, ResendPaySmsModule.class);
      return new DaggerRecBindCNumComponent(loadExtrantIpModule, payOrderQuickModule, resendPaySmsModule);
    }
  }
}
