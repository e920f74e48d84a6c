package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.OnReportInfoView;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the OnReportInfoView given to the constructor to every injection of that type.
 */
@Module
public class ReportInfoModule {

    OnReportInfoView reportInfoView;

    public ReportInfoModule(OnReportInfoView reportInfoView) {
        this.reportInfoView = reportInfoView;
    }

    @Provides
    public OnReportInfoView privodeReportInfoView() {
        return reportInfoView;
    }

}
