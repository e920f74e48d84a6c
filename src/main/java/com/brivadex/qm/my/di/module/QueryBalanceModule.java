package com.brivadex.qm.my.di.module;

import com.brivadex.qm.my.view.QueryBalanceView;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the QueryBalanceView given to the constructor to every injection of that type.
 */
@Module
public class QueryBalanceModule {

    QueryBalanceView queryBalanceView;

    public QueryBalanceModule(QueryBalanceView queryBalanceView) {
        this.queryBalanceView = queryBalanceView;
    }

    @Provides
    public QueryBalanceView provideQueryBalanceView() {
        return queryBalanceView;
    }

}
