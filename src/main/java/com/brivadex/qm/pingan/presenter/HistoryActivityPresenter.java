/*
 * Builds paged history queries and forwards them to a LoadHistoryModel bound to the view given at
 * construction. Both methods build the same HistorySubBean. loadHistory hands it to
 * loadHistoryData and loadMoreHistory hands it to loadMoreHistoryData.
 */
package com.brivadex.qm.pingan.presenter;

import com.brivadex.qm.pingan.bean.HistorySubBean;
import com.brivadex.qm.pingan.model.LoadHistoryModel;
import com.brivadex.qm.pingan.view.LoadHistoryDataView;

public class HistoryActivityPresenter {

    LoadHistoryModel loadHistoryModel;

    public HistoryActivityPresenter(LoadHistoryDataView loadHistoryDataView) {
        loadHistoryModel = new LoadHistoryModel(loadHistoryDataView);
    }

    /**
     * The condition string is copied into infoType without any check, so null or empty values are
     * sent as given. For example, pageNo 3 gives page current 3, size 10.
     */
    public void loadHistory(int pageNo, String condition, boolean isRefresh) {
        HistorySubBean historySubBean = new HistorySubBean();
        HistorySubBean.Page page = new HistorySubBean.Page();
        HistorySubBean.Condition condition1 = new HistorySubBean.Condition();

        page.setCurrent(pageNo);
        page.setSize(10);
        historySubBean.setPage(page);
        condition1.setInfoType(condition);
        historySubBean.setCondition(condition1);
        loadHistoryModel.loadHistoryData(historySubBean, isRefresh);
    }

    /**
     * Identical query to loadHistory; the caller is responsible for advancing pageNo between
     * calls.
     */
    public void loadMoreHistory(int pageNo, String condition, boolean isRefresh) {
        HistorySubBean historySubBean = new HistorySubBean();
        HistorySubBean.Page page = new HistorySubBean.Page();
        HistorySubBean.Condition condition1 = new HistorySubBean.Condition();

        page.setCurrent(pageNo);
        page.setSize(10);
        historySubBean.setPage(page);
        condition1.setInfoType(condition);
        historySubBean.setCondition(condition1);
        loadHistoryModel.loadMoreHistoryData(historySubBean, isRefresh);
    }
}
