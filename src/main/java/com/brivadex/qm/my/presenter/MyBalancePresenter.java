/*
 * Forwards balance queries to a QueryBalanceModel built once in the constructor around the given
 * view. queryBalance takes no arguments and passes none.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.my.model.QueryBalanceModel;
import com.brivadex.qm.my.view.QueryBalanceView;

public class MyBalancePresenter {


    QueryBalanceModel queryBalanceModel;


    public MyBalancePresenter(QueryBalanceView queryBalanceView) {

        queryBalanceModel = new QueryBalanceModel(queryBalanceView);

    }


    public void queryBalance() {

        queryBalanceModel.queryBalance();

    }

}
