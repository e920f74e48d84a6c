/*
 * View contract whose single callback receives balance data in a QueryBalanceStrBean.
 */
package com.brivadex.qm.my.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.my.model.entitystr.QueryBalanceStrBean;

public interface QueryBalanceView extends MvpView {

    void queryBalance(QueryBalanceStrBean result);
}
