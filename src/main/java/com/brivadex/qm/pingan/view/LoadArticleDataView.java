/*
 * View callbacks that deliver an ArticleStrBean, one for the first load and one for each further
 * page.
 */
package com.brivadex.qm.pingan.view;

import com.brivadex.qm.base.MvpView;
import com.brivadex.qm.pingan.bean.ArticleStrBean;

public interface LoadArticleDataView extends MvpView {

    void loadDataSuccess(ArticleStrBean bean);

    void loadMoreDataSuccess(ArticleStrBean bean);
}
