/*
 * Presenter for confirming venue schedule bookings. It hands the chosen schedule slots, payment
 * mode and remarks to ConfirmSceneSchduleModel and loads the merchant's payment methods through
 * LoadMerchantPaysInfoModel. Dagger builds it through the @Inject constructor from the two views
 * these models report to.
 */
package com.brivadex.qm.booking.presenter;

import com.brivadex.qm.booking.bean.SceneSchedueBean;
import com.brivadex.qm.booking.model.ConfirmSceneSchduleModel;
import com.brivadex.qm.booking.model.LoadMerchantPaysInfoModel;
import com.brivadex.qm.booking.view.ConfirmSceneSchduleView;
import com.brivadex.qm.booking.view.LoadMerchantPaysInfoView;

import java.util.List;

import javax.inject.Inject;

public class ConfirmSceneSchdulePresenter {
    @Inject
    public ConfirmSceneSchdulePresenter(ConfirmSceneSchduleView schduleView,LoadMerchantPaysInfoView payView) {
        schduleModel = new ConfirmSceneSchduleModel(schduleView);
        loadMerchantPaysInfoModel = new LoadMerchantPaysInfoModel(payView);
    }
    ConfirmSceneSchduleModel schduleModel;
    LoadMerchantPaysInfoModel loadMerchantPaysInfoModel;

    /**
     * Forwards the selected slots, the integer pay mode and the remark text unchanged to the
     * model's Confirm; the list is neither copied nor checked here.
     */
    public void ConfirmSceneSchdule(List<SceneSchedueBean.VenueScheduleBean> venueSchedule, int payMode, String remarks){
        schduleModel.Confirm(venueSchedule, payMode, remarks);
    }
    /**
     * 加载收款方式
     */
    public void loadMerchantPays(String merchantId){
        loadMerchantPaysInfoModel.loadMerchantPays(merchantId);
    }
}
