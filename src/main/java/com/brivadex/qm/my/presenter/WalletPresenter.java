/*
 * Forwards a balance query to a QueryBalanceModel built from the view passed to the constructor;
 * it takes no arguments and stores nothing.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.QueryBalanceModel;
import com.brivadex.qm.my.view.QueryBalanceView;

public class WalletPresenter {

    QueryBalanceModel queryBalanceModel;

    public WalletPresenter(QueryBalanceView view) {
        queryBalanceModel = new QueryBalanceModel(view);
    }

    public void queryBalance() {
        queryBalanceModel.queryBalance();
    }
}
