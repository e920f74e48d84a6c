/*
 * Dagger factory for OnReportInfoView built on ReportInfoModule; the static helper calls the
 * module method by its exact name privodeReportInfoView, so the two names must stay identical.
 */
package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.OnReportInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that returns the module's OnReportInfoView on each get() by calling its provider.
 */
public final class ReportInfoModule_PrivodeReportInfoViewFactory
    implements Factory<OnReportInfoView> {
  private final ReportInfoModule module;

  public ReportInfoModule_PrivodeReportInfoViewFactory(ReportInfoModule module) {
    this.module = module;
  }

  @Override
  public OnReportInfoView get() {
    return privodeReportInfoView(module);
  }

  public static ReportInfoModule_PrivodeReportInfoViewFactory create(ReportInfoModule module) {
    return new ReportInfoModule_PrivodeReportInfoViewFactory(module);
  }

  public static OnReportInfoView privodeReportInfoView(ReportInfoModule module) {
    // A null from the module raises NullPointerException with the message below; otherwise the
    // module's single stored view is returned each time.
    return Preconditions.checkNotNull(
        module.privodeReportInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
