/*
 * Passes a scanned code straight to ConsumpActiModel, which the constructor builds around the
 * given view; the presenter adds no logic of its own.
 */
package com.brivadex.qm.zxing.presenter;

import com.brivadex.qm.my.model.ConsumpActiModel;
import com.brivadex.qm.my.view.ConsumpActiCodeView;

/**
 * 扫码页：核销活动码
 */
public class CapturePresenter {
    ConsumpActiModel consumpActiModel;

    public CapturePresenter(ConsumpActiCodeView consumpActiCodeView) {
        consumpActiModel = new ConsumpActiModel(consumpActiCodeView);
    }

    public void consumptionActiCode(String code) {
        consumpActiModel.consumptionActiCode(code);
    }
}
